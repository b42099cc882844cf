/*
 * Hosts the activation screen, where ActivePresenter runs the flow. When it reports activation,
 * the native SDK is asked to update to "1.0#3", that version is saved in preferences if the status
 * is accepted, and the activity finishes with RESULT_OK. The right action-bar button is hidden
 * while this screen lives and shown again in onDestroy.
 */
package mk.vtb.token.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.utils.ActivePresenter;

import util.app.AppPrefs;
import util.app.AppUtils;
import util.ui.BaseActivity;

import vn.mk.token.sdk.SdkNative;

public class AddUserActivity extends BaseActivity {

    public ViewGroup rootLayout;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 1111 re-runs AppUtils.localizeViews over both the action bar and
        // the content root.
        if (requestCode == 1111) {
            AppUtils.localizeViews(actionBarLayout, this);
            AppUtils.localizeViews(rootLayout, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_active);
        titleText.setText(R.string.active_title);
        titleText.setTag("active_title");
        rootLayout = this.findViewById(R.id.all_ln);
        rightButton.setVisibility(View.INVISIBLE);

        new ActivePresenter(this) {
            @Override
            public void onActivated() {
                // A null reply becomes "fail", which matches none of the accepted statuses. For
                // example, a reply of bytes "14" is stored and "fail" is not, but both paths still
                // finish with RESULT_OK.
                byte[] result = SdkNative.getInstance().doUpdateVersion("1.0#3");
                String status;
                if (result == null) {
                    status = "fail";
                } else {
                    status = new String(result);
                }
                if (TextUtils.equals(status, "0") || TextUtils.equals(status, "1") || TextUtils.equals(status, "14")) {
                    AppPrefs.getInstance(AddUserActivity.this).editor.putString("KEY_APP_VERSION", "1.0#3").apply();
                }
                AddUserActivity.this.setResult(RESULT_OK);
                AddUserActivity.this.finish();
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rightButton.setVisibility(View.VISIBLE);
    }
}
