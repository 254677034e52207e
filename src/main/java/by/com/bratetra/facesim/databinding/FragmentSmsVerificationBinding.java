/*
 * Gives typed access to the SMS verification layout's views. These are a code entry field of the
 * app's DottedEditText type with an error text, a retry timer text, main and regular texts, an
 * info card, inner constraint and scroll containers, a continue button and a toolbar. No bindable
 * variables are declared, so the class only stores views handed over by a concrete subclass. All
 * static inflate and bind overloads pass R.layout.fragment_sms_verification to ViewDataBinding,
 * and fall back to DataBindingUtil's default component when no component is passed.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;
import by.com.bratetra.facesim.views.DottedEditText;

public abstract class FragmentSmsVerificationBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final ConstraintLayout innerConstraint;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final TextView regularText;

  @NonNull
  public final DottedEditText smsCode;

  @NonNull
  public final TextView smsCodeError;

  @NonNull
  public final TextView timerRetryText;

  @NonNull
  public final Toolbar toolbar;

  protected FragmentSmsVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton, CardView infoCard, ConstraintLayout innerConstraint, TextView mainText,
      ScrollView nestedScrollView, TextView regularText, DottedEditText smsCode,
      TextView smsCodeError, TextView timerRetryText, Toolbar toolbar) {
    // Each argument lands in the same-named final field, so the subclass must pass views in this
    // order; _localFieldCount goes straight to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.infoCard = infoCard;
    this.innerConstraint = innerConstraint;
    this.mainText = mainText;
    this.nestedScrollView = nestedScrollView;
    this.regularText = regularText;
    this.smsCode = smsCode;
    this.smsCodeError = smsCodeError;
    this.timerRetryText = timerRetryText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmsVerificationBinding>inflateInternal(inflater, R.layout.fragment_sms_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here: root is null and attachToRoot is false, so the root view gets no
    // parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSmsVerificationBinding>inflateInternal(inflater, R.layout.fragment_sms_verification, null, false, component);
  }

  public static FragmentSmsVerificationBinding bind(@NonNull View view) {
    // For a view already inflated from this layout that has no binding yet; the default component
    // is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmsVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view.
    return (FragmentSmsVerificationBinding)bind(component, view, R.layout.fragment_sms_verification);
  }
}
