/*
 * Inflates the file information dialog layout and collects its fifteen child views. They cover the
 * file's name, path, size and last-modified time, three checksum text and progress pairs, a
 * comparison input with its result text, a copy-path button and an OK button. inflate looks each
 * id up in a fixed order and returns a binding only when all of them are present; the first
 * missing one stops the lookups with a NullPointerException that names it. The resulting object
 * exposes the views as final fields for the dialog code to fill in.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorvilor.zipxtract.R;

public final class DialogFileInfoBinding {
    /**
     * inflate casts the inflated top-level view to this type, so the layout's root must be a
     * ScrollView.
     */
    public final ScrollView rootView;
    public final ImageButton btnCopyPath;
    public final TextInputEditText compareChecksum;
    public final TextInputLayout compareChecksumLayout;
    public final TextView compareResult;
    public final TextView fileName;
    public final TextView filePath;
    public final TextView fileSize;
    public final TextView lastModified;
    /**
     * Each digest has a TextView and a LinearProgressIndicator field, declared and looked up in
     * md5, sha1, sha256 order.
     */
    public final TextView md5Checksum;
    public final LinearProgressIndicator md5Progress;
    /**
     * okButton is the only MaterialButton; it is looked up between the md5 views and the sha1
     * views.
     */
    public final MaterialButton okButton;
    public final TextView sha1Checksum;
    public final LinearProgressIndicator sha1Progress;
    public final TextView sha256Checksum;
    public final LinearProgressIndicator sha256Progress;

    /**
     * Assigns all sixteen views as given, without checks; inflate calls it only after each child
     * lookup has returned non-null.
     */
    public DialogFileInfoBinding(ScrollView rootView, ImageButton btnCopyPath, TextInputEditText compareChecksum, TextInputLayout compareChecksumLayout, TextView compareResult, TextView fileName, TextView filePath, TextView fileSize, TextView lastModified, TextView md5Checksum, LinearProgressIndicator md5Progress, MaterialButton okButton, TextView sha1Checksum, LinearProgressIndicator sha1Progress, TextView sha256Checksum, LinearProgressIndicator sha256Progress) {
        this.rootView = rootView;
        this.btnCopyPath = btnCopyPath;
        this.compareChecksum = compareChecksum;
        this.compareChecksumLayout = compareChecksumLayout;
        this.compareResult = compareResult;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.lastModified = lastModified;
        this.md5Checksum = md5Checksum;
        this.md5Progress = md5Progress;
        this.okButton = okButton;
        this.sha1Checksum = sha1Checksum;
        this.sha1Progress = sha1Progress;
        this.sha256Checksum = sha256Checksum;
        this.sha256Progress = sha256Progress;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is not attached to
     * any view hierarchy and the caller decides where to place it.
     */
    public static DialogFileInfoBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_file_info, null, false);
        // Before each lookup, id is updated to that view's id, so when the nested checks fall
        // through, id names the failed view. For example, if md5_progress is absent, nine lookups
        // succeed, id becomes R.id.md5_progress, its lookup returns null, and ok_button through
        // sha256_progress are never looked up.
        int id = R.id.btn_copy_path;
        ImageButton btnCopyPath = (ImageButton) ViewBindings.findChildViewById(view, R.id.btn_copy_path);
        if (btnCopyPath != null) {
            id = R.id.compare_checksum;
            TextInputEditText compareChecksum = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.compare_checksum);
            if (compareChecksum != null) {
                id = R.id.compare_checksum_layout;
                TextInputLayout compareChecksumLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.compare_checksum_layout);
                if (compareChecksumLayout != null) {
                    id = R.id.compare_result;
                    TextView compareResult = (TextView) ViewBindings.findChildViewById(view, R.id.compare_result);
                    if (compareResult != null) {
                        id = R.id.file_name;
                        TextView fileName = (TextView) ViewBindings.findChildViewById(view, R.id.file_name);
                        if (fileName != null) {
                            id = R.id.file_path;
                            TextView filePath = (TextView) ViewBindings.findChildViewById(view, R.id.file_path);
                            if (filePath != null) {
                                id = R.id.file_size;
                                TextView fileSize = (TextView) ViewBindings.findChildViewById(view, R.id.file_size);
                                if (fileSize != null) {
                                    id = R.id.last_modified;
                                    TextView lastModified = (TextView) ViewBindings.findChildViewById(view, R.id.last_modified);
                                    if (lastModified != null) {
                                        id = R.id.md5_checksum;
                                        TextView md5Checksum = (TextView) ViewBindings.findChildViewById(view, R.id.md5_checksum);
                                        if (md5Checksum != null) {
                                            id = R.id.md5_progress;
                                            LinearProgressIndicator md5Progress = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.md5_progress);
                                            if (md5Progress != null) {
                                                // The lookup order matches the constructor's
                                                // parameter order, so adding a view means inserting
                                                // both an id assignment and a nested check at the
                                                // matching position.
                                                id = R.id.ok_button;
                                                MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.ok_button);
                                                if (okButton != null) {
                                                    id = R.id.sha1_checksum;
                                                    TextView sha1Checksum = (TextView) ViewBindings.findChildViewById(view, R.id.sha1_checksum);
                                                    if (sha1Checksum != null) {
                                                        id = R.id.sha1_progress;
                                                        LinearProgressIndicator sha1Progress = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.sha1_progress);
                                                        if (sha1Progress != null) {
                                                            id = R.id.sha256_checksum;
                                                            TextView sha256Checksum = (TextView) ViewBindings.findChildViewById(view, R.id.sha256_checksum);
                                                            if (sha256Checksum != null) {
                                                                id = R.id.sha256_progress;
                                                                LinearProgressIndicator sha256Progress = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.sha256_progress);
                                                                if (sha256Progress != null) {
                                                                    // Reached only when all fifteen children have been
                                                                    // found; the cast of the root to ScrollView happens
                                                                    // here, after the children are checked.
                                                                    return new DialogFileInfoBinding((ScrollView) view, btnCopyPath, compareChecksum, compareChecksumLayout, compareResult, fileName, filePath, fileSize, lastModified, md5Checksum, md5Progress, okButton, sha1Checksum, sha1Progress, sha256Checksum, sha256Progress);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fall-through point for any failed lookup; getResourceName converts the integer id to its
        // resource name for the message, and the method throws rather than returning null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
