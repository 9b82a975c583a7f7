package unnamed;

/**
 * Transaction mode enum
 */
public enum TransactionMode {
  /**
   * Declaration order fixes ordinal(): DEFERRED is 0, EXCLUSIVE is 2.
   */
  DEFERRED, IMMEDIATE, EXCLUSIVE
}
