/*
 * Gives typed access to the twelve id'd views of fragment_select_number, among them a Toolbar, a
 * RecyclerView, two CardViews, a FrameLayout and a Button. inflate inflates the layout and bind
 * wraps a tree already inflated. Both go through the data binding library, which builds the
 * concrete binding and passes each view to the constructor. No variables are bound, so the object
 * only holds view references.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import by.com.bratetra.facesim.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views with ids from fragment_select_number. Each field is final and is set once by the
 * constructor.
 */
public abstract class FragmentSelectNumberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnTermsOfUse;

  @NonNull
  public final ConstraintLayout clTermsOfUse;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CardView cvFreeNumbers;

  @NonNull
  public final CardView cvTermsOfUse;

  @NonNull
  public final MaterialTextView mtvChooseNum;

  @NonNull
  public final MaterialTextView mtvChooseNumDesc;

  @NonNull
  public final FrameLayout progressFrame;

  /**
   * A plain RecyclerView reference; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvFreeNumbers;

  /**
   * This is the androidx AppCompat Toolbar, not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChoosePaidButton;

  @NonNull
  public final TextView tvTermsOfUse;

  /**
   * Subclasses pass 0 for _localFieldCount because nothing is observed. Views must come in this
   * exact order: several share a type (the two CardViews, the two MaterialTextViews, the two
   * TextViews), so swapping them compiles and wires the wrong view.
   */
  protected FragmentSelectNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnTermsOfUse, ConstraintLayout clTermsOfUse, Button confirmButton,
      CardView cvFreeNumbers, CardView cvTermsOfUse, MaterialTextView mtvChooseNum,
      MaterialTextView mtvChooseNumDesc, FrameLayout progressFrame, RecyclerView rvFreeNumbers,
      Toolbar toolbar, TextView tvChoosePaidButton, TextView tvTermsOfUse) {
    // The count tells ViewDataBinding how many observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTermsOfUse = btnTermsOfUse;
    this.clTermsOfUse = clTermsOfUse;
    this.confirmButton = confirmButton;
    this.cvFreeNumbers = cvFreeNumbers;
    this.cvTermsOfUse = cvTermsOfUse;
    this.mtvChooseNum = mtvChooseNum;
    this.mtvChooseNumDesc = mtvChooseNumDesc;
    this.progressFrame = progressFrame;
    this.rvFreeNumbers = rvFreeNumbers;
    this.toolbar = toolbar;
    this.tvChoosePaidButton = tvChoosePaidButton;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  @NonNull
  public static FragmentSelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_select_number and builds its binding; root and attachToRoot mean
    // what they mean in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentSelectNumberBinding>inflateInternal(inflater, R.layout.fragment_select_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the result is detached and the root element's layout_
    // attributes are ignored.
    return ViewDataBinding.<FragmentSelectNumberBinding>inflateInternal(inflater, R.layout.fragment_select_number, null, false, component);
  }

  /**
   * For a view tree inflated elsewhere from this layout.
   */
  public static FragmentSelectNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component must be a DataBindingComponent or null; ViewDataBinding checks and casts it
   * before binding.
   */
  @Deprecated
  public static FragmentSelectNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_select_number.
    return (FragmentSelectNumberBinding)bind(component, view, R.layout.fragment_select_number);
  }
}
