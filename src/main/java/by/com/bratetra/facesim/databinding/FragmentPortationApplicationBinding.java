/*
 * Typed view holder for fragment_portation_application with no variables: the static inflate and
 * bind methods all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, and the generated subclass fills the four final fields through the constructor.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

/**
 * Holds the views of R.layout.fragment_portation_application. Each field is set once in the constructor and
 * never reassigned.
 */
public abstract class FragmentPortationApplicationBinding extends ViewDataBinding {
  @NonNull
  public final TextView applicationText;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes the views in this alphabetical order and 0 as _localFieldCount; the four
   * parameters differ in type, so a reordering shows up as a compile error at the subclass's
   * casts.
   */
  protected FragmentPortationApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applicationText, Button continueButton, FrameLayout progressFrame,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applicationText = applicationText;
    this.continueButton = continueButton;
    this.progressFrame = progressFrame;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentPortationApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPortationApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<FragmentPortationApplicationBinding>inflateInternal(inflater, R.layout.fragment_portation_application, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPortationApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPortationApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPortationApplicationBinding>inflateInternal(inflater, R.layout.fragment_portation_application, null, false, component);
  }

  public static FragmentPortationApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPortationApplicationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_portation_application.
    return (FragmentPortationApplicationBinding)bind(component, view, R.layout.fragment_portation_application);
  }
}
