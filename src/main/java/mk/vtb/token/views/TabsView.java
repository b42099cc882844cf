/*
 * Switches between a basic tab and an advance tab. setTab records the choice and, if tabListener
 * is set, asks the owning TabsFragment to show the matching content. It then restyles both tabs:
 * the selected one gets a solid blue background with white text, the other a light background with
 * link-coloured text. scheduleAnimation posts a ViewTask on this view after the anim_duration
 * delay.
 */
package mk.vtb.token.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.mains.TabsFragment;

import util.action.ActionListener;
import androidx.core.content.ContextCompat;
import util.task.ViewTask;

public class TabsView extends FrameLayout {
    public TabListener tabListener;

    @BindView(R.id.tabs_layoutBasic)
    public View layoutBasic;
    @BindView(R.id.tabs_layoutAdvance)
    public View layoutAdvance;
    @BindView(R.id.tabs_txtBasic)
    public TextView txtBasic;
    @BindView(R.id.tabs_txtAdvance)
    public TextView txtAdvance;

    /**
     * Holds the last value given to setTab and is false until setTab is first called.
     */
    public boolean advanceSelected;

    /**
     * Kept from the constructor for styleTab's colour lookups; it is the same context getContext
     * returns.
     */
    public Context context;

    public TabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.view_tabs, this);
        this.context = context;
        ButterKnife.bind(this, view);
    }

    public void setTab(boolean selectAdvance) {
        advanceSelected = selectAdvance;
        // tabListener must be an ActionListener whose target is a TabsFragment; it gets the new
        // selection before the tabs are restyled.
        if (tabListener != null)
            ((TabsFragment) ((ActionListener) tabListener).target).setContentFragment(advanceSelected);

        if (selectAdvance) {
            // Both tabs are restyled on every call, so neither keeps the look of a previous
            // selection.
            styleTab(layoutAdvance, txtAdvance, R.drawable.bg_btn_blue, R.color.white);
            styleTab(layoutBasic, txtBasic, R.drawable.bg_btn_blue_light, R.color.blue_link);
        } else {
            styleTab(layoutAdvance, txtAdvance, R.drawable.bg_btn_blue_light, R.color.blue_link);
            styleTab(layoutBasic, txtBasic, R.drawable.bg_btn_blue, R.color.white);
        }
    }

    public final void scheduleAnimation() {
        // The delay is the anim_duration integer in milliseconds; this post is never removed, even
        // if the view detaches first.
        new Handler().postDelayed(new ViewTask(this), getContext().getResources().getInteger(R.integer.anim_duration));
    }

    public final void styleTab(View tab, TextView text, int drawable, int color) {
        tab.setBackgroundResource(drawable);
        // color is a resource id that ContextCompat resolves to a colour value, so a raw colour
        // int must not be passed.
        text.setTextColor(ContextCompat.getColor(context, color));
    }

    public interface TabListener {
    }
}
