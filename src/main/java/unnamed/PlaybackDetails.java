/*
 * A lite message with fourteen data fields and a presence bit field, whose dynamicMethod answers
 * the message runtime's requests by number and whose default instance is registered once per
 * class.
 */
package unnamed;

public final class PlaybackDetails extends LiteMessage
{

public PlaybackDetails() {

        this.name = "";


        }

@Override

public final Object dynamicMethod(int method, LiteMessage arg1) {

        // method is shifted down by one. 1 returns the byte 1, 3 the layout, 4 a new empty
        // instance, 5 a builder over the default and 6 the default itself. 2 and any other value
        // reach throw null, which throws NullPointerException.
        switch (method - 1) {
        case 0:

        return (byte) 1;
        case 2: {
        Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", EnumCheck.verifier};
        return new MessageLayout(
                DEFAULT_INSTANCE,
                "",
                objects);

        }
        case 3: {
        return new PlaybackDetails();
        }
        case 4: {
        return new PlaybackDetailsBuilder(DEFAULT_INSTANCE);
        }
        case 5: {
        return DEFAULT_INSTANCE;
        }
default:
        throw null;
        }
        }

/**
 * The static block creates the single shared default and registers it with LiteMessage, so lookups
 * by class find it.
 */
private static final PlaybackDetails DEFAULT_INSTANCE;
        static {
        DEFAULT_INSTANCE = new PlaybackDetails();
        LiteMessage.registerDefault(PlaybackDetails.class, DEFAULT_INSTANCE);
        }
private long timestamp;
private String name;
private long offset;
private int size;
private int level;
private int mode;
private int ttl;
private BodyMessage body;
private HeaderMessage header;
private int count;
private ProtoDefaultMessage meta;
private int state;
private ExtraMessage extra;
private int code;

private int bitField0_;
}
