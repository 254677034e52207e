/*
 * Fills FragmentPreFaceScanBinding from an inflated view tree. mapBindings walks the tree once and
 * places each id'd view in the slot that sViewsWithIds gives it; the constructor then casts each
 * slot to its field. The layout has no expressions, so the dirty flag is the only state. The
 * constructor sets that flag, requestRebind schedules executeBindings, and executeBindings only
 * clears it.
 */
package by.com.bratetra.facesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.com.bratetra.facesim.R;

public class FragmentPreFaceScanBindingImpl extends FragmentPreFaceScanBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The layout includes no other binding layouts.
    sIncludes = null;
    // Maps view ids to slots 1 to 6. Slot 0 is the root, startContainer, located by its layout
    // tag.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.scan_button, 1);
    sViewsWithIds.put(R.id.stage_view, 2);
    sViewsWithIds.put(R.id.pre_face_preview, 3);
    sViewsWithIds.put(R.id.info_card, 4);
    sViewsWithIds.put(R.id.title_text, 5);
    sViewsWithIds.put(R.id.sub_text, 6);
  }

  public FragmentPreFaceScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus the six id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentPreFaceScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.Button) bindings[1]
        , (by.com.bratetra.facesim.views.StageRenderView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the layout tag that mapBindings used to find the root. setRootTag then stores this
    // binding on the root so later lookups can find it.
    this.startContainer.setTag(null);
    setRootTag(root);
    // Marks the binding dirty, so hasPendingBindings reports true until the first executeBindings.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed (the count is 0), so nothing can report a change here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to write to the views, so clearing the flags is all a rebind does.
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
