package util.anim;

import android.view.View;

/**
 * Entry point for animating a view with PropertyAnimator.
 */
public final class ViewAnimations {

    public static PropertyAnimator animate(View view) {
        return new PropertyAnimator(view);
    }
}
