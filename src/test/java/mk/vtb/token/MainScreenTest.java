/*
 * Robolectric tests that drive the main screen against the stub TokenServer and SdkNative. setUp
 * activates two users, U1 Alice and U2 Bob, and sets the PIN. The helpers advance the paused main
 * looper (idle), poll with real sleeps so worker threads can finish (waitFor), and find fragments:
 * shown() is the fragment in the activity's content root, content() is the child fragment in the
 * tabs' content area. Most tests first call startMain, which waits for the users list. They then
 * click through OTP display, updates, user editing, transactions from push, retry, typing and QR,
 * and the OTP sync screen.
 */
package mk.vtb.token;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.vietinbank.softotplaos.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import mk.vtb.token.activitys.AddUserActivity;
import mk.vtb.token.activitys.MainActivity;
import mk.vtb.token.activitys.OtpSyncActivity;
import mk.vtb.token.activitys.QrScanActivity;
import mk.vtb.token.activitys.RootActivity;
import mk.vtb.token.fragments.mains.TabContents.OtpAdvanceFragment;
import mk.vtb.token.fragments.mains.TabContents.TransactionConfirmFragment;
import mk.vtb.token.fragments.mains.TabContents.TransactionEmptyFragment;
import mk.vtb.token.fragments.mains.TabContents.TransactionHandlerFragment;
import mk.vtb.token.fragments.mains.TabsFragment;
import mk.vtb.token.fragments.mains.UsersListFragment;

import util.app.AppPrefs;
import util.otp.BasicOtpFragment;

