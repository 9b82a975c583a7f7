/*
 * Maps a ChannelRule to one flat JSON object and back, keeping its link list in two fields: the
 * first link in "link" and any further links as JSON array text in "links". serialize builds a
 * JsonObject in key order and writes it through the JSON encoder; deserialize reads each key on
 * its own, falling back to a default when it is absent, null or of the wrong type, then rebuilds
 * the list with "link" in front. For links ["a", "b", "c"], "link" is "a" and "links" holds the
 * escaped text of ["b","c"], which reads back as ["a", "b", "c"].
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Writes ChannelRule as a flat JSON object and reads it back. Only JSON encoders and decoders are
 * supported; any other one gets an IllegalStateException.
 */
public final class SponsorSerializer implements KSerializer {
    /**
     * Shared instance; the class holds no per-instance state.
     */
    public static final SponsorSerializer INSTANCE = new SponsorSerializer();
    /**
     * Descriptor for a class named Sponsor, built with no type parameters.
     */
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.buildClassSerialDescriptor("Sponsor", new SerialDescriptor[0], new MultiInvoker(20));

    @Override
    public final void serialize(Encoder encoder, Object value) {
        JsonElement element;
        ChannelRule channelRule = (ChannelRule) value;
        channelRule.getClass();
        List links = channelRule.links;
        JsonEncoder jsonEncoder = encoder instanceof JsonEncoder ? (JsonEncoder) encoder : null;
        if (jsonEncoder != null) {
            // An empty list gives an empty main link, so it reads back as [""] rather than an
            // empty list.
            String mainLink = (String) CollectionsKt.firstOrNull(links);
            if (mainLink == null) {
                mainLink = "";
            }

            String otherLinks;
            if (!links.isEmpty()) {
                // A copy is trimmed, so the rule's own list is left untouched.
                ArrayList otherOrigLinks = new ArrayList(links);
                if (!otherOrigLinks.isEmpty()) {
                    otherOrigLinks.remove(0);
                }

                // With no links after the first, otherLinks stays null and the "links" key is left
                // out; e.g. ["a","b"] gives the text ["b"], escaped to [\"b\"].
                otherLinks = !otherOrigLinks.isEmpty() ? escape(Json.Default.encodeToString((KSerializer) BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE)), otherOrigLinks)) : null;
            } else {
                otherLinks = null;
            }

            // LinkedHashMap keeps the keys in insertion order in the written object.
            LinkedHashMap map = new LinkedHashMap();
            // Only string fields are quoted, so booleans and ints are written unquoted.
            map.put("enabled", JsonElementKt.JsonPrimitive(channelRule.enabled));
            map.put("image", JsonElementKt.JsonPrimitive(channelRule.image));
            map.put("link", JsonElementKt.JsonPrimitive(mainLink));
            map.put("adNumber", JsonElementKt.JsonPrimitive(channelRule.adNumber));
            map.put("showTime", JsonElementKt.JsonPrimitive(channelRule.showTime));
            if (otherLinks != null) {
                map.put("links", JsonElementKt.JsonPrimitive(otherLinks));
            }

