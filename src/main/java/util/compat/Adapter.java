/*
 * Bundles unrelated helpers behind one class whose single delegate field is set by the chosen
 * constructor. Each method casts delegate to the type it needs, so a method only works on an
 * Adapter built around that type. One group turns a content-provider query into a key/value map
 * and forwards crash, analytics and measurement events. The largest group corrects errors in a
 * received code word with syndromes, an extended Euclidean step, a root search and an error-value
 * formula, once over a GaloisField whose addition is XOR and once over a ModularField of size 929.
 * The rest parse settings JSON and pick a log channel by level.
 */
package util.compat;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.internal.TelemetryData;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import util.analytics.EventLogger;
import util.analytics.EventRecorder;
import util.bridge.AnalyticsBridge;
import androidx.collection.ArrayMap;
import util.configcache.ConfigContentLoader;
import util.configcache.HandlerFactory;
import util.crashreport.CrashController;
import util.crashreport.CrashReporterCore;
import util.crashreport.LogEntryTask;
import util.crashreport.NativeComponent;
import util.crashreport.NativeComponentProxy;
import util.decoding.DecodingException;
import util.callback.Callback;
import util.dispatch.MultiHandler;
import util.measurement.ErrorEventListener;
import util.measurement.LogChannel;
import util.measurement.LogDispatcher;
import util.measurement.MeasurementEventLogger;
import util.modular.ModularField;
import util.holder.Holder2;
import util.galois.GaloisException;
import util.galois.GaloisField;
import util.settings.SettingsParserV3;
import util.settings.SettingsStore;
import util.settingsdata.SettingsData;
import util.tasks.CallbackFactory;
import com.google.android.gms.tasks.Task;

public class Adapter implements HandlerFactory, ErrorEventListener, EventRecorder, Callback, EventLogger, CallbackFactory {
    /**
     * Set by the constructor and replaced by onEvent; methods cast it without checks, so a
     * mismatched type fails with ClassCastException.
     */
    public Object delegate;

