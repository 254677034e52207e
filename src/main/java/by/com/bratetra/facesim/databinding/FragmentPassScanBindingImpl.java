/*
 * Builds the fragment_pass_scan binding and keeps the progress overlay in step with hasSave.
 * setHasSave marks flag 0x1 and requests a rebind, and invalidateAll marks flag 0x2.
 * executeBindings takes and clears the flags under the lock and, if either is set, recomputes the
 * overlay visibility from the current hasSave.
 */
package by.com.bratetra.facesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

/**
 * Only hasSave is bound, and it drives the visibility of progressFrame.
 */
public class FragmentPassScanBindingImpl extends FragmentPassScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // progressFrame is not listed: it carries a binding expression, so mapBindings finds it by
        // its binding tag at slot 1, while these six id'd views take slots 2 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_finder, 2);
        sViewsWithIds.put(R.id.recognition_frame, 3);
        sViewsWithIds.put(R.id.passport_page, 4);
        sViewsWithIds.put(R.id.next_page_text, 5);
        sViewsWithIds.put(R.id.next_page_tv, 6);
        sViewsWithIds.put(R.id.rules_text, 7);
    }
    /**
     * The root is not a field of the base class, so it is kept here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPassScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, progressFrame at 1 and the six id'd views at 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentPassScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base's alphabetical parameters: nextPageText 5, nextPageTv 6,
        // passportPage 4, progressFrame 1, recognitionFrame 3, rulesText 7, viewFinder 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.camera.view.PreviewView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both views that have bindings lose the tags used to find them, which frees those tags
        // for app code.
        this.progressFrame.setTag(null);
        setRootTag(root);
        // The first pass applies hasSave, which starts as null and is read as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id of hasSave
        if (3 == variableId) {
            setHasSave((Boolean) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasSave(@Nullable Boolean HasSave) {
        this.mHasSave = HasSave;
        synchronized(this) {
            // OR keeps a full invalidation (0x2) that has not run yet.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that hasSave changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one lock means a setHasSave during this pass sets a new flag
            // and requests a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasSave = mHasSave;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasSave = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotHasSave = false;

        // Mask 0x3 covers both the hasSave flag and a full invalidation; for example
        // setHasSave(true) gives 0x1, safeUnbox yields true, and bindIsGone receives false.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so a null hasSave hides the overlay.
            androidxDatabindingViewDataBindingSafeUnboxHasSave = androidx.databinding.ViewDataBinding.safeUnbox(hasSave);
            androidxDatabindingViewDataBindingSafeUnboxNotHasSave = !androidxDatabindingViewDataBindingSafeUnboxHasSave;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the progress overlay is gone while nothing is being saved
            by.com.bratetra.facesim.adapters.BindingAdaptersKt.bindIsGone(this.progressFrame, androidxDatabindingViewDataBindingSafeUnboxNotHasSave);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasSave
        flag 1 (0x2L): null
    flag mapping end*/
}
