package util.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import mk.vtb.token.models.User;

/**
 * Keeps the typed name as user's new name; the holder points user at the row it binds.
 */
public final class EditTextWatcher implements TextWatcher {
    public User user;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        user.setNewName(s.toString());
    }
}
