/*
 * Gives typed access to the five widgets of the fragment_choose layout: two buttons, an image
 * view, a text view and an inner ConstraintLayout. The static inflate overloads build the tree
 * from that layout, and bind wraps a tree that already exists. Each ends in a ViewDataBinding
 * helper that is given R.layout.fragment_choose and a binding component, the default one when none
 * is passed. The root view is not exposed as a field here.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentChooseBinding extends ViewDataBinding {
  @NonNull
  public final Button activateSimButton;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final Button transferButton;

  /**
   * Parameters follow alphabetical field order. The subclass supplies its mapped views in this
   * order, not in layout order.
   */
  protected FragmentChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button activateSimButton, AppCompatImageView appCompatImageView,
      ConstraintLayout constraintLayout2, MaterialTextView materialTextView, Button transferButton) {
    // The subclass passes 0 observed fields, because this layout binds no observable data.
    super(_bindingComponent, _root, _localFieldCount);
    this.activateSimButton = activateSimButton;
    this.appCompatImageView = appCompatImageView;
    this.constraintLayout2 = constraintLayout2;
    this.materialTextView = materialTextView;
    this.transferButton = transferButton;
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentChooseBinding>inflateInternal(inflater, R.layout.fragment_choose, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root view has no parent layout parameters and is left
    // detached.
    return ViewDataBinding.<FragmentChooseBinding>inflateInternal(inflater, R.layout.fragment_choose, null, false, component);
  }

  public static FragmentChooseBinding bind(@NonNull View view) {
    // Creates no views; view must be the root of a tree inflated from fragment_choose.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this layout's binding type.
    return (FragmentChooseBinding)bind(component, view, R.layout.fragment_choose);
  }
}
