package util.ui3;

import android.content.Intent;
import android.text.TextUtils;

import java.util.Objects;

import mk.vtb.token.activitys.RegisterActivity;
import mk.vtb.token.fragments.LoginFragment;

import util.dialog.ConfirmDialog;
import util.dialog.ErrorAlertBuilder;
import util.app.AppPrefs;
import util.request.TokenRequest;
import util.scheduler.Schedulers;
import util.z2.e;
import util.z2.f;

import vn.mk.token.sdk.SdkNative;

public final class LoginResultHandler implements ConfirmDialog.OnAgreeListener, f, e, util.z2.c {
  public final LoginFragment fragment;

  // the second argument is not used
  public LoginResultHandler(LoginFragment fragment, int variant) {
    this.fragment = fragment;
  }

  /**
   * Completion and error both lead to the main screen.
   */
  @Override public void c() {
    fragment.openMainScreen();
  }

  @Override public void d(Exception error) {
    fragment.openMainScreen();
  }

  @Override public void a(Object any) {
    // Throws ClassCastException if anything but a String arrives.
    String token = (String) any;
    if (!TextUtils.isEmpty(token)) {
      // The token is stored before the request, so it is kept even if the request fails.
      AppPrefs.getInstance(fragment.activity).editor.putString("KEY_FIREBASE_TOKE", token).apply();
      // A non-null pendingResult blocks a second request. It is set only after subscribing
      // succeeds.
      if (fragment.pendingResult == null) {
        fragment.progressDialog.show();
        // run the token request on the io scheduler and deliver its result on the result scheduler
        TokenRequest request = new TokenRequest(token);
        util.c6.a single = new util.c6.a<>(request);
        util.x5.a ioScheduler = Schedulers.io;
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        util.x5.a resultScheduler = util.w5.b.a_4;
        Objects.requireNonNull(resultScheduler, "scheduler == null");
        TokenSaveSubscriber subscriber = new TokenSaveSubscriber(fragment, token);
        try {
          util.c6.b resultObserver = new util.c6.b<>(subscriber, resultScheduler);
          try {
            util.c6.c sourceObserver = new util.c6.c<>(resultObserver, single);
            resultObserver.c(sourceObserver);
            util.y5.b scheduled = ioScheduler.b(sourceObserver);
            util.a6.a.f(sourceObserver.m, scheduled);
          } catch (NullPointerException npe) {
            throw npe;
          } catch (Throwable t) {
            util.n5.a.n(t);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(t);
            throw npe;
          }
        } catch (NullPointerException npe) {
          throw npe;
        } catch (Throwable t) {
          util.n5.a.n(t);
          NullPointerException npe = new NullPointerException("subscribeActual failed");
          npe.initCause(t);
          throw npe;
        }
        fragment.pendingResult = subscriber;
      }
    } else {
      // A null or empty token skips the request and goes straight to the main screen.
      fragment.openMainScreen();
    }
  }

  @Override
  public void onAgree() {
    if (SdkNative.getInstance().deleteAllExistingTokens()) {
      // The token is read before the prefs are cleared and then written back, so it is the only
      // value kept.
      String token = AppPrefs.getInstance(fragment.activity).getFirebaseToken();
      AppPrefs.getInstance(fragment.activity).editor.clear().apply();
      AppPrefs.getInstance(fragment.activity).setFirebaseToken(token);
      // This activity is finished before RegisterActivity starts, so it does not stay on the back
      // stack.
      fragment.activity.finish();
      Intent intent = new Intent(fragment.activity, RegisterActivity.class);
      intent.putExtra("KEY_REACTIVE", true);
      fragment.startActivity(intent);
    } else {
      ErrorAlertBuilder alertBuilder = new ErrorAlertBuilder(fragment.activity);
      alertBuilder.show();
    }
  }
}
