/*
 * Final BasePlayer subclass that adds a four-entry public int table and three mutable fields; its
 * constructor only forwards holder and type.
 */
package unnamed;

public final class AudioConfig2 extends BasePlayer {

    public static final int SAMPLE_RATES[] = {
            5512, 11025, 22050, 44100
    };
    public boolean enabled;
    public boolean started;
    public int bufferSize;

    public AudioConfig2(Object obj, int type) {
        super(obj, type);
    }
}
