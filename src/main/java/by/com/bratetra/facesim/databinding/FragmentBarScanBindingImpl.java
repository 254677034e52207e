/*
 * Concrete binding for the bar-scan layout: it collects eight views into an array, gives them to
 * the abstract parent, and keeps hasLoad in step with progressFrame. A long of dirty bits, guarded
 * by synchronized(this), records a hasLoad change (0x1) or a full invalidation (0x2). setHasLoad
 * and invalidateAll set bits and request a rebind. executeBindings takes and clears the bits and,
 * if either was set, passes the negated flag to bindIsGone.
 */
package by.com.bratetra.facesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

public class FragmentBarScanBindingImpl extends FragmentBarScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pod_scan_preview, 2);
        sViewsWithIds.put(R.id.grad_back, 3);
        sViewsWithIds.put(R.id.guidline, 4);
        sViewsWithIds.put(R.id.view_finder, 5);
        sViewsWithIds.put(R.id.view_borders, 6);
        sViewsWithIds.put(R.id.rules_text, 7);
    }

    public FragmentBarScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8: slots 0 to 7, one for each view the parent holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentBarScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned above, e.g. rulesText takes bindings[7] because
        // R.id.rules_text maps to 7.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.camera.view.PreviewView) bindings[5]
            );
        // Clears the binding tags used to locate these two views, so they carry no binding markers
        // after setup.
        this.containerScan.setTag(null);
        this.progressFrame.setTag(null);
        setRootTag(root);
        // Sets the first dirty state, so the first pass shows progressFrame for hasLoad still
        // null, read as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending 0x1; 0x2 alone still passes the
                // 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, e.g. 0x1 after setHasLoad or 0x2 after invalidateAll, until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of hasLoad
        if (1 == variableId) {
            // A non-Boolean value throws ClassCastException here; null is accepted.
            setHasLoad((Boolean) variable);
        }
        else {
            // Other ids are reported as not handled and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasLoad(@Nullable Boolean HasLoad) {
        // Written before the dirty bit, so the pass the bit triggers reads the new value.
        this.mHasLoad = HasLoad;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for property id 1, the id setVariable also uses for hasLoad.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setHasLoad during the pass sets a new bit
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasLoad = mHasLoad;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasLoad = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotHasLoad = false;

        // 0x3 matches either bit. Example: flags 0x3 after construction and a setHasLoad(true)
        // still give one pass with hasLoad true.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so null hasLoad passes true to bindIsGone and true
            // hasLoad passes false.
            androidxDatabindingViewDataBindingSafeUnboxHasLoad = androidx.databinding.ViewDataBinding.safeUnbox(hasLoad);
            androidxDatabindingViewDataBindingSafeUnboxNotHasLoad = !androidxDatabindingViewDataBindingSafeUnboxHasLoad;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the progress overlay is gone while nothing is loading
            by.com.bratetra.facesim.adapters.BindingAdaptersKt.bindIsGone(this.progressFrame, androidxDatabindingViewDataBindingSafeUnboxNotHasLoad);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasLoad
        flag 1 (0x2L): null
    flag mapping end*/
}
