/*
 * A message type with int, string and nested-message fields. Its shared default instance is
 * registered under this class when the class loads and is served by dynamicMethod.
 */
package unnamed;

public final class ConfigMessage2 extends ProtoMessage {
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    private int bitField0;
    private int version;
    private String name = "";
    private int count;
    private ExtraInfo extras;
    private String title = "";
    private PlaybackStatus details;
    private AudioSettings audio;
    private HeaderInfo header;

    @Override
    public final Object dynamicMethod(int method, ProtoMessage argument) {
        // Same shifted dispatch: method 1 returns byte 1, 3 the schema, 4 a new empty message, 5
        // an InstanceBuilder over the default, and 6 the default; other codes throw a
        // NullPointerException.
        switch (method - 1) {
            case 2:
                // StatusKind.VERIFIER sits at slot 3 and LevelKind.VERIFIER at slot 9 of the
                // schema table.
                Object[] objects = new Object[]{"", "", "", StatusKind.VERIFIER, "", "", "", "", "", LevelKind.VERIFIER, ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage2();
            case 4:
                return new InstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 0:
                return (byte) 1;
            default:
                throw null;
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }
}
