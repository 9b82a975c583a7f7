/*
 * Room binds each Notification to the statement from createQuery, in the column order listed
 * there.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.android.vending.models.Notification

/** Insert adapter of the notifications DAO (kind 1, the only kind it is built with). */
class NotificationInsertAdapter(private val kind: Int) : EntityInsertAdapter<Notification>() {

    /**
     * nullif(?, 0) writes a null id when id is 0, which leaves the id to the table. Any other id
     * is written as given, and OR REPLACE overwrites a row that conflicts with it.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `notifications` (`id`, `title`, `body`, `image`, `type`, `query`, `date`, `isViewed`) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?)"

    override fun bind(statement: SQLiteStatement, entity: Notification) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.body)
        // image and query are the only nullable fields, and a null binds SQL NULL.
        if (entity.image == null) statement.bindNull(4) else statement.bindText(4, entity.image)
        statement.bindLong(5, entity.type.toLong())
        if (entity.query == null) statement.bindNull(6) else statement.bindText(6, entity.query)
        statement.bindText(7, entity.date)
        // isViewed is stored as 1 or 0.
        statement.bindLong(8, if (entity.isViewed) 1L else 0L)
    }
}
