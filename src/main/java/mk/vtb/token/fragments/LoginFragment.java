/*
 * Login screen that collects a PIN on an on-screen number pad and, once the PIN is accepted, leads
 * to MainActivity. Key presses edit codePass directly, and confirm hands the trimmed text to
 * PinLockout, whose callbacks clear the code, lock or unlock input and fingerprint, and update the
 * message. An accepted PIN goes to verifyPasscode, which runs PasscodeVerifyRunnable on a
 * background thread when online and otherwise calls checkRegistration. A push broadcast receiver
 * is registered in onViewCreated and unregistered in onDestroyView; it only sets hasTransaction,
 * which openMainScreen passes on.
 */
package mk.vtb.token.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.messaging.FirebaseMessaging;
import com.vietinbank.softotplaos.R;

import mk.vtb.token.MainApplication;
import mk.vtb.token.activitys.MainActivity;
import mk.vtb.token.views.Numpad.NumPadAdapter;
import mk.vtb.token.views.Numpad.NumPadView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import util.app.AppPrefs;
import util.app.AppUtils;
import util.app.PinLockout;
import util.dialog.ConfirmDialog;
import util.dialog.FingerprintDialog;
import util.login.PasscodeVerifyRunnable;
import util.observer.AbstractObserver;
import util.ui3.BaseFragment;
import util.ui3.LoginResultHandler;

import vn.mk.token.sdk.SdkNative;

@SuppressLint("ValidFragment")
public class LoginFragment extends BaseFragment {

    @BindView(R.id.view_login)
    public ViewGroup view_login;
    /**
     * The tag names the string now shown (login_tut, password_description, pin_wrong_5time or
     * pin_disable_1 to 3). It is set with each text change, so changeLanguage can tell which
     * message is on screen.
     */
    @BindView(R.id.login_txtTut)
    public TextView txtTut;
    @BindView(R.id.login_codePass)
    public TextView codePass;
    @BindView(R.id.login_imgFingerP)
    public ImageView imgFingerP;
    @BindView(R.id.login_numPad)
    public NumPadView numPad;
    /**
     * Counts wrong PINs and drives the lock, unlock and retry callbacks set up in onViewCreated.
     */
    public PinLockout pinAttemptTracker;
    /**
     * Refreshed from codePass at the start of every key press. clickConfirm reads codePass
     * instead, so codePass is what holds the PIN.
     */
    public String enteredCode = "";
    /**
     * Cleared by onLockLevel and set by onUnlocked; it gates only digit entry, so delete still
     * works while locked.
     */
    public boolean codeInputEnabled = true;

    /**
     * Null until the fingerprint icon is first tapped; onDestroyView dismisses whichever dialog
     * was created last.
     */
    public FingerprintDialog fingerprintDialog;
    /**
     * Set false while locked. onViewCreated reads it once, before showing the fingerprint icon.
     */
    public boolean fingerprintAllowed = true;

