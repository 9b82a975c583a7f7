package unnamed;

import android.content.Context;
import android.content.Intent;

import com.android.vending.activities.WebActivity;

/** The intent that opens a link in WebActivity; showTime is the rule's web mode (-1: a plain page). */
public final class WebIntents {
    private WebIntents() {
    }

    public static Intent createIntent(int showTime, Context context, String link) {
        return new Intent(context, WebActivity.class).putExtra("link", link).putExtra("showTime", showTime);
    }
}
