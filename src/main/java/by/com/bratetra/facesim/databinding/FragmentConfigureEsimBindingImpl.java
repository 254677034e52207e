/*
 * Connects the configure-eSIM layout's views to the typed fields of FragmentConfigureEsimBinding.
 * A static table gives fifteen view ids the slots 1 to 15 of the array that mapBindings fills, and
 * the private constructor casts each slot into the matching base-class argument. The root
 * ScrollView stays in slot 0. No variables or expressions are bound, so the dirty-flag methods
 * only set and clear one "rebind everything" bit.
 */
package by.com.bratetra.facesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.com.bratetra.facesim.R;

public class FragmentConfigureEsimBindingImpl extends FragmentConfigureEsimBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_text, 1);
        sViewsWithIds.put(R.id.first_point, 2);
        sViewsWithIds.put(R.id.second_point, 3);
        sViewsWithIds.put(R.id.third_point, 4);
        sViewsWithIds.put(R.id.fourth_point, 5);
        sViewsWithIds.put(R.id.esim_settings_card, 6);
        sViewsWithIds.put(R.id.esim_server_address, 7);
        sViewsWithIds.put(R.id.esim_server_address_data, 8);
        sViewsWithIds.put(R.id.esim_code, 9);
        sViewsWithIds.put(R.id.esim_code_data, 10);
        sViewsWithIds.put(R.id.fifth_point, 11);
        sViewsWithIds.put(R.id.pdf_instruction_card, 12);
        sViewsWithIds.put(R.id.pdf_instruction_text, 13);
        sViewsWithIds.put(R.id.download_doc, 14);
        sViewsWithIds.put(R.id.complete_activation, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentConfigureEsimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 sizes the bindings array: one root slot plus the fifteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentConfigureEsimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root, cast to ScrollView. Its tag is cleared, and setRootTag then stores
        // this binding on the root view.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones. It narrows the
        // flags to the single bit 0x1 and asks for a first rebind pass.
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
        // The layout declares no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags, so hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