import vn.mk.stub.ShadowSdkNative;
import vn.mk.stub.TokenServer;
import vn.mk.token.sdk.SdkNative;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Set by startMain. onlineTransactionOfflineGivesItsOtp replaces main after a recreate, while
     * controller keeps driving the same activity.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void setUp() {
        TokenServer.reset();
        // Both statics are cleared because the transaction tests read messageId right after a
        // push, so a value left over from an earlier test would be picked up instead.
        MainApplication.transId = MainApplication.messageId = "";
        // Drops the cached AppPrefs so no earlier test's preferences instance is reused.
        AppPrefs.instance = null;
        // Granted up front, since pushWhileClosedOpensItsTransactionAfterLogin reads back a posted
        // notification.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The order fixes the rows: Alice is row 0 and Bob is row 1, which is what name(1) and
        // row(1) rely on.
        activate("U1", "Alice", "SN0001");
        activate("U2", "Bob", "SN0002");
        // 123456 is the PIN pushWhileClosedOpensItsTransactionAfterLogin types on keys 0 to 5.
        SdkNative.getInstance().setPin("123456");
    }

    static void activate(String userId, String name, String serial) {
        String code = TokenServer.issueActivationCode(userId, name, name, 0, serial);
        SdkNative.getInstance().doActive("5209" + code, "push-token", "3", "https://bank.example");
    }

    /**
     * Advances the paused main looper by ms of simulated time and runs every task that becomes
     * due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Idles the main looper until done, giving background threads real time
    static void waitFor(BooleanSupplier done) {
        // Tries up to 500 times. idle(0) runs the UI work that is already posted, and the 10 ms
        // real sleep lets background threads progress, giving about five seconds of wall time.
        // After that the assertion fails the test instead of letting it hang.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle(0);
            sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Rethrows as unchecked so that callers and lambdas need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    // The SDK's clock (device time plus the synced offset) starts its next time step in four or five seconds
    static void nearStepEnd() {
        // The offset is in seconds. For example, if the device clock is at second 20 of its
        // minute, the offset is 55 - 20 = 35, and the SDK clock reads second 55. commit() writes
        // synchronously, so the value is stored before the screen asks for an OTP.
        ShadowSdkNative.prefs().edit().putLong("timeOffset", 55 - System.currentTimeMillis() / 1000 % 60).commit();
    }

    // Ticks the screens' one-second countdown on the wall clock until changed
    static void waitForNextStep(BooleanSupplier changed) {
        // The OTP depends on real wall time, so each check sleeps 200 ms of real time. The 1000 ms
        // looper idle lets the one-second ProgressView tick, which posts the next tick, run once
        // per check.
        waitFor(() -> {
            sleep(200);
            idle(1000);
            return changed.getAsBoolean();
        });
    }

    Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * setup() takes the activity through create, start and resume. The version check runs on a
     * worker thread and only then hands the main screen to the UI thread, so the users list has to
     * be awaited.
     */
    void startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        waitFor(() -> shown() instanceof UsersListFragment);
    }

    /**
     * Only meaningful while shown() is the tabs fragment that holds otp_layoutContent; on other
     * screens the lookup finds no such child.
     */
    Fragment content() {
        return shown().getChildFragmentManager().findFragmentById(R.id.otp_layoutContent);
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    View row(int position) {
        // The RecyclerView lays out its rows after posted work runs, so row waits until at least
        // position + 1 children exist.
        RecyclerView list = main.findViewById(R.id.user_list);
        waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    String name(int position) {
        return ((TextView) row(position).findViewById(R.id.user_txtName)).getText().toString();
    }

    // Bob's tabs, then the advanced one once the tab animation is over
    void openAdvancedTab() {
        // idle(1000) lets the tab animation end. Until then the tab click handlers are not set
        // again, so clicking the advanced tab earlier would do nothing.
        row(1).performClick();
        idle(1000);
        main.findViewById(R.id.tabs_txtAdvance).performClick();
    }

    // A push reaching the main screen relaunches it, singleTop: the system hands the intent to onNewIntent
    void deliverPush() throws Exception {
        // Runs the posted push handling, which starts the relaunch intent that is read next.
        idle(0);
        Intent relaunch = shadowOf(main).getNextStartedActivity();
        // The relaunch only reaches onNewIntent on the existing activity if the manifest declares
        // MainActivity singleTop, so that launch mode is checked before the intent is delivered.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, main.getPackageManager().getActivityInfo(relaunch.getComponent(), 0).launchMode);
        // Delivers the intent to the live activity instead of building a new one.
        controller.newIntent(relaunch);
    }

    @Test
    public void selectingUserShowsSerialAndOtpThatChangesAtNextStep() {
        startMain();
        // Without a newer version on the stub server, no update AlertDialog is offered.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Moved near the step end before selecting, so the displayed code changes within seconds
        // rather than a full step.
        nearStepEnd();
        assertEquals("Bob", name(1));
        row(1).performClick();
        waitFor(() -> main.findViewById(R.id.otp_txtSerial) != null);
        assertTrue(shown() instanceof TabsFragment);
        assertEquals("SN0002", ((TextView) main.findViewById(R.id.otp_txtSerial)).getText().toString());
        TextView otp = main.findViewById(R.id.otp_txtCode);
        String first = otp.getText().toString();
        // Six digits separated by single spaces, for example "4 0 7 1 9 2".
        assertTrue(first, first.matches("\\d( \\d){5}"));
        main.findViewById(R.id.otp_btnCopy).performClick();
        // The clipboard receives the digits with the spaces removed, for example "407192".
        assertEquals(first.replace(" ", ""), main.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.msg_copy), ShadowToast.getTextOfLatestToast());
        waitForNextStep(() -> !otp.getText().toString().equals(first));
        // After the step changes, the screen matches the SDK's current OTP.
        assertEquals(otp.getText().toString().replace(" ", ""), new String(SdkNative.getInstance().getOTPv2()));
    }

    @Test
    public void newerVersionOffersUpdateWhenMainOpens() {
        // Version 1.1 is newer than the 1.0 the app reports, so opening main offers the update.
        TokenServer.setLatestVersion("1.1", 14, 0, "https://bank.example/app");
        startMain();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        // The positive button opens the given URL and finishes main.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("https://bank.example/app", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void renamesUsersInEditMode() {
        startMain();
        // The first click on user_imgEdit enters edit mode. The second click, after the text is
        // set, leaves it and saves.
        main.findViewById(R.id.user_imgEdit).performClick();
        idle(0);
        View row = row(0);
        row.findViewById(R.id.user_imgEdt).performClick();
        ((EditText) row.findViewById(R.id.user_edtAbove)).setText("Alice Home");
        main.findViewById(R.id.user_imgEdit).performClick();
        idle(0);
        assertEquals("Alice Home", name(0));
        // The rename reaches the SDK's stored user list, not only the row.
        assertTrue(new String(SdkNative.getInstance().getUserListInJson()).contains("\"customerName\":\"Alice Home\""));
    }

    @Test
    public void deletesUserAfterConfirming() {
        startMain();
        main.findViewById(R.id.user_imgEdit).performClick();
        idle(0);
        row(0).findViewById(R.id.user_imgDel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        RecyclerView list = main.findViewById(R.id.user_list);
        assertEquals(1, list.getAdapter().getItemCount());
        // Bob moves up to row 0 once Alice is removed.
        assertEquals("Bob", name(0));
        assertFalse(new String(SdkNative.getInstance().getUserListInJson()).contains("U1"));
    }

    @Test
    public void addsUserWithAnotherCode() {
        startMain();
        main.findViewById(R.id.user_imgEdit).performClick();
        // add_user is clicked while edit mode is on.
        main.findViewById(R.id.add_user).performClick();
        // Robolectric only records the startActivityForResult intent, so AddUserActivity is built
        // from it by hand.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        AddUserActivity add = Robolectric.buildActivity(AddUserActivity.class, request).setup().get();
        RecyclerView pad = add.findViewById(R.id.active_numpad);
        // The pad has 12 keys once laid out.
        waitFor(() -> pad.getChildCount() == 12);
        for (char digit : TokenServer.issueActivationCode("U3", "Carol", "Carol", 0, "SN0003").toCharArray()) {
            // Maps digits 1 to 9 onto keys 0 to 8 and 0 onto key 10; for example '3' clicks child
            // 2.
            pad.getChildAt(digit == '0' ? 10 : digit - '1').performClick();
        }
        add.findViewById(R.id.active_btnActive).performClick();
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The result is passed back by hand, as the two activities are built separately.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals("Carol", name(2));
    }

    // A push for Bob while Alice is selected
    @Test
    public void pushedTransactionOpensAndIsConfirmedWithTheAppsOtp() throws Exception {
        startMain();
        row(0).performClick();
        // Creating the transaction sends a push for Bob; idle(0) then runs its handling, which
        // fills MainApplication.messageId.
        String transId = TokenServer.createTransaction("U2", "Pay 100 to Carol");
        idle(0);
        String messageId = MainApplication.messageId;
        deliverPush();
        // Alice is selected, so the push for Bob shows the empty screen instead of his
        // transaction.
        waitFor(() -> content() instanceof TransactionEmptyFragment);
        main.onBackPressed();
        waitFor(() -> shown() instanceof UsersListFragment);
        // Bob's advanced tab loads his pending transaction.
        openAdvancedTab();
        waitFor(() -> content() instanceof TransactionConfirmFragment);
        assertEquals("Pay 100 to Carol", text(R.id.trans_txtSelect));
        assertEquals(main.getString(R.string.confirm), text(R.id.info_btnPositive));
        main.findViewById(R.id.info_btnPositive).performClick();
        waitFor(() -> main.getString(R.string.msg_success).equals(ShadowToast.getTextOfLatestToast()));
        // After the app confirms, the server records status 3 for this transaction.
        assertTrue(TokenServer.transactionInfo(transId, messageId, "U2").contains("\"transactionStatusID\":3"));
        // A second later the screen reloads and finds nothing pending.
        idle(1000);
        waitFor(() -> content() instanceof TransactionEmptyFragment);
    }

    @Test
    public void advancedTabLoadsPendingTransactionThatIsDeclined() throws Exception {
        startMain();
        String transId = TokenServer.createTransaction("U2", "Pay 200 to Dan");
        idle(0);
        String messageId = MainApplication.messageId;
        openAdvancedTab();
        waitFor(() -> content() instanceof TransactionConfirmFragment);
        assertEquals("Pay 200 to Dan", text(R.id.trans_txtSelect));
        main.findViewById(R.id.info_txtNegative).performClick();
        waitFor(() -> main.getString(R.string.msg_decline).equals(ShadowToast.getTextOfLatestToast()));
        // Declining records status 4 on the server, unlike the 3 a confirm gives.
        assertTrue(TokenServer.transactionInfo(transId, messageId, "U2").contains("\"transactionStatusID\":4"));
        idle(1000);
        waitFor(() -> content() instanceof TransactionEmptyFragment);
        // The basic tab swaps the content back to the plain OTP fragment.
        main.findViewById(R.id.tabs_txtBasic).performClick();
        waitFor(() -> content() instanceof BasicOtpFragment);
    }

    @Test
    public void emptyScreenRetriesAndLinksTheGuide() {
        startMain();
        openAdvancedTab();
        waitFor(() -> content() instanceof TransactionEmptyFragment);
        main.findViewById(R.id.loading_txtSync).performClick();
        assertEquals("https://bank.example/guide/files/user_guide_otp.pdf", shadowOf(main).getNextStartedActivity().getDataString());
        TokenServer.createTransaction("U2", "Pay 300 to Eve");
        // Retry fetches again and now finds the transaction created just before.
        main.findViewById(R.id.loading_btnRetry).performClick();
        waitFor(() -> content() instanceof TransactionConfirmFragment);
        assertEquals("Pay 300 to Eve", text(R.id.trans_txtSelect));
    }

    @Test
    public void typedTransactionIsSignedOffline() {
        // With no active network when main starts, the advanced tab offers
        // TransactionHandlerFragment for typing a transaction in.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        startMain();
        openAdvancedTab();
        waitFor(() -> content() instanceof TransactionHandlerFragment);
        // Confirming with empty fields only shows the warning dialog.
        main.findViewById(R.id.loading_btnConfirm).performClick();
        TextView warning = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.warning_empty), warning.getText().toString());
        ((EditText) main.findViewById(R.id.loading_edtRefer)).setText("445566");
        ((EditText) main.findViewById(R.id.loading_edtCount)).setText("1500000");
        // Lets the posted work from the text changes run before confirming.
        idle(0);
        main.findViewById(R.id.loading_btnConfirm).performClick();
        waitFor(() -> content() instanceof TransactionConfirmFragment);
        assertEquals(main.getString(R.string.trans_sign), text(R.id.info_btnPositive));
        main.findViewById(R.id.info_btnPositive).performClick();
        waitFor(() -> content() instanceof OtpAdvanceFragment);
        assertEquals("445566", text(R.id.trans_txtRefer));
        // The OTP comes from the amount and the reference, passed in that order.
        assertEquals(new String(SdkNative.getInstance().getCRotpWithTransactionInfo("1500000", "445566")), text(R.id.otp_txtCode).replace(" ", ""));
    }

    // An online transaction: with the network gone, the button offers its OTP and sends nothing
    @Test
    public void onlineTransactionOfflineGivesItsOtp() throws Exception {
        startMain();
        row(1).performClick();
        String transId = TokenServer.createTransaction("U2", "Pay 700 to Ida");
        idle(0);
        String messageId = MainApplication.messageId;
        deliverPush();
        waitFor(() -> content() instanceof TransactionConfirmFragment);
        // With the network gone, the recreated screen rebuilds the confirm fragment, which now
        // offers get_otp.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main = controller.recreate().get();
        waitFor(() -> content() instanceof TransactionConfirmFragment);
        assertEquals(main.getString(R.string.get_otp), text(R.id.info_btnPositive));
        main.findViewById(R.id.info_btnPositive).performClick();
        waitFor(() -> content() instanceof OtpAdvanceFragment);
        // The OTP comes from the transaction text and the shown reference.
        assertEquals(new String(SdkNative.getInstance().getCRotpWithTransactionInfo("Pay 700 to Ida", text(R.id.trans_txtRefer))),
                text(R.id.otp_txtCode).replace(" ", ""));
        // Status stays at 1, so getting the OTP sent nothing to the server.
        assertTrue(TokenServer.transactionInfo(transId, messageId, "U2").contains("\"transactionStatusID\":1"));
    }

    /**
     * Feeds a QR code to QrScanActivity through the shadowed camera. The frame is YUV 4:2:0:
     * width*height luma bytes, then half as many chroma bytes, left at zero. For example, a
     * 640x480 preview gives 307200 + 153600 = 460800 bytes. Dark modules get luma 0 and light ones
     * 255. The scanner's result is then passed back to main.
     */
    void scan(String qrText) throws Exception {
        main.findViewById(R.id.loading_imgQR).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        QrScanActivity scanner = Robolectric.buildActivity(QrScanActivity.class, request).setup().get();
        // The camera is opened asynchronously, so the scan waits for cameraWrapper.
        waitFor(() -> scanner.mScannerView.cameraWrapper != null);
        Camera camera = scanner.mScannerView.cameraWrapper.camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(qrText, BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        waitFor(scanner::isFinishing);
        shadowOf(main).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void scannedQrOpensItsTransactionOnlyForTheSelectedUser() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        startMain();
        openAdvancedTab();
        waitFor(() -> content() instanceof TransactionEmptyFragment);
        // The old fragment is kept so the wait below can tell a freshly loaded empty screen from
        // this one.
        Fragment empty = content();
        scan(TokenServer.makeQrText("U1", "Pay 41 to Frank"));
        // A QR code for Alice while Bob is selected yields a new empty screen, not a confirm.
        waitFor(() -> content() instanceof TransactionEmptyFragment && content() != empty);
        scan(TokenServer.makeQrText("U2", "Pay 42 to Frank"));
        waitFor(() -> content() instanceof TransactionConfirmFragment);
        assertEquals("Pay 42 to Frank", text(R.id.trans_txtSelect));
        String transId = ((TransactionConfirmFragment) content()).transInfo.getTransactionID();
        main.findViewById(R.id.info_btnPositive).performClick();
        waitFor(() -> content() instanceof OtpAdvanceFragment);
        // The stub server returns 0 for the OTP the app showed for this transaction.
        assertEquals(0, TokenServer.confirmTransaction("U2", transId, text(R.id.otp_txtCode).replace(" ", ""), true));
    }

    @Test
    public void pushWhileClosedOpensItsTransactionAfterLogin() {
        // Both stored tokens equal the push-token used at activation.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setFirebaseToken("push-token");
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setFirebaseTokenUpdate("push-token");
        TokenServer.createTransaction("U1", "Pay 500 to Gina");
        idle(0);
        // Cleared so the transaction can only reach main through the tapped notification's intent.
        MainApplication.transId = MainApplication.messageId = "";
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The contentIntent's saved intent is what tapping the notification would launch.
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        RootActivity root = Robolectric.buildActivity(RootActivity.class, tap).setup().get();
        root.findViewById(R.id.login_codePass).performClick();
        RecyclerView pad = root.findViewById(R.id.login_numPad);
        waitFor(() -> pad.getChildCount() == 12);
        for (int i = 0; i < 6; i++) {
            // Keys 0 to 5 are the digits 1 to 6, which enter the PIN 123456.
            pad.getChildAt(i).performClick();
        }
        idle(0);
        root.findViewById(R.id.login_btnConfirm).performClick();
        // Waits until login starts the next activity, then builds main from that intent.
        waitFor(() -> shadowOf(root).peekNextStartedActivity() != null);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(root).getNextStartedActivity()).setup().get();
        waitFor(() -> shown() instanceof TabsFragment && content() instanceof TransactionConfirmFragment);
        assertEquals("Pay 500 to Gina", text(R.id.trans_txtSelect));
    }

    @Test
    public void otpSyncScreenShowsTwoConsecutiveOtpsEachStep() {
        nearStepEnd();
        OtpSyncActivity sync = Robolectric.buildActivity(OtpSyncActivity.class, new Intent()).setup().get();
        // The SDK returns two OTPs joined by '|'; the pipe is escaped because split takes a regex.
        String[] otps = new String(SdkNative.getInstance().getAdvanceOTPForSync()).split("\\|");
        TextView second = sync.findViewById(R.id.sync_txtOtp2);
        assertEquals(sync.getString(R.string.lb_serial) + "SN0001", ((TextView) sync.findViewById(R.id.sync_txtSeri)).getText().toString());
        assertEquals(sync.getString(R.string.lb_otp_1st, otps[0]), ((TextView) sync.findViewById(R.id.sync_txtOtp1)).getText().toString());
        assertEquals(sync.getString(R.string.lb_otp_2nd, otps[1]), second.getText().toString());
        waitForNextStep(() -> !second.getText().toString().endsWith(otps[1]));
        // After the step changes, the second OTP moves to the first line, so the two shown OTPs
        // are consecutive.
        assertEquals(sync.getString(R.string.lb_otp_1st, otps[1]), ((TextView) sync.findViewById(R.id.sync_txtOtp1)).getText().toString());
    }

    @Test
    public void confirmingATransactionNoLongerPendingFailsAndReloads() throws Exception {
        startMain();
        row(1).performClick();
        String transId = TokenServer.createTransaction("U2", "Pay 600 to Hal");
        deliverPush();
        waitFor(() -> content() instanceof TransactionConfirmFragment);
        // Computes the same OTP the app would send for this transaction.
        byte[] otp = SdkNative.getInstance().getCRotpWithTransactionInfo("Pay 600 to Hal", text(R.id.trans_txtRefer));
        // The transaction is confirmed directly on the server first, so the app's own confirm
        // finds it no longer pending.
        assertEquals(0, TokenServer.confirmTransaction("U2", transId, new String(otp), false));
        main.findViewById(R.id.info_btnPositive).performClick();
        waitFor(() -> main.getString(R.string.msg_cf_failed).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast, the screen reloads a second later and shows the empty fragment.
        idle(1000);
        waitFor(() -> content() instanceof TransactionEmptyFragment);
    }
}
