/*
 * Declares the data-binding type for fragment_activation_esim: eleven final view fields set
 * through a subclass constructor, plus static inflate and bind factories. Every factory funnels
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID, and the
 * result is cast to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take an Object component.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

public abstract class FragmentActivationEsimBinding extends ViewDataBinding {
  @NonNull
  public final Button completeButton;

  @NonNull
  public final TextView docTempText;

  @NonNull
  public final AppCompatImageView dotsView;

  @NonNull
  public final TextView fewSteps;

  @NonNull
  public final Guideline guidline;

  @NonNull
  public final Button instructionButton;

  @NonNull
  public final TextView numerText;

  @NonNull
  public final AppCompatImageButton serviceAgreementButton;

  @NonNull
  public final CardView serviceAgreementCard;

  @NonNull
  public final TextView serviceAgreementText;

  @NonNull
  public final TextView telText;

  /**
   * Subclasses pass the binding component, the root view and the number of observed local fields
   * straight to ViewDataBinding. They then pass each child view in the parameter order shown. No
   * null checks happen here.
   */
  protected FragmentActivationEsimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button completeButton, TextView docTempText, AppCompatImageView dotsView, TextView fewSteps,
      Guideline guidline, Button instructionButton, TextView numerText,
      AppCompatImageButton serviceAgreementButton, CardView serviceAgreementCard,
      TextView serviceAgreementText, TextView telText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeButton = completeButton;
    this.docTempText = docTempText;
    this.dotsView = dotsView;
    this.fewSteps = fewSteps;
    this.guidline = guidline;
    this.instructionButton = instructionButton;
    this.numerText = numerText;
    this.serviceAgreementButton = serviceAgreementButton;
    this.serviceAgreementCard = serviceAgreementCard;
    this.serviceAgreementText = serviceAgreementText;
    this.telText = telText;
  }

  @NonNull
  public static FragmentActivationEsimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and is the attach target only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentActivationEsimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_activation_esim and binds the new view tree. The
    // cast depends on that binding being a subclass of this type.
    return ((FragmentActivationEsimBinding)ViewDataBinding.<FragmentActivationEsimBinding>inflateInternal(inflater, R.layout.fragment_activation_esim, root, attachToRoot, component));
  }

  @NonNull
  public static FragmentActivationEsimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentActivationEsimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the new view gets no layout
    // params from a parent.
    return ((FragmentActivationEsimBinding)ViewDataBinding.<FragmentActivationEsimBinding>inflateInternal(inflater, R.layout.fragment_activation_esim, null, false, component));
  }

  public static FragmentActivationEsimBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentActivationEsimBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_activation_esim, the layout ID passed
    // here.
    return (FragmentActivationEsimBinding)bind(component, view, R.layout.fragment_activation_esim);
  }
}
