/*
 * Gives typed access to the twenty widgets of the fragment_choose_help layout: a toolbar, a card,
 * three ConstraintLayouts, three arrow image views, eight text views, two plain View dividers, an
 * OK button and a YouTube player view. The static inflate overloads create the tree from
 * R.layout.fragment_choose_help, and bind wraps an existing one. Both go through ViewDataBinding
 * helpers and use the default binding component when none is given. The concrete subclass finds
 * the views and passes them to the constructor, which keeps each one in a final field.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class FragmentChooseHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowConnectEsim;

  @NonNull
  public final ImageView arrowConnectSim;

  @NonNull
  public final ImageView arrowTransferSim;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView connectEsim;

  @NonNull
  public final ConstraintLayout connectEsimConstraint;

  @NonNull
  public final TextView connectEsimDescription;

  @NonNull
  public final TextView connectSim;

  @NonNull
  public final ConstraintLayout connectSimConstraint;

  @NonNull
  public final TextView connectSimDescription;

  @NonNull
  public final TextView connectTransferDescription;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View connectionTransferDivider;

  /**
   * Mirrors the layout id coonect_sim_divider; changing that id in the layout changes this field's
   * name and breaks code that uses it.
   */
  @NonNull
  public final View coonectSimDivider;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView regularTextActivate;

  @NonNull
  public final TextView titleNameActivate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView transferSim;

  @NonNull
  public final ConstraintLayout transferSimConstraint;

  /**
   * Stored like the other widgets; this binding neither sets up nor releases the player.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayer;

  /**
   * Parameters are in alphabetical field order, from arrowConnectEsim to youtubePlayer. The
   * subclass must pass its mapped slots in this same order.
   */
  protected FragmentChooseHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowConnectEsim, ImageView arrowConnectSim, ImageView arrowTransferSim,
      CardView card, TextView connectEsim, ConstraintLayout connectEsimConstraint,
      TextView connectEsimDescription, TextView connectSim, ConstraintLayout connectSimConstraint,
      TextView connectSimDescription, TextView connectTransferDescription,
      View connectionTransferDivider, View coonectSimDivider, Button okButton,
      TextView regularTextActivate, TextView titleNameActivate, Toolbar toolbar,
      TextView transferSim, ConstraintLayout transferSimConstraint,
      YouTubePlayerView youtubePlayer) {
    // The subclass passes 0 here, because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowConnectEsim = arrowConnectEsim;
    this.arrowConnectSim = arrowConnectSim;
    this.arrowTransferSim = arrowTransferSim;
    this.card = card;
    this.connectEsim = connectEsim;
    this.connectEsimConstraint = connectEsimConstraint;
    this.connectEsimDescription = connectEsimDescription;
    this.connectSim = connectSim;
    this.connectSimConstraint = connectSimConstraint;
    this.connectSimDescription = connectSimDescription;
    this.connectTransferDescription = connectTransferDescription;
    this.connectionTransferDivider = connectionTransferDivider;
    this.coonectSimDivider = coonectSimDivider;
    this.okButton = okButton;
    this.regularTextActivate = regularTextActivate;
    this.titleNameActivate = titleNameActivate;
    this.toolbar = toolbar;
    this.transferSim = transferSim;
    this.transferSimConstraint = transferSimConstraint;
    this.youtubePlayer = youtubePlayer;
  }

  @NonNull
  public static FragmentChooseHelpBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentChooseHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentChooseHelpBinding>inflateInternal(inflater, R.layout.fragment_choose_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentChooseHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no parent layout parameters and stays detached until the
    // caller adds it.
    return ViewDataBinding.<FragmentChooseHelpBinding>inflateInternal(inflater, R.layout.fragment_choose_help, null, false, component);
  }

  public static FragmentChooseHelpBinding bind(@NonNull View view) {
    // Expects the root of a tree already inflated from fragment_choose_help; no views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentChooseHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result to this layout's binding type.
    return (FragmentChooseHelpBinding)bind(component, view, R.layout.fragment_choose_help);
  }
}
