/*
 * Coroutine block that applies one fixed set of view changes to a BrowseFragment's binding, chosen
 * by mode. invoke creates a copy on the supplied continuation through create and runs it to
 * completion, since nothing in the body suspends. Every branch rereads fragment.binding before
 * each use. Modes 0 to 3 reach NullChecks.throwUninitializedProperty whenever it is null. The
 * views set in one mode are the ones the other modes hide, so each call leaves one state showing.
 */
package app.filebrowser;

import app.checks.NullChecks;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.BottomSheetOptionBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorvilor.zipxtract.R;

/**
 * Coroutine block with five view updates keyed by mode. Mode 0 shows the list, 1 shows access
 * denied, 2 shows the empty state, 3 shows the error, and other values hide fileExtension when isAdded()
 * is true.
 */
public final class StateViewUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 to 3 have their own branches. create maps any other value to 4, which takes the default
     * branch.
     */
    public final int mode;
    public final BrowseFragment fragment;


    public StateViewUpdater(BrowseFragment fileListFragment, Continuation continuation, int mode) {
        // The arity 2 matches Function2, and the first argument is ignored by create.
        super(2, continuation);
        this.mode = mode;
        this.fragment = fileListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend's return value is discarded, and every case hands back unit.
        switch (mode) {
            case 0:
                ((StateViewUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((StateViewUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((StateViewUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((StateViewUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((StateViewUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The fragment is kept and the mode normalised. For example, mode 7 produces a copy with
        // mode 4.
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
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        BrowseFragment fileListFragment = this.fragment;
        switch (mode) {
            case 0:
                // A failed resume result is rethrown before any view changes, in every branch.
                ResultKt.throwOnFailure(obj);
                BottomSheetOptionBinding binding = fileListFragment.binding;
                if (binding == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                // This clears the message that modes 1 and 3 put in fileDate and the view that
                // mode 2 shows, leaving only outputPathDisplay visible.
                binding.fileDate.setVisibility(View.GONE);
                BottomSheetOptionBinding binding2 = fileListFragment.binding;
                if (binding2 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                binding2.outputPathDisplay.setVisibility(View.VISIBLE);
                BottomSheetOptionBinding binding3 = fileListFragment.binding;
                if (binding3 != null) {
                    binding3.btnPreviewArchive.setVisibility(View.GONE);
                    return unit;
                }
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            case 1:
                ResultKt.throwOnFailure(obj);
                BottomSheetOptionBinding binding4 = fileListFragment.binding;
                if (binding4 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                // fileDate is the single message view. Mode 3 fills the same view with the general
                // error text, so the last mode run decides its text.
                binding4.fileDate.setText(fileListFragment.getString(R.string.access_denied));
                BottomSheetOptionBinding binding5 = fileListFragment.binding;
                if (binding5 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                binding5.fileDate.setVisibility(View.VISIBLE);
                BottomSheetOptionBinding binding6 = fileListFragment.binding;
                if (binding6 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                // Both the list and the view that mode 2 shows are hidden, so only the
                // access-denied message remains.
                binding6.outputPathDisplay.setVisibility(View.GONE);
                BottomSheetOptionBinding binding7 = fileListFragment.binding;
                if (binding7 != null) {
                    binding7.btnPreviewArchive.setVisibility(View.GONE);
                    return unit;
                }
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            case 2:
                ResultKt.throwOnFailure(obj);
                BottomSheetOptionBinding binding8 = fileListFragment.binding;
                if (binding8 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                // The view that mode 2 shows appears, while the list and any fileDate message are
                // hidden.
                binding8.btnPreviewArchive.setVisibility(View.VISIBLE);
                BottomSheetOptionBinding binding9 = fileListFragment.binding;
                if (binding9 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                binding9.outputPathDisplay.setVisibility(View.GONE);
                BottomSheetOptionBinding binding10 = fileListFragment.binding;
                if (binding10 != null) {
                    binding10.fileDate.setVisibility(View.GONE);
                    return unit;
                }
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            case 3:
                ResultKt.throwOnFailure(obj);
                BottomSheetOptionBinding binding11 = fileListFragment.binding;
                if (binding11 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                ((ShimmerFrameLayout) binding11.outputPathInput).stopShimmer();
                BottomSheetOptionBinding binding12 = fileListFragment.binding;
                if (binding12 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                binding12.outputPathInput.setVisibility(View.GONE);
                BottomSheetOptionBinding binding13 = fileListFragment.binding;
                if (binding13 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                // Mode 3 leaves outputPathDisplay and btnPreviewArchive untouched, so they keep
                // whatever state an earlier mode gave them.
                TextView tvLookBelow = binding13.fileDate;
                tvLookBelow.setText(fileListFragment.getString(R.string.general_error_msg));
                tvLookBelow.setVisibility(View.VISIBLE);

                BottomSheetOptionBinding binding14 = fileListFragment.binding;
                if (binding14 != null) {
                    ((SwipeRefreshLayout) binding14.outputPathLayout).setRefreshing(false);
                    return unit;
                }
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            default:
                ResultKt.throwOnFailure(obj);
                // The default mode touches the binding only when isAdded() returns true. Otherwise
                // nothing changes and no null check runs.
                if (fileListFragment.isAdded()) {
                    BottomSheetOptionBinding binding15 = fileListFragment.binding;
                    if (binding15 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // Only fileExtension changes here. All other views keep their current state.
                    binding15.fileExtension.setVisibility(View.GONE);
                }
                return unit;
        }
    }
}
