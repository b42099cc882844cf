package util.anim;

import android.view.View;

public final class ViewAnimations {

    public static PropertyAnimator animate(View view) {
        return new PropertyAnimator(view);
    }
}
