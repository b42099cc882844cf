/*
 * Wires QrScanActivity to its layout by binding the scanner view field and attaching the close
 * click handler, both looked up under the given parent. unbind clears nothing.
 */
package mk.vtb.token.activitys;

import android.view.View;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class QrScanActivity_ViewBinding implements Unbinder {
    public QrScanActivity_ViewBinding(QrScanActivity activity, View parent) {
        activity.mScannerView = Utils.castView(
                parent.findViewById(R.id.scannerView), R.id.scannerView, "field 'mScannerView'", ZXingScannerView.class);

        // @OnClick names no id, so this binding ties qr_imgClose to clickClose through
        // DebouncingOnClickListener.
        parent.findViewById(R.id.qr_imgClose)
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        activity.clickClose();
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
