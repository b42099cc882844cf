/*
 * Drives an activation screen. It binds the button, code entry view, numeric pad, error text and
 * tutorial text through ButterKnife, connects the code view to the pad, and turns part of the
 * tutorial text into a link. A press on the button checks the network and then starts an
 * ActivateTask on a new thread with this presenter, a push token or "tokenFail", and a progress
 * dialog that is already showing. clickAllowed keeps a second press from starting another
 * activation.
 */
package mk.vtb.token.utils;

import android.app.ProgressDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.views.CodeHolder.ActiveCodeView;
import mk.vtb.token.views.Numpad.NumPadView;

import util.app.ActivateTask;
import util.app.AppPrefs;
import util.app.AppUtils;
import util.ui.BaseActivity;

public abstract class ActivePresenter {

    /**
     * Set by setupViews, which both constructors call only after ButterKnife.bind has filled the
     * view fields it uses.
     */
    public BaseActivity activity;
    // Only the first click starts the activation
    public boolean clickAllowed = true;
    @BindView(R.id.active_btnActive)
    public Button btnActive;
    @BindView(R.id.active_code)
    public ActiveCodeView codeView;
    @BindView(R.id.active_numpad)
    public NumPadView numPad;
    @BindView(R.id.active_txtError)
    public TextView txtError;
    @BindView(R.id.active_txtTutUrl)
    public TextView txtTutUrl;

    /**
     * The view's context must be a BaseActivity, otherwise the cast throws ClassCastException.
     */
    public ActivePresenter(View view) {
        ButterKnife.bind(this, view);
        setupViews((BaseActivity) view.getContext());
    }

    public ActivePresenter(BaseActivity baseActivity) {
        // Binds against the decor view, so views anywhere in the activity window can be found.
        ButterKnife.bind(this, baseActivity.getWindow().getDecorView());
        setupViews(baseActivity);
    }

    /**
     * Marked final so subclasses cannot change the setup that both constructors rely on.
     */
    public final void setupViews(BaseActivity baseActivity) {
        this.activity = baseActivity;
        codeView.setNumPad(numPad);
        codeView.setOnChange(new ActivePresenterListener(this) {
            @Override
            public void onChange(boolean hasInput) {
                // The error is hidden once the first character is typed.
                if (hasInput && txtError.getVisibility() == View.VISIBLE) {
                    txtError.setVisibility(View.GONE);
                }
            }
        });

        try {
            AppPrefs.getInstance(activity).getLanguage();
            // Finds the link text inside the displayed text and makes only that range clickable.
            // For example, with the text "See guide here" and the link text "guide", index is 4
            // and the span covers 4 to 9. If the link text is absent, index is -1, setSpan throws,
            // and the empty catch leaves the text without a link.
            String tutUrl = activity.getString(R.string.active_tut_urll);
            String text = txtTutUrl.getText().toString();
            int index = text.indexOf(tutUrl);
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(
                new URLSpan("https://docs.bank.example/guide/user-guide.pdf"),
                index, index + tutUrl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            txtTutUrl.setText(spannableString);
            // Without LinkMovementMethod, the URLSpan would not respond to taps.
            txtTutUrl.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception ignored) {
        }
    }

    @OnClick(R.id.active_btnActive)
    public void clickOk() {
        if (this.clickAllowed){
            // Cleared before anything else, so further taps do nothing while activation runs. In
            // this method it is set back only on the no-network path.
            this.clickAllowed = false;
            if (AppUtils.isNetworkConnected(activity)) {
                // The button is hidden so it cannot be pressed again during activation.
                btnActive.setVisibility(View.GONE);
                String firebaseToken = AppPrefs.getInstance(activity).getFirebaseToken();
                if (TextUtils.isEmpty(firebaseToken)) {
                    // No push token yet: flag it and activate with the "tokenFail" marker
                    AppPrefs.getInstance(activity).editor.putString("KEY_FIREBASE_TOKE_UPDATE", "tokenFail").apply();
                    ProgressDialog progressDialog = activity.createProgressDialog();
                    progressDialog.show();
                    // The dialog is shown first and the activation runs off the UI thread.
                    new Thread(new ActivateTask(this, "tokenFail", progressDialog)).start();
                } else {
                    ProgressDialog progressDialog = activity.createProgressDialog();
                    progressDialog.show();
                    new Thread(new ActivateTask(this, firebaseToken, progressDialog)).start();
                }
            } else {
                // Re-enabled so the user can retry after connecting.
                this.clickAllowed = true;
                Toast.makeText(activity, activity.getResources().getString(R.string.connect_network), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Abstract, so each screen that uses this presenter must subclass it and supply this method.
     */
    public abstract void onActivated();
}
