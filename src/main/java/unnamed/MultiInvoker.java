/*
 * A one-argument function whose branch, chosen by id, does one of several unrelated tasks. These
 * cover stepping up Context and View chains, navigation lookups, and SQLite statements on the
 * notifications and playlists tables. Other branches capitalise a string, add a request header,
 * declare serial descriptor elements, check night mode and step a statement. Each branch casts its
 * argument to the type it expects, so an argument of another type throws ClassCastException.
 * Branches run only for their side effects return Unit.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewParent;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.android.vending.models.M3UPlaylist;
import com.android.vending.models.Notification;
import com.calrolin.sports.R;

import com.drake.net.RequestBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.BooleanCompanionObject;
import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.CharsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** Single-argument function whose behaviour is selected by {@link #id}. */
public final class MultiInvoker implements Function1 {
    /**
     * Fixed at construction. Any id not named below falls to the default branch, which answers
     * true.
     */
    public final int id;

    public MultiInvoker(int i) {
        this.id = i;
    }

    /**
     * The first argument is ignored; only the id is stored.
     */
    public MultiInvoker(Object o, int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            // Unwraps one level: a ContextWrapper yields its base context, and any other Context
            // yields null.
            case 0: {
                Context context = (Context) obj;
                ContextWrapper wrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
                return wrapper != null ? wrapper.getBaseContext() : null;
            }
            case 1: {
                Context context = (Context) obj;
                return context instanceof Activity ? (Activity) context : null;
            }
            case 2:
                return ((NavDestination) obj).getParent();
            // A graph yields the node found for its start destination id; any other destination
            // yields null.
            case 3: {
                NavDestination node = (NavDestination) obj;
                if (node instanceof NavGraph) {
                    NavGraph group = (NavGraph) node;
                    return group.findNode(group.getStartDestinationId());
                }
                return null;
            }
            case 4: {
                // A parent that is a ViewParent but not a View yields null, which ends an upward
                // walk.
                ViewParent parent = ((View) obj).getParent();
                return parent instanceof View ? (View) parent : null;
            }
            case 5: {
                Object value = ((View) obj).getTag(R.id.nav_controller_view_tag);
                // The tag may hold the controller directly or inside a WeakReference. In the
                // WeakReference case, the result is null once the referent has been cleared.
                if (value instanceof WeakReference) {
                    return (NavController) ((WeakReference) value).get();
                }
                if (value instanceof NavController) {
                    return value;
                }
                return null;
            }
            case 6:
                return Unit.INSTANCE;
            case 7: {
                SQLiteConnection db = (SQLiteConnection) obj;
                SQLiteStatement cursor = db.prepare("DELETE FROM notifications");
                // The finally block closes each statement even when step throws. The other query
                // branches follow the same pattern.
                try {
                    cursor.step();
                } finally {
                    cursor.close();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                SQLiteConnection db = (SQLiteConnection) obj;
                SQLiteStatement cursor2 = db.prepare("SELECT COUNT(*) FROM notifications WHERE isViewed = 0");
                try {
                    // Returns null when no row comes back or the count column is NULL; otherwise
                    // returns the count narrowed to int.
                    return cursor2.step() && !cursor2.isNull(0) ? Integer.valueOf((int) cursor2.getLong(0)) : null;
                } finally {
                    cursor2.close();
                }
            }
            case 9: {
                SQLiteConnection db = (SQLiteConnection) obj;
                SQLiteStatement cursor3 = db.prepare("UPDATE notifications SET isViewed = ? WHERE type = 0");
                try {
                    // Binds 1 to the first, 1-based parameter, so the matched rows are marked
                    // viewed.
                    cursor3.bindLong(1, 1L);
                    cursor3.step();
                } finally {
                    cursor3.close();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                SQLiteConnection db = (SQLiteConnection) obj;
                SQLiteStatement cursor4 = db.prepare("SELECT * FROM notifications");
                ArrayList arrayList;
                try {
                    // Column indices are looked up by name once, before the loop, so the table's
                    // column order does not matter. A missing column throws.
                    int j = SQLiteStatementUtil.getColumnIndexOrThrow(cursor4, "id");
                    int j2 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor4, "title");
                    int j3 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor4, "body");
                    int j4 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor4, "image");
                    int j5 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor4, "type");
                    int j6 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor4, "query");
                    int j7 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor4, "date");
                    int j8 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor4, "isViewed");
                    arrayList = new ArrayList();
                    while (cursor4.step()) {
                        // Only image and query may be null. isViewed becomes true for any nonzero
                        // value. A table with no rows gives an empty list.
                        arrayList.add(new Notification(
                                (int) cursor4.getLong(j),
                                cursor4.getText(j2),
                                cursor4.getText(j3),
                                cursor4.isNull(j4) ? null : cursor4.getText(j4),
                                (int) cursor4.getLong(j5),
                                cursor4.isNull(j6) ? null : cursor4.getText(j6),
                                cursor4.getText(j7),
                                (int) cursor4.getLong(j8) != 0));
                    }
                } finally {
                    cursor4.close();
                }
                return arrayList;
            }
            // Capitalises only the first character, using titlecase in the default locale: "hello"
            // becomes "Hello". An empty string and a string starting with a non-lowercase
            // character come back unchanged.
            case 11: {
                String s = (String) obj;
                if (s.length() > 0) {
                    char first = s.charAt(0);
                    String head = Character.isLowerCase(first)
                            ? CharsKt.titlecase(first, Locale.getDefault())
                            : String.valueOf(first);
                    s = new StringBuilder().append((Object) head).append(s.substring(1)).toString();
                }
                return s;
            }
            case 12: {
                RequestBuilder request = (RequestBuilder) obj;
                // Mutates the request's underlying builder by adding a fixed Referer header.
                request.requestBuilder.header("Referer", "https://dokoplay.xyz");
                return Unit.INSTANCE;
            }
            case 14: {
                String s = (String) obj;
                if (s.length() > 0) {
                    char first = s.charAt(0);
                    String head = Character.isLowerCase(first)
                            ? CharsKt.titlecase(first, Locale.getDefault())
                            : String.valueOf(first);
                    s = new StringBuilder().append((Object) head).append(s.substring(1)).toString();
                }
                return s;
            }
            case 16: {
                SQLiteConnection db = (SQLiteConnection) obj;
                SQLiteStatement cursor5 = db.prepare("SELECT * FROM playlists");
                ArrayList arrayList2;
                try {
                    int j9 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor5, "id");
                    int j10 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor5, "title");
                    int j11 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor5, "path");
                    arrayList2 = new ArrayList();
                    while (cursor5.step()) {
                        // The id may be NULL and then becomes a null Integer. Title and path are
                        // read without a null check.
                        Integer playlistId = cursor5.isNull(j9) ? null : Integer.valueOf((int) cursor5.getLong(j9));
                        String title = cursor5.getText(j10);
                        String path = cursor5.getText(j11);
                        arrayList2.add(new M3UPlaylist(playlistId, title, path));
                    }
                } finally {
                    cursor5.close();
                }
                return arrayList2;
            }
            case 17:
                // True only for a null argument.
                return obj == null;
            case 18:
                return obj;
            case 20: {
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                // Declares a required boolean "enabled", then reuses one string descriptor for
                // "image" and "link" and one int descriptor for "adNumber" and "showTime".
                builder.element("enabled", BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE).getDescriptor(), Collections.emptyList(), false);
                KSerializer stringCodec = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
                SerialDescriptor stringDescriptor = stringCodec.getDescriptor();
                builder.element("image", stringDescriptor, Collections.emptyList(), false);
                builder.element("link", stringDescriptor, Collections.emptyList(), false);
                SerialDescriptor intDescriptor = BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE).getDescriptor();
                builder.element("adNumber", intDescriptor, Collections.emptyList(), false);
                builder.element("showTime", intDescriptor, Collections.emptyList(), false);
                // Elements are declared in this order. Only "links" is optional.
                builder.element("links", BuiltinSerializersKt.ListSerializer(stringCodec).getDescriptor(), Collections.emptyList(), true);
                return Unit.INSTANCE;
            }
            case 21:
                // 0x30 is the night-mode mask of uiMode, and 32 (0x20) means night. For example, a
                // uiMode of 0x21 masks to 0x20 and gives true, while 0x11 masks to 0x10 and gives
                // false.
                return (((Resources) obj).getConfiguration().uiMode & 0x30) == 32;
            case 23:
                // Advances one row. The result is true while a row is available.
                return ((SQLiteStatement) obj).step();
            default:
                return Boolean.TRUE;
        }
    }
}
