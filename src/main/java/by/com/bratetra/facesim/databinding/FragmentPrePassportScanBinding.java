/*
 * Gives typed access to the seven views of the pre-passport-scan layout. inflate inflates the
 * layout and builds the binding, and bind wraps a view tree already inflated. Both reach
 * FragmentPrePassportScanBindingImpl through the data binding library, which looks up each view by
 * id and passes it to the constructor. No variables are bound, so the object only holds view
 * references that fragments read after inflation.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;
import by.com.bratetra.facesim.views.StageRenderView;

/**
 * Holds the views of R.layout.fragment_pre_passport_scan. Each field is set once in the constructor and
 * never reassigned.
 */
public abstract class FragmentPrePassportScanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout infoCard;

  @NonNull
  public final AppCompatImageView prePassportPreview;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final StageRenderView stageView;

  /**
   * This is the layout's root view, from slot 0 in the Impl, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout startContainer;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView titleText;

  /**
   * Views are stored exactly as passed. The subclass takes them from the array that mapBindings
   * fills, so argument order must match the field types; subText and titleText share a type.
   */
  protected FragmentPrePassportScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout infoCard, AppCompatImageView prePassportPreview, Button scanButton,
      StageRenderView stageView, ConstraintLayout startContainer, TextView subText,
      TextView titleText) {
    // The Impl passes 0 here because the layout has no observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoCard = infoCard;
    this.prePassportPreview = prePassportPreview;
    this.scanButton = scanButton;
    this.stageView = stageView;
    this.startContainer = startContainer;
    this.subText = subText;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentPrePassportScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrePassportScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate. With false and a non-null root, the
    // view stays detached but gets layout params for that parent.
    return ViewDataBinding.<FragmentPrePassportScanBinding>inflateInternal(inflater, R.layout.fragment_pre_passport_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrePassportScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrePassportScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout_ attributes are ignored and the result
    // is unattached.
    return ViewDataBinding.<FragmentPrePassportScanBinding>inflateInternal(inflater, R.layout.fragment_pre_passport_scan, null, false, component);
  }

  /**
   * For a view tree inflated elsewhere from this layout; it is paired with the default component.
   */
  public static FragmentPrePassportScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrePassportScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_pre_passport_scan.
    return (FragmentPrePassportScanBinding)bind(component, view, R.layout.fragment_pre_passport_scan);
  }
}
