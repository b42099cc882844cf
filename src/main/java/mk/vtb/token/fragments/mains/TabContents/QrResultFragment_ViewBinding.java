/*
 * Binds the click on the QR image to QrResultFragment.clickQR through a debouncing listener, which
 * ignores a rapid repeat click. No fields are bound, and unbind does nothing.
 */
package mk.vtb.token.fragments.mains.TabContents;

import android.view.View;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QrResultFragment_ViewBinding implements Unbinder {
    public QrResultFragment_ViewBinding(final QrResultFragment target, View view) {
        Utils.findRequiredView(view, R.id.loading_imgQR, "method 'clickQR'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickQR();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
