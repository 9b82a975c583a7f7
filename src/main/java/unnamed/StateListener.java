/*
 * Contract with two no-argument hooks, start and stop, for implementers.
 */
package unnamed;

public interface StateListener {
    void start();
    void stop();
}
