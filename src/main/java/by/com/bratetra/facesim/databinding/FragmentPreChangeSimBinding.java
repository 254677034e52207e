/*
 * Typed view holder for fragment_pre_change_sim with no variables: each static inflate or bind
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the
 * generated subclass fills the three final fields.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import by.com.bratetra.facesim.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of R.layout.fragment_pre_change_sim. Each field is set once in the constructor and
 * never reassigned.
 */
public abstract class FragmentPreChangeSimBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes tabLayout, toolbar and viewPager in this order and 0 as _localFieldCount;
   * the types differ, so a reordering fails to compile at the subclass's casts.
   */
  protected FragmentPreChangeSimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPreChangeSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreChangeSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<FragmentPreChangeSimBinding>inflateInternal(inflater, R.layout.fragment_pre_change_sim, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreChangeSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreChangeSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout_ attributes are not applied until it is added to a parent.
    return ViewDataBinding.<FragmentPreChangeSimBinding>inflateInternal(inflater, R.layout.fragment_pre_change_sim, null, false, component);
  }

  public static FragmentPreChangeSimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreChangeSimBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_pre_change_sim.
    return (FragmentPreChangeSimBinding)bind(component, view, R.layout.fragment_pre_change_sim);
  }
}
