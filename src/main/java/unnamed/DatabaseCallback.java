/*
 * Keeps the app's Json next to Room's database callback and overrides none of the callback's
 * methods.
 */
package unnamed;

import androidx.room.RoomDatabase;

import kotlinx.serialization.json.Json;

/** The Room callback of the app database; it keeps the app's Json for its rows. */
public final class DatabaseCallback extends RoomDatabase.Callback {
    public final Json json;

    public DatabaseCallback(Json json) {
        this.json = json;
    }
}
