/*
 * Concrete binding for the waiting-activation layout that toggles two frames from the hasLoad and
 * hasResult properties. A setter stores its value, sets one bit in mDirtyFlags, notifies listeners
 * and requests a rebind. executeBindings then takes and clears those bits under the lock and
 * updates only the frames whose bits are set. Bit 0x1 drives resultFrame and bit 0x2 drives
 * progressFrame. Bit 0x4 is set by invalidateAll and is included in both checks, so a full
 * invalidation refreshes both frames. mDirtyFlags is the only state the setters share with the
 * binding pass, and each read or write of it is synchronized on the instance.
 */
package by.com.bratetra.facesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;
import by.com.bratetra.facesim.adapters.BindingAdaptersKt;

public class FragmentWaitingActivationBindingImpl extends FragmentWaitingActivationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills; the constructor
     * reads views back from those slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0, 1 and 2 have no entry here because the root and the two frames carry binding
        // expressions and are found by tag; ids only cover slots 3 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidline, 3);
        sViewsWithIds.put(R.id.dots_view, 4);
        sViewsWithIds.put(R.id.title_name, 5);
        sViewsWithIds.put(R.id.progress_pattern, 6);
        sViewsWithIds.put(R.id.regular_text, 7);
        sViewsWithIds.put(R.id.top_up_balance, 8);
        sViewsWithIds.put(R.id.activate_button, 9);
        sViewsWithIds.put(R.id.life_go_button, 10);
        sViewsWithIds.put(R.id.doc_temp_text, 11);
        sViewsWithIds.put(R.id.link_text, 12);
        sViewsWithIds.put(R.id.numer_text, 13);
        sViewsWithIds.put(R.id.service_agreement_card, 14);
        sViewsWithIds.put(R.id.service_agreement_text, 15);
        sViewsWithIds.put(R.id.service_agreement_button, 16);
        sViewsWithIds.put(R.id.number_porting, 17);
        sViewsWithIds.put(R.id.tel_text, 18);
    }

    public FragmentWaitingActivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 19 slots, one per index 0 to 18, which matches the largest slot
        // number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentWaitingActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which fits onFieldChange always returning false
        // because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[8]
            );
        // Clears the tags that were used to locate the root and the two frames, now that they sit
        // in their slots.
        this.containerSign.setTag(null);
        this.progressFrame.setTag(null);
        this.resultFrame.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass so both frames receive their initial visibility before
        // any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the value to exactly 0x4 instead of OR-ing it in; because 0x4 lies in both
                // 0x5 and 0x6, the next pass rebinds both frames anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll ran since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only ids 2 and 1, the same ids the setters pass to notifyPropertyChanged, and
        // returns false for any other id. A non-Boolean value throws ClassCastException when cast.
        if (2 == variableId) {
            setHasResult((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setHasLoad((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasResult(@Nullable java.lang.Boolean HasResult) {
        this.mHasResult = HasResult;
        synchronized(this) {
            // OR-ing keeps bits that are already pending, so two setters called before one pass
            // are both applied in that pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before the rebind runs, so they see the new stored value
        // while the views may still show the old state.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setHasLoad(@Nullable java.lang.Boolean HasLoad) {
        this.mHasLoad = HasLoad;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasResult = mHasResult;
        java.lang.Boolean hasLoad = mHasLoad;
        boolean hasResultNot = false;
        boolean hasLoadNot = false;

        // Example: after only setHasResult, the flags are 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x6
        // is zero, so only resultFrame is touched.
        if ((dirtyFlags & 0x5L) != 0) {
            // read !hasResult
            hasResultNot = !androidx.databinding.ViewDataBinding.safeUnbox(hasResult);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read !hasLoad
            hasLoadNot = !androidx.databinding.ViewDataBinding.safeUnbox(hasLoad);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The progress frame receives the negation of hasLoad, so hasLoad true passes false to
            // bindIsGone.
            BindingAdaptersKt.bindIsGone(this.progressFrame, hasLoadNot);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The result frame receives the negation of hasResult, so hasResult true passes false
            // to bindIsGone.
            BindingAdaptersKt.bindIsGone(this.resultFrame, hasResultNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasResult
        flag 1 (0x2L): hasLoad
        flag 2 (0x4L): null
    flag mapping end*/
}
