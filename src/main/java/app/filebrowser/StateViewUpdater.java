package app.filebrowser;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.BottomSheetOptionBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorvilor.zipxtract.R;

/**
 * Coroutine block with five view updates keyed by mode. Mode 0 shows the list, 1 shows access
 * denied, 2 shows the empty state, 3 shows the error, and other values hide fileExtension when x()
 * is true.
 */
public final class StateViewUpdater extends d5.g_2 implements j5.p_2 {
    public final int mode;
    public final SearchRepository fragment;


    public StateViewUpdater(SearchRepository fileListFragment, b5.d continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.fragment = fileListFragment;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                ((StateViewUpdater) j((b5.d) obj2, (s5.p_2) obj)).l(y4.g_2.a);
                return y4.g_2.a;
            case 1:
                ((StateViewUpdater) j((b5.d) obj2, (s5.p_2) obj)).l(y4.g_2.a);
                return y4.g_2.a;
            case 2:
                ((StateViewUpdater) j((b5.d) obj2, (s5.p_2) obj)).l(y4.g_2.a);
                return y4.g_2.a;
            case 3:
                ((StateViewUpdater) j((b5.d) obj2, (s5.p_2) obj)).l(y4.g_2.a);
                return y4.g_2.a;
            default:
                ((StateViewUpdater) j((b5.d) obj2, (s5.p_2) obj)).l(y4.g_2.a);
                return y4.g_2.a;
        }
    }

    @Override
    public final b5.d j(b5.d continuation, Object obj) {
        switch (mode) {
            case 0:
                return new StateViewUpdater(this.fragment, continuation,0);
            case 1:
                return new StateViewUpdater(this.fragment, continuation,1);
            case 2:
                return new StateViewUpdater(this.fragment, continuation,2);
            case 3:
                return new StateViewUpdater(this.fragment, continuation,3);
            default:
                return new StateViewUpdater(this.fragment, continuation,4);
        }
    }

    @Override
    public final Object l(Object obj) {
        // Unit is returned from every branch that completes.
        y4.g_2 unit = y4.g_2.a;
        SearchRepository fileListFragment = this.fragment;
        switch (mode) {
            case 0:
                com.bumptech.glide.f_2.q0(obj);
                BottomSheetOptionBinding binding = fileListFragment.binding;
                // The binding is read again before each step. If it is null at any step the branch
                // throws, and changes made by earlier steps stay applied.
                if (binding == null) {
                    k5.h.g("binding");
                    throw null;
                }
                // Mode 0: the list is shown, and the message and empty layout are hidden.
                binding.fileDate.setVisibility(View.GONE);
                BottomSheetOptionBinding binding2 = fileListFragment.binding;
                if (binding2 == null) {
                    k5.h.g("binding");
                    throw null;
                }
                ((RecyclerView) binding2.outputPathDisplay).setVisibility(View.VISIBLE);
                BottomSheetOptionBinding binding3 = fileListFragment.binding;
                if (binding3 != null) {
                    ((LinearLayout) binding3.emptyStateLayout).setVisibility(View.GONE);
                    return unit;
                }
                k5.h.g("binding");
                throw null;
            case 1:
                com.bumptech.glide.f_2.q0(obj);
                BottomSheetOptionBinding binding4 = fileListFragment.binding;
                if (binding4 == null) {
                    k5.h.g("binding");
                    throw null;
                }
                // Mode 1: the access-denied text is shown in fileDate, and the list and empty
                // layout are hidden.
                binding4.fileDate.setText(fileListFragment.r(R.string.access_denied));
                BottomSheetOptionBinding binding5 = fileListFragment.binding;
                if (binding5 == null) {
                    k5.h.g("binding");
                    throw null;
                }
                binding5.fileDate.setVisibility(View.VISIBLE);
                BottomSheetOptionBinding binding6 = fileListFragment.binding;
                if (binding6 == null) {
                    k5.h.g("binding");
                    throw null;
                }
                ((RecyclerView) binding6.outputPathDisplay).setVisibility(View.GONE);
                BottomSheetOptionBinding binding7 = fileListFragment.binding;
                if (binding7 != null) {
                    ((LinearLayout) binding7.emptyStateLayout).setVisibility(View.GONE);
                    return unit;
                }
                k5.h.g("binding");
                throw null;
            case 2:
                com.bumptech.glide.f_2.q0(obj);
                BottomSheetOptionBinding binding8 = fileListFragment.binding;
                if (binding8 == null) {
                    k5.h.g("binding");
                    throw null;
                }
                ((LinearLayout) binding8.emptyStateLayout).setVisibility(View.VISIBLE);
                BottomSheetOptionBinding binding9 = fileListFragment.binding;
                if (binding9 == null) {
                    k5.h.g("binding");
                    throw null;
                }
                ((RecyclerView) binding9.outputPathDisplay).setVisibility(View.GONE);
                BottomSheetOptionBinding binding10 = fileListFragment.binding;
                if (binding10 != null) {
                    binding10.fileDate.setVisibility(View.GONE);
                    return unit;
                }
                k5.h.g("binding");
                throw null;
            case 3:
                com.bumptech.glide.f_2.q0(obj);
                BottomSheetOptionBinding binding11 = fileListFragment.binding;
                if (binding11 == null) {
                    k5.h.g("binding");
                    throw null;
                }
                ((ShimmerFrameLayout) binding11.outputPathInput).c();
                BottomSheetOptionBinding binding12 = fileListFragment.binding;
                if (binding12 == null) {
                    k5.h.g("binding");
                    throw null;
                }
                ((ShimmerFrameLayout) binding12.outputPathInput).setVisibility(View.GONE);
                BottomSheetOptionBinding binding13 = fileListFragment.binding;
                if (binding13 == null) {
                    k5.h.g("binding");
                    throw null;
                }
                TextView tvLookBelow = binding13.fileDate;
                tvLookBelow.setText(fileListFragment.r(R.string.general_error_msg));
                tvLookBelow.setVisibility(View.VISIBLE);

                BottomSheetOptionBinding binding14 = fileListFragment.binding;
                if (binding14 != null) {
                    ((SwipeRefreshLayout) binding14.outputPathLayout).setRefreshing(false);
                    return unit;
                }
                k5.h.g("binding");
                throw null;
            default:
                com.bumptech.glide.f_2.q0(obj);
                // The default mode touches the binding only when x() returns true. Otherwise
                // nothing changes and no null check runs.
                if (fileListFragment.x()) {
                    BottomSheetOptionBinding binding15 = fileListFragment.binding;
                    if (binding15 == null) {
                        k5.h.g("binding");
                        throw null;
                    }
                    binding15.fileExtension.setVisibility(View.GONE);
                }
                return unit;
        }
    }
}
