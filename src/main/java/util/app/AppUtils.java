/*
 * Static helpers for device checks and UI localization. Fingerprint availability comes from the
 * platform FingerprintManager, and the Samsung Pass SDK is tried only when that reports nothing.
 * The network check reads the active network. applySavedLocale pushes the language stored in
 * AppPrefs into the context's resources, and localizeViews walks a view tree, using each view's
 * tag as a string resource name.
 */
package util.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.samsung.android.sdk.SsdkVendorCheck;
import com.samsung.android.sdk.pass.Spass;

import java.util.Locale;
import java.util.Objects;

public class AppUtils {

    /**
     * Checks if a device has a fingerprint sensor with enrolled fingerprints
     * @param context
     * @return true: device supports
     *         false: no fingerprint support
     */
    public static boolean isFingerprintAvailable(Context context){


        boolean available = false;
        // FingerprintManager exists only from API 23, so older devices go straight to the Samsung
        // check.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

                if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) available = true;
                else available = false;
            } catch (Exception e) {
            	e.getMessage();
            	// Any failure, such as a null manager or a missing permission, counts as no
            	// fingerprint support.
            	available = false;
            }
        }

        // Check again for Samsung specific SDK.
        if (!available && SsdkVendorCheck.isSamsungDevice()) {
            // Reached only when the platform check found nothing. If initialize throws, for
            // example on an unsupported device, available stays false.
            try {
                Spass spass = new Spass();
                spass.initialize(context);
                available = spass.isFeatureEnabled(Spass.DEVICE_FINGERPRINT);
            } catch (Exception e) {
            	e.getMessage();
            }
        }

        return available;
    }
    
    public static void applySavedLocale(Context ctx) {
        Objects.requireNonNull(ctx);

        Resources resources = ctx.getResources();
        Configuration conf = resources.getConfiguration();
        String lang = AppPrefs.getInstance(ctx).getLanguage();
        if (TextUtils.isEmpty(lang))
            lang = "vi";
        conf.setLocale(new Locale(lang));
        // Only this context's Resources change. Views already showing text keep it until they are
        // refreshed, for example through localizeViews.
        resources.updateConfiguration(conf, null);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // Null when there is no active network, for example in airplane mode, and the result is
        // then false.
        return (networkInfo != null && networkInfo.isConnected());
    }

    public static void localizeViews(ViewGroup v, Context context) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);

            if (child instanceof ViewGroup) {
                // Recurses depth-first, so nested layouts are localized too.
                localizeViews((ViewGroup) child, context);

            } else if (child.getTag() != null) {
                // The tag text is looked up as a string name, so tag "title" resolves
                // R.string.title. An unknown name yields 0, and getString(0) then throws
                // Resources.NotFoundException.
                int stringId = context.getResources().getIdentifier(child.getTag().toString(), "string", context.getPackageName());

                // EditText is tested before TextView because it extends TextView; it receives a
                // hint instead of text.
                if (child instanceof EditText) {
                    EditText editText = (EditText) child;
                    editText.setHint(context.getString(stringId));
                } else if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    textView.setText(context.getString(stringId));
                } else if (child instanceof Button) {
                    Button button = (Button) child;
                    button.setText(context.getString(stringId));
                }
            }
        }
    }
}
