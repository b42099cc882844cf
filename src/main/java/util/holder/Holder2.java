/*
 * Wraps several unrelated roles in one class, and the int `type` field records which role an
 * instance plays. The roles are: an edit-text helper, a binder messenger, a registry of function
 * handlers, a cached settings lookup, an upload-response callback, a file-lock holder, two kinds
 * of field polynomial, two-digit barcode decoding state, and bit-matrix line tracing with
 * alignment search. Each constructor puts its role's objects into `primary` and `secondary`. Each
 * method casts them back to the types of its own role, so calling a method meant for another role
 * fails with a ClassCastException. Polynomial operations never change an instance; they return new
 * instances whose coefficient arrays are trimmed of leading zeros by the constructors.
 */
package util.holder;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.google.android.gms.cloudmessaging.zzd;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import util.alignment.AlignmentFinder;
import util.alignment.AlignmentPattern;
import util.analytics.MeasurementService;
import util.analytics.NetworkMonitor;
import util.analytics.QueueStore;
import util.analytics.TimePref;
import util.analytics.UploadCallback;
import util.barcode.NotFoundException;
import com.google.zxing.ResultPointCallback;
import util.barcode.ResultPoint;
import com.google.zxing.common.BitArray;
import util.common.BitMatrix;
import util.edittext.EditTextHelper;
import util.galois.GaloisField;
import com.google.zxing.common.detector.MathUtils;
import util.measurement.CoreFunctions;
import util.measurement.EvalChecks;
import util.measurement.EvalScope;
import util.measurement.EvalValue;
import util.measurement.ExtraFunctions;
import util.measurement.FunctionCall;
import util.measurement.FunctionHandler;
import util.measurement.SettingsCache;
import util.measurement.SettingsObserver;
import util.measurement.ValueQuery;
import util.modular.ModularField;
import util.oned.UpcEanReader;
import util.res.Styleable;

/**
 * The settings role implements ValueQuery through queryString, and the upload role implements
 * UploadCallback through onUploadResponse; no other role uses these two methods.
 */
public class Holder2 implements ValueQuery, UploadCallback {

    // Selects which of the combined roles this instance plays.
    public final int type;

    /**
     * Holds the role's main object: a function map, a four-slot counter array, the settings
     * source, an upload label, an EditText, a Messenger, a FileChannel, a polynomial field or a
     * BitMatrix.
     */
    public Object primary;
    /**
     * Holds the role's second object: a fallback function handler, a StringBuilder, a concurrent
     * map, a settings key, the upload service, an edit-text helper, a binder wrapper, a FileLock
     * or a coefficient array; the BitMatrix constructor leaves it null.
     */
    public Object secondary;

    /**
     * Picks one of three layouts from the type: 5 gets only a concurrent map, 8 gets digit
     * counters, and every other value builds the function registry.
     */
    public Holder2(int type) {
        this.type = type;
        if (type != 5) {
            if (type != 8) {
                // Registration order matters: registerFunctions overwrites map entries, so a key
                // declared by two handlers ends up with whichever handler is registered later in
                // this list.
                this.primary = new HashMap<>();
                // This handler is never put in the map; evaluateFunction uses it only for call
                // names that no registered handler claims.
                this.secondary = new ExtraFunctions(2);
                registerFunctions(new CoreFunctions(0));
                registerFunctions(new ExtraFunctions(0));
                registerFunctions(new CoreFunctions(1));
                registerFunctions(new CoreFunctions(2));
                registerFunctions(new ExtraFunctions(1));
                registerFunctions(new CoreFunctions(3));
                registerFunctions(new CoreFunctions(4));
                return;
            }
            // Four run-length counters that decodeDigitPairs clears and reuses on every call, so
            // concurrent decoding on one instance would share them.
            this.primary = new int[4];
            this.secondary = new StringBuilder();
            return;
        }
        // This role has no primary object; only the thread-safe map is created.
        this.primary = null;
        this.secondary = new ConcurrentHashMap<>();
    }

    /**
     * Settings-query role: queryString reads the source and the key back from these two fields.
     */
    public Holder2(com.google.android.gms.internal.measurement.d source, String key) {
        this.type = 3;
        this.primary = source;
        this.secondary = key;
    }

    /**
     * Upload-callback role; unlike type 3, the service goes into secondary and the label into
     * primary.
     */
    public Holder2(MeasurementService service, String label) {
        this.type = 4;
        this.secondary = service;
        this.primary = label;
    }

