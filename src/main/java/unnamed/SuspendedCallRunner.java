/*
 * Runs Room work on the notifications table of the given database: a suspending update, a blocking
 * insert and delete, and a Flow query. The Flow reruns its query whenever Room reports the
 * notifications table as changed. The blocking and suspending calls ask for a writable connection
 * inside a transaction.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.android.vending.models.Notification;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

/**
 * The notifications DAO (table notifications).
 */
public final class SuspendedCallRunner {

    public final RoomDatabase source;
    /**
     * The insert adapter reused by every insert call.
     */
    public final NotificationInsertAdapter lock;


    public SuspendedCallRunner(RoomDatabase database) {
        this.source = database;
        this.lock = new NotificationInsertAdapter(1);
    }

    /** Marks the notification with the given id as viewed. */
    public static Object markViewed(SuspendedCallRunner dao, int id, Continuation<? super Unit> continuation) {
        Object withSource = DBUtil.performSuspending(dao.source, false, true, new MarkViewedBlock(id), (Continuation) continuation);
        // When the work suspended, the COROUTINE_SUSPENDED marker must be passed back so the
        // caller's continuation resumes later; otherwise the work finished at once and Unit is
        // returned.
        if (withSource == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withSource;
        }
        return Unit.INSTANCE;
    }

    /** Stores a notification and returns its id. Not on the main thread. */
    public long insert(Notification notification) {
        // insertAndReturnId yields the new row's id, which is returned as is.
        return DBUtil.performBlocking(source, false, true, connection -> lock.insertAndReturnId(connection, notification));
    }

    /** Deletes every notification (the list's clear button). Not on the main thread. */
    public void deleteAll() {
        DBUtil.performBlocking(source, false, true, connection -> {
            // try-with-resources closes the statement even if step throws.
            try (SQLiteStatement st = connection.prepare("DELETE FROM `notifications`")) {
                st.step();
            }
            return Unit.INSTANCE;
        });
    }

    /** All notifications, newest first. */
    public Flow<List<Notification>> getAll() {
        return FlowUtil.createFlow(source, false, new String[]{"notifications"}, connection -> {
            List<Notification> rows = new ArrayList<>();
            try (SQLiteStatement st = connection.prepare("SELECT `id`, `title`, `body`, `image`, `type`, `query`, `date`, `isViewed` FROM `notifications` ORDER BY `id` DESC")) {
                while (st.step()) {
                    // Columns are read by position in the SELECT order: image and query may be
                    // null, id and type are narrowed to int, and isViewed is true for any non-zero
                    // stored value.
                    rows.add(new Notification((int) st.getLong(0), st.getText(1), st.getText(2),
                            st.isNull(3) ? null : st.getText(3), (int) st.getLong(4),
                            st.isNull(5) ? null : st.getText(5), st.getText(6), st.getLong(7) != 0));
                }
            }
            return rows;
        });
    }
}
