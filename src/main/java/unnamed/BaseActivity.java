/*
 * Gives activities both AppCompatActivity constructors: none, or a layout id that
 * AppCompatActivity sets as content.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's activities: an AppCompatActivity, optionally with the layout it sets as content in onCreate. */
public abstract class BaseActivity extends AppCompatActivity {
    public BaseActivity() {
    }

    public BaseActivity(int layoutId) {
        super(layoutId);
    }
}
