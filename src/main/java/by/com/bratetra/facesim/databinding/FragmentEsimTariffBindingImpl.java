/*
 * Connects the eSIM tariff layout's 31 id-bearing views to the fields of
 * FragmentEsimTariffBinding, and keeps the root ConstraintLayout in a private field. mapBindings
 * fills a 32-slot array using the static id table. The private constructor then casts the slots in
 * the base constructor's parameter order and asks for an initial rebind. No variables or
 * expressions are bound, so the flag methods only track one invalidate bit, and a rebind pass just
 * clears it.
 */
package by.com.bratetra.facesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.com.bratetra.facesim.R;

public class FragmentEsimTariffBindingImpl extends FragmentEsimTariffBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers roughly follow the views' order in the layout. The constructor reads
        // them in a different order, so adding a view means updating both this table and the
        // matching argument position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.main_text, 2);
        sViewsWithIds.put(R.id.tariff_recycler, 3);
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.description_card, 5);
        sViewsWithIds.put(R.id.description_main, 6);
        sViewsWithIds.put(R.id.description_regular, 7);
        sViewsWithIds.put(R.id.conditions_card, 8);
        sViewsWithIds.put(R.id.condition_main, 9);
        sViewsWithIds.put(R.id.calls_network, 10);
        sViewsWithIds.put(R.id.calls_network_data, 11);
        sViewsWithIds.put(R.id.delim1, 12);
        sViewsWithIds.put(R.id.network, 13);
        sViewsWithIds.put(R.id.network_data, 14);
        sViewsWithIds.put(R.id.delim2, 15);
        sViewsWithIds.put(R.id.messengers, 16);
        sViewsWithIds.put(R.id.messengers_data, 17);
        sViewsWithIds.put(R.id.order_service_card, 18);
        sViewsWithIds.put(R.id.order_service_text, 19);
        sViewsWithIds.put(R.id.download_doc, 20);
        sViewsWithIds.put(R.id.cv_select_num, 21);
        sViewsWithIds.put(R.id.ll_select_num, 22);
        sViewsWithIds.put(R.id.tv_select_num_title, 23);
        sViewsWithIds.put(R.id.tv_select_num_info, 24);
        sViewsWithIds.put(R.id.tv_select_num_number, 25);
        sViewsWithIds.put(R.id.btn_select_num, 26);
        sViewsWithIds.put(R.id.tariff_button, 27);
        sViewsWithIds.put(R.id.rules_text, 28);
        sViewsWithIds.put(R.id.rules_box, 29);
        sViewsWithIds.put(R.id.test_button, 30);
        sViewsWithIds.put(R.id.progressFrame, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEsimTariffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 32 slots: slot 0 for the root plus the 31 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentEsimTariffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's alphabetical field order, not slot order. For
        // example, the first argument is btnSelectNum from slot 26, and the last is
        // tvSelectNumTitle from slot 23. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.Button) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            );
        // Slot 0 is the root ConstraintLayout, separate from the constraintLayout field in slot 1.
        // Its tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones value from the field initializer with the single flag 0x1 and
        // asks for the first pass of executeBindings.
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
        // The flags are read under the same lock that invalidateAll and executeBindings use to
        // write them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked fields there is nothing to observe, so a field change never causes a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a pass only clears the invalidate flag.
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
