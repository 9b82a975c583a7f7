/*
 * Pulls its collaborators from the global Koin container as it is built. The badge maps
 * SuspendedCallRunner's notification flow into LiveData and recounts unread items on each
 * emission. Saved settings pass through PrefsEncoder on the way in and RangeFactory.decodeValue on
 * the way out.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.android.vending.models.Notification;

import org.json.JSONArray;
import org.koin.core.context.GlobalContext;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.serialization.json.Json;

/**
 * MainActivity's start-up configuration: the saved settings (links, alert, stream form), the JSON
 * codec, and the count of unread notifications for the toolbar badge.
 */
public final class RequestScope extends ViewModel {
    /**
     * Fields resolve in declaration order through the global container, so Koin must be started
     * before this view model is created.
     */
    public final SharedPreferences prefs = get(SharedPreferences.class);
    public final Json json = get(Json.class);
    /**
     * The flow is collected only while the badge has an active observer. Each emitted list is
     * counted afresh, and an empty list gives 0.
     */
    public final LiveData<Integer> badgeCount = Transformations.map(
            FlowLiveDataConversions.asLiveData(get(SuspendedCallRunner.class).getAll()),
            RequestScope::countUnread);
    /** Set once the start alert was handled for this configuration. */
    public boolean alertShown;

    private static <T> T get(Class<T> type) {
        return (T) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    private static Integer countUnread(List<Notification> notifications) {
        int unread = 0;
        for (Notification notification : notifications) {
            if (!notification.isViewed()) {
                unread++;
            }
        }
        return unread;
    }

    /** A saved setting, stored encoded by PrefsEncoder; "" when it was never saved. */
    public String getValue(String key) {
        String value = prefs.getString(key, null);
        // A stored value that is not valid Base64 makes decodeValue throw
        // IllegalArgumentException.
        return value == null ? "" : RangeFactory.decodeValue(value);
    }

    /** Saves the network stream form (url, user agent, referer, origin, licence, advanced flag) as "nsv". */
    public void update(List<String> values) {
        // The values become one JSON array string before encoding, so a reader must decode it and
        // then parse a JSONArray in this field order. apply() writes in the background.
        prefs.edit().putString("nsv", PrefsEncoder.encode(new JSONArray(values).toString())).apply();
    }
}
