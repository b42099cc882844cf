/*
 * Single-method interface whose onEvent receives an Adapter and returns nothing.
 */
package util.callback;

import util.compat.Adapter;

public interface Callback {
	void onEvent(Adapter adapter);

}
