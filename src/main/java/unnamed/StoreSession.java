/*
 * Closeable session that runs query statements, each returning a Cursor, and reports whether it is
 * open.
 */
package unnamed;

public interface StoreSession extends AutoCloseable
{

    public Cursor query(String statement);

    public boolean isOpen();

}
