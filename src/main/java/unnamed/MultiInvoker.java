package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewParent;

import com.calrolin.sports.R;
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.BooleanCompanionObject;
import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** Single-argument function whose behaviour is selected by {@link #id}. */
public final class MultiInvoker implements ObjectFunction {
    /**
     * Fixed at construction. Any id outside 0–28 falls to the default branch, which treats the
     * argument as a RequestScope.
     */
    public final int id;

    public MultiInvoker(int i) {
        this.id = i;
    }

    /**
     * The first argument is ignored; only the id is kept.
     */
    public MultiInvoker(Object o, int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts the argument to its own type, so an id paired with the wrong argument
        // type throws ClassCastException.
        switch (this.id) {
            case 0: {
                Context context = (Context) obj;
                ContextWrapper wrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
                // One unwrapping step: a non-wrapper context yields null, which ends any chain of
                // repeated calls.
                return wrapper != null ? wrapper.getBaseContext() : null;
            }
            case 1: {
                Context context = (Context) obj;
                return context instanceof Activity ? (Activity) context : null;
            }
            case 2:
                return ((DestinationNode) obj).parent;
            case 3: {
                DestinationNode node = (DestinationNode) obj;
                if (node instanceof DestinationGroup) {
                    DestinationGroup group = (DestinationGroup) node;
                    // Non-group nodes yield null; a group resolves the node whose id matches its
                    // start destination.
                    return group.findNode(group.state.startDestinationId);
                }
                return null;
            }
            case 4: {
                ViewParent parent = ((View) obj).getParent();
                // Null when the parent is not a View, such as at the view hierarchy root, so an
                // upward walk stops there.
                return parent instanceof View ? (View) parent : null;
            }
            case 5: {
                // The tag may hold the controller directly or through a WeakReference. A cleared
                // reference yields null.
                Object value = ((View) obj).getTag(R.id.nav_controller_view_tag);
                if (value instanceof WeakReference) {
                    return (NavigationController) ((WeakReference) value).get();
                }
                if (value instanceof NavigationController) {
                    return (NavigationController) value;
                }
                return null;
            }
            case 6:
                return VoidResult.INSTANCE;
            case 7: {
                StoreSession db = (StoreSession) obj;
                // The statement is closed in finally even when step throws.
                SqlStatement cursor = db.prepare("DELETE FROM notifications");
                try {
                    cursor.step();
                } finally {
                    cursor.close();
                }
                return VoidResult.INSTANCE;
            }
            case 8: {
                StoreSession db = (StoreSession) obj;
                SqlStatement cursor2 = db.prepare("SELECT COUNT(*) FROM notifications WHERE isViewed = 0");
                try {
                    // Null when no row comes back or the count is NULL. Otherwise the 64-bit count
                    // is narrowed to int.
                    return cursor2.step() && !cursor2.isNull(0) ? Integer.valueOf((int) cursor2.getLong(0)) : null;
                } finally {
                    cursor2.close();
                }
            }
            case 9: {
                StoreSession db = (StoreSession) obj;
                // Marks only type-0 rows as viewed, by binding 1 to the single parameter.
                SqlStatement cursor3 = db.prepare("UPDATE notifications SET isViewed = ? WHERE type = 0");
                try {
                    cursor3.bindLong(1, 1L);
                    cursor3.step();
                } finally {
                    cursor3.close();
                }
                return VoidResult.INSTANCE;
            }
            case 10: {
                StoreSession db = (StoreSession) obj;
                SqlStatement cursor4 = db.prepare("SELECT * FROM notifications");
                ArrayList arrayList;
                try {
                    // Column indexes are resolved by name once, before the row loop. image and
                    // query may be NULL; isViewed counts as true for any nonzero value.
                    int j = CoroutineLauncher.columnIndex(cursor4, "id");
                    int j2 = CoroutineLauncher.columnIndex(cursor4, "title");
                    int j3 = CoroutineLauncher.columnIndex(cursor4, "body");
                    int j4 = CoroutineLauncher.columnIndex(cursor4, "image");
                    int j5 = CoroutineLauncher.columnIndex(cursor4, "type");
                    int j6 = CoroutineLauncher.columnIndex(cursor4, "query");
                    int j7 = CoroutineLauncher.columnIndex(cursor4, "date");
                    int j8 = CoroutineLauncher.columnIndex(cursor4, "isViewed");
                    arrayList = new ArrayList();
                    while (cursor4.step()) {
                        arrayList.add(new NotificationEntry(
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
            case 11: {
                String s = (String) obj;
                if (s.length() > 0) {
                    char first = s.charAt(0);
                    // Only a lowercase first character changes, using the default locale; "hello"
                    // becomes "Hello". An empty string is returned unchanged.
                    String head = Character.isLowerCase(first)
                            ? TextCase.toTitleCase(first, Locale.getDefault())
                            : String.valueOf(first);
                    s = new StringBuilder().append((Object) head).append(s.substring(1)).toString();
                }
                return s;
            }
            case 12: {
                RequestBase request = (RequestScope) obj;
                request.builder.header("Referer", "https://dokoplay.xyz");
                return VoidResult.INSTANCE;
            }
            case 13:
                ((RequestScope) obj).accessMode(AccessMode.READ);
                return VoidResult.INSTANCE;
            case 14: {
                // Same capitalisation as case 11.
                String s = (String) obj;
                if (s.length() > 0) {
                    char first = s.charAt(0);
                    String head = Character.isLowerCase(first)
                            ? TextCase.toTitleCase(first, Locale.getDefault())
                            : String.valueOf(first);
                    s = new StringBuilder().append((Object) head).append(s.substring(1)).toString();
                }
                return s;
            }
            case 15: {
                RequestBase request = (RequestScope) obj;
                request.builder.addHeader("User-Agent", "Mozilla/5.0");
                // The request is tagged under the AccessMode class key.
                request.builder.tag(AccessMode.class, AccessMode.REQUEST_THEN_READ);
                return VoidResult.INSTANCE;
            }
            case 16: {
                StoreSession db = (StoreSession) obj;
                SqlStatement cursor5 = db.prepare("SELECT * FROM playlists");
                ArrayList arrayList2;
                try {
                    int j9 = CoroutineLauncher.columnIndex(cursor5, "id");
                    int j10 = CoroutineLauncher.columnIndex(cursor5, "title");
                    int j11 = CoroutineLauncher.columnIndex(cursor5, "path");
                    arrayList2 = new ArrayList();
                    while (cursor5.step()) {
                        // A NULL id becomes a null playlistId; title and path are read as they
                        // are.
                        Integer playlistId = cursor5.isNull(j9) ? null : Integer.valueOf((int) cursor5.getLong(j9));
                        String title = cursor5.getText(j10);
                        String path = cursor5.getText(j11);
                        arrayList2.add(new PlaylistEntry(title, path, playlistId));
                    }
                } finally {
                    cursor5.close();
                }
                return arrayList2;
            }
            case 17:
                // Returns a Boolean, never null.
                return obj == null;
            case 18:
                return obj;
            case 19:
                return ServiceProvider.D1((ServicesRegistry) obj);
            case 20: {
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                List<Annotation> none = CollectionsKt.emptyList();
                builder.element("enabled", BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE).getDescriptor(), none, false);
                KSerializer<String> stringCodec = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
                SerialDescriptor stringDescriptor = stringCodec.getDescriptor();
                builder.element("image", stringDescriptor, none, false);
                builder.element("link", stringDescriptor, none, false);
                SerialDescriptor intDescriptor = BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE).getDescriptor();
                builder.element("adNumber", intDescriptor, none, false);
                builder.element("showTime", intDescriptor, none, false);
                // Elements are declared in this order. The last argument is true only for "links".
                builder.element("links", BuiltinSerializersKt.ListSerializer(stringCodec).getDescriptor(), none, true);
                return Unit.INSTANCE;
            }
            case 21:
                // 0x30 masks the night-mode bits of uiMode; 32 (0x20) is the night-yes value.
                return (((Resources) obj).getConfiguration().uiMode & 0x30) == 32;
            case 22:
                return Boolean.TRUE;
            case 23:
                return ((SqlStatement) obj).step();
            case 24: {
                SqlStatement cursor6 = (SqlStatement) obj;
                IdSetBuilder builder = new IdSetBuilder();
                // Reads column 0 of every remaining row. The caller keeps ownership of the
                // statement; it is not closed here.
                while (cursor6.step()) {
                    builder.add((int) cursor6.getLong(0));
                }
                return SetFactory.build(builder);
            }
            case 25: {
                TypeArgument argument = (TypeArgument) obj;
                ArgumentVariance variance = argument.variance;
                if (variance == null) {
                    // A null variance renders as the star projection.
                    return "*";
                }
                TypeDescriptor type = argument.type;
                String text = type instanceof TypeRef ? ((TypeRef) type).render(true) : String.valueOf(type);
                // Ordinal 0 renders the bare type, 1 adds "in ", 2 adds "out "; for example "out
                // String".
                switch (variance.ordinal()) {
                    case 0:
                        return text;
                    case 1:
                        return "in ".concat(text);
                    case 2:
                        return "out ".concat(text);
                    default:
                        AppLog.unreachable();
                        return null;
                }
            }
            case 26:
                return UniversalRequestDataStoreProvider.b((DataStoreError) obj);
            case 27:
                ((RequestScope) obj).accessMode(AccessMode.WRITE);
                return VoidResult.INSTANCE;
            case 28:
                ((RequestScope) obj).accessMode(AccessMode.READ);
                return VoidResult.INSTANCE;
            // Behaves the same as case 27.
            default:
                ((RequestScope) obj).accessMode(AccessMode.WRITE);
                return VoidResult.INSTANCE;
        }
    }
}
