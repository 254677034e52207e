/*
 * Concrete binding for fragment_start_page. It collects twenty identified views and the root
 * through mapBindings, then passes them to FragmentStartPageBinding in that class's constructor
 * order, with the included language menu wrapped in its own binding. The layout has no variables
 * or expressions. Once constructed, the class only runs a dirty-flag cycle: invalidateAll sets the
 * flag and requests a rebind, executeBindings clears it, and hasPendingBindings tests it, each
 * synchronized on the instance.
 */
package by.com.bratetra.facesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentStartPageBindingImpl extends FragmentStartPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are the indices the private constructor reads. They differ from
        // FragmentStartBindingImpl's: here activate_sim_button is slot 8, buy_esim_button slot 9,
        // test1 slot 2 and guidline slot 3, so indices cannot be copied between the two classes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.include_language_menu, 1);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.test1, 2);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.guidline, 3);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.btn_language, 4);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.dots_view, 5);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.first_sim, 6);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.title_name, 7);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.activate_sim_button, 8);
        sViewsWithIds.put(by.com.bratetra.facesim.R.id.buy_esim_button, 9);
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

    public FragmentStartPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root's slot 0 plus the twenty IDs in slots 1 to 20; a new ID needs this count
        // raised to stay inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentStartPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow FragmentStartPageBinding's parameter order, so bindings[8], the activate
        // button, comes first. The include in slot 1 is bound only when its view was found and is
        // null otherwise. The root in slot 0 becomes startContainer.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , bindings[1] != null ? by.com.bratetra.facesim.databinding.IncludeLanguageMenuBinding.bind((View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag on the root from slot 0 once mapping is finished.
        this.startContainer.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer; this narrows it to 0x1 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices, since no variables or observable fields need separate
                // tracking.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero flag means a rebind is still due; this stays true from construction or
        // invalidateAll until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout defines no variables, so both arguments are ignored and the call always
        // reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observables are registered, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to push into views, so clearing the flag completes the
            // rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
