/*
 * Lets Function1 observers such as NotificationsObserver be registered on LiveData; the callback's
 * result is discarded.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** A LiveData observer that hands each value to a callback. */
public final class ObserverAdapter implements Observer<Object> {
    private final Function1<Object, ?> callback;

    public ObserverAdapter(Function1<Object, ?> callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        callback.invoke(value);
    }
}
