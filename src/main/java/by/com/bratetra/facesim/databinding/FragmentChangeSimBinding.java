/*
 * Holds typed references to the ten views of the change-SIM layout and gives static inflate and
 * bind entry points for R.layout.fragment_change_sim. It declares no bindable variables, so
 * callers read and fill the view fields themselves. The subclass in the document supplies the
 * views from the array that mapBindings builds. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentChangeSimBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * No adapter is set by this binding, so the field offers no suggestions until the caller gives
   * it one; the same holds for operatorData.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView numberData;

  @NonNull
  public final TextInputLayout numberInputLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView operatorData;

  @NonNull
  public final TextInputLayout operatorInputLayout;

  @NonNull
  public final TextView regularText;

  /**
   * Argument order must match the casts in the subclass, e.g. continueButton comes from
   * bindings[10] and nestedScroll from bindings[1].
   */
  protected FragmentChangeSimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton, CardView infoCard, LinearLayout linear, TextView mainText,
      NestedScrollView nestedScroll, AppCompatAutoCompleteTextView numberData,
      TextInputLayout numberInputLayout, AppCompatAutoCompleteTextView operatorData,
      TextInputLayout operatorInputLayout, TextView regularText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.infoCard = infoCard;
    this.linear = linear;
    this.mainText = mainText;
    this.nestedScroll = nestedScroll;
    this.numberData = numberData;
    this.numberInputLayout = numberInputLayout;
    this.operatorData = operatorData;
    this.operatorInputLayout = operatorInputLayout;
    this.regularText = regularText;
  }

  @NonNull
  public static FragmentChangeSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent nothing is attached, whatever attachToParent says.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeSimBinding>inflateInternal(inflater, R.layout.fragment_change_sim, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentChangeSimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeSimBinding>inflateInternal(inflater, R.layout.fragment_change_sim, null, false, component);
  }

  @NonNull
  public static FragmentChangeSimBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from fragment_change_sim instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeSimBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChangeSimBinding)bind(component, view, R.layout.fragment_change_sim);
  }
}
