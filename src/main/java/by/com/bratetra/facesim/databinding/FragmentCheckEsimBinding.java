/*
 * Gives typed access to the widgets of the fragment_check_esim layout, so screen code can reach
 * each one without looking it up by id. The static inflate overloads build a new view tree from
 * that layout, and bind wraps a tree that already exists. All of them end in a ViewDataBinding
 * helper that is given R.layout.fragment_check_esim and a binding component; when the caller
 * passes none, the default component is used. The concrete subclass finds the views and passes
 * them to the constructor, which stores each one once in a final field.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract, so instances come only from the static inflate and bind factories below or from a
 * subclass that supplies the widgets.
 */
public abstract class FragmentCheckEsimBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final CardView emailCard;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailText;

  @NonNull
  public final CardView failEsimCard;

  @NonNull
  public final MaterialTextView failEsimText;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final MaterialTextView mainText;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final MaterialTextView skip;

  @NonNull
  public final ConstraintLayout startContainer;

  @NonNull
  public final CardView successEsimCard;

  @NonNull
  public final MaterialTextView successEsimText;

  /**
   * Stores each widget exactly as passed. Callers must pass the arguments in this order, which is
   * alphabetical by field name, not the order of the views in the layout.
   */
  protected FragmentCheckEsimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alertImage, Button continueButton, CardView emailCard, TextInputLayout emailLayout,
      TextInputEditText emailText, CardView failEsimCard, MaterialTextView failEsimText,
      LinearLayout linear, MaterialTextView mainText, NestedScrollView nestedScroll,
      MaterialTextView skip, ConstraintLayout startContainer, CardView successEsimCard,
      MaterialTextView successEsimText) {
    // The base class keeps the component, the root view and the count of observed fields. The
    // subclass in this document passes 0 because the layout watches no observable values.
    super(_bindingComponent, _root, _localFieldCount);
    this.alertImage = alertImage;
    this.continueButton = continueButton;
    this.emailCard = emailCard;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.failEsimCard = failEsimCard;
    this.failEsimText = failEsimText;
    this.linear = linear;
    this.mainText = mainText;
    this.nestedScroll = nestedScroll;
    this.skip = skip;
    this.startContainer = startContainer;
    this.successEsimCard = successEsimCard;
    this.successEsimText = successEsimText;
  }

  @NonNull
  public static FragmentCheckEsimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckEsimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. When it is false, root only
    // supplies layout parameters and the tree stays detached.
    return ViewDataBinding.<FragmentCheckEsimBinding>inflateInternal(inflater, R.layout.fragment_check_esim, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckEsimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckEsimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view gets no parent layout parameters and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentCheckEsimBinding>inflateInternal(inflater, R.layout.fragment_check_esim, null, false, component);
  }

  public static FragmentCheckEsimBinding bind(@NonNull View view) {
    // Creates no views; view must be the root of a tree already inflated from fragment_check_esim.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCheckEsimBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this layout's
    // binding type.
    return (FragmentCheckEsimBinding)bind(component, view, R.layout.fragment_check_esim);
  }
}
