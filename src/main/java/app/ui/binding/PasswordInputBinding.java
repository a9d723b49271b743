/*
 * Inflates one of two password layouts and exposes its password field together with the
 * LinearLayout root. inflate uses password_input_dialog and requires only passwordInput.
 * inflateOpenWith uses password_input_open_with and also requires a progressIndicator, which it
 * checks but does not keep. Either factory throws a NullPointerException that names the first
 * missing view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.dorvilor.zipxtract.R;

public final class PasswordInputBinding {
    public final TextInputEditText passwordInput;
    public final LinearLayout rootView;

    public PasswordInputBinding(LinearLayout rootView, TextInputEditText passwordInput) {
        this.rootView = rootView;
        this.passwordInput = passwordInput;
    }

    public static PasswordInputBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.password_input_dialog, null, false);
        // There is only one required child here, so the missing-id message can use
        // R.id.passwordInput directly instead of tracking an id variable.
        TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.passwordInput);
        if (passwordInput == null) {
            String missingId = view.getResources().getResourceName(R.id.passwordInput);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new PasswordInputBinding((LinearLayout) view, passwordInput);
    }

    public static PasswordInputBinding inflateOpenWith(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.password_input_open_with, null, false);
        // id moves from passwordInput to progressIndicator as lookups succeed, so the exception
        // names whichever view's lookup returned null first.
        int id = R.id.passwordInput;
        TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.passwordInput);
        if (passwordInput != null) {
            id = R.id.progressIndicator;
            if ((LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressIndicator) != null) {
                return new PasswordInputBinding((LinearLayout) view, passwordInput);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
