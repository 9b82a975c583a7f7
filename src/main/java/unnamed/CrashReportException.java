/*
 * Empty checked exception type with no fields, message or custom constructors.
 */
package unnamed;

public final class CrashReportException extends Exception {
}
