/*
 * Exposes the views of the fragment_start layout as public final fields and provides the static
 * entry points that inflate or bind that layout. Every inflate overload ends in inflateInternal
 * with R.layout.fragment_start, and every bind overload ends in the inherited bind with the same
 * layout id. The overloads without a component fill in DataBindingUtil's default component. A
 * subclass such as FragmentStartBindingImpl supplies the view references through the protected
 * constructor, which stores them unchanged and passes the component, root and local field count on
 * to ViewDataBinding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentStartBinding extends ViewDataBinding {
  @NonNull
  public final Button activateSimButton;

  @NonNull
  public final LottieAnimationView animationMoroz;

  @NonNull
  public final LottieAnimationView animationSnow;

  @NonNull
  public final LottieAnimationView animationTree;

  @NonNull
  public final Button btnLanguage;

  @NonNull
  public final Button buyEsimButton;

  @NonNull
  public final AppCompatImageView dotsView;

  @NonNull
  public final AppCompatImageView firstSim;

  @NonNull
  public final Guideline guidline;

  @NonNull
  public final Guideline guidline2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView3;

  /**
   * Holds a nested binding for the included language menu layout rather than a plain view;
   * FragmentStartBindingImpl passes null here when the include's root was not found during
   * mapping.
   */
  @NonNull
  public final IncludeLanguageMenuBinding includeLanguageMenu;

  @NonNull
  public final ConstraintLayout infoCard;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final TextView regularText;

  /**
   * The layout's root ConstraintLayout, which FragmentStartBindingImpl takes from slot 0 of its
   * mapped bindings.
   */
  @NonNull
  public final ConstraintLayout startContainer;

  @NonNull
  public final Button test1;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView whatChooseText;

  /**
   * Parameters follow alphabetical field order, not layout order, so a subclass must pass each
   * view in this exact position. Swapping two views of the same type, such as the three Lottie
   * views or the two guidelines, would still compile but store the wrong view in each field.
   */
  protected FragmentStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button activateSimButton, LottieAnimationView animationMoroz,
      LottieAnimationView animationSnow, LottieAnimationView animationTree, Button btnLanguage,
      Button buyEsimButton, AppCompatImageView dotsView, AppCompatImageView firstSim,
      Guideline guidline, Guideline guidline2, ImageView imageView1, ImageView imageView3,
      IncludeLanguageMenuBinding includeLanguageMenu, ConstraintLayout infoCard,
      FrameLayout progressFrame, TextView regularText, ConstraintLayout startContainer, Button test1,
      TextView titleName, TextView titleText, TextView whatChooseText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateSimButton = activateSimButton;
    this.animationMoroz = animationMoroz;
    this.animationSnow = animationSnow;
    this.animationTree = animationTree;
    this.btnLanguage = btnLanguage;
    this.buyEsimButton = buyEsimButton;
    this.dotsView = dotsView;
    this.firstSim = firstSim;
    this.guidline = guidline;
    this.guidline2 = guidline2;
    this.imageView1 = imageView1;
    this.imageView3 = imageView3;
    this.includeLanguageMenu = includeLanguageMenu;
    this.infoCard = infoCard;
    this.progressFrame = progressFrame;
    this.regularText = regularText;
    this.startContainer = startContainer;
    this.test1 = test1;
    this.titleName = titleName;
    this.titleText = titleText;
    this.whatChooseText = whatChooseText;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller must add
   * the returned root to it; with true, the inflater adds the root to the parent.
   */
  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes the component explicitly; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the layout id passed on is always fragment_start, so
   * the view should be the root of that layout.
   */
  public static FragmentStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form of bind with an explicit component; the result is cast to this class, since
   * the inherited bind returns the general binding type.
   */
  @Deprecated
  public static FragmentStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStartBinding)bind(component, view, R.layout.fragment_start);
  }
}
