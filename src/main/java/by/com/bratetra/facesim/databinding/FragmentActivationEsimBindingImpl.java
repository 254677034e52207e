/*
 * Concrete binding for fragment_activation_esim with no layout variables and no observed fields.
 * It maps the view tree into a twelve-slot array once, hands the slots to the base constructor,
 * and then tracks a single dirty flag. invalidateAll sets that flag and requests a rebind, and
 * hasPendingBindings reports whether it is set. executeBindings only clears it, because there is
 * nothing to evaluate.
 */
package by.com.bratetra.facesim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

public class FragmentActivationEsimBindingImpl extends FragmentActivationEsimBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 holds the
        // root, so the root plus slots 1 to 11 give the size 12 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidline, 1);
        sViewsWithIds.put(R.id.tel_text, 2);
        sViewsWithIds.put(R.id.numer_text, 3);
        sViewsWithIds.put(R.id.service_agreement_card, 4);
        sViewsWithIds.put(R.id.service_agreement_text, 5);
        sViewsWithIds.put(R.id.service_agreement_button, 6);
        sViewsWithIds.put(R.id.doc_temp_text, 7);
        sViewsWithIds.put(R.id.few_steps, 8);
        sViewsWithIds.put(R.id.dots_view, 9);
        sViewsWithIds.put(R.id.instruction_button, 10);
        sViewsWithIds.put(R.id.complete_button, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentActivationEsimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentActivationEsimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the table above. For example, completeButton comes from
        // bindings[11] because complete_button is mapped to 11. A local field count of 0 means no
        // observable fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has used it; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty immediately so the first pass through executeBindings is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The field starts with all bits set, and this narrows it to
                // that one flag.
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
            // Clearing the flags is the whole binding pass, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
