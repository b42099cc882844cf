/*
 * Activation-screen variant with a different goNext. It finishes every RootActivity the
 * application tracks, marks the fragment as exited and triggers back navigation. On the first run
 * only, it then opens PIN registration. Once exited, its transition animations have zero duration.
 */
package util.ui4;

import android.app.Activity;
import android.view.animation.Animation;

import mk.vtb.token.MainApplication;
import mk.vtb.token.activitys.RootActivity;

public class ExitFragment extends ActiveFragment {
    public boolean exited = false;

    @Override
    public void goNext() {
        // Close every open RootActivity
        for (Activity running : ((MainApplication) activity.getApplication()).activities) {
            if (running instanceof RootActivity) {
                running.finish();
            }
        }

        // Set before onBackPressed so that onCreateAnimation, if called for the resulting
        // transition, already returns the zero-length animation.
        exited = true;
        activity.onBackPressed();

        if (firstRun) {
            firstRun = false;
            activity.replaceFragment(false, true, new PinRegisterFragment());
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // After exit, the fragment uses an empty zero-length animation; otherwise it returns null
        // and keeps the default.
        if (exited) {
            Animation anim = new Animation() {
            };
            anim.setDuration(0);
            return anim;
        }
        return null;
    }
}