    /**
     * Produces {"name": name, "parameters": {...}} with one entry per bundle key; for name "x" and
     * a bundle holding a=1 the result is {"name":"x","parameters":{"a":1}}.
     */
    public static String bundleToJson(String name, Bundle bundle) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet())
            parameters.put(key, bundle.get(key));
        jsonObject.put("name", name);
        jsonObject.put("parameters", parameters);
        return jsonObject.toString();
    }

    public Adapter(NativeComponentProxy proxy) {
        this.delegate = proxy;
    }

    public Adapter(TelemetryData telemetryData) {
        this.delegate = telemetryData;
    }

    /**
     * Id 1 gives a HashMap, 2 an ArrayList, 14 the ModularField.DEFAULT value, 7 leaves delegate
     * null, and any other id an ArrayDeque.
     */
    public Adapter(int switchId) {
        switch (switchId) {
            default:
                this.delegate = new ArrayDeque();

                break;
            case 7:


                break;
            case 2:
                this.delegate = new ArrayList();
                break;
            case 14:
                this.delegate = ModularField.DEFAULT;
                break;
            case 1:
                this.delegate = new HashMap();
                break;
        }
    }

    public Adapter(ConfigContentLoader loader) {
        this.delegate = loader;
    }

    public Adapter(LogDispatcher dispatcher) {
        this.delegate = dispatcher;
    }

    public Adapter(MeasurementEventLogger eventLogger) {
        this.delegate = eventLogger;
    }

    public Adapter(SettingsStore settingsStore) {
        this.delegate = settingsStore;
    }

    public Adapter(Field field) {
        this.delegate = field;
    }

    public Adapter(AnalyticsBridge bridge) {
        this.delegate = bridge;
    }

    public Adapter(GaloisField galoisField) {
        this.delegate = galoisField;
    }

    public Adapter(CrashReporterCore core) {
        this.delegate = core;
    }


    public Adapter(MultiHandler handler) {
        this.delegate = handler;
    }

    /**
     * Reads column 0 as key and column 1 as value from every row at the loader's URI. A null
     * cursor or zero rows yields an empty immutable map, a repeated key keeps the last row's
     * value, and the cursor is closed even if reading fails.
     */
    @Override
    public Object constructHandler() {
        ConfigContentLoader loader = (ConfigContentLoader) delegate;
        Cursor cursor = loader.resolver.query(loader.uri, ConfigContentLoader.PROJECTION, null, null, null);
        Object object;
        if (cursor == null) {
            object = Collections.emptyMap();
        } else {
            try {
                int count = cursor.getCount();
                if (count == 0) {
                    object = Collections.emptyMap();
                } else {
                    // small result sets go into the compact map
                    Map map = count > 256 ? new HashMap(count, 1.0F) : new ArrayMap(count);
                    while (cursor.moveToNext())
                        map.put(cursor.getString(0), cursor.getString(1));
                    object = map;
                }
            } finally {
                cursor.close();
            }
        }
        return object;
    }

    @Override
    public void onEvent(Adapter error) {
        this.delegate = error;

        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }

    /**
     * Only a null or empty origin reaches the call that logs params as event "_err" under origin
     * "auto".
     */
    @Override
    public void logErrorEvent(String origin, String name, Bundle params) {
        if (!TextUtils.isEmpty(origin)) {
            MeasurementEventLogger eventLogger = (MeasurementEventLogger) delegate;
            Objects.requireNonNull(eventLogger);
            com.google.android.gms.measurement.internal.e.j();
            throw null;
        }
        ((MeasurementEventLogger) delegate).logEvent("auto", "_err", params);
    }

    /**
     * Expects delegate to be an Adapter around a CrashReporterCore and does nothing when it is
     * null. The event becomes "$A$:" plus the bundleToJson output, stamped with milliseconds since
     * core.startTime and queued on the controller's background worker.
     */
    @Override
    public void recordEvent(String name, Bundle params) {
         Adapter inner = (Adapter) delegate;
         if (inner != null) {
            try {
                // If the bundle cannot be written as JSON, the catch below drops the event without
                // logging.
                String message =  "$A$:" + bundleToJson(name, params);

                CrashReporterCore core = (CrashReporterCore) inner.delegate;
                Objects.requireNonNull(core);

                long timestamp = System.currentTimeMillis() - core.startTime;

                CrashController controller = core.controller;
                controller.backgroundWorker.submit(new LogEntryTask(controller, timestamp, message));
            } catch (JSONException exc) {
            }
        }
    }

    /**
     * Returns Boolean true after passing the task's NativeComponent to proxy.target.update, or
     * false when the task failed; the failure's exception is read but not kept.
     */
    @Override
    public Object onTaskResult(Task task) {
        NativeComponentProxy proxy = (NativeComponentProxy) delegate;
        Objects.requireNonNull(proxy);
        boolean success;
        if (task.isSuccessful()) {
            NativeComponent component = (NativeComponent) task.getResult();
            component.getComponent();
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            proxy.target.update(component.getComponent());
            success = true;
        } else {
            task.getException();
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            success = false;
        }

        return success;
    }

    /**
     * Corrects received in place. It evaluates the word at twoS consecutive generator powers
     * starting at generatorBase; arrays hold the highest degree first, so syndrome i goes to index
     * twoS-1-i and becomes the coefficient of x^i. All-zero syndromes mean no error and return at
     * once. Otherwise Euclid on x^twoS and the syndrome gives the locator and evaluator, whose
     * roots and values fix each wrong symbol.
     */
    public void correctErrors(int[] received, int twoS) throws GaloisException {
        Holder2 poly = new Holder2((GaloisField) this.delegate, received);
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int index = 0; index < twoS; index++) {
            GaloisField field = (GaloisField) this.delegate;
            int eval = poly.evaluateAt(field.expTable[field.generatorBase + index]);
            syndromeCoefficients[twoS - 1 - index] = eval;
            if (eval != 0)
                noError = false;
        }
        if (noError)
            return;
        Holder2 syndrome = new Holder2((GaloisField) this.delegate, syndromeCoefficients);
        Holder2[] sigmaOmega = runEuclid(((GaloisField) this.delegate).buildMonomial(twoS, 1), syndrome, twoS);
        Holder2 sigma = sigmaOmega[0];
        Holder2 omega = sigmaOmega[1];
        int[] errorLocations = findErrorLocations(sigma);
        int[] errorMagnitudes = computeErrorValues(omega, errorLocations);
        for (int i = 0; i < errorLocations.length; i++) {
            int last = received.length - 1;
            GaloisField field = (GaloisField) this.delegate;
            int location = errorLocations[i];
            if (location == 0)
                throw new IllegalArgumentException();
            // The field log of a location is its distance from the end of the word: with 10
            // symbols and log 3 the symbol at index 6 is corrected, and a log beyond the word
            // length gives a negative index and GaloisException.
            int position = last - field.logTable[location];
            if (position < 0)
                throw new GaloisException("Bad error location");
            // Addition in this field is XOR, so this adds the error value to the received symbol.
            received[position] ^= errorMagnitudes[i];
        }
    }

    /**
     * Tries every nonzero field element as a root of the locator and returns the inverses of the
     * roots as locations, stopping once degree-many are found; fewer roots than the degree raises
     * GaloisException. Degree 1 skips the search: a locator with constant term 1, as runEuclid
     * returns it, is 1 + c·x, and the inverse of its root is c.
     */
    public int[] findErrorLocations(Holder2 errorLocator) throws GaloisException {
        int numErrors = errorLocator.getDegree();
        if (numErrors == 1)
            return new int[] { errorLocator.getCoefficient(1) };
        int[] result = new int[numErrors];
        int found = 0;
        for (int i = 1; i < ((GaloisField) this.delegate).size; i++) {
            if (found >= numErrors)
                break;
            if (errorLocator.evaluateAt(i) == 0) {
                result[found] = ((GaloisField) this.delegate).inverse(i);
                found++;
            }
        }
        if (found != numErrors)
            throw new GaloisException("Error locator degree does not match number of roots");
        return result;
    }

    /**
     * Same root search as findErrorLocations over the 929-element ModularField, without the
     * degree-1 shortcut; a count mismatch throws DecodingException.getInstance().
     */
    public int[] findRootsWide(Holder2 errorLocator) throws DecodingException {
        int numErrors = errorLocator.getDegree();
        int[] result = new int[numErrors];
        int found = 0;
        // 929 is the size of the modular field
        for (int i = 1; i < 929; i++) {
            if (found >= numErrors)
                break;
            if (errorLocator.evaluateAt(i) == 0) {
                result[found] = ((ModularField) this.delegate).inverse(i);
                found++;
            }
        }
        if (found != numErrors)
            throw DecodingException.getInstance();
        return result;
    }

    /**
     * For each location Xi, the denominator multiplies (1 + Xj·Xi⁻¹) over every other location j.
     * The value is the evaluator at Xi⁻¹ divided by that product, times Xi⁻¹ again when
     * generatorBase is not 0.
     */
    public int[] computeErrorValues(Holder2 errorEvaluator, int[] errorLocations) {
        int count = errorLocations.length;
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            int xiInverse = ((GaloisField) delegate).inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < count; j++) {
                if (i != j) {
                    int term = ((GaloisField) this.delegate).multiply(errorLocations[j], xiInverse);
                    // Flipping the lowest bit is XOR with 1, which adds 1 in this field: a term of
                    // 6 becomes 7 and 7 becomes 6.
                    term = ((term & 0x1) == 0) ? (term | 0x1) : (term & 0xFFFFFFFE);
                    denominator = ((GaloisField) this.delegate).multiply(denominator, term);
                }
            }
            result[i] = ((GaloisField) this.delegate).multiply(errorEvaluator.evaluateAt(xiInverse), ((GaloisField) this.delegate).inverse(denominator));
            if ((((GaloisField) this.delegate).generatorBase != 0))
                result[i] = ((GaloisField) this.delegate).multiply(result[i], xiInverse);
        }
        return result;
    }

    /**
     * A settings_version of exactly 3 selects SettingsParserV3 and any other value a MultiHandler;
     * a missing or non-integer version throws JSONException from getInt.
     */
    public SettingsData parseSettings(JSONObject json) throws JSONException {
         boolean isVersion3 = json.getInt("settings_version") == 3;

        MultiHandler handler = (MultiHandler) delegate;

        return (isVersion3 ? new SettingsParserV3(9) : new MultiHandler(9)).parse(handler, json);
    }

    /**
     * Extended Euclidean algorithm on a and b, with the higher-degree one as the first dividend.
     * Each round divides rLast by r and updates t as q·t + tLast, stopping once r's degree drops
     * below distance/2, so with distance 4 it stops below degree 2. Both results are divided by
     * t(0), giving a locator with constant term 1 and the matching evaluator; t(0) = 0 raises
     * GaloisException.
     */
    public Holder2[] runEuclid(Holder2 a, Holder2 b, int distance) throws GaloisException {
        Holder2 rLast;
        Holder2 r;
        if (a.getDegree() < b.getDegree()) {
            r = a;
            rLast = b;
        } else {
            rLast = a;
            r = b;
        }
        GaloisField field = (GaloisField) this.delegate;
        Holder2 tLast = field.zero;
        Holder2 t = field.one;
        while (r.getDegree() >= distance / 2) {
            if (r.isZero())
                throw new GaloisException("r_{i-1} was zero");
            Holder2 q = ((GaloisField) this.delegate).zero;
            int denominatorLeadingTerm = r.getCoefficient(r.getDegree());
            int dltInverse = ((GaloisField) this.delegate).inverse(denominatorLeadingTerm);
            Holder2 term;
            // Long division of rLast by r: each pass cancels rLast's leading term by adding
            // scale·x^degreeDiff·r and records that monomial in the quotient q.
            for (; rLast.getDegree() >= r.getDegree() && !rLast.isZero(); rLast = rLast.addGeneric(term)) {
                int degreeDiff = rLast.getDegree() - r.getDegree();
                int scale = ((GaloisField) this.delegate).multiply(rLast.getCoefficient(rLast.getDegree()), dltInverse);
                q = q.addGeneric(((GaloisField) this.delegate).buildMonomial(degreeDiff, scale));
                if (degreeDiff < 0)
                    throw new IllegalArgumentException();
                // r multiplied by the monomial scale * x^degreeDiff
                if (scale == 0) {
                    term = ((GaloisField) r.primary).zero;
                } else {
                    // Multiplying by x^degreeDiff just leaves degreeDiff zero coefficients after
                    // the scaled ones, since index 0 is the highest degree.
                    int size = ((int[]) r.secondary).length;
                    int[] product = new int[degreeDiff + size];
                    for (int i = 0; i < size; i++)
                        product[i] = ((GaloisField) r.primary).multiply(((int[]) r.secondary)[i], scale);
                    term = new Holder2((GaloisField) r.primary, product);
                }
            }
            if (!((GaloisField) q.primary).equals((GaloisField) t.primary))
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            // q multiplied by t
            Holder2 product;
            // Schoolbook product of q and t; the XOR accumulation is field addition, and a zero
            // factor gives the field's zero polynomial.
            if (!q.isZero() && !t.isZero()) {
                int[] qCoefficients = (int[]) q.secondary;
                int qLength = qCoefficients.length;
                int[] tCoefficients = (int[]) t.secondary;
                int tLength = tCoefficients.length;
                int[] result = new int[qLength + tLength - 1];
                for (int i = 0; i < qLength; i++) {
                    int coefficient = qCoefficients[i];
                    for (int j = 0; j < tLength; j++)
                        result[i + j] ^= ((GaloisField) q.primary).multiply(coefficient, tCoefficients[j]);
                }
                product = new Holder2((GaloisField) q.primary, result);
            } else {
                product = ((GaloisField) q.primary).zero;
            }
            Holder2 nextT = product.addGeneric(tLast);
            // The remainder must end below the divisor's degree; anything else ends decoding with
            // IllegalStateException.
            if (rLast.getDegree() >= r.getDegree())
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            // Shift one step: the old divisor becomes the dividend and the remainder the divisor,
            // and the t values shift the same way.
            Holder2 swap = rLast;
            rLast = r;
            r = swap;
            tLast = t;
            t = nextT;
        }
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0)
            throw new GaloisException("sigmaTilde(0) was zero");
        int inverse = ((GaloisField) this.delegate).inverse(sigmaTildeAtZero);
        return new Holder2[] { t.scaleGeneric(inverse), r.scaleGeneric(inverse) };
    }

    /**
     * Same Euclidean step over the ModularField, where subtraction differs from addition. Division
     * subtracts the scaled term, and t advances as tLast − q·t, written as the negation of q·t −
     * tLast. Failures throw DecodingException.getInstance().
     */
    public Holder2[] runEuclidPrime(Holder2 a, Holder2 b, int distance) throws DecodingException {
        Holder2 rLast;
        Holder2 r;
        if (a.getDegree() < b.getDegree()) {
            r = a;
            rLast = b;
        } else {
            rLast = a;
            r = b;
        }
        ModularField field = (ModularField) this.delegate;
        Holder2 tLast = field.zero;
        Holder2 t = field.one;
        while (r.getDegree() >= distance / 2) {
            if (r.isZero())
                throw DecodingException.getInstance();
            Holder2 q = ((ModularField) this.delegate).zero;
            int denominatorLeadingTerm = r.getCoefficient(r.getDegree());
            int dltInverse = ((ModularField) this.delegate).inverse(denominatorLeadingTerm);
            Holder2 term;
            for (; rLast.getDegree() >= r.getDegree() && !rLast.isZero(); rLast = rLast.subtract(term)) {
                int degreeDiff = rLast.getDegree() - r.getDegree();
                int scale = ((ModularField) this.delegate).multiply(rLast.getCoefficient(rLast.getDegree()), dltInverse);
                q = q.addModulus(((ModularField) this.delegate).buildMonomial(degreeDiff, scale));
                if (degreeDiff < 0)
                    throw new IllegalArgumentException();
                // r multiplied by the monomial scale * x^degreeDiff
                if (scale == 0) {
                    term = ((ModularField) r.primary).zero;
                } else {
                    int size = ((int[]) r.secondary).length;
                    int[] product = new int[degreeDiff + size];
                    for (int i = 0; i < size; i++)
                        product[i] = ((ModularField) r.primary).multiply(((int[]) r.secondary)[i], scale);
                    term = new Holder2((ModularField) r.primary, product);
                }
            }
            Holder2 nextT = q.multiplyPoly(t).subtract(tLast).negate();
            Holder2 swap = rLast;
            rLast = r;
            r = swap;
            tLast = t;
            t = nextT;
        }
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0)
            throw DecodingException.getInstance();
        int inverse = ((ModularField) this.delegate).inverse(sigmaTildeAtZero);
        return new Holder2[] { t.scaleModulus(inverse), r.scaleModulus(inverse) };
    }

    /**
     * Forney-style error values over the ModularField. The locator's formal derivative puts i
     * times its x^i coefficient at index degree−i, highest degree first: for degree 2 with
     * coefficients s2, s1 the array is [2·s2, s1]. Each value is −evaluator(Xi⁻¹) divided by
     * derivative(Xi⁻¹).
     */
    public int[] computeErrorMagnitudes(Holder2 errorEvaluator, Holder2 errorLocator, int[] errorLocations) {
        int degree = errorLocator.getDegree();
        int[] derivativeCoefficients = new int[degree];
        int i;
        for (i = 1; i <= degree; i++)
            derivativeCoefficients[degree - i] = ((ModularField) this.delegate).multiply(i, errorLocator.getCoefficient(i));
        Holder2 formalDerivative = new Holder2((ModularField) this.delegate, derivativeCoefficients);
        int count = errorLocations.length;
        int[] result = new int[count];
        for (i = 0; i < count; i++) {
            int xiInverse = ((ModularField) this.delegate).inverse(errorLocations[i]);
            int numerator = ((ModularField) this.delegate).subtract(0, errorEvaluator.evaluateAt(xiInverse));
            int denominator = ((ModularField) this.delegate).inverse(formalDerivative.evaluateAt(xiInverse));
            result[i] = ((ModularField) this.delegate).multiply(numerator, denominator);
        }
        return result;
    }

    /**
     * Levels 1, 4, 5 and 2 select the debug, info, warning and error channels, and any other level
     * the verbose one. For 5 and 2, primaryFlag wins; otherwise a false secondaryFlag picks the
     * NotSecondary channel, else the plain one.
     */
    public void logWithLevel(int level, String message, List args, boolean primaryFlag, boolean secondaryFlag) {
        LogChannel channel;
        switch (level) {
            default:
                channel = ((LogDispatcher) delegate).source.getChannels().verbose;
                break;
            case 4:
                channel = ((LogDispatcher) delegate).source.getChannels().info;
                break;
            case 1:
                channel = ((LogDispatcher) delegate).source.getChannels().debug;
                break;
            case 5:
                if (primaryFlag) {
                    channel = ((LogDispatcher) delegate).source.getChannels().warnPrimary;
                    break;
                } else if (!secondaryFlag) {
                    channel = ((LogDispatcher) delegate).source.getChannels().warnNotSecondary;
                    break;
                } else {
                    channel = ((LogDispatcher) delegate).source.getChannels().warn;
                    break;
                }
            case 2:
                if (primaryFlag) {
                    channel = ((LogDispatcher) delegate).source.getChannels().errorPrimary;
                    break;
                } else if (!secondaryFlag) {
                    channel = ((LogDispatcher) delegate).source.getChannels().errorNotSecondary;
                    break;
                } else {
                    channel = ((LogDispatcher) delegate).source.getChannels().error;
                    break;
                }
        }
        // Up to three arguments are passed on; an empty list or more than three logs the bare
        // message and drops the arguments.
        switch (args.size()) {
            case 2:
                channel.log(message, args.get(0), args.get(1));
                break;
            case 3:
                channel.log(message, args.get(0), args.get(1), args.get(2));
                break;
            case 1:
                channel.log(message, args.get(0));
                break;
            default:
                channel.log(message);
                break;
        }

    }
    /**
     * Forwards the event to the analytics bridge under origin "clx".
     */
    @Override
    public void logEvent(String name, Bundle data) {
        ((AnalyticsBridge) this.delegate).logEvent("clx", name, data);
    }

}
