/*
 * Concrete binding for fragment_start. It locates twenty identified views plus the root through
 * mapBindings and hands them to FragmentStartBinding in that class's parameter order. It also
 * wraps the included language menu in its own binding. The layout has no variables, so after
 * construction the only activity is the dirty-flag cycle: invalidateAll marks work and requests a
 * rebind, executeBindings clears the mark, and hasPendingBindings reports whether it is set. Every
 * access to mDirtyFlags in those methods is synchronized on the instance.
 */
package by.com.bratetra.facesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentStartBindingImpl extends FragmentStartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are the indices read back in the private constructor. For example,
        // activate_sim_button is slot 9 and becomes the first constructor argument, so changing a
        // number here means changing the matching bindings index as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.include_language_menu, 1);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.guidline, 2);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.test1, 3);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.btn_language, 4);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.dots_view, 5);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.first_sim, 6);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.title_name, 7);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.buy_esim_button, 8);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.activate_sim_button, 9);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.what_choose_text, 10);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.info_card, 11);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.title_text, 12);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.regular_text, 13);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.guidline2, 14);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.imageView1, 15);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.imageView3, 16);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.animation_snow, 17);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.animation_tree, 18);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.animation_moroz, 19);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.progressFrame, 20);
    }

    public FragmentStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover the root at index 0 plus the IDs mapped to 1 through 20; adding an ID
        // means raising this count to keep the highest index inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered to match FragmentStartBinding's constructor, so the slot indices
        // jump around. The include in slot 1 is bound only when mapBindings found its view;
        // otherwise null is passed. The root in slot 0 becomes startContainer.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , bindings[1] != null ? by.com.bratetra.facesim.databinding.IncludeLanguageMenuBinding.bind((View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // startContainer is the root taken from slot 0, so this clears the root's tag once mapping
        // is done.
        this.startContainer.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll narrows it
        // to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables or observable fields to track
                // as separate bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts as pending, so this is true from construction until
        // executeBindings runs and after every invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so the id and value are ignored and true is returned
        // for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observable field is registered
        // here and no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to apply to the views; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
