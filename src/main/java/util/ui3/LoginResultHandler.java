/*
 * Handles a Task that yields a push token, and a dialog's agree button, for a login fragment. A
 * non-empty token is stored. If no request is pending, the token is then sent through a
 * TokenRequest on the io scheduler, and the result is delivered on the Android main thread to a
 * TokenSaveSubscriber, which opens the main screen. A failure or an empty token opens the main
 * screen at once. Agreeing deletes all existing tokens and restarts registration.
 */
package util.ui3;

import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.Objects;

import mk.vtb.token.activitys.RegisterActivity;
import mk.vtb.token.fragments.LoginFragment;

import util.dialog.ConfirmDialog;
import util.dialog.ErrorAlertBuilder;
import util.app.AppPrefs;
import util.request.TokenRequest;
import util.scheduler.Schedulers;

import vn.mk.token.sdk.SdkNative;

public final class LoginResultHandler implements ConfirmDialog.OnAgreeListener, OnSuccessListener<String>, OnFailureListener, OnCompleteListener<String> {
  public final LoginFragment fragment;

  // the second argument is not used
  public LoginResultHandler(LoginFragment fragment, int variant) {
    this.fragment = fragment;
  }

  /**
   * Completion adds nothing: success and error each lead to the main screen themselves.
   */
  @Override public void onComplete(Task<String> task) {
  }

  @Override public void onFailure(Exception error) {
    fragment.openMainScreen();
  }

  @Override public void onSuccess(String token) {
    // A null or empty token is treated like a failure.
    if (!TextUtils.isEmpty(token)) {
      AppPrefs.getInstance(fragment.activity).editor.putString("KEY_FIREBASE_TOKE", token).apply();
      // The subscriber is stored as the pending result below, so a later token only updates the
      // saved value and does not start a second request.
      if (fragment.pendingResult == null) {
        fragment.progressDialog.show();
        // run the token request on the io scheduler and deliver its result on the result scheduler
        TokenRequest request = new TokenRequest(token);
        Single<byte[]> single = Single.fromCallable(request);
        Scheduler ioScheduler = Schedulers.io;
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Scheduler resultScheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(resultScheduler, "scheduler == null");
        TokenSaveSubscriber subscriber = new TokenSaveSubscriber(fragment, token);
        try {
          Single<byte[]> subscribed = single.subscribeOn(ioScheduler);
          try {
            Single<byte[]> observed = subscribed.observeOn(resultScheduler);
            observed.subscribe(subscriber);
          } catch (NullPointerException npe) {
            throw npe;
          } catch (Throwable t) {
            // throwIfFatal rethrows fatal errors such as VirtualMachineError; anything else
            // becomes a NullPointerException that carries it as the cause.
            Exceptions.throwIfFatal(t);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(t);
            throw npe;
          }
        } catch (NullPointerException npe) {
          throw npe;
        } catch (Throwable t) {
          Exceptions.throwIfFatal(t);
          NullPointerException npe = new NullPointerException("subscribeActual failed");
          npe.initCause(t);
          throw npe;
        }
        fragment.pendingResult = subscriber;
      }
    } else {
      fragment.openMainScreen();
    }
  }

  @Override
  public void onAgree() {
    if (SdkNative.getInstance().deleteAllExistingTokens()) {
      // The saved push token is read before the preferences are cleared and written back
      // afterwards, so it survives the reset.
      String token = AppPrefs.getInstance(fragment.activity).getFirebaseToken();
      AppPrefs.getInstance(fragment.activity).editor.clear().apply();
      AppPrefs.getInstance(fragment.activity).setFirebaseToken(token);
      // The current activity is closed and registration is started with KEY_REACTIVE set to true.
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
