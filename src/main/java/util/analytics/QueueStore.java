package util.analytics;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * The bundles waiting for upload, one row each in the "queue" table of helper's database. Its
 * methods belong on owner's worker thread, once owner is initialized.
 */
public class QueueStore {

    public final MeasurementService owner;
    public final SQLiteOpenHelper helper;

    public QueueStore(MeasurementService owner, SQLiteOpenHelper helper) {
        this.owner = owner;
        this.helper = helper;
    }

    public void checkOnThread() {
        owner.worker().checkOnThread();
    }

    public void checkInitialized() {
        owner.checkInitialized();
    }

    public SQLiteDatabase getWritableDb() {
        return helper.getWritableDatabase();
    }

    public void beginTransaction() {
        getWritableDb().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getWritableDb().setTransactionSuccessful();
    }

    public void endTransaction() {
        getWritableDb().endTransaction();
    }

    /**
     * Counts one more failed upload for each row; the rows stay queued.
     */
    public void recordFailedUpload(List<Long> rowIds) {
        SQLiteDatabase database = getWritableDb();
        for (Long rowId : rowIds) {
            database.execSQL("UPDATE queue SET retry_count = retry_count + 1 WHERE rowid = ?", new Object[]{rowId});
        }
    }
}
