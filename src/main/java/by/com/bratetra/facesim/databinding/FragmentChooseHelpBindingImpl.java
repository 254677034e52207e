/*
 * Implements the fragment_choose_help binding. mapBindings fills a 21-slot array, with the root
 * ConstraintLayout in slot 0 and twenty id-mapped views in slots 1 to 20. The constructor casts
 * each slot to its widget type and passes it to the parent in field order. The root is held in
 * mboundView0 because the parent has no field for it. The layout declares no variables or
 * expressions, so the dirty flag is the only state: invalidateAll sets it and schedules a rebind,
 * and executeBindings clears it.
 */
package by.com.bratetra.facesim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

public class FragmentChooseHelpBindingImpl extends FragmentChooseHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers come from these entries. For example, R.id.arrow_connect_esim maps to 18,
        // so bindings[18] is cast to ImageView and passed first, as arrowConnectEsim.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title_name_activate, 2);
        sViewsWithIds.put(R.id.regular_text_activate, 3);
        sViewsWithIds.put(R.id.youtube_player, 4);
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.connect_sim_constraint, 6);
        sViewsWithIds.put(R.id.connect_sim, 7);
        sViewsWithIds.put(R.id.arrow_connect_sim, 8);
        sViewsWithIds.put(R.id.connect_sim_description, 9);
        sViewsWithIds.put(R.id.coonect_sim_divider, 10);
        sViewsWithIds.put(R.id.transfer_sim_constraint, 11);
        sViewsWithIds.put(R.id.transfer_sim, 12);
        sViewsWithIds.put(R.id.arrow_transfer_sim, 13);
        sViewsWithIds.put(R.id.connect_transfer_description, 14);
        sViewsWithIds.put(R.id.connection_transfer_divider, 15);
        sViewsWithIds.put(R.id.connect_esim_constraint, 16);
        sViewsWithIds.put(R.id.connect_esim, 17);
        sViewsWithIds.put(R.id.arrow_connect_esim, 18);
        sViewsWithIds.put(R.id.connect_esim_description, 19);
        sViewsWithIds.put(R.id.ok_button, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChooseHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 21 is the twenty mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentChooseHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots appear in parent parameter order, not slot order. A mismatched slot is not
        // caught at compile time; it throws ClassCastException or wires the wrong widget.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[10]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[4]
            );
        // Slot 0 is the root view given to mapBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root once mapBindings has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // Leaves a rebind pending until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because invalidateAll and executeBindings write the same flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing for any id, since the layout has no variables; always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
