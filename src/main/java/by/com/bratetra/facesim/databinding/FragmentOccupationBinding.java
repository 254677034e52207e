/*
 * Holds typed references to the eleven views of the occupation layout, including the occupation
 * text input, the continue and back buttons, a StageRenderView and the progress frame. Callers get
 * an instance by inflating R.layout.fragment_occupation or by binding a view already inflated from
 * it. Each overload without a component argument forwards DataBindingUtil.getDefaultComponent() to
 * its deprecated counterpart, which calls ViewDataBinding. A subclass constructor assigns the
 * fields once, and they stay fixed for the life of the binding.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import by.com.bratetra.facesim.views.StageRenderView;

public abstract class FragmentOccupationBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final EditText inputOccupation;

  /**
   * Unlike most of the other fields here, this view is the layout's root.
   */
  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final FrameLayout progressFrame;

  /**
   * An app-specific view type, so the subclass casts its slot to StageRenderView, and a different
   * view at that id would fail at inflation.
   */
  @NonNull
  public final StageRenderView stageView;

  @NonNull
  public final ConstraintLayout startContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are in the fields' alphabetical order; the subclass passes views positionally in
   * this order, so a change to the view list must update this signature and that call together.
   */
  protected FragmentOccupationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, CardView card, Button continueButton, EditText inputOccupation,
      ScrollView nestedScrollView, TextView positionText, FrameLayout progressFrame,
      StageRenderView stageView, ConstraintLayout startContainer, TextView title,
      Toolbar toolbar) {
    // The base class gets its setup before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.card = card;
    this.continueButton = continueButton;
    this.inputOccupation = inputOccupation;
    this.nestedScrollView = nestedScrollView;
    this.positionText = positionText;
    this.progressFrame = progressFrame;
    this.stageView = stageView;
    this.startContainer = startContainer;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentOccupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null when none was registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentOccupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<FragmentOccupationBinding>inflateInternal(inflater, R.layout.fragment_occupation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must attach getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentOccupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached view whose root layout parameters are not applied.
    return ViewDataBinding.<FragmentOccupationBinding>inflateInternal(inflater, R.layout.fragment_occupation, null, false, component);
  }

  public static FragmentOccupationBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_occupation; it does no inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentOccupationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on fragment_occupation selecting this binding type.
    return (FragmentOccupationBinding)bind(component, view, R.layout.fragment_occupation);
  }
}
