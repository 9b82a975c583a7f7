/*
 * A callback with a string message event and a completion event.
 */
package unnamed;

public interface ResultCallback2
{
    void onComplete();
    
    void onMessage(final String p0);
}
