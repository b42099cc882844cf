/*
 * Drives the settings screens end to end under Robolectric, against a stub token server and a
 * shadowed native SDK, with one user activated and given PIN 123456 before each test. Small static
 * helpers open activities, click views, type digits on the on-screen numpad, answer the latest
 * alert dialog and pump the main looper. Each test chains these helpers through a flow, then
 * checks the shown fragment, the tutorial text, toasts or the SDK's state. Work posted to the main
 * thread runs only when the looper is idled, so each UI helper idles afterwards, and await polls
 * for results that come from background threads.
 */
package mk.vtb.token;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vietinbank.softotplaos.R;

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

import java.util.function.BooleanSupplier;

import mk.vtb.token.activitys.MainActivity;
import mk.vtb.token.activitys.RootActivity;
import mk.vtb.token.activitys.SettingActivity;
import mk.vtb.token.fragments.BasePinFragment;
import mk.vtb.token.fragments.LoginFragment;
import mk.vtb.token.fragments.mains.TabsFragment;
import mk.vtb.token.fragments.mains.UsersListFragment;
import mk.vtb.token.fragments.settings.FaqContentFragment;
import mk.vtb.token.fragments.settings.SettingsFragment;
import mk.vtb.token.views.Numpad;
import util.app.AppPrefs;
import util.pin.AppInfoFragment;
import util.pin.FingerprintFragment;
import util.pin.PinChangeOldFragment;
import vn.mk.stub.ShadowSdkNative;
import vn.mk.stub.TokenServer;
import vn.mk.token.sdk.SdkNative;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings jobs, run through the screens with an activated user whose PIN is 123456.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Order matters here: the server is cleared and the cached AppPrefs dropped before a new
     * activation code is issued, so no user from an earlier test survives. Activation has to come
     * before setPin, which gives the activated user the PIN the tests type.
     */
    @Before
    public void setUp() {
        TokenServer.reset();
        AppPrefs.instance = null;
        String code = TokenServer.issueActivationCode("u1", "User One", "Customer One", 1, "SN0001");
        SdkNative.getInstance().doActive("5209" + code, "push", "3", "https://bank.example");
        SdkNative.getInstance().setPin("123456");
    }

    /**
     * Runs every task queued on the paused main looper; posted work such as click handlers and
     * fragment transactions takes effect only when this is called.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Waits for a background thread to bring its result to the main thread
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart (about 5 seconds), idling each round so results
        // posted back to the main thread get delivered; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static Fragment shown(Activity activity) {
        // Each of these screens puts its current page in the content container, so this gives the
        // page now shown, or null if none is attached.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * For each digit, clicks every numpad child whose label equals that digit, then idles, so the
     * pad's handlers run between digits as they would for a user. Each child is cast to TextView,
     * so a child of another type would throw.
     */
    static void type(Numpad.NumPadView pad, String digits) {
        for (char digit : digits.toCharArray()) {
            for (int i = 0; i < pad.getChildCount(); i++) {
                if (((TextView) pad.getChildAt(i)).getText().toString().equals(String.valueOf(digit))) pad.getChildAt(i).performClick();
            }
            idle();
        }
    }

    static void type(Activity activity, String digits) {
        type(((BasePinFragment) shown(activity)).numPadView, digits);
    }

    static String tutorial(Activity activity) {
        return ((BasePinFragment) shown(activity)).txtTutorial.getText().toString();
    }

    /**
     * The message is read before the button is pressed, because pressing it closes the dialog; the
     * latest dialog must exist and be an AlertDialog, or the cast and lookups fail.
     */
    static String answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(button).performClick();
        idle();
        return message;
    }

    static void sensor() {
        // Makes the shadowed fingerprint manager report hardware present and one enrolled
        // fingerprint, so the app offers fingerprint login.
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    // The login screen, as the launcher opens it (it also applies the saved language)
    static LoginFragment login() {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        idle();
        return (LoginFragment) shown(root);
    }

    static SettingActivity open(Intent intent) {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        idle();
        return settings;
    }

    /**
     * Builds the intent the main screen would send, with checkAsyn set directly; tests that pass
     * true expect the time sync row to be visible.
     */
    static SettingActivity open(boolean checkAsyn) {
        return open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("checkAsyn", checkAsyn));
    }

    static MainActivity main() throws InterruptedException {
        // The main screen fills its user list in the background, so this waits until the list page
        // is shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shown(main) instanceof UsersListFragment);
        return main;
    }

    static void selectUser(MainActivity main) {
        ((RecyclerView) main.findViewById(R.id.user_list)).getChildAt(0).performClick();
        idle();
        assertTrue(shown(main) instanceof TabsFragment);
    }

    static String sync(SettingActivity settings) throws InterruptedException {
        // Toasts are cleared first so the wait below sees only this sync's toast; afterwards any
        // dialog shown while syncing must be closed.
        ShadowToast.reset();
        click(settings, R.id.time_btnSync);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void opensFromTheUsersListAndFromTheTabs() throws InterruptedException {
        MainActivity main = main();
        // The right button starts SettingActivity; Robolectric records the intent instead of
        // launching it, so it is opened by hand here.
        main.rightButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = open(intent);
        assertTrue(shown(settings) instanceof SettingsFragment);
        // Opened from the user list the sync row is hidden; after a user is selected it is shown.
        assertEquals(View.GONE, settings.findViewById(R.id.syncLn).getVisibility());

        selectUser(main);
        main.rightButton.performClick();
        settings = open(shadowOf(main).getNextStartedActivity());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.syncLn).getVisibility());
    }

    @Test
    public void changesThePin() throws InterruptedException {
        SettingActivity settings = open(false);
        click(settings, R.id.setting_txtPin);
        assertTrue(shown(settings) instanceof PinChangeOldFragment);
        type(settings, "111111");
        // One wrong PIN leaves 4 tries, so the message is the pin_wrong_5time text formatted with
        // 4.
        assertEquals(settings.getString(R.string.pin_wrong_5time, 4), tutorial(settings));
        type(settings, "123456");
        assertEquals(settings.getString(R.string.pin_new), tutorial(settings));
        type(settings, "654321");
        // The confirmation differs from the new PIN, which is reported as a mismatch; typing the
        // first new PIN once more then completes the change.
        type(settings, "654320");
        assertEquals(settings.getString(R.string.pin_unmatch), tutorial(settings));
        type(settings, "654321");
        assertEquals(settings.getString(R.string.pin_change_success), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(settings) instanceof SettingsFragment);

        // A fresh login screen now rejects the old PIN, spending one try, and accepts the new one,
        // which finishes the launcher activity.
        LoginFragment login = login();
        type(login.numPad, "123456");
        login.getView().findViewById(R.id.login_btnConfirm).performClick();
        assertEquals(login.getString(R.string.pin_wrong_5time, 4), login.txtTut.getText().toString());
        type(login.numPad, "654321");
        login.getView().findViewById(R.id.login_btnConfirm).performClick();
        await(() -> login.activity.isFinishing());
    }

    @Test
    public void theOldPinIsCheckedWithTheLockout() {
        SettingActivity settings = open(false);
        click(settings, R.id.setting_txtPin);
        // Five wrong PINs in a row bring up the lockout text, after which even the right PIN
        // leaves the old-PIN step in place.
        for (int i = 0; i < 5; i++) type(settings, "111111");
        assertEquals(settings.getString(R.string.pin_disable_1), tutorial(settings));
        type(settings, "123456");
        assertTrue(shown(settings) instanceof PinChangeOldFragment);
    }

    @Test
    public void changingThePinWithFingerprintOnAsksToTurnItOff() {
        sensor();
        // Turns fingerprint login on directly in the SDK's stored prefs instead of going through
        // the screens.
        ShadowSdkNative.prefs().edit().putBoolean("fingerprint", true).commit();
        SettingActivity settings = open(false);
        click(settings, R.id.setting_txtPin);
        // Declining the warning keeps the settings page; accepting it opens the PIN change and
        // turns fingerprint off in the SDK.
        assertEquals(settings.getString(R.string.warning_change_pin), answer(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(shown(settings) instanceof SettingsFragment);
        click(settings, R.id.setting_txtPin);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown(settings) instanceof PinChangeOldFragment);
        assertFalse(SdkNative.getInstance().checkActivatedBioFingerprint());
    }

    @Test
    public void turnsFingerprintOnAndOff() {
        sensor();
        SettingActivity settings = open(false);
        Switch finger = settings.findViewById(R.id.settings_switchFinger);
        assertFalse(finger.isChecked());
        // Clicking the switch only asks first, and declining leaves it unchecked; accepting opens
        // the fingerprint step, which takes the PIN.
        finger.performClick();
        assertEquals(settings.getString(R.string.finger_warning_on), answer(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(finger.isChecked());
        finger.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown(settings) instanceof FingerprintFragment);
        type(settings, "123456");
        assertEquals(settings.getString(R.string.fp_activated_success), ShadowToast.getTextOfLatestToast());
        finger = settings.findViewById(R.id.settings_switchFinger);
        assertTrue(finger.isChecked());
        // A new login screen shows the fingerprint icon while it is on, and no longer shows it
        // after it is switched off.
        assertEquals(View.VISIBLE, login().imgFingerP.getVisibility());

        finger.performClick();
        // Switching off asks with finger_warning_off and, once confirmed, reports it with the
        // pin_register_success toast.
        assertEquals(settings.getString(R.string.finger_warning_off), answer(DialogInterface.BUTTON_POSITIVE));
        assertEquals(settings.getString(R.string.pin_register_success), ShadowToast.getTextOfLatestToast());
        assertNotEquals(View.VISIBLE, login().imgFingerP.getVisibility());
    }

    @Test
    public void changesTheLanguage() {
        // Opening the login screen first applies the saved language, Vietnamese here, before the
        // settings are built; picking the UK card then switches them to English.
        login();
        SettingActivity settings = open(false);
        assertEquals("Cài đặt", settings.titleText.getText().toString());
        click(settings, R.id.setting_txtLang);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.check_vn).getVisibility());
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.check_en).getVisibility());
        click(settings, R.id.lang_cardUk);
        assertTrue(shown(settings) instanceof SettingsFragment);
        assertEquals("Settings", settings.titleText.getText().toString());
        assertEquals("Change PIN", ((TextView) settings.findViewById(R.id.setting_txtPin)).getText().toString());
    }

    @Test
    public void showsTheFaq() {
        SettingActivity settings = open(false);
        click(settings, R.id.setting_txtFaq);
        RecyclerView categories = settings.findViewById(R.id.faq_list);
        // Three categories are listed; the second opens the register FAQ, whose question and
        // answer arrays from resources fill the content list in order.
        assertEquals(3, categories.getAdapter().getItemCount());
        categories.getChildAt(1).findViewById(R.id.tv).performClick();
        idle();
        assertTrue(shown(settings) instanceof FaqContentFragment);
        RecyclerView content = settings.findViewById(R.id.faq_list);
        CharSequence[] questions = settings.getResources().getTextArray(R.array.faq_register_qs);
        assertEquals(questions.length, content.getAdapter().getItemCount());
        View row = content.getChildAt(0);
        assertEquals(questions[0], ((TextView) row.findViewById(R.id.faq_txtQuestion)).getText().toString());
        assertEquals(settings.getResources().getTextArray(R.array.faq_register_as)[0],
                ((TextView) row.findViewById(R.id.faq_txtAnswer)).getText().toString());
    }

    // The settings, a FAQ page and the PIN change steps come back when the system recreates the screen
    @Test
    public void settingsScreensComeBackAfterRecreation() {
        // The controller lets the activity be recreated, each recreate() destroying it and
        // building it again from saved state as the system would. The FAQ page and each PIN change
        // step must survive this.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("checkAsyn", true)).setup();
        SettingActivity settings = controller.recreate().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.syncLn).getVisibility());
        click(settings, R.id.setting_txtFaq);
        ((RecyclerView) settings.findViewById(R.id.faq_list)).getChildAt(1).findViewById(R.id.tv).performClick();
        idle();
        settings = controller.recreate().get();
        idle();
        assertTrue(shown(settings) instanceof FaqContentFragment);
        assertEquals(settings.getResources().getTextArray(R.array.faq_register_qs).length,
                ((RecyclerView) settings.findViewById(R.id.faq_list)).getAdapter().getItemCount());
        // Two back presses leave the FAQ content and then the FAQ list, back to the settings page.
        settings.backButton.performClick();
        settings.backButton.performClick();
        idle();
        click(settings, R.id.setting_txtPin);
        // Old PIN, new PIN and confirmation are typed across two recreations; the SDK's loginPin
        // then gives "0" for the new PIN.
        type(settings, "123456");
        settings = controller.recreate().get();
        idle();
        type(settings, "654321");
        settings = controller.recreate().get();
        idle();
        type(settings, "654321");
        assertEquals(settings.getString(R.string.pin_change_success), ShadowToast.getTextOfLatestToast());
        assertEquals("0", new String(SdkNative.getInstance().loginPin("654321")));
    }

    @Test
    public void showsTheAppInfo() {
        SettingActivity settings = open(false);
        click(settings, R.id.setting_txtAbout);
        assertTrue(shown(settings) instanceof AppInfoFragment);
        assertEquals(settings.getString(R.string.setting_info), settings.titleText.getText().toString());
        settings.backButton.performClick();
        idle();
        assertTrue(shown(settings) instanceof SettingsFragment);
    }

    @Test
    public void syncsTimeAndOtp() throws InterruptedException {
        SettingActivity settings = open(true);
        // Opens the time page, whose sync button the sync helper presses.
        click(settings, R.id.setting_txtTime);
        assertEquals(settings.getString(R.string.sync_success), sync(settings));
    }

    @Test
    public void syncReportsAWrongOtpAnUnknownUserAndNoNetwork() throws InterruptedException {
        SettingActivity settings = open(true);
        click(settings, R.id.setting_txtTime);
        // The device's key no longer matches the bank's
        ShadowSdkNative.prefs().edit().putString("key_u1", "AAAAAAAAAAAAAAAAAAAAAAAAAAA=").commit();
        assertEquals(settings.getString(R.string.otp_sync_fail), sync(settings));
        // With the user removed from the server the sync reports an unknown user; with no active
        // network it asks for a connection.
        TokenServer.removeUser("u1");
        assertEquals(settings.getString(R.string.user_invalid), sync(settings));
        shadowOf(settings.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Drops the dialog remembered from the earlier syncs, so the helper's closed-dialog check
        // looks at this run only.
        ShadowDialog.reset();
        assertEquals(settings.getString(R.string.connect_network), sync(settings));
    }

    @Test
    public void logsOutByClosingTheApp() throws InterruptedException {
        // The main screen stops under the settings, which go through Home and back
        ActivityController<MainActivity> under = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = under.get();
        await(() -> shown(main) instanceof UsersListFragment);
        // Saving state and stopping leaves the main screen as an activity stopped under another
        // one.
        under.pause().saveInstanceState(new Bundle()).stop();
        ActivityController<SettingActivity> top = Robolectric.buildActivity(SettingActivity.class,
                new Intent(main, SettingActivity.class).putExtra("checkAsyn", false)).setup();
        // A full stop and restart of the settings, as after going Home and coming back.
        top.pause().saveInstanceState(new Bundle()).stop().restart().start().resume();
        idle();
        SettingActivity settings = top.get();
        click(settings, R.id.setting_txtLogout);
        assertEquals(settings.getString(R.string.warning_logout), answer(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(settings.isFinishing());
        click(settings, R.id.setting_txtLogout);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Confirming logout finishes the settings and also the main screen beneath them.
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }

    // Picks a language in the settings opened from the main screen, then leaves them with the back key
    static void changeLanguageFrom(MainActivity main, int card) {
        main.rightButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SettingActivity settings = open(intent);
        click(settings, R.id.setting_txtLang);
        click(settings, card);
        // The back key goes through the window's focused view, the path a real key press takes,
        // and the settings must finish on it.
        View root = settings.findViewById(R.id.setting_txtPin).getRootView().findFocus();
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(settings.isFinishing());
        // The finished settings' result code is handed back to the main screen, which is what
        // makes the calling screen update its text.
        shadowOf(main).receiveResult(intent, shadowOf(settings).getResultCode(), null);
        idle();
    }

    @Test
    public void leavingTheSettingsRelocalizesTheCallingScreen() throws InterruptedException {
        login();
        MainActivity main = main();
        TextView addUser = main.findViewById(R.id.user_root).findViewWithTag("add_user");
        // The add-user label starts in Vietnamese and must read in English after the UK card is
        // picked.
        assertEquals("Thêm người dùng", addUser.getText().toString());
        changeLanguageFrom(main, R.id.lang_cardUk);
        assertEquals("Add user", addUser.getText().toString());

        selectUser(main);
        TextView basic = main.findViewById(R.id.all_tag).findViewWithTag("tab_basic");
        assertEquals("Basic OTP", basic.getText().toString());
        changeLanguageFrom(main, R.id.lang_cardVn);
        // Back to Vietnamese from the tabs, the label equals the tab_basic string in the current
        // language and is no longer the English text.
        assertEquals(main.getString(R.string.tab_basic), basic.getText().toString());
        assertNotEquals("Basic OTP", basic.getText().toString());
    }
}
