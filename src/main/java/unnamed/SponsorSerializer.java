package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Writes ChannelRule as a flat JSON object and reads it back. Only JSON encoders and decoders are
 * supported; any other one reaches Assertions.fail.
 */
public final class SponsorSerializer implements KSerializer {
    public static final SponsorSerializer INSTANCE = new SponsorSerializer();
    public static final SerialDescriptorImpl descriptor =
            Utils.buildClassSerialDescriptor("Sponsor", new SerialDescriptor[0], new MultiInvoker(20));

    @Override
    public final void serialize(JsonEncoder encoder, Object value) {
        JsonElement element;
        ChannelRule channelRule = (ChannelRule) value;
        channelRule.getClass();
        List links = channelRule.links;
        JsonEncoder jsonEncoder = encoder instanceof JsonEncoder ? (JsonEncoder) encoder : null;
        if (jsonEncoder != null) {
            // The first link becomes "link". An empty list gives "".
            String mainLink = (String) CollectionUtils.firstOrNull(links);
            if (mainLink == null) {
                mainLink = "";
            }

            String otherLinks;
            if (!links.isEmpty()) {
                // All links after the first are encoded as a JSON string array, then escaped into
                // one string field. For example, ["a","b","c"] gives link "a" and links set to the
                // escaped form of ["b","c"].
                ArrayList otherOrigLinks = new ArrayList(links);
                if (!otherOrigLinks.isEmpty()) {
                    otherOrigLinks.remove(0);
                }

                // A single link leaves nothing here, so the "links" key is omitted.
                otherLinks = !otherOrigLinks.isEmpty() ? Utils.escape(Json.Default.encodeToString(new ge(StringSerializer.INSTANCE, 0), otherOrigLinks)) : null;
            } else {
                otherLinks = null;
            }

            LinkedHashMap map = new LinkedHashMap();
            // The second argument is true only for string fields, so booleans and ints are written
            // unquoted.
            map.put("enabled", new JsonLiteral(channelRule.enabled, false));
            map.put("image", new JsonLiteral(channelRule.image, true));
            map.put("link", new JsonLiteral(mainLink, true));
            map.put("adNumber", new JsonLiteral(channelRule.adNumber, false));
            map.put("showTime", new JsonLiteral(channelRule.showTime, false));
            if (otherLinks != null) {
                map.put("links", new JsonLiteral(otherLinks, true));
            }

            element = new JsonObject(map);
        } else {
            element = null;
        }

        if (element != null) {
            jsonEncoder.encodeSerializableValue(JsonElementSerializer.INSTANCE, element);
        } else {
            // Reached only when the encoder is not a JsonEncoder.
            Assertions.fail("Unknown");
        }
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        ChannelRule cr;
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder != null) {
            JsonElement element = jsonDecoder.decodeJsonElement();
            element.getClass();
            JsonObject jsonObject = element instanceof JsonObject ? (JsonObject) element : null;
            if (jsonObject == null) {
                // A non-object element is rejected here, before any field is read.
                JsonElements.expectType(element, "JsonObject");
                throw null;
            }

            // An absent field, or a value that cannot be read as the expected type, keeps its
            // default: false, "" or 0.
            boolean enabled = false;
            JsonElement field = (JsonElement) jsonObject.get("enabled");
            if (field != null) {
                Boolean enabledValue = JsonElements.asBoolean(JsonElements.asPrimitive(field));
                if (enabledValue != null) {
                    enabled = enabledValue.booleanValue();
                }
            }

            String i18nImage = "";
            field = (JsonElement) jsonObject.get("image");
            if (field != null) {
                JsonPrimitive imagePrimitive = JsonElements.asPrimitive(field);
                String imageContent;
                // An explicit JSON null image becomes "" rather than null.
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
                JsonPrimitive linkPrimitive = JsonElements.asPrimitive(field);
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

            int showTime = 0;
            field = (JsonElement) jsonObject.get("showTime");
            if (field != null) {
                Integer showTimeValue = JsonElements.asInt(JsonElements.asPrimitive(field));
                if (showTimeValue != null) {
                    showTime = showTimeValue.intValue();
                }
            }

            int adNumber = 0;
            field = (JsonElement) jsonObject.get("adNumber");
            if (field != null) {
                Integer adNumberValue = JsonElements.asInt(JsonElements.asPrimitive(field));
                if (adNumberValue != null) {
                    adNumber = adNumberValue.intValue();
                }
            }

            String sublinks = null;
            field = (JsonElement) jsonObject.get("links");
            JsonPrimitive linksPrimitive;
            // A JSON null "links" is treated like a missing one.
            if (field != null && !((linksPrimitive = JsonElements.asPrimitive(field)) instanceof JsonNull)) {
                sublinks = linksPrimitive.getContent();
            }

            // The result always has at least one element, and its first element is always
            // mainLink.
            List links;
            if (sublinks != null) {
                // A blank string is handled like a missing one.
                if (StringsUtils.isBlankString(sublinks)) {
                    sublinks = null;
                }

                if (sublinks != null) {
                    try {
                        sublinks = Utils.unescape(sublinks);
                        ArrayList list = CollectionUtils.toMutableList((Collection) Json.Default.decodeFromString(new ge(StringSerializer.INSTANCE, 0), sublinks));
                        links = list;
                        // the first entry is always replaced by the main link
                        if (!list.isEmpty()) {
                            list.remove(0);
                            list.add(0, mainLink);
                        } else {
                            // An empty decoded array still yields [mainLink].
                            list.add(mainLink);
                        }
                    } catch (Exception e) {
                        links = CompatUtils.singletonListOf(mainLink);
                    }
                } else {
                    links = CompatUtils.singletonListOf(mainLink);
                }
            } else {
                links = CompatUtils.singletonListOf(mainLink);
            }

            // The constructor takes showTime before adNumber.
            cr = new ChannelRule(enabled, i18nImage, showTime, adNumber, links);
        } else {
            cr = null;
        }

        if (cr != null) {
            return cr;
        } else {
            Assertions.fail("Unknown");
            return null;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
