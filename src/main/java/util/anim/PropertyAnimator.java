/*
 * Wraps ViewCompat.animate for a single view held through a weak reference, so the animator does
 * not keep the view alive.
 */
package util.anim;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import java.lang.ref.WeakReference;

/**
 * Animates one view through its ViewPropertyAnimatorCompat. The view is held weakly, and once it
 * is gone every call does nothing.
 */
public final class PropertyAnimator {

    public final WeakReference<View> viewRef;

    public PropertyAnimator(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Resolves the reference on each call, so the call does nothing once the view has been
     * collected.
     */
    public void alpha(float value) {
        View view = viewRef.get();
        if (view != null) {
            ViewCompat.animate(view).alpha(value);
        }
    }

    public void setDuration(long duration) {
        View view = viewRef.get();
        if (view != null) {
            ViewCompat.animate(view).setDuration(duration);
        }
    }

    public void cancel() {
        View view = viewRef.get();
        if (view != null) {
            ViewCompat.animate(view).cancel();
        }
    }

    /**
     * Acts on the view passed in rather than on the weakly held one.
     */
    public void setListener(View view, ViewPropertyAnimatorListener listener) {
        ViewCompat.animate(view).setListener(listener);
    }
}
