package app.filebrowser;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.binding.BottomSheetOptionBinding;

import java.util.List;

/**
 * Collector of list emissions. Mode 0 toggles the floating button; other modes pass the list on to
 * a coroutine.
 */
public final class FabVisibilityCollector implements v5.f_2 {
    public final SearchRepository fragment;
    public final int mode;

    public FabVisibilityCollector(SearchRepository fileListFragment, int mode) {
        this.mode = mode;
        this.fragment = fileListFragment;
    }

    @Override
    public final Object b(Object list, b5.d continuation) {
        y4.g_2 unit = y4.g_2.a;
        SearchRepository fragment = this.fragment;
        switch (mode) {
            case 0:
                // A non-empty list shows the button and sets its click listener again on every
                // emission. An empty list hides it.
                if (!((List) list).isEmpty()) {
                    BottomSheetOptionBinding binding = fragment.binding;
                    if (binding == null) {
                        k5.h.g("binding");
                        throw null;
                    }
                    ((FloatingActionButton) binding.fileSize).setVisibility(View.VISIBLE);

                    BottomSheetOptionBinding bindingFab = fragment.binding;
                    if (bindingFab == null) {
                        k5.h.g("binding");
                        throw null;
                    }
                    ((FloatingActionButton) bindingFab.fileSize).setOnClickListener(new FabClickListener(fragment, 8));
                } else {
                    BottomSheetOptionBinding binding = fragment.binding;
                    if (binding != null) {
                        ((FloatingActionButton) binding.fileSize).setVisibility(View.GONE);
                    } else {
                        k5.h.g("binding");
                        throw null;
                    }
                }
                return unit;
            default:
                // When n suspends, its suspension marker must be returned as is so the caller
                // resumes later; otherwise unit is returned.
                Object result = s5.s_2.n(x5.n_2.a, new androidx.lifecycle.o_2(fragment, (List) list, null, 8), continuation);
                return result == c5.a_2.COROUTINE_SUSPENDED ? result : unit;
        }
    }
}
