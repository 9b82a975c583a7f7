/*
 * Wraps an IBinder, passing binder, string and int unchanged to BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends BaseBinderProxy {
  public BinderSession(IBinder binder, String str, int log) {
    super(binder, str, log);
  }
}
