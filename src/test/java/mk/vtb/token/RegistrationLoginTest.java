/*
 * Robolectric tests of first-run registration (language, terms, activation code, PIN set and
 * confirm, optional fingerprint) and of login on RootActivity by PIN or fingerprint, against the
 * stub TokenServer and ShadowSdkNative. The static helpers do the UI work: type() presses
 * NumPadView keys and idles between presses, waitFor() alternates looper idles with real sleeps,
 * and view() looks up ids only inside the fragment in android.R.id.content. register() runs the
 * whole new-install path and is reused by two tests; activateAndSetPin skips the UI for login
 * tests.
 */
package mk.vtb.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.vietinbank.softotplaos.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import mk.vtb.token.activitys.MainActivity;
import mk.vtb.token.activitys.RegisterActivity;
import mk.vtb.token.activitys.RootActivity;
import mk.vtb.token.fragments.LanguageRegisterFragment;
import mk.vtb.token.fragments.LoginFragment;
import mk.vtb.token.fragments.registers.FingerprintRegisterFragment;
import mk.vtb.token.fragments.registers.TermFragment;
import mk.vtb.token.views.Numpad.NumPadView;

import util.app.AppPrefs;
import util.ui4.ActiveTitleFragment;
import util.ui4.PinConfirmFragment;
import util.ui4.PinRegisterFragment;

import vn.mk.stub.ShadowSdkNative;
import vn.mk.stub.TokenServer;
import vn.mk.token.sdk.SdkNative;

@RunWith(RobolectricTestRunner.class)
public class RegistrationLoginTest {

    @Before
    public void setUp() {
        TokenServer.reset();
        // Drops the cached AppPrefs so the language and lock state from an earlier test do not
        // carry over.
        AppPrefs.instance = null;
    }

    // Lets butterknife's click debouncing re-enable itself before the looper is reset
    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void newInstallRegistersAndOpensMain() {
        RegisterActivity reg = register();
        assertTrue(reg.isFinishing());
        assertStarted(reg, MainActivity.class);
        // Registration reported app version 1.0 for u1 to the server.
        assertEquals("1.0", TokenServer.versions.get("u1"));
        assertTrue(SdkNative.getInstance().checkAppActivated());
    }

