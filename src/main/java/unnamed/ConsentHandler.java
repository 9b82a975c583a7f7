/*
 * A callback that takes true when the user accepts and false otherwise.
 */
package unnamed;

/** Receives the user's answer in the CashRaven consent dialog. */
public interface ConsentHandler {
    void onDecision(boolean accepted);
}
