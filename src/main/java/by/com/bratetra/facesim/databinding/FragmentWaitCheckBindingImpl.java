/*
 * Binds the fragment_wait_check layout, which has no variables, by mapping four identified views
 * and the root into a five-slot array and passing them to FragmentWaitCheckBinding in its
 * parameter order. After construction, the class only runs the synchronized dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package by.com.bratetra.facesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWaitCheckBindingImpl extends FragmentWaitCheckBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are the indices the private constructor reads; slot 0 is kept for the root,
        // which becomes containerSign.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.guidline, 1);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.dots_view, 2);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.title_name, 3);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.doc_temp_text, 4);
    }

    public FragmentWaitCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWaitCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // containerSign is the root from slot 0, so this clears the root's tag after mapping.
        this.containerSign.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flag to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared in this layout, so the call ignores both arguments and
            // returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
