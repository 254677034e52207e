/*
 * Fills the paid-number selection binding from an inflated view hierarchy. A static table assigns
 * ten view ids to slots 1 to 10, and mapBindings collects them into an 11-slot array with the root
 * ConstraintLayout in slot 0. The private constructor casts each slot to the type the superclass
 * expects. No variables or expressions exist, so the dirty bit only tracks whether a pass is
 * pending, and executeBindings just resets it.
 */
package by.com.bratetra.facesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.com.bratetra.facesim.R;

public class FragmentSelectPaidNumberBindingImpl extends FragmentSelectPaidNumberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indices here are what the constructor reads back; for example
        // R.id.pnsv_number_search at 3 becomes the PhoneNumberSearchView argument, so changing an
        // index means changing its cast too.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mtv_choose_num, 2);
        sViewsWithIds.put(R.id.pnsv_number_search, 3);
        sViewsWithIds.put(R.id.hsv_price_filter, 4);
        sViewsWithIds.put(R.id.cg_price_filter, 5);
        sViewsWithIds.put(R.id.chip_all, 6);
        sViewsWithIds.put(R.id.rv_numbers, 7);
        sViewsWithIds.put(R.id.mtv_no_paid_nums, 8);
        sViewsWithIds.put(R.id.confirm_button, 9);
        sViewsWithIds.put(R.id.progressFrame, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectPaidNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slot 0 plus the ten ids above, and has to exceed the largest index in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSelectPaidNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so bindings[5] comes
        // first as the ChipGroup.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (by.com.bratetra.facesim.views.PhoneNumberSearchView) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so later bind or getBinding calls on that view
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass; the constructor relies on this to leave the binding marked pending
        // from the start.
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
        // Accepts any id and value without storing them, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since the local field count is 0 and no observable is ever registered.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
