/*
 * A lite message with a timestamp, a playing flag and an int of flags, answering the message
 * runtime through dynamicMethod in the same way as PlaybackDetails.
 */
package unnamed;

public final class PlaybackStatus extends LiteMessage
         {

    public PlaybackStatus() {


    }
    @Override
    public final Object dynamicMethod(int i, LiteMessage arg1) {
    // After subtracting one, values 1, 3, 4, 5 and 6 are handled; 2 and anything else reach throw
    // null.
    switch (i - 1) {
        case 0:
            return (byte) 1;
        case 2: {
            Object[] objArr = {"", "", ""};
            return new MessageLayout(
                    DEFAULT_INSTANCE,
                     "",
                    objArr);
        }

        case 3: {

                return new PlaybackStatus();
        }
        case 4:
            return new PlaybackStatusBuilder(DEFAULT_INSTANCE);
        case 5:
            return DEFAULT_INSTANCE;
        default:
            throw null;
    }
}

    private static final PlaybackStatus DEFAULT_INSTANCE;
    static {
        // Registering the default lets LiteMessage find it by class.
        PlaybackStatus DEFAULT_INSTANCE2 = new PlaybackStatus();
        DEFAULT_INSTANCE = DEFAULT_INSTANCE2;
        LiteMessage.registerDefault(PlaybackStatus.class, DEFAULT_INSTANCE2);
    }
    private long timestamp;
    private boolean playing;
    private int flags;
}
