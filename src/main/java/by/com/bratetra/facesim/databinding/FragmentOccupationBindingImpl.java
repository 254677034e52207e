/*
 * Finishes the occupation binding for a layout with no binding expressions. The constructor
 * collects eleven views through mapBindings and hands all of them to the base class. Unlike
 * bindings that keep their root privately, the root ScrollView here becomes the public
 * nestedScrollView field. mDirtyFlags is the only mutable state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under this object's lock.
 */
package by.com.bratetra.facesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

public class FragmentOccupationBindingImpl extends FragmentOccupationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no layouts are included.
        sIncludes = null;
        // Ids fill slots 1 to 10 in the order added; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_container, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.position_text, 4);
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.input_occupation, 6);
        sViewsWithIds.put(R.id.stage_view, 7);
        sViewsWithIds.put(R.id.continue_button, 8);
        sViewsWithIds.put(R.id.back_button, 9);
        sViewsWithIds.put(R.id.progressFrame, 10);
    }

    public FragmentOccupationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentOccupationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as nestedScrollView, so no separate root field is needed;
        // the other arguments follow the alphabetical parameter order, for example backButton from
        // slot 9.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (by.com.bratetra.facesim.views.StageRenderView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the root's tag through the base field, since that field holds the root.
        this.nestedScrollView.setTag(null);
        // Ties the binding to root so later bind calls on that view return it.
        setRootTag(root);
        // Marks the binding dirty so executeBindings gets scheduled once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; 0x1 is the only flag used.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the lock means hasPendingBindings reports false only after this
            // pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at the start, so the binding counts as pending before invalidateAll narrows the
     * value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
