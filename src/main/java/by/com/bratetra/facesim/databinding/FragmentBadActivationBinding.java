/*
 * Holds typed references to the seven views of the bad-activation layout and gives static inflate
 * and bind entry points for R.layout.fragment_bad_activation. It declares no bindable variables,
 * so callers only read the view fields. The subclass in the document supplies the views from the
 * array that mapBindings builds. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import by.com.bratetra.facesim.R;

public abstract class FragmentBadActivationBinding extends ViewDataBinding {
  @NonNull
  public final Button blueButton;

  /**
   * No adapter or layout manager is set by this binding, so the list shows nothing until the
   * caller supplies both.
   */
  @NonNull
  public final RecyclerView debt;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button lightButton;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView textButton;

  /**
   * Argument order must match the casts in the subclass constructor, e.g. blueButton comes from
   * bindings[5] and textButton from bindings[7].
   */
  protected FragmentBadActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button blueButton, RecyclerView debt, TextView errorText,
      TextView infoText, Button lightButton, TextView mainText, TextView textButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueButton = blueButton;
    this.debt = debt;
    this.errorText = errorText;
    this.infoText = infoText;
    this.lightButton = lightButton;
    this.mainText = mainText;
    this.textButton = textButton;
  }

  @NonNull
  public static FragmentBadActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent nothing is attached, whatever attachToParent says.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBadActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentBadActivationBinding>inflateInternal(inflater, R.layout.fragment_bad_activation, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBadActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBadActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBadActivationBinding>inflateInternal(inflater, R.layout.fragment_bad_activation, null, false, component);
  }

  @NonNull
  public static FragmentBadActivationBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from fragment_bad_activation instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBadActivationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBadActivationBinding)bind(component, view, R.layout.fragment_bad_activation);
  }
}
