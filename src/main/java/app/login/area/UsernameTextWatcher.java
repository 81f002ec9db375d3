/*
 * Re-checks the login button after every edit of the text it watches, by calling
 * LoginActivity.updateLoginButton. The other two hooks do nothing, and it has an effect only once
 * it is added to a field.
 */
package app.login.area;

import android.text.Editable;
import android.text.TextWatcher;

import com.teldato.distribution.module.login.LoginActivity;

public class UsernameTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public UsernameTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        LoginActivity.updateLoginButton(activity);
    }
}