    @Test
    public void termsCancelAndTimeOutLeave() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Cancel on the terms leaves registration at once.
        view(reg, R.id.term_btnCancel).performClick();
        assertTrue(reg.isFinishing());
        reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // After four minutes the terms are still shown; the fifth minute triggers the timeout,
        // which leaves as Cancel does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertFalse(reg.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(reg.isFinishing());
    }

    @Test
    public void activationErrorsShowTheirStatus() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        view(reg, R.id.term_btnAgree).performClick();
        // Runs the posted switch from the terms to the activation step.
        idle();
        // Offline, then online again: Activate works the second time
        ConnectivityManager network = reg.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // The offline state is set after the current network is saved, so it can be restored for
        // the later attempts.
        shadowOf(network).setActiveNetworkInfo(null);
        type(reg, R.id.active_numpad, "12345678");
        view(reg, R.id.active_btnActive).performClick();
        assertEquals(reg.getString(R.string.connect_network), ShadowToast.getTextOfLatestToast());
        shadowOf(network).setActiveNetworkInfo(online);
        // An empty code is rejected with active_error.
        activate(reg, "", R.string.active_error);
        String code = TokenServer.issueActivationCode("u1", "user", "Customer", 1, "SN1");
        // The code is activated through the SDK first, so the UI attempt finds it already used.
        SdkNative.getInstance().doActive("5209" + code, "tokenFail", "3", "https://otp.bank.example/mobile/");
        activate(reg, code, R.string.activeCodeAlreadyUsed);
        // A validity of -1 ms makes a code expired as soon as it is issued.
        TokenServer.codeValidityMs = -1;
        activate(reg, TokenServer.issueActivationCode("u2", "user", "Customer", 1, "SN2"), R.string.expiredActCode);
    }

    // The system recreating the screen keeps the PIN confirmation step and the PIN typed before it
    @Test
    public void registrationKeepsItsStepWhenRecreated() {
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        view(controller.get(), R.id.term_btnAgree).performClick();
        idle();
        type(controller.get(), R.id.active_numpad, TokenServer.issueActivationCode("u1", "user", "Customer", 1, "SN1"));
        view(controller.get(), R.id.active_btnActive).performClick();
        waitFor(() -> shown(controller.get()) instanceof PinRegisterFragment);
        // Six digits move the flow on to PinConfirmFragment before the recreate.
        type(controller.get(), R.id.pin_numpad, "123456");
        RegisterActivity reg = controller.recreate().get();
        assertTrue(shown(reg) instanceof PinConfirmFragment);
        type(reg, R.id.pin_numpad, "123456");
        waitFor(reg::isFinishing);
        // loginPin gives "0" for the PIN that was set across the recreate.
        assertEquals("0", new String(SdkNative.getInstance().loginPin("123456")));
    }

    @Test
    public void fingerprintOfferedAtSetup() {
        // A sensor with hardware and one enrolled finger makes setup offer
        // FingerprintRegisterFragment instead of finishing.
        ShadowFingerprintManager sensor = fingerprintSensor();
        RegisterActivity reg = register();
        assertTrue(shown(reg) instanceof FingerprintRegisterFragment);
        view(reg, R.id.finger_btnConfirm).performClick();
        idle();
        assertEquals(reg.getString(R.string.fp_activated_success), ShadowToast.getTextOfLatestToast());
        assertStarted(reg, MainActivity.class);
        assertTrue(SdkNative.getInstance().checkActivatedBioFingerprint());
    }

    @Test
    public void pinLoginRegistersThePushTokenForEveryUserAndOpensMainOnce() {
        activateAndSetPin();
        // A second user, so the test can check that the token reaches every user.
        String code = TokenServer.issueActivationCode("u2", "user2", "Customer", 1, "SN2");
        SdkNative.getInstance().doActive("5209" + code, "tokenFail", "3", "https://otp.bank.example/mobile/");
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        LoginFragment login = (LoginFragment) shown(root);
        type(root, R.id.login_numPad, "123456");
        view(root, R.id.login_btnConfirm).performClick();
        waitFor(root::isFinishing);
        assertStarted(root, MainActivity.class);
        // The login progress dialog is dismissed after the success.
        assertFalse(login.progressDialog.isShowing());
        String token = FirebaseMessaging.getInstance().blockingGetToken();
        // Both users were activated with "tokenFail", so matching tokens show that login sent the
        // current Firebase token for each.
        assertEquals(token, TokenServer.pushTokens.get("u1"));
        assertEquals(token, TokenServer.pushTokens.get("u2"));
        assertEquals(token, AppPrefs.getInstance(root).getFirebaseTokenUpdate());
    }

    @Test
    public void fiveWrongPinsLockThePadUntilTheWaitEnds() {
        activateAndSetPin();
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        TextView tut = (TextView) view(root, R.id.login_txtTut);
        for (int level = 1; level <= 2; level++) {
            for (int i = 1; i <= 5; i++) {
                type(root, R.id.login_numPad, "111111");
                view(root, R.id.login_btnConfirm).performClick();
                idle();
                // After the i-th wrong PIN the hint shows 5 - i tries left; for example, after the
                // second wrong PIN it shows 3.
                if (i < 5) assertEquals(root.getString(R.string.pin_wrong_5time, 5 - i), tut.getText().toString());
            }
            // The fifth wrong PIN locks the pad. The first lockout shows pin_disable_1, the second
            // shows pin_disable_2.
            assertEquals(root.getString(level == 1 ? R.string.pin_disable_1 : R.string.pin_disable_2), tut.getText().toString());
            type(root, R.id.login_numPad, "1");
            // Keys pressed while locked add nothing to the PIN field.
            assertEquals("", ((TextView) view(root, R.id.login_codePass)).getText().toString());
            // The first lockout lasts 30 minutes and the second 120; after that the normal prompt
            // comes back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(level == 1 ? 30 : 120));
            assertEquals(root.getString(R.string.password_description), tut.getText().toString());
        }
        view(root, R.id.lang_imgUk).performClick();
        // After the lockouts, the English prompt reads "Enter your PIN to continue".
        assertEquals("Enter your PIN to continue", tut.getText().toString());
        type(root, R.id.login_numPad, "123456");
        view(root, R.id.login_btnConfirm).performClick();
        waitFor(root::isFinishing);
    }

    @Test
    public void lockoutHoldsAfterRestart() {
        activateAndSetPin();
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        for (int i = 1; i <= 5; i++) {
            type(root, R.id.login_numPad, "111111");
            view(root, R.id.login_btnConfirm).performClick();
            idle();
        }
        // A fresh RootActivity still shows the first lockout, so the lock outlives the screen.
        root = Robolectric.buildActivity(RootActivity.class).setup().get();
        assertEquals(root.getString(R.string.pin_disable_1), ((TextView) view(root, R.id.login_txtTut)).getText().toString());
    }

    @Test
    public void fingerprintLogin() {
        activateAndSetPin();
        ShadowFingerprintManager sensor = fingerprintSensor();
        // Marks fingerprint login as activated in the SDK prefs, which makes the login screen show
        // the fingerprint icon.
        ShadowSdkNative.prefs().edit().putBoolean("fingerprint", true).apply();
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        assertEquals(View.VISIBLE, view(root, R.id.login_imgFingerP).getVisibility());
        view(root, R.id.login_imgFingerP).performClick();
        sensor.authenticationSucceeds();
        // Lets the delayed handling of the successful scan run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(root::isFinishing);
        assertStarted(root, MainActivity.class);
    }

    @Test
    public void loginScreenChangesLanguage() {
        activateAndSetPin();
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        TextView tut = (TextView) view(root, R.id.login_txtTut);
        view(root, R.id.lang_imgUk).performClick();
        assertEquals("Enter your PIN", tut.getText().toString());
        // The language choice is stored, not only applied to the screen.
        assertEquals("en", AppPrefs.getInstance(root).getLanguage());
        type(root, R.id.login_numPad, "111111");
        view(root, R.id.login_btnConfirm).performClick();
        idle();
        assertEquals("Wrong PIN. Attempts left: 4.", tut.getText().toString());
        view(root, R.id.lang_imgVn).performClick();
        // Switching back shows the same message in Vietnamese, still with 4 tries left.
        assertEquals("Mã PIN không đúng. Bạn còn 4 lần thử.", tut.getText().toString());
    }

    @Test
    public void forgotPinWipesAndActivatesAgain() {
        activateAndSetPin();
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setFirebaseToken("push");
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        view(root, R.id.login_btnForget).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Forgetting the PIN wipes the activation but keeps the stored Firebase token.
        assertFalse(SdkNative.getInstance().checkAppActivated());
        assertEquals("push", AppPrefs.getInstance(root).getFirebaseToken());
        Intent intent = shadowOf(root).getNextStartedActivity();
        // KEY_REACTIVE starts registration at ActiveTitleFragment, skipping language and terms.
        assertTrue(intent.getBooleanExtra("KEY_REACTIVE", false));
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        assertTrue(shown(reg) instanceof ActiveTitleFragment);
        type(reg, R.id.active_numpad, TokenServer.issueActivationCode("u1", "user", "Customer", 1, "SN1"));
        view(reg, R.id.active_btnActive).performClick();
        waitFor(() -> shown(reg) instanceof PinRegisterFragment);
        type(reg, R.id.pin_numpad, "654321");
        // The same PIN twice: once to set it, once to confirm it.
        type(reg, R.id.pin_numpad, "654321");
        waitFor(reg::isFinishing);
        assertEquals("0", new String(SdkNative.getInstance().loginPin("654321")));
    }

    @Test
    public void notificationPermissionAskedThenExplained() {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        // Opening RootActivity asks for the notification permission with request code 1706.
        assertEquals(1706, shadowOf(root).getLastRequestedPermission().requestCode);
        for (int i = 0; i < 3; i++) {
            root.onRequestPermissionsResult(1706, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{PackageManager.PERMISSION_DENIED});
        }
        // After three denials, the count stored under DENIED is 2.
        assertEquals(2, AppPrefs.getInstance(root).prefs.getInt("DENIED", 0));
        shadowOf(root.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        root = Robolectric.buildActivity(RootActivity.class).setup().get();
        // With notifications off, a new RootActivity shows an explanation dialog; its ok button
        // closes it and opens the app's notification settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(root).getNextStartedActivity().getAction());
    }

    // From a new install: language, terms, activation with an issued code, PIN, a
    // mismatching confirmation, then the right one
    static RegisterActivity register() {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        assertTrue(shown(root) instanceof LanguageRegisterFragment);
        view(root, R.id.lang_imgUk).performClick();
        assertEquals("en", AppPrefs.getInstance(root).getLanguage());
        // RegisterActivity is built from the intent the language choice started.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, shadowOf(root).getNextStartedActivity()).setup().get();
        assertTrue(shown(reg) instanceof TermFragment);
        view(reg, R.id.term_btnAgree).performClick();
        idle();
        type(reg, R.id.active_numpad, TokenServer.issueActivationCode("u1", "user", "Customer", 1, "SN1"));
        view(reg, R.id.active_btnActive).performClick();
        waitFor(() -> shown(reg) instanceof PinRegisterFragment);
        // Root has finished by the time PIN registration is shown.
        assertTrue(root.isFinishing());
        type(reg, R.id.pin_numpad, "123456");
        // A mismatching confirmation shows pin_register_unmatch and stays on the step, so the
        // third entry confirms.
        type(reg, R.id.pin_numpad, "123455");
        assertEquals(reg.getString(R.string.pin_register_unmatch), ((TextView) view(reg, R.id.pin_txtTut)).getText().toString());
        type(reg, R.id.pin_numpad, "123456");
        // Without a fingerprint sensor registration finishes; with one it shows
        // FingerprintRegisterFragment.
        waitFor(() -> reg.isFinishing() || shown(reg) instanceof FingerprintRegisterFragment);
        return reg;
    }

    static void activate(RegisterActivity reg, String code, int error) {
        type(reg, R.id.active_numpad, code);
        view(reg, R.id.active_btnActive).performClick();
        TextView txtError = (TextView) view(reg, R.id.active_txtError);
        // Waits until the error text becomes the expected message, as activation answers from a
        // background thread.
        waitFor(() -> txtError.getText().toString().equals(reg.getString(error)));
    }

    static ShadowFingerprintManager fingerprintSensor() {
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        return sensor;
    }

    static void activateAndSetPin() {
        // Activates u1 and sets the PIN 123456 directly in the SDK, skipping the registration
        // screens.
        String code = TokenServer.issueActivationCode("u1", "user", "Customer", 1, "SN1");
        SdkNative.getInstance().doActive("5209" + code, "tokenFail", "3", "https://otp.bank.example/mobile/");
        SdkNative.getInstance().setPin("123456");
    }

    // Started exactly once
    static void assertStarted(Activity activity, Class<?> started) {
        // Drains every started intent and counts those for the given class, so a later
        // getNextStartedActivity on the same activity finds the queue empty.
        int count = 0;
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(started.getName())) count++;
        }
        assertEquals(1, count);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) {
        // Up to 1000 tries of 10 ms real sleep, about ten seconds, before the assertion fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static View view(FragmentActivity activity, int id) {
        // Looks only inside the shown fragment's view, so ids from other fragments are not found.
        return shown(activity).getView().findViewById(id);
    }

    // Keys 0-8 are the digits 1-9, key 10 is 0
    static void type(FragmentActivity activity, int padId, String digits) {
        NumPadView pad = (NumPadView) view(activity, padId);
        for (char c : digits.toCharArray()) {
            // Idles before each press so the work posted by the previous click runs first.
            idle();
            pad.findViewHolderForAdapterPosition(c == '0' ? 10 : c - '1').itemView.performClick();
        }
        // A final idle lets the last digit's effect, such as moving to the next step after six
        // digits, run before the caller checks.
        idle();
    }
}
