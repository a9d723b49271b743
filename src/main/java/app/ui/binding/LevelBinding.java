/*
 * Holds the dialog_level views as typed fields, looked up once. inflate inflates the layout
 * without a parent and then finds the four children in a fixed order. Because id always names the
 * view being sought, the first one missing is reported by resource name in a NullPointerException.
 * The root is cast to LinearLayout, so the layout's root must be one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.dorvilor.zipxtract.R;

/**
 * Views of the dialog_level layout: the archive's name, the compression level slider with its
 * label, and the create button.
 */
public final class LevelBinding {
    public final LinearLayout rootView;
    public final TextInputEditText archiveName;
    public final MaterialButton createButton;
    public final TextView levelLabel;
    public final Slider levelSlider;

    public LevelBinding(LinearLayout rootView, TextInputEditText archiveName, MaterialButton createButton, TextView levelLabel, Slider levelSlider) {
        this.rootView = rootView;
        this.archiveName = archiveName;
        this.createButton = createButton;
        this.levelLabel = levelLabel;
        this.levelSlider = levelSlider;
    }

    public static LevelBinding inflate(LayoutInflater inflater) {
        // Nothing is attached here; the caller places rootView itself, for example as a dialog's
        // view.
        View view = inflater.inflate(R.layout.dialog_level, null, false);
        int id = R.id.archiveName;
        // Each lookup runs only after the previous one has succeeded, so no later view is sought
        // once one is missing.
        TextInputEditText archiveName = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.archiveName);
        if (archiveName != null) {
            id = R.id.createButton;
            MaterialButton createButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.createButton);
            if (createButton != null) {
                id = R.id.levelLabel;
                TextView levelLabel = (TextView) ViewBindings.findChildViewById(view, R.id.levelLabel);
                if (levelLabel != null) {
                    id = R.id.levelSlider;
                    Slider levelSlider = (Slider) ViewBindings.findChildViewById(view, R.id.levelSlider);
                    if (levelSlider != null) {
                        return new LevelBinding((LinearLayout) view, archiveName, createButton, levelLabel, levelSlider);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that view's id. For
        // example, a layout without levelLabel reports levelLabel's name even though archiveName
        // and createButton were found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
