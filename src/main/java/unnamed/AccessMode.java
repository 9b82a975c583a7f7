/*
 * Lists four access modes as plain constants with no behavior of their own.
 */
package unnamed;

public enum AccessMode {
    READ,
    WRITE,
    READ_THEN_REQUEST,
    REQUEST_THEN_READ
}
