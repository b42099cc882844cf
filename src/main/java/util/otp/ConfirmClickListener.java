/*
 * One listener class serves two buttons of the confirmation screen, picked by mode: mode 0 opens
 * the handler fragment, and any other mode acts as a back press on the hosting activity.
 */
package util.otp;

import android.view.View;

import mk.vtb.token.fragments.mains.TabContents.TransactionConfirmFragment;

public final class ConfirmClickListener implements View.OnClickListener {

    public final int mode;

    public final TransactionConfirmFragment fragment;

    public ConfirmClickListener(TransactionConfirmFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.showHandlerFragment();
                break;
            default:
                fragment.activity.onBackPressed();
                break;
        }

    }
}