            element = new JsonObject(map);
        } else {
            element = null;
        }

        if (element != null) {
            jsonEncoder.encodeJsonElement(element);
        } else {
            throw new IllegalStateException("Unknown");
        }
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        ChannelRule cr;
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder != null) {
            JsonElement element = jsonDecoder.decodeJsonElement();
            element.getClass();
            // getJsonObject throws for a non-object element, which ends decoding before the throw
            // below.
            JsonObject jsonObject = element instanceof JsonObject ? (JsonObject) element : null;
            if (jsonObject == null) {
                JsonElementKt.getJsonObject(element);
                throw null;
            }

            boolean enabled = false;
            // getJsonPrimitive throws when a key holds an object or array; a primitive that is not
            // a boolean leaves enabled false.
            JsonElement field = (JsonElement) jsonObject.get("enabled");
            if (field != null) {
                Boolean enabledValue = JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(field));
                if (enabledValue != null) {
                    enabled = enabledValue.booleanValue();
                }
            }

            String i18nImage = "";
            field = (JsonElement) jsonObject.get("image");
            if (field != null) {
                JsonPrimitive imagePrimitive = JsonElementKt.getJsonPrimitive(field);
                String imageContent;
                // An explicit null and a missing key both give an empty image; a number keeps its
                // text, e.g. 5 becomes "5".
                if (imagePrimitive instanceof JsonNull) {
                    imageContent = null;
                } else {
                    imageContent = imagePrimitive.getContent();
                }

                i18nImage = imageContent;
                if (imageContent == null) {
                    i18nImage = "";
                }
            }

            String mainLink = "";
            field = (JsonElement) jsonObject.get("link");
            if (field != null) {
                JsonPrimitive linkPrimitive = JsonElementKt.getJsonPrimitive(field);
                String linkContent;
                if (linkPrimitive instanceof JsonNull) {
                    linkContent = null;
                } else {
                    linkContent = linkPrimitive.getContent();
                }

                if (linkContent != null) {
                    mainLink = linkContent;
                }
            }

            // Values that are not whole ints, such as 1.5 or a number past the int range, leave
            // the default 0; the same holds for adNumber below.
            int showTime = 0;
            field = (JsonElement) jsonObject.get("showTime");
            if (field != null) {
                Integer showTimeValue = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(field));
                if (showTimeValue != null) {
                    showTime = showTimeValue.intValue();
                }
            }

            int adNumber = 0;
            field = (JsonElement) jsonObject.get("adNumber");
            if (field != null) {
                Integer adNumberValue = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(field));
                if (adNumberValue != null) {
                    adNumber = adNumberValue.intValue();
                }
            }

            String sublinks = null;
            field = (JsonElement) jsonObject.get("links");
            JsonPrimitive linksPrimitive;
            // An explicit null counts as no sublinks.
            if (field != null && !((linksPrimitive = JsonElementKt.getJsonPrimitive(field)) instanceof JsonNull)) {
                sublinks = linksPrimitive.getContent();
            }

            List links;
            if (sublinks != null) {
                // A blank string is treated as absent, giving a one-element list of the main link.
                if (StringsKt.isBlank(sublinks)) {
                    sublinks = null;
                }

                if (sublinks != null) {
                    try {
                        // unescape reverses the escaping done on write before the text is parsed
                        // as a JSON string array.
                        sublinks = unescape(sublinks);
                        ArrayList list = new ArrayList((Collection) Json.Default.decodeFromString(BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE)), sublinks));
                        links = list;
                        // "links" holds the links after the first, so the main link goes in front
                        if (!list.isEmpty()) {
                            // Both branches put mainLink at index 0; e.g. text ["b","c"] with link
                            // "a" gives ["a","b","c"], and [] gives ["a"].
                            list.add(0, mainLink);
                        } else {
                            list.add(mainLink);
                        }
                    } catch (Exception e) {
                        // Any failure while unescaping or parsing drops the extra links and keeps
                        // only the main link.
                        links = CollectionsKt.listOf(mainLink);
                    }
                } else {
                    links = CollectionsKt.listOf(mainLink);
                }
            } else {
                links = CollectionsKt.listOf(mainLink);
            }

            cr = new ChannelRule(enabled, i18nImage, showTime, adNumber, links);
        } else {
            cr = null;
        }

        if (cr != null) {
            return cr;
        } else {
            throw new IllegalStateException("Unknown");
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /** Backslash-escapes backslashes and quotes, so the array is kept as one string field. */
    private static String escape(String value) {
        // Backslashes are doubled first so the backslashes added before quotes are not doubled
        // again; e.g. a"b becomes a\"b and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /** Undoes {@link #escape}: a backslash keeps the character after it. */
    private static String unescape(String value) {
        // Each backslash is dropped and the next character kept as is, so \\ gives \ and \" gives
        // "; a lone trailing backslash is copied through.
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' && i + 1 < value.length()) {
                c = value.charAt(++i);
            }
            out.append(c);
        }
        return out.toString();
    }
}
