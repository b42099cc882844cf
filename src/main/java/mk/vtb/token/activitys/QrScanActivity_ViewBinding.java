package mk.vtb.token.activitys;

import android.view.View;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import util.binding.BindingUtils;
import util.binding.SafeClickListener;

public class QrScanActivity_ViewBinding implements Unbinder {
    public QrScanActivity_ViewBinding(QrScanActivity activity, View parent) {
        activity.mScannerView = BindingUtils.castView(
                BindingUtils.findView(parent, R.id.scannerView, "field 'mScannerView'"), R.id.scannerView, "field 'mScannerView'", ZXingScannerView.class);

        // @OnClick names no id, so this binding ties qr_imgClose to clickClose through
        // SafeClickListener.
        BindingUtils.findView(parent, R.id.qr_imgClose, "method 'clickClose'")
                .setOnClickListener(new SafeClickListener() {
                    @Override
                    public void doClick(View v) {
                        activity.clickClose();
                    }
                });
    }

}
