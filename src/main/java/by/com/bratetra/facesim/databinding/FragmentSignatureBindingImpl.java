/*
 * Drives the signature screen from two Boolean variables. Each setter stores its value, sets its
 * dirty bit (0x1 for pathIsGone, 0x2 for hasLoad) and requests a rebind; setVariable routes
 * variable ids 4 and 1 to those setters. executeBindings later takes and clears the flags under
 * the lock, then updates only the views whose inputs changed. pathIsGone drives the clean button,
 * the confirm button's enabled state and text colour, and the image view, while hasLoad drives the
 * progress frame. Bit 0x4, set by invalidateAll, makes every group refresh.
 */
package by.com.bratetra.facesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;
import by.com.bratetra.facesim.adapters.BindingAdaptersKt;

public class FragmentSignatureBindingImpl extends FragmentSignatureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only four ids need the table. The five views with binding expressions (root, confirm
        // button, clean button, image view and progress frame) are found by their layout tags into
        // slots 0 to 4.
        sViewsWithIds.put(R.id.main_text, 5);
        sViewsWithIds.put(R.id.sign_card, 6);
        sViewsWithIds.put(R.id.linear, 7);
        sViewsWithIds.put(R.id.canvan, 8);
    }

    public FragmentSignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 to 4 for the bound views and 5 to 8 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (by.com.bratetra.facesim.views.CanvasView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            );
        // Clears the plain tags that mapBindings used to locate these five views.
        this.cleanButton.setTag(null);
        this.confirmButton.setTag(null);
        this.containerSign.setTag(null);
        this.imageView.setTag(null);
        this.progressFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it overlaps both masks 0x5 and 0x6 in
                // executeBindings, so the next pass refreshes everything.
                mDirtyFlags = 0x4L;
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
        // A value that is not a Boolean fails the cast with ClassCastException; null passes and is
        // stored.
        if (4 == variableId) {
            setPathIsGone((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setHasLoad((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPathIsGone(@Nullable Boolean PathIsGone) {
        this.mPathIsGone = PathIsGone;
        synchronized(this) {
            // The bit is set before notifyPropertyChanged and requestRebind, so the scheduled pass
            // sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setHasLoad(@Nullable Boolean HasLoad) {
        this.mHasLoad = HasLoad;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setter running during the
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean pathIsGone = mPathIsGone;
        java.lang.Boolean hasLoad = mHasLoad;
        int pathIsGoneConfirmButtonAndroidColorColorDisabledColorConfirmButtonAndroidColorColorWhite = 0;
        boolean pathIsGone1 = false;
        boolean pathIsHiddenViewGoneFalseViewVISIBLEViewGoneIntegerPathIsGone = false;
        boolean hasLoadProgressIsHiddenViewGoneTrueViewVISIBLE = false;

        // Mask 0x5 means pathIsGone changed or a full rebind is due.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null pathIsGone leaves pathIsGone1 false, the same as Boolean.FALSE.
                if (pathIsGone != null) {
                    // read pathIsGone
                    pathIsGone1 = pathIsGone;
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(pathIsGone1) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // read !pathIsGone
                pathIsHiddenViewGoneFalseViewVISIBLEViewGoneIntegerPathIsGone = !pathIsGone1;

                // read pathIsGone ? @color/disabledColor : @color/colorWhite
                pathIsGoneConfirmButtonAndroidColorColorDisabledColorConfirmButtonAndroidColorColorWhite = ((pathIsGone1) ? getColorFromResource(confirmButton, R.color.disabledColor) : getColorFromResource(confirmButton, R.color.colorWhite));
        }
        // Mask 0x6 means hasLoad changed or a full rebind is due. For example, after only
        // setHasLoad(true) the flags are 0x2. Since 0x2 & 0x5 is 0, the pathIsGone group is
        // skipped and only the progress frame receives false.
        if ((dirtyFlags & 0x6L) != 0) {
                // read !hasLoad
                hasLoadProgressIsHiddenViewGoneTrueViewVISIBLE = !ViewDataBinding.safeUnbox(hasLoad);
        }
        // For example, pathIsGone true gives bindIsGone(cleanButton, true), a disabled confirm
        // button coloured with R.color.disabledColor, and bindIsGone(imageView, false). False
        // flips all four.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdaptersKt.bindIsGone(this.cleanButton, pathIsGone1);
            this.confirmButton.setEnabled(pathIsHiddenViewGoneFalseViewVISIBLEViewGoneIntegerPathIsGone);
            // The colour was resolved through confirmButton's context by getColorFromResource
            // above.
            this.confirmButton.setTextColor(pathIsGoneConfirmButtonAndroidColorColorDisabledColorConfirmButtonAndroidColorColorWhite);
            BindingAdaptersKt.bindIsGone(this.imageView, pathIsHiddenViewGoneFalseViewVISIBLEViewGoneIntegerPathIsGone);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null hasLoad into false, so null or false passes true here and
            // true passes false.
            BindingAdaptersKt.bindIsGone(this.progressFrame, hasLoadProgressIsHiddenViewGoneTrueViewVISIBLE);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both variables are plain Booleans rather than observables, so no field listener exists
        // and this never triggers a rebind.
        return false;
    }

    // dirty flag: 0x1 pathIsGone, 0x2 hasLoad, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
