/*
 * Implements the fragment_pre_agreement binding. Its one expression links the hasLoad variable to
 * progressFrame through the bindIsGone adapter. mDirtyFlags uses bit 0x1 for a changed hasLoad and
 * bit 0x2 for a full refresh. setHasLoad and invalidateAll set these bits and request a rebind.
 * executeBindings takes a snapshot of the bits and clears them under the lock, then recomputes the
 * expression whenever either bit was set. The constructor maps 37 view slots and passes them to
 * the superclass in its parameter order.
 */
package by.com.bratetra.facesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.com.bratetra.facesim.R;

public class FragmentPreAgreementBindingImpl extends FragmentPreAgreementBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Registers 35 view ids in slots 2 to 36. Slots 0 and 1 are filled by mapBindings from the
    // binding tags of startContainer and progressFrame, the two views the constructor casts from
    // those slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.scan_button, 2);
    sViewsWithIds.put(R.id.stage_view, 3);
    sViewsWithIds.put(R.id.scroll, 4);
    sViewsWithIds.put(R.id.pre_agreement_title, 5);
    sViewsWithIds.put(R.id.agreement_card, 6);
    sViewsWithIds.put(R.id.agreement_card_text, 7);
    sViewsWithIds.put(R.id.agreement_card_button, 8);
    sViewsWithIds.put(R.id.registration_form_card, 9);
    sViewsWithIds.put(R.id.registration_form_text, 10);
    sViewsWithIds.put(R.id.registration_form_button, 11);
    sViewsWithIds.put(R.id.complete_registration_text, 12);
    sViewsWithIds.put(R.id.profession_card, 13);
    sViewsWithIds.put(R.id.occupation_layout, 14);
    sViewsWithIds.put(R.id.occupation_text, 15);
    sViewsWithIds.put(R.id.foreign_form_card, 16);
    sViewsWithIds.put(R.id.foreign_form_text, 17);
    sViewsWithIds.put(R.id.foreign_delimiter, 18);
    sViewsWithIds.put(R.id.foreign_radio_group, 19);
    sViewsWithIds.put(R.id.foreign_yes, 20);
    sViewsWithIds.put(R.id.foreign_no, 21);
    sViewsWithIds.put(R.id.fl_foreign_error, 22);
    sViewsWithIds.put(R.id.tv_foreign_error, 23);
    sViewsWithIds.put(R.id.ads_form_card, 24);
    sViewsWithIds.put(R.id.ads_form_text, 25);
    sViewsWithIds.put(R.id.ads_delimiter, 26);
    sViewsWithIds.put(R.id.ads_radio_group, 27);
    sViewsWithIds.put(R.id.ads_yes, 28);
    sViewsWithIds.put(R.id.ads_no, 29);
    sViewsWithIds.put(R.id.personal_data_form_card, 30);
    sViewsWithIds.put(R.id.personal_data_form_text, 31);
    sViewsWithIds.put(R.id.personal_data_delimiter, 32);
    sViewsWithIds.put(R.id.personal_data_radio_group, 33);
    sViewsWithIds.put(R.id.personal_data_yes, 34);
    sViewsWithIds.put(R.id.personal_data_no, 35);
    sViewsWithIds.put(R.id.transparent_gradient, 36);
  }

  public FragmentPreAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 37 slots: 35 id views plus the two tagged views at indexes 0 and 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }
  private FragmentPreAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot indexes are reordered to match the superclass parameters. For example, adsDelimiter
    // is the first parameter but sits in slot 26.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[26]
        , (androidx.cardview.widget.CardView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.RadioButton) bindings[29]
        , (android.widget.RadioGroup) bindings[27]
        , (android.widget.RadioButton) bindings[28]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.FrameLayout) bindings[22]
        , (android.view.View) bindings[18]
        , (androidx.cardview.widget.CardView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.RadioButton) bindings[21]
        , (android.widget.RadioGroup) bindings[19]
        , (android.widget.RadioButton) bindings[20]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[15]
        , (android.view.View) bindings[32]
        , (androidx.cardview.widget.CardView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.RadioButton) bindings[35]
        , (android.widget.RadioGroup) bindings[33]
        , (android.widget.RadioButton) bindings[34]
        , (android.widget.TextView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[13]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.Button) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (by.com.bratetra.facesim.views.StageRenderView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[36]
        , (android.widget.TextView) bindings[23]
        );
    // Clears the tags that identified progressFrame and startContainer during mapping. setRootTag
    // then stores this binding on the root view.
    this.progressFrame.setTag(null);
    this.startContainer.setTag(null);
    setRootTag(root);
    // Marks a full refresh so the first rebind applies the hasLoad expression even if setHasLoad
    // is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-refresh bit. The field starts as all ones, so bindings count as
        // pending until the first executeBindings.
        mDirtyFlags = 0x2L;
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
    // 1 is the variable id of hasLoad
    if (1 == variableId) {
      setHasLoad((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setHasLoad(@Nullable Boolean HasLoad) {
    // The value is stored before the dirty bit is set, so a rebind that sees bit 0x1 reads the new
    // value.
    this.mHasLoad = HasLoad;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 1 before requesting a rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared in one locked step. Changes made while the bindings run
    // then set fresh bits and cause another pass, instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean hasLoad = mHasLoad;
    boolean androidxDatabindingViewDataBindingSafeUnboxHasLoad = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxHasLoadInverse = false;

    // Mask 0x3 covers both a hasLoad change and a full refresh. Example: hasLoad null unboxes to
    // false, so the inverse is true; hasLoad TRUE gives an inverse of false.
    if ((dirtyFlags & 0x3L) != 0) {



        // read androidx.databinding.ViewDataBinding.safeUnbox(hasLoad)
        androidxDatabindingViewDataBindingSafeUnboxHasLoad = androidx.databinding.ViewDataBinding.safeUnbox(hasLoad);
        // read androidx.databinding.ViewDataBinding.safeUnbox(androidx.databinding.ViewDataBinding.safeUnbox(hasLoad) ? false : true)
        androidxDatabindingViewDataBindingSafeUnboxHasLoadInverse = androidx.databinding.ViewDataBinding.safeUnbox((androidxDatabindingViewDataBindingSafeUnboxHasLoad) ? false : true);
    }
    // The negated hasLoad goes to bindIsGone for progressFrame. With flags 0x1, 0x2 or 0x3 the
    // call runs, and with flags 0 it is skipped.
    if ((dirtyFlags & 0x3L) != 0) {

      by.com.bratetra.facesim.adapters.BindingAdaptersKt.bindIsGone(this.progressFrame, androidxDatabindingViewDataBindingSafeUnboxHasLoadInverse);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): hasLoad
        flag 1 (0x2L): null
        flag mapping end*/
}
