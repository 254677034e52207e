/*
 * Gives typed access to the single id'd view of the second-tab layout, its continue button.
 * inflate inflates the layout and bind wraps a view tree already inflated. Both hand the tree to
 * FragmentSecondTabBindingImpl through the data binding library, which pulls the button out by id.
 * No variables are bound, so the object only holds that one reference.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

/**
 * Holds the views of R.layout.fragment_second_tab. Each field is set once in the constructor and
 * never reassigned.
 */
public abstract class FragmentSecondTabBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the Impl's binding array; the root view has no public field in this
   * class.
   */
  @NonNull
  public final Button continueButton;

  /**
   * The view is stored exactly as passed. The subclass takes it from the array that mapBindings
   * fills.
   */
  protected FragmentSecondTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton) {
    // The Impl passes 0 because nothing in the layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
  }

  @NonNull
  public static FragmentSecondTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecondTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate. With false and a non-null root, the
    // view stays detached but gets layout params for that parent.
    return ViewDataBinding.<FragmentSecondTabBinding>inflateInternal(inflater, R.layout.fragment_second_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSecondTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecondTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout_ attributes are ignored.
    return ViewDataBinding.<FragmentSecondTabBinding>inflateInternal(inflater, R.layout.fragment_second_tab, null, false, component);
  }

  public static FragmentSecondTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecondTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_second_tab.
    return (FragmentSecondTabBinding)bind(component, view, R.layout.fragment_second_tab);
  }
}
