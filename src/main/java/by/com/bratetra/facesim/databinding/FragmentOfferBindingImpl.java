/*
 * Turns the layout's inflated view tree into the typed fields of FragmentOfferBinding. The public
 * constructor calls mapBindings, which walks the tree once and puts each view whose id is listed
 * in sViewsWithIds into its slot; the private constructor then casts those slots into the base
 * class's fields. The layout declares no variables, so mDirtyFlags is the only state:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package by.com.bratetra.facesim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

/**
 * No variables or expressions: the views are found by id and only a dirty flag is tracked.
 */
public class FragmentOfferBindingImpl extends FragmentOfferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only looks for plain views by id.
        sIncludes = null;
        // Slot 0 is the root, so 19 ids take slots 1 to 19 and the array needs 20 entries.
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index the constructor casts: for example, btn_select_num
        // goes to slot 16, and bindings[16] is the first view argument.
        sViewsWithIds.put(R.id.main_text, 1);
        sViewsWithIds.put(R.id.info_card, 2);
        sViewsWithIds.put(R.id.linear, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.offer_text, 5);
        sViewsWithIds.put(R.id.price_text, 6);
        sViewsWithIds.put(R.id.link_text, 7);
        sViewsWithIds.put(R.id.portation_info, 8);
        sViewsWithIds.put(R.id.portation_main, 9);
        sViewsWithIds.put(R.id.portation_regular, 10);
        sViewsWithIds.put(R.id.cv_select_num, 11);
        sViewsWithIds.put(R.id.ll_select_num, 12);
        sViewsWithIds.put(R.id.tv_select_num_title, 13);
        sViewsWithIds.put(R.id.tv_select_num_info, 14);
        sViewsWithIds.put(R.id.tv_select_num_number, 15);
        sViewsWithIds.put(R.id.btn_select_num, 16);
        sViewsWithIds.put(R.id.rules_box, 17);
        sViewsWithIds.put(R.id.rules_text, 18);
        sViewsWithIds.put(R.id.offer_button, 19);
    }
    /**
     * The root ScrollView is not a field of the base class, so it is kept here.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings has to run before the private constructor so that every final view field can be
     * passed in the single super call.
     */
    public FragmentOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor (alphabetical); each index is that id's slot.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 always holds the root, so this cast fails if the layout's root stops being a
        // ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This leaves the binding dirty, so hasPendingBindings reports true until the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, so plain assignment is enough and nothing needs to be
                // ORed in.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so a concurrent invalidateAll is not
            // missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; a pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
