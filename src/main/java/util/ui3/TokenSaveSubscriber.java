/*
 * Receives the token request's result and opens the login fragment's main screen whether the
 * request succeeds or fails. Only success records the token as updated in the app preferences.
 */
package util.ui3;

import java.util.Objects;

import mk.vtb.token.fragments.LoginFragment;

import util.app.AppPrefs;
import util.observer.AbstractObserver;

public class TokenSaveSubscriber extends AbstractObserver<byte[]> {
  public final LoginFragment fragment;
  public final String token;

  public TokenSaveSubscriber(LoginFragment fragment, String token) {
    this.fragment = fragment;
    this.token = token;
  }

  @Override public void onSuccess(byte[] any) {

    AppPrefs.getInstance(fragment.activity).setFirebaseTokenUpdate(token);
    fragment.openMainScreen();
  }

  @Override public void onError(Throwable e) {
    Objects.toString(e);
    fragment.openMainScreen();
  }
}
