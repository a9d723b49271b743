package app.filebrowser;

import android.view.View;

/**
 * Click of the browser's floating buttons; mode 8 (the create-archive button) opens the
 * create-archive dialog for the selected files.
 */
public final class FabClickListener implements View.OnClickListener {
    public final BrowseFragment fragment;
    public final int mode;

    public FabClickListener(BrowseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new CreateArchiveDialog().show(fragment.getChildFragmentManager(), "create_archive");
    }
}
