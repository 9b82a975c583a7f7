package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewParent;

import com.drake.net.RequestBuilder;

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
            case 4: {
                ViewParent parent = ((View) obj).getParent();
                // Null when the parent is not a View, such as at the view hierarchy root, so an
                // upward walk stops there.
                return parent instanceof View ? (View) parent : null;
            }
            case 6:
                return Unit.INSTANCE;
            case 11: {
                String s = (String) obj;
                if (s.length() > 0) {
                    char first = s.charAt(0);
                    // Only a lowercase first character changes, using the default locale; "hello"
                    // becomes "Hello". An empty string is returned unchanged.
                    String head = Character.isLowerCase(first)
                            ? CharsKt.titlecase(first, Locale.getDefault())
                            : String.valueOf(first);
                    s = new StringBuilder().append((Object) head).append(s.substring(1)).toString();
                }
                return s;
            }
            case 12: {
                RequestBuilder request = (RequestBuilder) obj;
                request.requestBuilder.header("Referer", "https://dokoplay.xyz");
                return Unit.INSTANCE;
            }
            case 14: {
                // Same capitalisation as case 11.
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
            case 17:
                // Returns a Boolean, never null.
                return obj == null;
            case 18:
                return obj;
            case 20: {
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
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
                // 0x30 masks the night-mode bits of uiMode; 32 (0x20) is the night-yes value.
                return (((Resources) obj).getConfiguration().uiMode & 0x30) == 32;
            default:
                return Boolean.TRUE;
        }
    }
}
