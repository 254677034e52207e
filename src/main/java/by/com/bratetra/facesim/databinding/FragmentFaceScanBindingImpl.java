/*
 * Binds the face-scan layout and ties the progress frame to the hasLoad variable. setHasLoad, or
 * setVariable with id 1, stores the value, sets dirty bit 0x1, notifies property listeners and
 * requests a rebind. executeBindings later takes and clears the flags under the lock. If the
 * hasLoad bit or the full-invalidate bit 0x2 is set, it passes the negation of hasLoad to
 * BindingAdaptersKt.bindIsGone for progressFrame, with null treated as false.
 */
package by.com.bratetra.facesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.com.bratetra.facesim.R;
import by.com.bratetra.facesim.adapters.BindingAdaptersKt;

public class FragmentFaceScanBindingImpl extends FragmentFaceScanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 (the root containerScan) and 1 (progressFrame) are not in this table.
        // mapBindings fills them from the views' tags, which the constructor clears afterward.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_finder, 2);
        sViewsWithIds.put(R.id.backgroundFrame, 3);
        sViewsWithIds.put(R.id.ellipse_frame, 4);
        sViewsWithIds.put(R.id.saved, 5);
        sViewsWithIds.put(R.id.error_text, 6);
        sViewsWithIds.put(R.id.scan_done, 7);
        sViewsWithIds.put(R.id.scanning, 8);
        sViewsWithIds.put(R.id.rules_text, 9);
        sViewsWithIds.put(R.id.screen_top_text, 10);
        sViewsWithIds.put(R.id.rules_top_text, 11);
        sViewsWithIds.put(R.id.icons_layout, 12);
        sViewsWithIds.put(R.id.frame_left, 13);
        sViewsWithIds.put(R.id.frame_center, 14);
        sViewsWithIds.put(R.id.frame_right, 15);
        sViewsWithIds.put(R.id.scan_button, 16);
    }

    public FragmentFaceScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots: the two tag-found views plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentFaceScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.camera.view.PreviewView) bindings[2]
            );
        // Both tag-found views have their tags cleared once their fields are set, then the binding
        // is stored on the root.
        this.containerScan.setTag(null);
        this.progressFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, separate from hasLoad's bit 0x1. Either bit
                // passes the 0x3 test in executeBindings.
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
        // Id 1 is the hasLoad variable. Any other id returns false without changing state. A
        // non-Boolean value for id 1 fails the cast with ClassCastException.
        if (1 == variableId) {
            setHasLoad((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasLoad(@Nullable java.lang.Boolean HasLoad) {
        this.mHasLoad = HasLoad;
        synchronized(this) {
            // Bit 0x1 records that hasLoad changed, so the next pass re-evaluates the
            // progressFrame expression.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about the change before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during the pass
        // then sets fresh bits and schedules another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasLoad = mHasLoad;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasLoad = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotHasLoad = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(HasLoad)
            androidxDatabindingViewDataBindingSafeUnboxHasLoad = androidx.databinding.ViewDataBinding.safeUnbox(hasLoad);
            // read !(androidx.databinding.ViewDataBinding.safeUnbox(HasLoad))
            androidxDatabindingViewDataBindingSafeUnboxNotHasLoad = !(androidxDatabindingViewDataBindingSafeUnboxHasLoad);
        }
        // This is the same mask as above, so the unboxed values are always computed whenever they
        // are used here.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter receives !hasLoad, not hasLoad itself.
            BindingAdaptersKt.bindIsGone(this.progressFrame, androidxDatabindingViewDataBindingSafeUnboxNotHasLoad);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): HasLoad
        flag 1 (0x2L): null
    flag mapping end*/
}