    public AbstractObserver<byte[]> pendingResult = null;
    /**
     * Starts from the intent extras in onViewCreated; any later push broadcast forces it true. openMainScreen
     * forwards it to MainActivity.
     */
    public boolean hasTransaction;
    /**
     * It changes only the flag; MainApplication.transId and messageId keep whatever the intent
     * extras set.
     */
    public BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A push message was received
            hasTransaction = true;
        }
    };

    /**
     * Set in onViewCreated and dismissed in openMainScreen, so openMainScreen needs onViewCreated
     * to have run first.
     */
    public ProgressDialog progressDialog;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        progressDialog = getProgressDialog();
        // If a push token is stored but no update token yet, store it as the update token
        String token = AppPrefs.getInstance(activity).getFirebaseToken();
        // Example: a stored token with an empty update token is copied across, while a non-empty
        // update token such as tokenFail is left alone.
        if (TextUtils.isEmpty(AppPrefs.getInstance(activity).getFirebaseTokenUpdate()) && !TextUtils.isEmpty(token)) {
            AppPrefs.getInstance(activity).setFirebaseTokenUpdate(token);
        }

        txtTut.setText(getString(R.string.login_tut));
        txtTut.setTag("login_tut");
        numPad.setNumpadListener(new NumPadAdapter.NumPadListener() {
            @Override
            public void onDelete() {
                // Deleting trims the last character of the shown text, so 123 becomes 12; empty
                // text is left as it is.
                enteredCode = codePass.getText().toString();
                if (!enteredCode.equals("")) {
                    StringBuilder stringBuilder = new StringBuilder(enteredCode);
                    stringBuilder.deleteCharAt(enteredCode.length() - 1);
                    codePass.setText(stringBuilder.toString());
                }
            }

            @Override
            public void onNumber(int code) {
                enteredCode = codePass.getText().toString();
                // Locked input ignores digits: with 12 shown and key 7 pressed, enabled input
                // gives 127 and disabled input leaves 12.
                if (codeInputEnabled) {
                    codePass.setText(enteredCode + code);
                }
            }
        });

        boolean hasTrans = false;
        Bundle extras = activity.getIntent().getExtras();
        String messageId = null, transId = null;
        if (extras != null) {
            messageId = extras.getString("messageId");
            transId = extras.getString("transId");
            // Both ids must be non-empty. If only transId is present, hasTrans stays false and the
            // MainApplication static fields are not touched.
            if (!TextUtils.isEmpty(messageId) && !TextUtils.isEmpty(transId)) {
                hasTrans = true;
                MainApplication.transId = transId;
                MainApplication.messageId = messageId;
            }
        }
        // Set from the extras before the receiver starts listening, so a later broadcast can only
        // turn it on.
        hasTransaction = hasTrans;

        // Listen for the local broadcast sent when a push message is received
        LocalBroadcastManager.getInstance(activity).registerReceiver(messageReceiver,
                new IntentFilter("FirebaseService.onMessageReceived"));

        // These callbacks edit the same fields the number pad and fingerprint icon depend on; the
        // tracker decides when each one is called.
        pinAttemptTracker = new PinLockout(activity) {
            @Override
            public void onLockLevel(int level) {
                codePass.setText("");
                codeInputEnabled = false;
                // lockMessages is indexed by level, so level must be a valid index into it. Only
                // levels 1 to 3 set a tag; any other level keeps the previous tag.
                txtTut.setText(lockMessages[level]);
                if(level==1){
                    txtTut.setTag("pin_disable_1");
                }
                if(level==2){
                    txtTut.setTag("pin_disable_2");
                }
                if(level==3){
                    txtTut.setTag("pin_disable_3");
                }
                // The flag is read only in onViewCreated, so hiding the icon here is what takes
                // effect on a screen already shown.
                fingerprintAllowed = false;
                imgFingerP.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onUnlocked() {
                codeInputEnabled = true;
                txtTut.setText(R.string.password_description);
                txtTut.setTag("password_description");
                fingerprintAllowed = true;
                // The icon comes back only when the SDK reports biometric fingerprint as
                // activated, matching the start-up check.
                if (SdkNative.getInstance().checkActivatedBioFingerprint()) imgFingerP.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAttemptsRemaining(int attemptsLeft) {
                // Formats pin_wrong_5time with the count the tracker passes and tags it, so
                // changeLanguage can rebuild it later.
                String message = getString(R.string.pin_wrong_5time, attemptsLeft);
                txtTut.setText(message);
                txtTut.setTag("pin_wrong_5time");
                codePass.setText("");
                showToast(R.string.login_notify_failure);
            }
        };

        // Runs after the tracker is created, so any onLockLevel call made while creating it would
        // already have cleared fingerprintAllowed.
        if (fingerprintAllowed && SdkNative.getInstance().checkActivatedBioFingerprint()) {
            imgFingerP.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.login_codePass)
    public void clickCodeHolder() {
        showNumPad();
    }

    private void showNumPad() {
        // Animates only when the pad becomes visible, so repeated taps on the code field do
        // nothing. The pad starts one pad height lower and slides up to rest; a pad never laid out
        // has height 0 and simply appears.
        if (numPad.getVisibility() != View.VISIBLE) {
            numPad.setVisibility(View.VISIBLE);
            TranslateAnimation animation = new TranslateAnimation(
                    0, 0, numPad.getHeight(), 0);
            animation.setDuration(activity.getResources().getInteger(
                    R.integer.anim_duration));
            numPad.startAnimation(animation);
        }
    }

    @OnClick(R.id.login_btnForget)
    public void clickForget() {
        // No reference to the dialog is kept. Agreeing goes to LoginResultHandler with argument 0,
        // the same class that checkRegistration uses with 1 to 3.
        new ConfirmDialog(activity, R.string.login_pass_forget_alert).agreeListener = new LoginResultHandler(this, 0);
    }

    /**
     * Requests a push token when the network is up and either no token is stored or the update
     * token equals tokenFail; otherwise it opens the main screen at once. Example: an empty token
     * while online starts the request, and an empty token while offline calls openMainScreen. In
     * the request branch this returns, and the success, failure and completion handlers (1, 2, 3)
     * take over. tokenCompare is read only when token is non-empty, because && stops first.
     */
    public final void checkRegistration() {
        String token = AppPrefs.getInstance(activity).getFirebaseToken();
        // Request a push token again if network is connected and not registered yet
        String tokenCompare = AppPrefs.getInstance(activity).getFirebaseTokenUpdate();
        if (!(!TextUtils.isEmpty(token)&&!tokenCompare.equals("tokenFail")) && AppUtils.isNetworkConnected(activity)) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(new LoginResultHandler(this, 1))
                    .addOnFailureListener(new LoginResultHandler(this, 2))
                    .addOnCompleteListener(new LoginResultHandler(this, 3));
            return;
        }
        openMainScreen();
    }

    /**
     * Unregistering here pairs with the registration in onViewCreated, so each created view
     * removes its receiver when destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fingerprintDialog != null)
            fingerprintDialog.dismiss();

        // Unregister since the fragment is being destroyed.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(messageReceiver);
    }

    /**
     * Unlike the register screen's picker, this saves the locale and re-localizes the views under
     * view_login in place, with no new activity. The wrong-PIN text takes a count, so it is
     * rebuilt as 5 minus the SDK's wrong-PIN count: bytes reading 2 give 3. A non-numeric count
     * would throw NumberFormatException.
     */
    public final void changeLanguage(String locale) {
        AppPrefs.getInstance(activity).editor.putString("language", locale).apply();
        AppUtils.applySavedLocale(activity);
        AppUtils.localizeViews(view_login, activity);
        // The tag names a pattern: set it again with the attempts left
        if ("pin_wrong_5time".equals(txtTut.getTag())) {
            txtTut.setText(getString(R.string.pin_wrong_5time, 5 - Integer.parseInt(new String(SdkNative.getInstance().getWrongPinNumber()))));
        }
    }

    @OnClick(R.id.login_btnConfirm)
    public void clickConfirm() {
        // Check if pin is correct
        String enteredPin = codePass.getText().toString().trim();
        // Whitespace-only input is trimmed to empty and ignored before it reaches the tracker.
        if (TextUtils.isEmpty(enteredPin)) {
            return;
        }

        // Only an accepted PIN moves on; a rejected one stops here.
        if (pinAttemptTracker.verifyPin(enteredPin)) {
            verifyPasscode();
        }
    }

    @OnClick(R.id.login_imgFingerP)
    public void clickFingerP() {
        // Each tap builds and shows a new dialog, replacing the field's earlier value.
        fingerprintDialog = new LoginFingerprintDialog(this) {
        };
        fingerprintDialog.show();
    }

    /**
     * The fingerprint dialog of this screen; a recognised finger goes on to verifyPasscode.
     */
    public static class LoginFingerprintDialog extends FingerprintDialog {
        /**
         * FingerprintDialog's constructor receives only the activity; this field keeps the
         * fragment itself.
         */
        public final LoginFragment fragment;

        public LoginFingerprintDialog(LoginFragment fragment) {
            super(fragment.activity);
            this.fragment = fragment;
        }
    }

    /**
     * Uses the same locale codes as the register screen: lang_imgLao gives lo, lang_imgUk gives en
     * and lang_imgVn gives vi.
     */
    @OnClick(R.id.lang_imgLao)
    public void clickLao() {
        changeLanguage("lo");
    }

    @OnClick(R.id.lang_imgUk)
    public void clickUk() {
        changeLanguage("en");
    }

    @OnClick(R.id.lang_imgVn)
    public void clickVn() {
        changeLanguage("vi");
    }

    /**
     * finish() only schedules the close, so the fragment can still start MainActivity right after
     * it. KEY_HAS_TRANS is added only when true; otherwise MainActivity gets no such extra. The
     * progressDialog dismissed here is the one from onViewCreated, not the one verifyPasscode
     * shows.
     */
    public final void openMainScreen() {
        showToast(R.string.login_notify_success);
        progressDialog.dismiss();
        activity.finish();
        Intent intent = new Intent(activity, MainActivity.class);
        if (hasTransaction) {
            intent.putExtra("KEY_HAS_TRANS", true);
        }
        startActivity(intent);
    }

    /**
     * The connection is checked once here. If checkRegistration's own network test also finds no
     * connection, a PIN the tracker accepted leads straight to openMainScreen. When online, a
     * separate progress dialog is shown and handed, with this fragment, to PasscodeVerifyRunnable
     * on a new thread.
     */
    public final void verifyPasscode() {
        boolean isConnected = AppUtils.isNetworkConnected(activity);
        if (isConnected) {
            final ProgressDialog dialog = activity.createProgressDialog();
            dialog.setMessage(getString(R.string.please_wait));
            dialog.show();
            new Thread(new PasscodeVerifyRunnable(this, dialog)).start();
        } else {
            this.checkRegistration();
        }
    }
}
