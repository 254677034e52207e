/*
 * Binds the views of the number-selection fragment's layout, which has no data variables. The
 * static table gives each of twelve view ids a slot from 1 to 12. mapBindings walks the root view
 * and fills a 13-slot array, with slot 0 holding the root ConstraintLayout. The private
 * constructor then hands those slots to the superclass in its parameter order. A single dirty bit
 * marks a pending pass, and executeBindings only clears it, since nothing is bound.
 */
package by.com.bratetra.facesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.com.bratetra.facesim.R;

public class FragmentSelectNumberBindingImpl extends FragmentSelectNumberBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array that mapBindings fills. The indices must
        // match the casts in the private constructor; for example R.id.confirm_button at 11
        // becomes the Button argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mtv_choose_num, 2);
        sViewsWithIds.put(R.id.mtv_choose_num_desc, 3);
        sViewsWithIds.put(R.id.cv_terms_of_use, 4);
        sViewsWithIds.put(R.id.cl_terms_of_use, 5);
        sViewsWithIds.put(R.id.tv_terms_of_use, 6);
        sViewsWithIds.put(R.id.btn_terms_of_use, 7);
        sViewsWithIds.put(R.id.cv_free_numbers, 8);
        sViewsWithIds.put(R.id.rv_free_numbers, 9);
        sViewsWithIds.put(R.id.tv_choose_paid_button, 10);
        sViewsWithIds.put(R.id.confirm_button, 11);
        sViewsWithIds.put(R.id.progressFrame, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slot 0 plus the twelve ids above. It has to exceed the largest
        // index in the table, or mapBindings would write past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSelectNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Button) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag this view carried from the layout; the binding itself is attached
        // to the root by setRootTag next.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first pass, so hasPendingBindings reports true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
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
        // No variables exist, so the id and value are ignored and the call still reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit under the lock is the whole pass; with no variables there is
            // nothing to push into views.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change can trigger a
        // rebind here.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
