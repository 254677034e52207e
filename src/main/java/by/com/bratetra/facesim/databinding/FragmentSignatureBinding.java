/*
 * Exposes the signature screen's views and two nullable Boolean variables, hasLoad and pathIsGone,
 * that the layout reads. Setting either variable goes through an abstract setter, which a subclass
 * implements to mark the binding dirty and schedule a rebind. The getters return the stored values
 * directly. Creation goes through static inflate and bind overloads that all pass
 * R.layout.fragment_signature to ViewDataBinding, filling in DataBindingUtil's default component
 * when the caller gives none.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;
import by.com.bratetra.facesim.views.CanvasView;

import com.google.android.material.card.MaterialCardView;

public abstract class FragmentSignatureBinding extends ViewDataBinding {
  @NonNull
  public final CanvasView canvan;

  @NonNull
  public final TextView cleanButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout containerSign;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final MaterialCardView signCard;

  @Bindable
  protected Boolean mHasLoad;

  /**
   * Same rules as mHasLoad; the subclass reads it to enable or disable the confirm button and to
   * choose its text colour.
   */
  @Bindable
  protected Boolean mPathIsGone;

  protected FragmentSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CanvasView canvan, TextView cleanButton, Button confirmButton, ConstraintLayout containerSign,
      ImageView imageView, ConstraintLayout linear, TextView mainText, FrameLayout progressFrame,
      MaterialCardView signCard) {
    // The subclass passes views found by mapBindings, and their order must match these parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.canvan = canvan;
    this.cleanButton = cleanButton;
    this.confirmButton = confirmButton;
    this.containerSign = containerSign;
    this.imageView = imageView;
    this.linear = linear;
    this.mainText = mainText;
    this.progressFrame = progressFrame;
    this.signCard = signCard;
  }

  /**
   * The implementation stores the value, sets a dirty bit and requests a rebind. Writing mHasLoad
   * directly instead leaves the views unchanged until some other change triggers a pass.
   */
  public abstract void setHasLoad(@Nullable Boolean hasLoad);

  @Nullable
  public Boolean getHasLoad() {
    // Returns the stored value, which may be null even though the views treat it as false.
    return mHasLoad;
  }

  public abstract void setPathIsGone(@Nullable Boolean pathIsGone);

  @Nullable
  public Boolean getPathIsGone() {
    return mPathIsGone;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignatureBinding>inflateInternal(inflater, R.layout.fragment_signature, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignatureBinding>inflateInternal(inflater, R.layout.fragment_signature, null, false, component);
  }

  public static FragmentSignatureBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_signature, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignatureBinding)bind(component, view, R.layout.fragment_signature);
  }
}
