/*
 * Room upgrade step that creates missing tables with the open-helper delegate's createAllTables
 * instead of running SQL for each version.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

/**
 * One step of the database's upgrade path (kinds 0-7: 1->2 ... 9->10). The code holds no earlier
 * schema, so each step makes sure the tables of the current one exist; tables already there stay.
 */
public final class SchemaMigration extends Migration {
    public final int kind;

    public SchemaMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        // Every kind runs this same call, so the steps differ only in their version numbers.
        new AppOpenHelperDelegate(null).createAllTables(connection);
    }
}
