/*
 * Runs as a block that is given a SQLite connection. It binds the id into an UPDATE that sets
 * isViewed to 1, steps the statement once and returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Marks one notification as viewed. */
public final class MarkViewedBlock implements Function1<SQLiteConnection, Object> {
    private final int id;

    public MarkViewedBlock(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        // try-with-resources closes the statement even if step throws. An id that matches no row
        // updates nothing and raises no error.
        try (SQLiteStatement statement = connection.prepare("UPDATE `notifications` SET `isViewed` = 1 WHERE `id` = ?")) {
            statement.bindLong(1, id);
            statement.step();
        }
        return Unit.INSTANCE;
    }
}
