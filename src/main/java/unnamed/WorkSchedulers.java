/*
 * Hands pending work specs from the work database to a list of schedulers. One transaction reads
 * the specs for limited schedulers, capped by the given limit, along with the full eligible list,
 * and stamps the first group as scheduled. After commit, limited schedulers get the first group
 * and all other schedulers get the full list.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class WorkSchedulers {
    public static final String TAG = Logger2.tag("Schedulers");

    public static void schedule(GradientPaintState gradientPaintState, WorkDatabase workDatabase, List list) {
        SpecDaoImpl sjVar;
        // A null or empty scheduler list returns before the database is touched.
        if (list == null || list.size() == 0) {
            return;
        }
        SpecDao dao = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        ArrayList eligible;
        ArrayList allEligible;
        try {
            // The DAO must be a SpecDaoImpl; otherwise ClassCastException is thrown inside the
            // transaction, which then ends without being marked successful.
            sjVar = (SpecDaoImpl) dao;
            int i = gradientPaintState.limit;
            eligible = sjVar.eligibleSpecs(i);
            allEligible = sjVar.allEligibleSpecs();
            if (eligible.size() > 0) {
                // Every spec in the limited group gets the same timestamp; the full list is not
                // marked here.
                long currentTimeMillis = System.currentTimeMillis();
                Iterator it = eligible.iterator();
                while (it.hasNext()) {
                    sjVar.markScheduled(currentTimeMillis, ((SpecRecord) it.next()).id);
                }
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Schedulers are called only after the transaction has ended, and none are called if it
        // threw.
        if (eligible.size() > 0) {
            SpecRecord[] records = (SpecRecord[]) eligible.toArray(new SpecRecord[eligible.size()]);
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                WorkScheduler scheduler = (WorkScheduler) it2.next();
                if (scheduler.isLimited()) {
                    scheduler.schedule(records);
                }
            }
        }
        if (allEligible.size() > 0) {
            SpecRecord[] records2 = (SpecRecord[]) allEligible.toArray(new SpecRecord[allEligible.size()]);
            Iterator it3 = list.iterator();
            while (it3.hasNext()) {
                WorkScheduler scheduler2 = (WorkScheduler) it3.next();
                if (!scheduler2.isLimited()) {
                    scheduler2.schedule(records2);
                }
            }
        }
    }
}
