/*
 * Abstract ViewGroup base for action bar pieces. On each configuration change it rereads the
 * content height from the action bar style, recomputes from the screen size how many action items
 * the menu presenter may show, and has the menu rebuild. Visibility changes run as alpha
 * animations through PropertyAnimator. The inner listener sets the final visibility when an
 * animation ends, unless it was canceled, and setVisibility cancels any running animation. Touch
 * and hover handlers consume every event and stop forwarding a gesture once the parent handling
 * declined its first event.
 */
package util.holder;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

import com.vietinbank.softotplaos.R;

import util.anim.PropertyAnimator;
import androidx.core.view.ViewPropertyAnimatorListener;
import util.anim.ViewAnimations;
import util.res.Styleable;

/**
 * Base view for action bar parts: keeps the content height, a popup-themed context and animates visibility changes.
 */
public abstract class ActionBarContainer extends ViewGroup {

    public final Context popupContext;

    /**
     * Set when super declined the ACTION_DOWN of the current gesture, and cleared on up or cancel.
     */
    public boolean touchIgnored;
    /**
     * Set when super declined the hover enter, and cleared on hover exit or cancel.
     */
    public boolean hoverIgnored;

    public ActionMenuView menuView;
    public ActionMenuPresenter menuPresenter;
    public int contentHeight;

    /**
     * Set by animateVisibility and cleared only when an animation ends without being canceled.
     */
    public PropertyAnimator currentAnimation;

    public final VisibilityAnimListener animListener = new VisibilityAnimListener();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Context context = this.getContext();
        TypedArray typedArray = context.obtainStyledAttributes(null, Styleable.ActionBar, R.attr.actionBarStyle, 0);
        // Index 13 of Styleable.ActionBar is read as a layout dimension, with 0 as the fallback;
        // subclasses decide how to store it.
        setContentHeight(typedArray.getLayoutDimension(13, 0));
        // The TypedArray must not be used after recycle.
        typedArray.recycle();

