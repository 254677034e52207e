/*
 * Holds typed references to the views of the fragment_pre_agreement layout, plus one bindable
 * Boolean, hasLoad. The views are grouped into cards for agreement, registration form, profession,
 * foreign, ads and personal data. The static inflate and bind overloads route through
 * DataBindingUtil's default component to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. A subclass supplies the views through the protected constructor and
 * implements setHasLoad, which drives rebinding of the layout.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;
import by.com.bratetra.facesim.views.StageRenderView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Every view field is final and non-null and is assigned once in the constructor. Only mHasLoad
 * can change after construction.
 */
public abstract class FragmentPreAgreementBinding extends ViewDataBinding {
  /**
   * The ads, foreign and personal-data groups each share one pattern: a card, its text, a
   * delimiter view and a radio group holding yes and no buttons.
   */
  @NonNull
  public final View adsDelimiter;

  @NonNull
  public final CardView adsFormCard;

  @NonNull
  public final TextView adsFormText;

  @NonNull
  public final RadioButton adsNo;

  @NonNull
  public final RadioGroup adsRadioGroup;

  @NonNull
  public final RadioButton adsYes;

  @NonNull
  public final CardView agreementCard;

  @NonNull
  public final AppCompatImageButton agreementCardButton;

  @NonNull
  public final TextView agreementCardText;

  @NonNull
  public final TextView completeRegistrationText;

  /**
   * The foreign group also has an error container and its text, flForeignError and tvForeignError.
   */
  @NonNull
  public final FrameLayout flForeignError;

  @NonNull
  public final View foreignDelimiter;

  @NonNull
  public final CardView foreignFormCard;

  @NonNull
  public final TextView foreignFormText;

  @NonNull
  public final RadioButton foreignNo;

  @NonNull
  public final RadioGroup foreignRadioGroup;

  @NonNull
  public final RadioButton foreignYes;

  @NonNull
  public final TextInputLayout occupationLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView occupationText;

  @NonNull
  public final View personalDataDelimiter;

  @NonNull
  public final CardView personalDataFormCard;

  @NonNull
  public final TextView personalDataFormText;

  @NonNull
  public final RadioButton personalDataNo;

  @NonNull
  public final RadioGroup personalDataRadioGroup;

  @NonNull
  public final RadioButton personalDataYes;

  @NonNull
  public final TextView preAgreementTitle;

  @NonNull
  public final CardView professionCard;

  /**
   * progressFrame is the only view the subclass changes from a binding expression; its visibility
   * follows hasLoad.
   */
  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final AppCompatImageButton registrationFormButton;

  @NonNull
  public final CardView registrationFormCard;

  @NonNull
  public final TextView registrationFormText;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final StageRenderView stageView;

  @NonNull
  public final ConstraintLayout startContainer;

  @NonNull
  public final FrameLayout transparentGradient;

  @NonNull
  public final TextView tvForeignError;

  /**
   * Backing value for the bindable property hasLoad. It is null until setHasLoad is called, and
   * the subclass treats null the same as false when binding.
   */
  @Bindable
  protected Boolean mHasLoad;

  /**
   * The parameters follow the alphabetical order of the fields, not the order in which views
   * appear in the layout. The subclass must pass its mapped views in this exact order.
   */
  protected FragmentPreAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adsDelimiter, CardView adsFormCard, TextView adsFormText, RadioButton adsNo,
      RadioGroup adsRadioGroup, RadioButton adsYes, CardView agreementCard,
      AppCompatImageButton agreementCardButton, TextView agreementCardText,
      TextView completeRegistrationText, FrameLayout flForeignError, View foreignDelimiter,
      CardView foreignFormCard, TextView foreignFormText, RadioButton foreignNo,
      RadioGroup foreignRadioGroup, RadioButton foreignYes, TextInputLayout occupationLayout,
      AppCompatAutoCompleteTextView occupationText, View personalDataDelimiter,
      CardView personalDataFormCard, TextView personalDataFormText, RadioButton personalDataNo,
      RadioGroup personalDataRadioGroup, RadioButton personalDataYes, TextView preAgreementTitle,
      CardView professionCard, FrameLayout progressFrame,
      AppCompatImageButton registrationFormButton, CardView registrationFormCard,
      TextView registrationFormText, Button scanButton, NestedScrollView scroll,
      StageRenderView stageView, ConstraintLayout startContainer, FrameLayout transparentGradient,
      TextView tvForeignError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsDelimiter = adsDelimiter;
    this.adsFormCard = adsFormCard;
    this.adsFormText = adsFormText;
    this.adsNo = adsNo;
    this.adsRadioGroup = adsRadioGroup;
    this.adsYes = adsYes;
    this.agreementCard = agreementCard;
    this.agreementCardButton = agreementCardButton;
    this.agreementCardText = agreementCardText;
    this.completeRegistrationText = completeRegistrationText;
    this.flForeignError = flForeignError;
    this.foreignDelimiter = foreignDelimiter;
    this.foreignFormCard = foreignFormCard;
    this.foreignFormText = foreignFormText;
    this.foreignNo = foreignNo;
    this.foreignRadioGroup = foreignRadioGroup;
    this.foreignYes = foreignYes;
    this.occupationLayout = occupationLayout;
    this.occupationText = occupationText;
    this.personalDataDelimiter = personalDataDelimiter;
    this.personalDataFormCard = personalDataFormCard;
    this.personalDataFormText = personalDataFormText;
    this.personalDataNo = personalDataNo;
    this.personalDataRadioGroup = personalDataRadioGroup;
    this.personalDataYes = personalDataYes;
    this.preAgreementTitle = preAgreementTitle;
    this.professionCard = professionCard;
    this.progressFrame = progressFrame;
    this.registrationFormButton = registrationFormButton;
    this.registrationFormCard = registrationFormCard;
    this.registrationFormText = registrationFormText;
    this.scanButton = scanButton;
    this.scroll = scroll;
    this.stageView = stageView;
    this.startContainer = startContainer;
    this.transparentGradient = transparentGradient;
    this.tvForeignError = tvForeignError;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   * FragmentPreAgreementBindingImpl also sends a property-change notice with id 1.
   */
  public abstract void setHasLoad(@Nullable Boolean hasLoad);

  @Nullable
  public Boolean getHasLoad() {
    return mHasLoad;
  }

  /**
   * Uses DataBindingUtil's default component. As with LayoutInflater.inflate, root is the parent
   * used for layout and attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static FragmentPreAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fragment_pre_agreement layout id to inflateInternal, which returns the matching
   * binding type.
   */
  @NonNull
  @Deprecated
  public static FragmentPreAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreAgreementBinding>inflateInternal(inflater, R.layout.fragment_pre_agreement, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
   * root view.
   */
  @NonNull
  public static FragmentPreAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPreAgreementBinding>inflateInternal(inflater, R.layout.fragment_pre_agreement, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_pre_agreement instead of inflating a new one,
   * casting the result to this type.
   */
  public static FragmentPreAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPreAgreementBinding)bind(component, view, R.layout.fragment_pre_agreement);
  }
}
