package util.ui4;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.vietinbank.softotplaos.R;

import java.util.Objects;

import mk.vtb.token.fragments.BasePinFragment;
import util.app.AppPrefs;

import vn.mk.token.sdk.SdkNative;

@SuppressLint({"ValidFragment"})
public class PinConfirmFragment extends BasePinFragment {

    public util.f6.a<byte[]> subscription = null;

    @Override
    public void O() {
        super.O();

        // Clears the reference after handing it to util.a6.a.e, so a repeated O() skips this step.
        if (subscription != null) {
            util.a6.a.e(subscription.l);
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
        if (TextUtils.equals(passInput, pin)) {
            showToast(R.string.pin_register_success);

            // An empty KEY_SET_PIN means no PIN has been set yet. The flag is written before
            // setPin, so a second match on this screen does not repeat the setup.
            if (AppPrefs.getInstance(activity).prefs.getString("KEY_SET_PIN", "").equals("")) {
                AppPrefs.getInstance(activity).editor.putString("KEY_SET_PIN", "1").apply();
                SdkNative.getInstance().setPin(pin);

                UpdateVersionCall call = UpdateVersionCall.INSTANCE;
                util.c6.a source = new util.c6.a<>(call);
                util.x5.a subscribeScheduler = util.h6.a.a_4;
                Objects.requireNonNull(subscribeScheduler, "scheduler is null");
                util.x5.a observeScheduler = util.w5.b.a_4;
                Objects.requireNonNull(observeScheduler, "scheduler == null");
                VersionCheckObserver observer = new VersionCheckObserver(this);
                // Run the call on one scheduler and deliver its result to the observer on the other
                try {
                    util.c6.b observeOnObserver = new util.c6.b<>(observer, observeScheduler);
                    try {
                        util.c6.c subscribeOnObserver = new util.c6.c<>(observeOnObserver, source);
                        observeOnObserver.c(subscribeOnObserver);
                        util.y5.b task = subscribeScheduler.b(subscribeOnObserver);
                        // The scheduled task is stored in subscribeOnObserver.m.
                        util.a6.a.f(subscribeOnObserver.m, task);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        util.n5.a.n(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    util.n5.a.n(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
                // Kept so that O() can release it.
                this.subscription = observer;
            }
        } else {
            txtTutorial.setText(R.string.pin_register_unmatch);
            pinCodeView.k0();
        }
    }

    // passInput is the PIN typed on PinRegisterFragment.
    public PinConfirmFragment(String passInput) {
        this.passInput = passInput;
    }

    public static final int DEFAULT_FLAG = 0;
}
