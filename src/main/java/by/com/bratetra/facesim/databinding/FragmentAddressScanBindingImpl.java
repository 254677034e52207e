/*
 * Concrete binding for the address-scan layout: it collects the layout's views into an array,
 * hands them to the abstract parent, and keeps hasLoad in step with progressFrame. Its state is
 * one long of dirty bits guarded by synchronized(this), where 0x1 marks a hasLoad change and 0x2
 * marks a full invalidation. setHasLoad and invalidateAll set bits and call requestRebind.
 * executeBindings later takes and clears the bits and, when either is set, passes the negated flag
 * to bindIsGone, while hasPendingBindings reports whether any bit is still waiting.
 */
package by.com.bratetra.facesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

public class FragmentAddressScanBindingImpl extends FragmentAddressScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_finder, 2);
        sViewsWithIds.put(R.id.view_borders, 3);
        sViewsWithIds.put(R.id.rules_text, 4);
        sViewsWithIds.put(R.id.start_button, 5);
        sViewsWithIds.put(R.id.rules_top_text, 6);
        sViewsWithIds.put(R.id.captured_layout, 7);
        sViewsWithIds.put(R.id.captured_foto, 8);
        sViewsWithIds.put(R.id.retry_button, 9);
        sViewsWithIds.put(R.id.finish_button, 10);
    }

    public FragmentAddressScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, slots 0 to 10, one for each view the parent holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentAddressScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned above, e.g. finishButton takes bindings[10] because
        // R.id.finish_button maps to 10; a changed slot needs both places changed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.camera.view.PreviewView) bindings[2]
            );
        // Clears the binding tags used to locate these two views, so the views carry no binding
        // markers after setup.
        this.containerScan.setTag(null);
        this.progressFrame.setTag(null);
        setRootTag(root);
        // Sets the first dirty state, so the first executeBindings applies hasLoad (still null,
        // read as false) to progressFrame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced; 0x2 alone still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // E.g. right after construction the flags are 0x2 until the first executeBindings
            // clears them, so this returns true.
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
            // A non-Boolean value throws ClassCastException here; null is accepted and stored.
            setHasLoad((Boolean) variable);
        }
        else {
            // Other ids are reported as not handled and leave the state unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasLoad(@Nullable Boolean HasLoad) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new value.
        this.mHasLoad = HasLoad;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for property id 1, the same id setVariable uses for hasLoad.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change can
        // arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setHasLoad arriving during the pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasLoad = mHasLoad;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasLoad = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotHasLoad = false;

        // 0x3 covers both bits: either a hasLoad change or a full invalidation recomputes the
        // value.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false. Example: hasLoad null gives false, so true is
            // passed to bindIsGone; hasLoad true passes false.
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
