/*
 * Flow collector that reacts to each emitted file list for a BrowseFragment. Mode 0 toggles the
 * fileSize view on whether the list has items, and attaches a click listener when it does. Any
 * other mode hands the list to showFiles on the main dispatcher. Mode 0 needs fragment.binding to
 * be non-null on every emission. Otherwise NullChecks.throwUninitializedProperty runs, followed by
 * throw null.
 */
package app.filebrowser;

import app.checks.NullChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

import android.view.View;

import app.model.FileItem;
import app.ui.binding.BottomSheetOptionBinding;

import java.util.List;

public final class FabVisibilityCollector implements FlowCollector {
    public final BrowseFragment fragment;
    /**
     * 0 selects the visibility branch. Every other value selects the showFiles branch.
     */
    public final int mode;

    public FabVisibilityCollector(BrowseFragment fileListFragment, int mode) {
        this.mode = mode;
        this.fragment = fileListFragment;
    }

    @Override
    public final Object emit(Object list, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        BrowseFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // The cast expects each emitted value to be a List. Anything else throws
                // ClassCastException.
                if (!((List) list).isEmpty()) {
                    BottomSheetOptionBinding binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding.fileSize.setVisibility(View.VISIBLE);

                    BottomSheetOptionBinding bindingFab = fragment.binding;
                    if (bindingFab == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // A new listener with code 8 is set on every non-empty emission and replaces
                    // the previous one.
                    bindingFab.fileSize.setOnClickListener(new FabClickListener(fragment, 8));
                } else {
                    // An empty list only hides the view. The listener set earlier stays attached.
                    BottomSheetOptionBinding binding = fragment.binding;
                    if (binding != null) {
                        binding.fileSize.setVisibility(View.GONE);
                    } else {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
                return unit;
            default:
                // When withContext suspends, its suspension marker must be returned as is so the caller
                // resumes later; otherwise unit is returned.
                Function2<CoroutineScope, Continuation<? super Unit>, Object> showList = (scope, cont) -> {
                    fragment.showFiles((List<FileItem>) list);
                    return Unit.INSTANCE;
                };
                // The list captured by showList is the emitted one, so each emission shows exactly
                // the list it carried.
                Object result = BuildersKt.withContext(Dispatchers.getMain(), showList, continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
        }
    }
}
