/*
 * Initializes the OTP SDK when the process starts and tracks every activity between its creation
 * and destruction, so finishActivities can close all of them at once. transId and messageId are
 * static, so the whole process shares one pending transaction.
 */
package mk.vtb.token;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import vn.mk.otp.OtpSdk;

public class MainApplication extends Application {

    // Ids of the pushed transaction to load next; "" when there is none.
    public static String transId = "";
    public static String messageId = "";

    /**
     * Holds each activity from onActivityCreated until onActivityDestroyed, so a listed activity
     * stays referenced until it is destroyed.
     */
    public final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        OtpSdk.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public void finishActivities() {
        // Loops over a copy so that removals by onActivityDestroyed while activities finish cannot
        // disturb the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
