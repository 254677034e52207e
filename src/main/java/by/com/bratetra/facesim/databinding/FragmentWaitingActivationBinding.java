/*
 * Holds typed references to the views of the fragment_waiting_activation layout, plus two nullable
 * Boolean properties, hasLoad and hasResult, that layout expressions can read. The setters for
 * those properties are abstract, so a subclass decides how a change is recorded and pushed to the
 * views; the getters here only return the stored fields. Every static inflate and bind overload
 * ends in ViewDataBinding, either inflateInternal or bind, with the layout id fixed to
 * fragment_waiting_activation. When no component is passed, DataBindingUtil's default binding
 * component is used. The view fields are final and assigned once in the constructor, so a binding
 * always refers to the same view tree.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

public abstract class FragmentWaitingActivationBinding extends ViewDataBinding {
  @NonNull
  public final TextView activateButton;

  @NonNull
  public final ConstraintLayout containerSign;

  @NonNull
  public final TextView docTempText;

  @NonNull
  public final AppCompatImageView dotsView;

  @NonNull
  public final Guideline guidline;

  @NonNull
  public final Button lifeGoButton;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView numberPorting;

  @NonNull
  public final TextView numerText;

  @NonNull
  public final ConstraintLayout progressFrame;

  @NonNull
  public final ImageView progressPattern;

  @NonNull
  public final TextView regularText;

  @NonNull
  public final ConstraintLayout resultFrame;

  @NonNull
  public final AppCompatImageButton serviceAgreementButton;

  @NonNull
  public final CardView serviceAgreementCard;

  @NonNull
  public final TextView serviceAgreementText;

  @NonNull
  public final TextView telText;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final Button topUpBalance;

  @Bindable
  protected Boolean mHasLoad;

  /**
   * Backing value for hasResult, with the same null-until-set rule as mHasLoad.
   */
  @Bindable
  protected Boolean mHasResult;

  /**
   * The caller supplies every view already resolved from the root; this constructor only stores
   * them and performs no lookup or null check of its own.
   */
  protected FragmentWaitingActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activateButton, ConstraintLayout containerSign,
      TextView docTempText, AppCompatImageView dotsView, Guideline guidline, Button lifeGoButton,
      TextView linkText, TextView numberPorting, TextView numerText,
      ConstraintLayout progressFrame, ImageView progressPattern, TextView regularText,
      ConstraintLayout resultFrame, AppCompatImageButton serviceAgreementButton,
      CardView serviceAgreementCard, TextView serviceAgreementText, TextView telText,
      TextView titleName, Button topUpBalance) {
    // The superclass keeps the component, the root view and the count of observable local fields;
    // the subclass passes that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.activateButton = activateButton;
    this.containerSign = containerSign;
    this.docTempText = docTempText;
    this.dotsView = dotsView;
    this.guidline = guidline;
    this.lifeGoButton = lifeGoButton;
    this.linkText = linkText;
    this.numberPorting = numberPorting;
    this.numerText = numerText;
    this.progressFrame = progressFrame;
    this.progressPattern = progressPattern;
    this.regularText = regularText;
    this.resultFrame = resultFrame;
    this.serviceAgreementButton = serviceAgreementButton;
    this.serviceAgreementCard = serviceAgreementCard;
    this.serviceAgreementText = serviceAgreementText;
    this.telText = telText;
    this.titleName = titleName;
    this.topUpBalance = topUpBalance;
  }

  /**
   * Left abstract so the subclass can both store the value and schedule a rebind; the getter below
   * sees the new value only once that subclass has written mHasLoad.
   */
  public abstract void setHasLoad(@Nullable Boolean hasLoad);

  @Nullable
  public Boolean getHasLoad() {
    return mHasLoad;
  }

  /**
   * Abstract for the same reason as setHasLoad; the subclass must write mHasResult for
   * getHasResult to reflect the change.
   */
  public abstract void setHasResult(@Nullable Boolean hasResult);

  @Nullable
  public Boolean getHasResult() {
    return mHasResult;
  }

  /**
   * Convenience form that fills in DataBindingUtil's default component and delegates to the
   * four-argument overload.
   */
  @NonNull
  public static FragmentWaitingActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitingActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding created for that view tree.
    return ViewDataBinding.<FragmentWaitingActivationBinding>inflateInternal(inflater, R.layout.fragment_waiting_activation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaitingActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with the default component, so the returned root is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitingActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so layout params from a parent are not applied and the
    // caller must add the root itself.
    return ViewDataBinding.<FragmentWaitingActivationBinding>inflateInternal(inflater, R.layout.fragment_waiting_activation, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  public static FragmentWaitingActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaitingActivationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the view and layout id, and the cast narrows
    // that result to this type.
    return (FragmentWaitingActivationBinding)bind(component, view, R.layout.fragment_waiting_activation);
  }
}