            ActionMenuPresenter menuPresenter = this.menuPresenter;
            if (menuPresenter != null) {
                Configuration presenterConfig = menuPresenter.context.getResources().getConfiguration();
                int widthDp = presenterConfig.screenWidthDp;
                int heightDp = presenterConfig.screenHeightDp;
                // number of action buttons that fit the screen size
                if (presenterConfig.smallestScreenWidthDp > 600 || widthDp > 600
                        || (widthDp > 960 && heightDp > 720) || (widthDp > 720 && heightDp > 960)) {
                    menuPresenter.maxItems = 5;
                } else if (widthDp >= 500 || (widthDp > 640 && heightDp > 480) || (widthDp > 480 && heightDp > 640)) {
                    menuPresenter.maxItems = 4;
                } else if (widthDp >= 360) {
                    menuPresenter.maxItems = 3;
                } else {
                    menuPresenter.maxItems = 2;
                }
                androidx.appcompat.view.menu.MenuBuilder menu = menuPresenter.menu;
                if (menu != null) {
                    // Passing true marks a structural change, so the new item limit takes effect.
                    menu.onItemsChanged(true);
                }
            }
    }

    public ActionBarContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedValue value = new TypedValue();
        // resourceId is 0 when the attribute does not point to a theme resource; the plain context
        // is used then.
        if (context.getTheme().resolveAttribute(R.attr.actionBarPopupTheme, value, true)
                && value.resourceId != 0) {
            this.popupContext = new ContextThemeWrapper(context, value.resourceId);
        } else {
            this.popupContext = context;
        }
    }

    public int measureRemainingWidth(View child, int currWidth, int childSpecHeight, int remainWidth) {
        // AT_MOST lets the child be narrower than currWidth. For currWidth 300, child width 120
        // and remainWidth 10, the result is 170, floored at 0.
        child.measure(View.MeasureSpec.makeMeasureSpec(currWidth, View.MeasureSpec.AT_MOST), childSpecHeight);
	      return Math.max(0, currWidth - child.getMeasuredWidth() - remainWidth);
    }

    public int positionChild(View child, int remainWidth, int currHeight, int contentHeight, boolean reverse) {
	      int childWidth = child.getMeasuredWidth();
	      int childHeight = child.getMeasuredHeight();
	      // Centers the child vertically: with contentHeight 56, child height 24 and currHeight 0,
	      // the top is 16.
	      int childTop = currHeight + (contentHeight - childHeight) / 2;
        if (reverse) {
            // In reverse, the child's right edge sits at remainWidth, placing children from right
            // to left.
            child.layout(remainWidth - childWidth, childTop, remainWidth, childTop + childHeight);
        } else {
            child.layout(remainWidth, childTop, remainWidth + childWidth, childTop + childHeight);
        }
	      // The signed width lets the caller add the result to its x position in either direction.
	      return reverse ? -childWidth : childWidth;
    }

    public PropertyAnimator animateVisibility(int vis, long duration) {
        PropertyAnimator viewPropertyAnimatorCompat;
        if (this.currentAnimation != null) {
            // Canceling first sets the listener's canceled flag, so the old animation does not
            // apply its visibility.
            this.currentAnimation.cancel();
        }
        // Alpha drops to 0 only when the view is not yet shown, so an already
        // visible view fades in from its current alpha.
        if (vis == View.VISIBLE) {
            if (this.getVisibility() != View.VISIBLE) {
                // Alpha drops to 0 only when the view was not visible; see the comment above.
                this.setAlpha(0.0f);
            }
            viewPropertyAnimatorCompat = ViewAnimations.animate(this);
            viewPropertyAnimatorCompat.alpha(1.0f);
        } else {
            viewPropertyAnimatorCompat = ViewAnimations.animate(this);
            viewPropertyAnimatorCompat.alpha(0.0f);
        }
        viewPropertyAnimatorCompat.setDuration(duration);
        this.currentAnimation = viewPropertyAnimatorCompat;
        // The target is stored before the listener is attached, so onAnimationEnd applies this
        // value.
        this.animListener.targetVisibility = vis;
        View view = viewPropertyAnimatorCompat.viewRef.get();
        // The listener is attached only while the animator still has its view.
        if (view != null) {
            viewPropertyAnimatorCompat.setListener(view, this.animListener);
        }
        return viewPropertyAnimatorCompat;
    }

    public int getAnimatedVisibility() {
        // During an animation this reports the target, so a view fading out to GONE reports GONE
        // while it is still drawn.
        return this.currentAnimation != null ? this.animListener.targetVisibility : this.getVisibility();
    }

    public int getContentHeight() {
        return this.contentHeight;
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_HOVER_ENTER) {
            // A new hover sequence gives super another chance to handle it.
            this.hoverIgnored = false;
        }
        if (!this.hoverIgnored) {
            boolean handled = super.onHoverEvent(event);
            if (action == MotionEvent.ACTION_HOVER_ENTER && !handled) {
                this.hoverIgnored = true;
            }
        }
        if (action == MotionEvent.ACTION_HOVER_EXIT || action == MotionEvent.ACTION_CANCEL) {
            this.hoverIgnored = false;
        }
        // Always returning true keeps hover events from reaching views behind the bar.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture gives super another chance to handle it.
            this.touchIgnored = false;
        }
        if (!this.touchIgnored) {
            boolean handled = super.onTouchEvent(ev);
            if (action == MotionEvent.ACTION_DOWN && !handled) {
                this.touchIgnored = true;
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.touchIgnored = false;
        }
        // Always returning true keeps touches from reaching views behind the bar.
        return true;
    }

    public abstract void setContentHeight(int height);

    @Override
    public void setVisibility(int visibility) {
        // A call with the current visibility does nothing, so a running animation keeps going.
        if (visibility != this.getVisibility()) {
            if (this.currentAnimation != null) {
                // Canceling keeps the animation's end handler from overriding this explicit value.
                this.currentAnimation.cancel();
            }
            super.setVisibility(visibility);
        }
    }

	// Applies the target visibility when the animation ends, unless it was canceled.
    public class VisibilityAnimListener implements ViewPropertyAnimatorListener {
      /**
       * The visibility to apply when the animation finishes.
       */
      public int targetVisibility;
        /**
         * Reset on each start because one listener instance is reused for every animation.
         */
        public boolean canceled = false;

        @Override
        public void onAnimationEnd(View view) {
            if (this.canceled) {
                return;
            }
            ActionBarContainer.this.currentAnimation = null;
            // Calls the superclass setVisibility directly, skipping this class's override and its
            // cancel step.
            ActionBarContainer.super.setVisibility(this.targetVisibility);
        }

        @Override
        public void onAnimationStart(View view) {
            // The view is made visible at the start so a fade-in is drawn; a fade-out ends with
            // the stored target.
            ActionBarContainer.super.setVisibility(View.VISIBLE);
            this.canceled = false;
        }

        @Override
        public void onAnimationCancel(View view) {
            // Only flags the cancel; onAnimationEnd checks the flag and skips its work.
            this.canceled = true;
        }
    }
}
