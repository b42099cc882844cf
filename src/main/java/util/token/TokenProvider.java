/*
 * Declares a token source that gives a token directly or as a Task.
 */
package util.token;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {

  void setCallback(TokenCallback callback);

  String getToken();

  interface TokenCallback {

  }

  Task<String> getTokenFlow();
}
