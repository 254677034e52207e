/*
 * Binds the SMS verification layout. The layout declares no variables or expressions, so the class
 * only collects view references and runs the binding lifecycle with nothing to apply. The public
 * constructor has mapBindings walk the inflated tree into an 11-slot array. The private
 * constructor casts those slots into the parent's fields and then calls invalidateAll. The dirty
 * flag is the only mutable state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package by.com.bratetra.facesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSmsVerificationBindingImpl extends FragmentSmsVerificationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. Slots run from 1 to
        // 10 because slot 0 holds the root layout, so a new ID needs the next free slot and a
        // larger array count in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.nestedScrollView, 1);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.toolbar, 2);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.main_text, 3);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.regular_text, 4);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.info_card, 5);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.inner_constraint, 6);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.sms_code, 7);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.sms_code_error, 8);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.timer_retry_text, 9);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.continue_button, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSmsVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must be one more than the highest slot in sViewsWithIds; with 10, the array
        // would have no index 10 and reading bindings[10] for the continue button would throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSmsVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (by.com.bratetra.facesim.views.DottedEditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The root from slot 0 has no field in the parent class, so it is kept here, and its tag
        // is cleared once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; this narrows it to 0x1 and
        // schedules the first rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so both arguments are ignored and every call reports true.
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
            // With no expressions to evaluate, a rebind only resets the flag to 0, which makes
            // hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