    /**
     * Opens the named file under the app's private files directory, creating it if absent, and
     * blocks until it holds an exclusive lock on the whole file. It returns a holder that the
     * caller must later pass to releaseLock, or null if opening or locking failed.
     */
    public static Holder2 acquireFileLock(Context context, String fileName) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), fileName);
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            // lock() waits until the lock is granted. OverlappingFileLockException is thrown if
            // this process already holds an overlapping lock on the same file.
            fileLock = fileChannel.lock();
            return new Holder2(fileChannel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            // Cleanup mirrors acquisition in reverse: the lock is released before its channel is
            // closed, and errors during cleanup are ignored so that null is still returned.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            // Null is the only failure signal; no exception reaches the caller, so callers must
            // check for it.
            return null;
        }
    }

    /**
     * Answers from a process-wide cache when it can and otherwise queries the content provider. On
     * the first call the cache is built and a content observer is registered. On later calls the
     * cache is emptied if the invalidated flag is set. A miss issues the provider query outside
     * the lock, then stores the answer together with the cache version read under the lock.
     */
    @Override
    public Object queryString() {
        com.google.android.gms.internal.measurement.d source = (com.google.android.gms.internal.measurement.d) this.primary;
        String key = (String) this.secondary;
        ContentResolver contentResolver = source.a.getContentResolver();
        Uri uri = SettingsCache.contentUri;
        Object version;
        String result;
        // The class-wide lock makes setup, reset and lookup atomic across threads, so only one
        // thread creates the map and registers the observer.
        synchronized (SettingsCache.class) {
            if (SettingsCache.values == null) {
                // The flag is cleared before the observer is registered, so a change reported
                // during registration still marks the fresh cache invalid.
                SettingsCache.invalidated.set(false);
                SettingsCache.values = new HashMap<>();
                SettingsCache.version = new Object();
                contentResolver.registerContentObserver(SettingsCache.contentUri, true, new SettingsObserver(0));
            } else if (SettingsCache.invalidated.getAndSet(false)) {
                SettingsCache.values.clear();
                SettingsCache.boolCache.clear();
                SettingsCache.intCache.clear();
                SettingsCache.longCache.clear();
                SettingsCache.floatCache.clear();
                SettingsCache.version = new Object();
            }
            // A new version object is created on every reset; capturing it here ties the later
            // putValue to the cache generation that was current when the lookup began.
            version = SettingsCache.version;
            result = null;
            // containsKey tells a cached null, meaning the provider had no row, apart from a key
            // never asked for, so a known-missing setting returns null without another query.
            if (SettingsCache.values.containsKey(key)) {
                String cached = (String) SettingsCache.values.get(key);
                if (cached != null) {
                    result = cached;
                }
                return result;
            }
        }
        // The key is passed as the only selection argument. If the provider returns no cursor,
        // nothing is cached and the next call for this key queries again.
        Cursor query = contentResolver.query(SettingsCache.contentUri, null, null, new String[]{key}, null);
        if (query != null) {
            try {
                // An empty cursor is cached as null, so the next lookup of this key returns null
                // from the cache.
                if (!query.moveToFirst()) {
                    SettingsCache.putValue(version, key, null);
                } else {
                    // The value is read from column index 1 of the first row only.
                    String string = query.getString(1);
                    if (string != null && string.equals(null)) {
                        string = null;
                    }
                    SettingsCache.putValue(version, key, string);
                    if (string != null) {
                        result = string;
                    }
                }
            } finally {
                // The cursor is closed on every path, including when putValue throws.
                query.close();
            }
        }
        return result;
    }

    /**
     * Handles the outcome of one upload on the service's worker thread. Success means code 200 or
     * 204 with no error: the uploaded queue rows are deleted in a single transaction, and then
     * either the next upload starts or the schedule is reset. Any other outcome records failure
     * times and leaves the rows queued. For example, code 204 with an IOException takes the
     * failure path.
     */
    @Override
    public void onUploadResponse(String url, int code, Throwable error, byte[] response, Map headers) {
        MeasurementService service = (MeasurementService) this.secondary;
        String label = (String) this.primary;
        // Both checks come first, so a call from the wrong thread or before initialization fails
        // before any state is changed.
        service.worker().checkOnThread();
        service.checkInitialized();
        try {
            // Substituting an empty array lets the success log report a size of 0 for a missing
            // body.
            if (response == null) {
                response = new byte[0];
            }
            List rowIds = service.uploadingRowIds;
            // Throws NullPointerException if no upload is in flight; the finally block still
            // clears the in-progress flag.
            Objects.requireNonNull(rowIds, "null reference");
            // The in-flight list is detached before processing, so this response consumes it
            // whatever the outcome.
            service.uploadingRowIds = null;
            if ((code == 200 || code == 204) && error == null) {
                try {
                    TimePref lastSuccess = service.prefs.lastSuccessTime;
                    // This only asserts that a clock exists; the stored time itself comes from
                    // System.currentTimeMillis.
                    Objects.requireNonNull(service.clock());
                    lastSuccess.set(System.currentTimeMillis());
                    // Zeroing the failure time after a success clears the failure state that
                    // updateSchedule reads.
                    service.prefs.lastFailureTime.set(0L);
                    service.updateSchedule();
                    service.logger().verbose.log("Successful upload. Got network response. code, size", Integer.valueOf(code), Integer.valueOf(response.length));
                    QueueStore store = service.store;
                    MeasurementService.ensureInitialized(store);
                    // All deletions share one transaction, so a failure that is not tolerated
                    // removes none of the rows.
                    store.beginTransaction();
                    try {
                        for (Long rowId : (List<Long>) rowIds) {
                            try {
                                QueueStore queueStore = service.store;
                                MeasurementService.ensureInitialized(queueStore);
                                long longValue = rowId.longValue();
                                queueStore.checkOnThread();
                                queueStore.checkInitialized();
                                SQLiteDatabase database = queueStore.getWritableDb();
                                String[] whereArgs = {String.valueOf(longValue)};
                                try {
                                    // Each row id must delete exactly one row; deleting 0 rows,
                                    // for example a row already gone, counts as a failure.
                                    if (database.delete("queue", "rowid=?", whereArgs) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    queueStore.owner.logger().error.log("Failed to delete a bundle in a queue table", e);
                                    // Rethrowing lets the outer catch decide whether this row's
                                    // failure is tolerated.
                                    throw e;
                                }
                            } catch (SQLiteException e2) {
                                // Rows listed as allowed failures may stay in the queue.
                                List allowedFailures = service.allowedFailureIds;
                                // Row ids are Longs, so contains matches by value. When the
                                // allowed list is null, every delete failure is fatal.
                                if (allowedFailures == null || !allowedFailures.contains(rowId)) {
                                    throw e2;
                                }
                            }
                        }
                        QueueStore successStore = service.store;
                        MeasurementService.ensureInitialized(successStore);
                        // The transaction is marked successful only after every row has passed; a
                        // rethrown failure skips this line, so endTransaction ends without
                        // committing.
                        successStore.setTransactionSuccessful();
                    } finally {
                        QueueStore endStore = service.store;
                        MeasurementService.ensureInitialized(endStore);
                        // The finally block ends the transaction on both the commit path and the
                        // abort path.
                        endStore.endTransaction();
                    }
                    // The tolerated-failure list applies to one response only and is cleared after
                    // a committed deletion.
                    service.allowedFailureIds = null;
                    NetworkMonitor networkMonitor = service.networkMonitor;
                    MeasurementService.ensureInitialized(networkMonitor);
                    // With a connection and more queued data, the next upload starts at once;
                    // otherwise nextUploadTime is set to -1 and the schedule is recomputed.
                    if (networkMonitor.isConnected() && service.hasMoreData()) {
                        service.uploadNext();
                    } else {
                        service.nextUploadTime = -1L;
                        service.updateSchedule();
                    }
                    // A committed response clears any earlier upload-disabled mark.
                    service.uploadDisabledAt = 0L;
                    return;
                } catch (SQLiteException e3) {
                    service.logger().error.log("Database error while trying to delete uploaded bundles", e3);
                    Objects.requireNonNull(service.clock());
                    // Stamping elapsedRealtime, which counts from boot and is not affected by
                    // wall-clock changes, marks uploads as disabled from now on.
                    service.uploadDisabledAt = SystemClock.elapsedRealtime();
                    service.logger().verbose.log("Disable upload, time", Long.valueOf(service.uploadDisabledAt));
                    return;
                }
            }
            // Failure path: a non-2xx code, a 2xx code other than 200 and 204, or any error
            // object.
            service.logger().verbose.log("Network upload failed. Will retry later. code, error", Integer.valueOf(code), error);
            TimePref lastFailure = service.prefs.lastFailureTime;
            Objects.requireNonNull(service.clock());
            lastFailure.set(System.currentTimeMillis());
            // Only 503 and 429 also set the backoff time; every failure sets the failure time.
            if (code == 503 || code == 429) {
                TimePref lastBackoff = service.prefs.lastBackoffTime;
                Objects.requireNonNull(service.clock());
                lastBackoff.set(System.currentTimeMillis());
            }
            QueueStore store = service.store;
            MeasurementService.ensureInitialized(store);
            // The rows stay in the queue and are handed to recordFailedUpload by id.
            store.recordFailedUpload(rowIds);
            service.updateSchedule();
        } finally {
            // Runs on every exit, including the early returns and exceptions, so the service never
            // remains marked as uploading.
            service.uploadInProgress = false;
            service.onUploadDone();
        }
    }

    /**
     * Edit-text role: the view is kept for context and attribute lookups, and every other call
     * goes through the helper built around it.
     */
    public Holder2(EditText editText) {
        this.type = 0;
        this.primary = editText;
        this.secondary = new EditTextHelper(editText, false);
    }

    /**
     * Number key listeners are returned unchanged; any other listener is replaced by whatever the
     * helper's wrapper returns.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        return ((EditTextHelper) this.secondary).impl.wrapKeyListener(keyListener);
    }

    /**
     * Forwards the flag to the helper; applyAttributes calls this with the value read from XML.
     */
    public void setEnabledState(boolean enabled) {
        ((EditTextHelper) this.secondary).impl.setEnabled(enabled);
    }

    /**
     * Chooses the wrapper from the binder's interface descriptor, so exactly one of primary and
     * secondary ends up non-null. Reading the descriptor is a remote call and may throw
     * RemoteException.
     */
    public Holder2(IBinder iBinder) throws RemoteException {
        this.type = 1;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            this.secondary = new zzd(iBinder);
            this.primary = null;
        } else {
            String valueOf = String.valueOf(interfaceDescriptor);
            if (valueOf.length() != 0) {
                "Invalid interface descriptor: ".concat(valueOf);
            }
            // An unrecognized descriptor rejects the binder with a RemoteException.
            throw new RemoteException();
        }
    }

    /**
     * Lock-holder role built by acquireFileLock: the channel must stay open for as long as the
     * lock is held.
     */
    public Holder2(FileChannel fileChannel, FileLock fileLock) {
        this.type = 6;
        this.primary = fileChannel;
        this.secondary = fileLock;
    }

    /**
     * Line-tracing role; secondary stays null, and findAlignment passes that null to
     * AlignmentFinder as its callback.
     */
    public Holder2(BitMatrix bitMatrix) {
        this.type = 10;
        this.primary = bitMatrix;
    }

    /**
     * Coefficients run from the highest degree down. An empty array is rejected. Leading zeros are
     * stripped, so [0, 0, 3, 1] becomes [3, 1] with degree 1, and any all-zero array becomes [0].
     */
    public Holder2(GaloisField galoisField, int[] coefficients) {
        this.type = 7;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.primary = galoisField;
        int length = coefficients.length;
        // A single-element array is kept even when it is [0], which is already the canonical zero.
        if (length > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients.
            int i = 1;
            while (i < length && coefficients[i] == 0) {
                i++;
            }
            // Every coefficient was zero, so the polynomial collapses to [0]; isZero relies on
            // this form.
            if (i == length) {
                this.secondary = new int[]{0};
                return;
            }
            int[] trimmed = new int[(length - i)];
            this.secondary = trimmed;
            System.arraycopy(coefficients, i, trimmed, 0, trimmed.length);
            return;
        }
        // When no trimming is needed, the caller's array is stored without a copy, so later
        // changes to it alter this polynomial.
        this.secondary = coefficients;
    }

    /**
     * Maps the decimal text of each function's l value to the handler that declared it; a key
     * already present is overwritten. Only instances whose primary is a Map can use this.
     */
    public void registerFunctions(FunctionHandler handler) {
        for (com.google.android.gms.internal.measurement.b function : (List<com.google.android.gms.internal.measurement.b>) handler.functions) {
            String key = Integer.valueOf(function.l).toString();
            ((Map) this.primary).put(key, handler);
        }
    }

    /**
     * Values that are not function calls pass through unchanged. A call is routed by name to its
     * registered handler, or to the fallback handler in secondary when the name is not in the map;
     * the chosen handler gets the name, scope and argument list.
     */
    public EvalValue evaluateFunction(EvalScope scope, EvalValue value) {
        EvalChecks.check(scope);
        if (!(value instanceof FunctionCall)) {
            return value;
        }
        FunctionCall call = (FunctionCall) value;
        ArrayList args = call.args;
        String name = call.name;
        // Map keys come from registerFunctions as integer text, so only call names in that form
        // can reach a registered handler.
        FunctionHandler handler = ((Map) this.primary).containsKey(name) ? (FunctionHandler) ((Map) this.primary).get(name) : (ExtraFunctions) this.secondary;
        return handler.evaluate(name, scope, args);
    }

    /**
     * Because the constructors strip leading zeros, index 0 can hold 0 only in the canonical zero
     * [0], so checking one element is enough for both polynomial types.
     */
    public boolean isZero() {
        boolean zero = false;
        switch (type) {
            case 7:
                if (((int[]) this.secondary)[0] == 0) {
                    zero = true;
                }
                return zero;
            default:
                if (((int[]) this.secondary)[0] == 0) {
                    zero = true;
                }
                return zero;
        }
    }

    /**
     * Reads one boolean from the styled attributes of the wrapped EditText, defaulting to true
     * when the XML or style does not set it, and passes it to the helper.
     */
    public void applyAttributes(AttributeSet attributeSet, int defStyleAttr) {
        boolean enabled;
        Context context = ((EditText) this.primary).getContext();
        int[] attrs = Styleable.textAttrs;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0);
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                enabled = obtainStyledAttributes.getBoolean(14, true);
            } else {
                enabled = true;
            }
        } finally {
            // The TypedArray is recycled before the value is used, and also when reading it
            // throws.
            obtainStyledAttributes.recycle();
        }
        setEnabledState(enabled);
    }

    /**
     * Undoes acquireFileLock by releasing the lock and then closing the channel; an IOException
     * from either step is swallowed.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException ignored) {
        }
    }

    /**
     * A null connection yields null without wrapping; otherwise the helper wraps it using the
     * editor info.
     */
    public InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EditTextHelper helper = (EditTextHelper) this.secondary;
        Objects.requireNonNull(helper);
        if (inputConnection == null) {
            return null;
        }
        return helper.impl.wrapInputConnection(inputConnection, editorInfo);
    }

    /**
     * Same rules as the Galois-field constructor: highest-degree coefficient first, empty input
     * rejected, leading zeros stripped, all zeros become [0], and untrimmed input stored without a
     * copy.
     */
    public Holder2(ModularField modulusField, int[] coefficients) {
        this.type = 9;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.primary = modulusField;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients.
            int i = 1;
            while (i < length && coefficients[i] == 0) {
                i++;
            }
            if (i == length) {
                this.secondary = new int[]{0};
                return;
            }
            int[] trimmed = new int[(length - i)];
            this.secondary = trimmed;
            System.arraycopy(coefficients, i, trimmed, 0, trimmed.length);
            return;
        }
        this.secondary = coefficients;
    }

    // Walks the line and returns the length of a black-white-black run, or NaN if none is found.
    public float traceLine(int fromX, int fromY, int toX, int toY) {
        // When the line rises faster than it runs, x and y are swapped, so x is always the major
        // axis and each loop step advances exactly one pixel along it.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int startX;
        int startY;
        int endX;
        int endY;
        if (steep) {
            startX = fromY;
            startY = fromX;
            endX = toY;
            endY = toX;
        } else {
            startX = fromX;
            startY = fromY;
            endX = toX;
            endY = toY;
        }
        int dx = Math.abs(endX - startX);
        int dy = Math.abs(endY - startY);
        // Bresenham error term: starting at -dx/2 puts the y step at the halfway point. For (0,0)
        // to (10,2), dx is 10 and dy is 2; the error goes -3, -1, +1, so y becomes 1 starting from
        // the pixel at x=3.
        int error = -dx / 2;
        int yStep = -1;
        int xStep;
        if (startX < endX) {
            xStep = 1;
        } else {
            xStep = -1;
        }
        if (startY < endY) {
            yStep = 1;
        }
        // One step past the end point, so the end pixel itself is visited.
        int limit = endX + xStep;
        int y = startY;
        int state = 0;
        for (int x = startX; x != limit; x += xStep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            // Undoes the axis swap before reading the pixel. State 0 advances on the first white
            // pixel, state 1 on the next black pixel, and state 2 returns on the following white
            // pixel, giving the distance from the start to that transition.
            if ((state == 1) == ((BitMatrix) this.primary).get(realX, realY)) {
                if (state == 2) {
                    return MathUtils.distance(x, y, startX, startY);
                }
                state++;
            }
            error += dy;
            if (error > 0) {
                // Stops before y moves beyond the end row.
                if (y == endY) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
        }
        // The walk ended while still inside the second black run, so the distance is measured to
        // the point just past the end.
        if (state == 2) {
            return MathUtils.distance(limit, endY, startX, startY);
        }
        // Fewer than two transitions were seen along the whole line.
        return Float.NaN;
    }

    /**
     * Decodes up to two digits starting at startRange[1] and appends each one to sb. Returns the
     * row offset after the last digit, or throws when two digits cannot be read or the parity
     * check fails. sb must be empty on entry, because the check requires its length to be exactly
     * 2.
     */
    public int decodeDigitPairs(BitArray row, int[] startRange, StringBuilder sb) throws NotFoundException {
        int[] counters = (int[]) this.primary;
        // The shared counters are zeroed before each call so that runs from an earlier row do not
        // carry over.
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startRange[1];
        int parity = 0;
        // Stops early if the row ends before the second digit; the length check below then rejects
        // the result.
        for (int x = 0; x < 2 && rowOffset < end; x++) {
            int digit = UpcEanReader.decodeDigit(row, counters, rowOffset, UpcEanReader.digitPatterns);
            // Values 10 and up come from the alternate pattern set; the value modulo 10 is the
            // digit, and adding 48 turns it into its ASCII character.
            sb.append((char) ((digit % 10) + 48));
            // The four counters sum to the width of the digit just read, which moves the offset to
            // its end.
            for (int counter : counters) {
                rowOffset += counter;
            }
            // The first digit sets bit 1 and the second sets bit 0 when it uses the alternate set.
            if (digit >= 10) {
                parity |= 1 << (1 - x);
            }
            // Between the two digits, the offset skips to the next set pixel and then to the next
            // unset pixel, passing over the separator.
            if (x != 1) {
                rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
            }
        }
        if (sb.length() != 2) {
            throw NotFoundException.INSTANCE;
        } else if (Integer.parseInt(sb.toString()) % 4 == parity) {
            return rowOffset;
        } else {
            throw NotFoundException.INSTANCE;
        }
    }

    /**
     * Searches a square of half-width allowanceFactor × moduleSize, clipped to the image and
     * centred on the estimate, for a white-black-white row pattern. Rows are scanned from the
     * middle outward, and each match is handed to the finder to confirm. If nothing is confirmed,
     * the first candidate the finder kept is returned.
     */
    public AlignmentPattern findAlignment(float moduleSize, int estimatedX, int estimatedY, float allowanceFactor) throws NotFoundException {
        // For example, moduleSize 2.0 and factor 4 give an allowance of 8. With estimatedX 5, left
        // is 0 and the right edge is min(width-1, 13), so the area is 13 pixels wide.
        int allowance = (int) (allowanceFactor * moduleSize);
        int left = Math.max(0, estimatedX - allowance);
        int areaWidth = Math.min(((BitMatrix) this.primary).width - 1, estimatedX + allowance) - left;
        float minSize = moduleSize * 3.0f;
        // Each side of the area must cover at least three modules (6 pixels in the example);
        // otherwise there is no room for a pattern.
        if (((float) areaWidth) < minSize) {
            throw NotFoundException.INSTANCE;
        }
        int top = Math.max(0, estimatedY - allowance);
        int areaHeight = Math.min(((BitMatrix) this.primary).height - 1, estimatedY + allowance) - top;
        if (((float) areaHeight) >= minSize) {
            AlignmentFinder finder = new AlignmentFinder((BitMatrix) this.primary, left, top, areaWidth, areaHeight, moduleSize, (ResultPointCallback) this.secondary);
            int startX = finder.startX;
            int height = finder.height;
            int maxX = finder.width + startX;
            int middleY = finder.startY + (height / 2);
            int[] stateCount = new int[3];
            for (int rowIndex = 0; rowIndex < height; rowIndex++) {
                // Search rows outward from the middle, alternating below and above.
                int y = ((rowIndex & 1) == 0 ? (rowIndex + 1) / 2 : -((rowIndex + 1) / 2)) + middleY;
                // stateCount holds the leading white, central black and trailing white run
                // lengths. Leading white pixels are skipped, so the first window starts with a
                // leading white run of 0.
                stateCount[0] = 0;
                stateCount[1] = 0;
                stateCount[2] = 0;
                int x = startX;
                while (x < maxX && !finder.image.get(x, y)) {
                    x++;
                }
                int currentState = 0;
                // State 1 counts black pixels, and states 0 and 2 count white pixels; a black
                // pixel in state 0 moves to state 1.
                while (x < maxX) {
                    if (finder.image.get(x, y)) {
                        if (currentState == 1) {
                            stateCount[1] = stateCount[1] + 1;
                        } else if (currentState == 2) {
                            // A black pixel after the trailing white run closes the window, so its
                            // ratios are tested at this point.
                            if (finder.matchesRatios(stateCount)) {
                                AlignmentPattern pattern = finder.checkCandidate(stateCount, y, x);
                                if (pattern != null) {
                                    return pattern;
                                }
                            }
                            // The trailing white run becomes the leading white run of the next
                            // window, and the current black pixel starts its centre.
                            stateCount[0] = stateCount[2];
                            stateCount[1] = 1;
                            stateCount[2] = 0;
                            currentState = 1;
                        } else {
                            currentState++;
                            stateCount[currentState] = stateCount[currentState] + 1;
                        }
                    } else {
                        if (currentState == 1) {
                            currentState++;
                        }
                        stateCount[currentState] = stateCount[currentState] + 1;
                    }
                    x++;
                }
                // A window still open at the right edge of the area is tested using maxX as its
                // end.
                if (finder.matchesRatios(stateCount)) {
                    AlignmentPattern pattern = finder.checkCandidate(stateCount, y, maxX);
                    if (pattern != null) {
                        return pattern;
                    }
                }
            }
            // Candidates come back in the order the finder stored them; only the first is used.
            if (!finder.candidates.isEmpty()) {
                return finder.candidates.get(0);
            }
            throw NotFoundException.INSTANCE;
        }
        throw NotFoundException.INSTANCE;
    }

    /**
     * Adds two polynomials over the same Galois field, where adding coefficients means XOR. A zero
     * operand returns the other operand itself rather than a copy.
     */
    public Holder2 addGeneric(Holder2 other) {
        if (!((GaloisField) this.primary).equals((GaloisField) other.primary)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero()) {
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            // The longer array is put in larger; equal lengths swap harmlessly.
            int[] larger = (int[]) this.secondary;
            int[] smaller = (int[]) other.secondary;
            if (larger.length <= smaller.length) {
                int[] temp = larger;
                larger = smaller;
                smaller = temp;
            }
            int[] sum = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            // Arrays are highest-degree first, so they line up at their ends. The extra high-order
            // terms of the longer array are copied unchanged: [1, 2, 3] + [5, 6] gives [1, 2^5,
            // 3^6] = [1, 7, 5].
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = smaller[i - lengthDiff] ^ larger[i];
            }
            // The constructor trims any leading zeros that cancellation produced, so [3, 1] + [3,
            // 0] becomes [1].
            return new Holder2((GaloisField) this.primary, sum);
        }
    }

    /**
     * Same alignment as addGeneric, but matching coefficients are combined with the modular
     * field's add instead of XOR.
     */
    public Holder2 addModulus(Holder2 other) {
        if (!((ModularField) this.primary).equals((ModularField) other.primary)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (isZero()) {
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            int[] larger = (int[]) this.secondary;
            int[] smaller = (int[]) other.secondary;
            if (larger.length <= smaller.length) {
                int[] temp = larger;
                larger = smaller;
                smaller = temp;
            }
            int[] sum = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = ((ModularField) this.primary).add(smaller[i - lengthDiff], larger[i]);
            }
            return new Holder2((ModularField) this.primary, sum);
        }
    }

    /**
     * Computes this − other as this + (−other); a zero other returns this unchanged.
     */
    public Holder2 subtract(Holder2 other) {
        if (!((ModularField) this.primary).equals((ModularField) other.primary)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (other.isZero()) {
            return this;
        } else {
            return addModulus(other.negate());
        }
    }

    /**
     * Schoolbook convolution: product[i + j] accumulates a[i]·b[j] using field operations. For
     * [a0, a1] × [b0, b1], the result is [a0b0, a0b1 + a1b0, a1b1], of length m + n − 1. A zero
     * operand returns the field's zero polynomial.
     */
    public Holder2 multiplyPoly(Holder2 other) {
        if (!((ModularField) this.primary).equals((ModularField) other.primary)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (isZero() || other.isZero()) {
            return ((ModularField) this.primary).zero;
        } else {
            int[] coefficients = (int[]) this.secondary;
            int length = coefficients.length;
            int[] otherCoefficients = (int[]) other.secondary;
            int otherLength = otherCoefficients.length;
            int[] product = new int[((length + otherLength) - 1)];
            for (int i = 0; i < length; i++) {
                int coefficient = coefficients[i];
                for (int j = 0; j < otherLength; j++) {
                    int index = i + j;
                    ModularField field = (ModularField) this.primary;
                    product[index] = field.add(product[index], field.multiply(coefficient, otherCoefficients[j]));
                }
            }
            return new Holder2((ModularField) this.primary, product);
        }
    }

    /**
     * Multiplies every coefficient by a field element. Scalar 0 returns the field's zero
     * polynomial and scalar 1 returns this instance itself.
     */
    public Holder2 scaleGeneric(int scalar) {
        if (scalar == 0) {
            return ((GaloisField) this.primary).zero;
        }
        if (scalar == 1) {
            return this;
        }
        int length = ((int[]) this.secondary).length;
        int[] product = new int[length];
        for (int i = 0; i < length; i++) {
            product[i] = ((GaloisField) this.primary).multiply(((int[]) this.secondary)[i], scalar);
        }
        return new Holder2((GaloisField) this.primary, product);
    }

    /**
     * Same shortcuts and per-coefficient scaling as scaleGeneric, using the modular field's
     * multiply.
     */
    public Holder2 scaleModulus(int scalar) {
        if (scalar == 0) {
            return ((ModularField) this.primary).zero;
        }
        if (scalar == 1) {
            return this;
        }
        int length = ((int[]) this.secondary).length;
        int[] product = new int[length];
        for (int i = 0; i < length; i++) {
            product[i] = ((ModularField) this.primary).multiply(((int[]) this.secondary)[i], scalar);
        }
        return new Holder2((ModularField) this.primary, product);
    }

    /**
     * Traces outward from each point toward the other and combines the two lengths. For example,
     * forward 21 and backward 28 give 49 / 14 = 3.5. If one side is NaN, the other side is divided
     * by 7; if both are NaN, the result is NaN.
     */
    public float scorePatternPair(ResultPoint first, ResultPoint second) {
        float forward = scoreEdgeDistance((int) first.x, (int) first.y, (int) second.x, (int) second.y);
        float backward = scoreEdgeDistance((int) second.x, (int) second.y, (int) first.x, (int) first.y);
        if (Float.isNaN(forward)) {
            return backward / 7.0f;
        }
        if (Float.isNaN(backward)) {
            return forward / 7.0f;
        }
        return (forward + backward) / 14.0f;
    }

    /**
     * Degree is the array length minus one, so the canonical zero [0] reports degree 0.
     */
    public int getDegree() {
        switch (type) {
            case 7:
                return ((int[]) this.secondary).length - 1;
            default:
                return ((int[]) this.secondary).length - 1;
        }
    }

    /**
     * Degree 0 is the last element. degree must lie between 0 and getDegree(), or the computed
     * index falls outside the array.
     */
    public int getCoefficient(int degree) {
        switch (type) {
            case 7:
                return ((int[]) this.secondary)[(((int[]) this.secondary).length - 1) - degree];
            default:
                return ((int[]) this.secondary)[(((int[]) this.secondary).length - 1) - degree];
        }
    }

    /**
     * Each coefficient becomes 0 − c under the field's subtract; the constructor then trims any
     * leading zeros.
     */
    public Holder2 negate() {
        int length = ((int[]) this.secondary).length;
        int[] negated = new int[length];
        for (int i = 0; i < length; i++) {
            negated[i] = ((ModularField) this.primary).subtract(0, ((int[]) this.secondary)[i]);
        }
        return new Holder2((ModularField) this.primary, negated);
    }

    /**
     * Evaluates the polynomial at a. Type 7 uses Galois arithmetic with XOR as addition; every
     * other type uses the modular field's multiply and reduces sums with % 929.
     */
    public int evaluateAt(int a) {
        int i = 0;
        switch (type) {
            case 7:
                // At 0 only the constant term survives.
                if (a == 0) {
                    return getCoefficient(0);
                }
                // At 1 every power is 1, so the result is just the XOR of all coefficients.
                if (a == 1) {
                    int length = ((int[]) this.secondary).length;
                    int[] coefficients = (int[]) this.secondary;
                    int sum = 0;
                    while (i < length) {
                        sum ^= coefficients[i];
                        i++;
                    }
                    return sum;
                }
                // Horner's rule from the highest degree: [2, 3, 5] evaluates as ((2·a) ⊕ 3)·a ⊕ 5.
                int[] genericCoefficients = (int[]) this.secondary;
                int genericResult = genericCoefficients[0];
                int genericLength = genericCoefficients.length;
                for (int j = 1; j < genericLength; j++) {
                    genericResult = ((GaloisField) this.primary).multiply(a, genericResult) ^ ((int[]) this.secondary)[j];
                }
                return genericResult;
            default:
                if (a == 0) {
                    return getCoefficient(0);
                }
                if (a == 1) {
                    int length = ((int[]) this.secondary).length;
                    int[] coefficients = (int[]) this.secondary;
                    int sum = 0;
                    while (i < length) {
                        // At 1 the coefficients are summed, reducing after each addition.
                        sum = (sum + coefficients[i]) % 929;
                        i++;
                    }
                    return sum;
                }
                // Horner's rule again, with each step reduced by % 929.
                int[] modulusCoefficients = (int[]) this.secondary;
                int modulusResult = modulusCoefficients[0];
                int modulusLength = modulusCoefficients.length;
                for (int j = 1; j < modulusLength; j++) {
                    modulusResult = (((ModularField) this.primary).multiply(a, modulusResult) + ((int[]) this.secondary)[j]) % 929;
                }
                return modulusResult;
        }
    }

    /**
     * Writes terms from the highest degree down, skips zero coefficients, and omits a coefficient
     * of 1 except on the constant term. Types other than 7 and 9 fall back to Object.toString.
     */
    @Override
    public String toString() {
        String text;
        switch (type) {
            case 7:
                // The capacity is only an initial size hint.
                StringBuilder sb = new StringBuilder(getDegree() * 8);
                for (int degree = getDegree(); degree >= 0; degree--) {
                    int coefficient = getCoefficient(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            sb.append(" - ");
                            coefficient = -coefficient;
                        } else if (sb.length() > 0) {
                            sb.append(" + ");
                        }
                        if (degree == 0 || coefficient != 1) {
                            GaloisField galoisField = (GaloisField) this.primary;
                            Objects.requireNonNull(galoisField);
                            if (coefficient != 0) {
                                // Galois coefficients are printed as powers of the generator: log
                                // 0 prints "1", log 1 prints "a", and log k prints "a^k".
                                int i = galoisField.logTable[coefficient];
                                if (i == 0) {
                                    sb.append('1');
                                } else if (i != 1) {
                                    sb.append("a^");
                                    sb.append(i);
                                } else {
                                    sb.append('a');
                                }
                            } else {
                                throw new IllegalArgumentException();
                            }
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                sb.append('x');
                            } else {
                                sb.append("x^");
                                sb.append(degree);
                            }
                        }
                    }
                }
                text = sb.toString();
                break;
            case 9:
                StringBuilder builder = new StringBuilder(getDegree() * 8);
                for (int degree = getDegree(); degree >= 0; degree--) {
                    int coefficient = getCoefficient(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            builder.append(" - ");
                            coefficient = -coefficient;
                        } else if (builder.length() > 0) {
                            builder.append(" + ");
                        }
                        if (degree == 0 || coefficient != 1) {
                            // Modular coefficients are printed as plain numbers: [3, 0, 1] prints
                            // as "3x^2 + 1".
                            builder.append(coefficient);
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                builder.append('x');
                            } else {
                                builder.append("x^");
                                builder.append(degree);
                            }
                        }
                    }
                }
                text = builder.toString();
                break;
            default:
                text = super.toString();
                break;
        }
        return text;
    }

    // Measures the run in both directions from the start point, clipping the mirrored end to the image.
    public float scoreEdgeDistance(int fromX, int fromY, int toX, int toY) {
        // The first trace runs from the start toward the target point.
        float traceLine = traceLine(fromX, fromY, toX, toY);
        // The mirror point is the reflection of the target through the start, at 2·fromX − toX.
        int otherX = fromX - (toX - fromX);
        int otherY = 0;
        float scale;
        // A mirror point beyond an edge is pulled back to it, and the fraction kept is recorded.
        // From (5, 5) toward (15, 5), the mirror x is −5, so scale = 5 / 10 = 0.5 and otherX
        // becomes 0.
        if (otherX < 0) {
            scale = ((float) fromX) / ((float) (fromX - otherX));
            otherX = 0;
        } else if (otherX >= ((BitMatrix) this.primary).width) {
            scale = (float) ((((BitMatrix) this.primary).width - 1) - fromX) / (otherX - fromX);
            otherX = ((BitMatrix) this.primary).width - 1;
        } else {
            scale = 1.0f;
        }
        float startY = fromY;
        // The y offset is shortened by the same x scale, so the clipped point stays on the
        // mirrored line.
        int rawY = (int) (startY - ((toY - fromY) * scale));
        float scaleY;
        // A negative y is clipped to row 0, which otherY already holds, and scaleY records the
        // fraction of the y offset that remains.
        if (rawY < 0) {
            scaleY = startY / (fromY - rawY);
        } else if (rawY >= ((BitMatrix) this.primary).height) {
            scaleY = (float) ((((BitMatrix) this.primary).height - 1) - fromY) / (rawY - fromY);
            otherY = ((BitMatrix) this.primary).height - 1;
        } else {
            otherY = rawY;
            scaleY = 1.0f;
        }
        // scaleY shortens the x offset in turn. The start pixel is counted by both traces, so 1 is
        // subtracted from their sum.
        return (traceLine(fromX, fromY, (int) ((otherX - fromX) * scaleY + fromX), otherY) + traceLine) - 1.0f;
    }
}
