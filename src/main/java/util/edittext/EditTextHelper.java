package util.edittext;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * Emoji handling for an EditText. This build has no emoji library, so impl hands key listeners and
 * input connections back unwrapped and only keeps the enabled state.
 */
public final class EditTextHelper {

    public final Impl impl = new Impl();

    public EditTextHelper(EditText editText, boolean expectInitializedEmojiCompat) {
    }

    public static final class Impl {

        public boolean enabled = true;

        public KeyListener wrapKeyListener(KeyListener keyListener) {
            return keyListener;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            return inputConnection;
        }
    }
}
