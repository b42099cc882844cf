package util.token;

import util.z2.i;

/**
 * Supplies a token both on demand and through getTokenFlow.
 */
public interface TokenProvider {

  void setCallback(TokenCallback callback);

  String getToken();

  interface TokenCallback {

  }

  i<String> getTokenFlow();
}
