/*
 * Connects the cancel and agree buttons of TermFragment to clickCancel and clickAgree through
 * DebouncingOnClickListener. That listener ignores further clicks until the main thread has
 * finished handling the current one.
 */
package mk.vtb.token.fragments.registers;

import android.view.View;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class TermFragment_ViewBinding implements Unbinder {

    public TermFragment_ViewBinding(TermFragment target, View view) {
        Utils.findRequiredView(view, R.id.term_btnCancel, "method 'clickCancel'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCancel();
            }
        });
        Utils.findRequiredView(view, R.id.term_btnAgree, "method 'clickAgree'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAgree();
            }
        });
    }

    /**
     * Nothing is released here, so the listeners stay on the buttons after unbind.
     */
    @Override
    public void unbind() {
    }
}
