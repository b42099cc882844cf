/*
 * Second step of PIN setup: the user re-enters the PIN, which is compared with the one passed from
 * PinRegisterFragment in the fragment arguments. On a match, and only if no PIN has been recorded
 * in preferences yet, it sets KEY_SET_PIN and stores the PIN in the native SDK. It then runs the
 * version-update call on the io scheduler and delivers the result to a VersionCheckObserver on the
 * main thread. The observer is kept so onDestroyView can dispose it. A mismatch shows a hint and
 * clears the entry.
 */
package util.ui4;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.vietinbank.softotplaos.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.Objects;

import mk.vtb.token.fragments.BasePinFragment;
import util.app.AppPrefs;
import util.observer.AbstractObserver;
import util.scheduler.Schedulers;

import vn.mk.token.sdk.SdkNative;

@SuppressLint({"ValidFragment"})
public class PinConfirmFragment extends BasePinFragment {

    // Set only after subscribing succeeds; null when there is nothing to dispose.
    public AbstractObserver<byte[]> subscription = null;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the reference after disposing it, so a repeated onDestroyView() skips this step.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title.setText(R.string.pin_register_title_confirm);
        logo.setVisibility(View.VISIBLE);
    }

    @Override
    public int getTutorialResId() {
        return R.string.pin_register_confirm_tut;
    }

    public String passInput;

    @Override
    public void onPinComplete(String pin) {
        // TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(passInput, pin)) {
            showToast(R.string.pin_register_success);

            // The empty default means no PIN is recorded yet. If the flag is already present, the
            // success toast still shows but nothing else happens.
            if (AppPrefs.getInstance(activity).prefs.getString("KEY_SET_PIN", "").equals("")) {
                // The flag is written before the SDK call; apply() saves it asynchronously.
                AppPrefs.getInstance(activity).editor.putString("KEY_SET_PIN", "1").apply();
                SdkNative.getInstance().setPin(pin);

                UpdateVersionCall call = UpdateVersionCall.INSTANCE;
                // fromCallable defers the SDK call until subscription, so the call runs on the
                // subscribe scheduler rather than here.
                Single<byte[]> source = Single.fromCallable(call);
                Scheduler subscribeScheduler = Schedulers.io;
                // These checks fail fast with their message before any subscription is made.
                Objects.requireNonNull(subscribeScheduler, "scheduler is null");
                Scheduler observeScheduler = AndroidSchedulers.mainThread();
                Objects.requireNonNull(observeScheduler, "scheduler == null");
                VersionCheckObserver observer = new VersionCheckObserver(this);
                // Run the call on one scheduler and deliver its result to the observer on the other
                try {
                    Single<byte[]> subscribed = source.subscribeOn(subscribeScheduler);
                    try {
                        Single<byte[]> observed = subscribed.observeOn(observeScheduler);
                        observed.subscribe(observer);
                    } catch (NullPointerException e) {
                        // A NullPointerException passes through as is. Fatal errors are rethrown
                        // by throwIfFatal. Any other throwable is wrapped in a new
                        // NullPointerException with the original as its cause.
                        throw e;
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
                // Kept so that onDestroyView() can release it.
                this.subscription = observer;
            }
        } else {
            // On a mismatch, the tutorial text becomes the mismatch hint and the entered digits
            // are cleared for another try.
            txtTutorial.setText(R.string.pin_register_unmatch);
            pinCodeView.clearCode();
        }
    }

    // No-argument constructor; a fragment built this way gets no arguments unless they are set
    // separately.
    public PinConfirmFragment() {
    }

    // passInput is the PIN typed on PinRegisterFragment, kept in the arguments for a recreated
    // fragment.
    public PinConfirmFragment(String passInput) {
        Bundle bundle = new Bundle();
        bundle.putString("Key_Pin", passInput);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Requires arguments. If none were set, getArguments() returns null and this line throws.
        passInput = getArguments().getString("Key_Pin");
    }
}
