/*
 * Ties the time_btnSync button of TimeSyncFragment to clickSync through DebouncingOnClickListener,
 * which ignores further clicks while one is being handled. No fields are bound, and unbind does
 * nothing.
 */
package mk.vtb.token.fragments.settings;

import android.view.View;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class TimeSyncFragment_ViewBinding implements Unbinder {

    public TimeSyncFragment_ViewBinding(TimeSyncFragment target, View view) {
        Utils.findRequiredView(view, R.id.time_btnSync, "method 'clickSync'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSync();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
