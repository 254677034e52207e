/*
 * Finishes the number payment binding for a layout with no binding expressions. The constructor
 * collects all twenty-one views, the ScrollView root plus twenty by id, through mapBindings. It
 * passes twenty of them to the base class in its alphabetical parameter order and keeps the root
 * in mboundView0. mDirtyFlags is the only mutable state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under this object's lock. Because there are no
 * variables or observed fields, a rebind only resets the flag.
 */
package by.com.bratetra.facesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

public class FragmentNumberPaymentBindingImpl extends FragmentNumberPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Slot numbers follow the order the ids are added here, 1 to 20, while slot 0 is kept for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_sign, 1);
        sViewsWithIds.put(R.id.guidline, 2);
        sViewsWithIds.put(R.id.dots_view, 3);
        sViewsWithIds.put(R.id.title_name, 4);
        sViewsWithIds.put(R.id.tv_pay_number_warning, 5);
        sViewsWithIds.put(R.id.tv_pay_number_info, 6);
        sViewsWithIds.put(R.id.tv_email_info, 7);
        sViewsWithIds.put(R.id.email_card, 8);
        sViewsWithIds.put(R.id.email_layout, 9);
        sViewsWithIds.put(R.id.email_text, 10);
        sViewsWithIds.put(R.id.tv_timer, 11);
        sViewsWithIds.put(R.id.card_payment_error, 12);
        sViewsWithIds.put(R.id.alert_image, 13);
        sViewsWithIds.put(R.id.fail_esim_text, 14);
        sViewsWithIds.put(R.id.btn_to_payment, 15);
        sViewsWithIds.put(R.id.btn_to_start, 16);
        sViewsWithIds.put(R.id.btn_retry_payment, 17);
        sViewsWithIds.put(R.id.btn_random_num, 18);
        sViewsWithIds.put(R.id.progressFrame, 19);
        sViewsWithIds.put(R.id.tv_checking_payment, 20);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentNumberPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at index 0 plus the twenty ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentNumberPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order; for example,
        // alertImage is first but sits in slot 13, and btnRandomNum comes second from slot 18.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // The root ScrollView has no public field, so it is held only here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Runs after mapBindings has used the views, so clearing the root's tag does not affect
        // the lookup.
        this.mboundView0.setTag(null);
        // Ties this binding to root so later bind calls on that view find it.
        setRootTag(root);
        // Marks the binding dirty right away so a first pass of executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; this binding has only the single 0x1 flag.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it on this call.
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
            // Clearing under the lock keeps hasPendingBindings from seeing a partial update from
            // another thread.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at the start, so hasPendingBindings reports true even before invalidateAll
     * sets 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
