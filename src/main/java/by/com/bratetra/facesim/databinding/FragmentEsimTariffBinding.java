/*
 * Declares the typed view surface for the eSIM tariff layout, with one public final field per view
 * that has an id. The concrete subclass fills these fields once through the protected constructor.
 * Static inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_esim_tariff, and the bind overloads end in ViewDataBinding's static bind with
 * the same layout id. Callers therefore always receive the subclass that the data binding library
 * registers for that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import by.com.bratetra.facesim.R;

public abstract class FragmentEsimTariffBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSelectNum;

  @NonNull
  public final TextView callsNetwork;

  @NonNull
  public final TextView callsNetworkData;

  @NonNull
  public final TextView conditionMain;

  @NonNull
  public final CardView conditionsCard;

  /**
   * This field is the nested view with id constraintLayout (slot 1 in the subclass), not the
   * layout root. The root is kept in a private field of the subclass.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cvSelectNum;

  /**
   * Both divider fields are typed as plain View, so only the View API is available without a cast.
   */
  @NonNull
  public final View delim1;

  @NonNull
  public final View delim2;

  @NonNull
  public final CardView descriptionCard;

  @NonNull
  public final TextView descriptionMain;

  @NonNull
  public final TextView descriptionRegular;

  @NonNull
  public final AppCompatImageButton downloadDoc;

  @NonNull
  public final LinearLayout llSelectNum;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView messengers;

  @NonNull
  public final TextView messengersData;

  @NonNull
  public final TextView network;

  @NonNull
  public final TextView networkData;

  @NonNull
  public final CardView orderServiceCard;

  @NonNull
  public final TextView orderServiceText;

  /**
   * Included in the layout's id table, so it can be shown or hidden from fragment code. No
   * expression in the subclass touches it.
   */
  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final AppCompatCheckBox rulesBox;

  @NonNull
  public final TextView rulesText;

  /**
   * This ScrollView is a child (slot 4 in the subclass) holding the tariff cards. It is not the
   * root of the layout.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Button tariffButton;

  @NonNull
  public final RecyclerView tariffRecycler;

  @NonNull
  public final AppCompatImageButton testButton;

  @NonNull
  public final TextView tvSelectNumInfo;

  @NonNull
  public final TextView tvSelectNumNumber;

  @NonNull
  public final TextView tvSelectNumTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. The view arguments follow the alphabetical field order. Many of them share the type
   * TextView, so passing two of them in swapped positions would still compile but fill the wrong
   * fields.
   */
  protected FragmentEsimTariffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSelectNum, TextView callsNetwork, TextView callsNetworkData, TextView conditionMain,
      CardView conditionsCard, ConstraintLayout constraintLayout, CardView cvSelectNum, View delim1,
      View delim2, CardView descriptionCard, TextView descriptionMain,
      TextView descriptionRegular, AppCompatImageButton downloadDoc, LinearLayout llSelectNum,
      TextView mainText, TextView messengers, TextView messengersData, TextView network,
      TextView networkData, CardView orderServiceCard, TextView orderServiceText,
      FrameLayout progressFrame, AppCompatCheckBox rulesBox, TextView rulesText, ScrollView scroll,
      Button tariffButton, RecyclerView tariffRecycler, AppCompatImageButton testButton,
      TextView tvSelectNumInfo, TextView tvSelectNumNumber, TextView tvSelectNumTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectNum = btnSelectNum;
    this.callsNetwork = callsNetwork;
    this.callsNetworkData = callsNetworkData;
    this.conditionMain = conditionMain;
    this.conditionsCard = conditionsCard;
    this.constraintLayout = constraintLayout;
    this.cvSelectNum = cvSelectNum;
    this.delim1 = delim1;
    this.delim2 = delim2;
    this.descriptionCard = descriptionCard;
    this.descriptionMain = descriptionMain;
    this.descriptionRegular = descriptionRegular;
    this.downloadDoc = downloadDoc;
    this.llSelectNum = llSelectNum;
    this.mainText = mainText;
    this.messengers = messengers;
    this.messengersData = messengersData;
    this.network = network;
    this.networkData = networkData;
    this.orderServiceCard = orderServiceCard;
    this.orderServiceText = orderServiceText;
    this.progressFrame = progressFrame;
    this.rulesBox = rulesBox;
    this.rulesText = rulesText;
    this.scroll = scroll;
    this.tariffButton = tariffButton;
    this.tariffRecycler = tariffRecycler;
    this.testButton = testButton;
    this.tvSelectNumInfo = tvSelectNumInfo;
    this.tvSelectNumNumber = tvSelectNumNumber;
    this.tvSelectNumTitle = tvSelectNumTitle;
  }

  /**
   * This creates the hierarchy with no parent and never attaches it. It delegates to the
   * two-argument component overload using the default component.
   */
  @NonNull
  public static FragmentEsimTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a non-null root with attachToRoot false lets the inflater take layout params from root
   * without adding the view to it.
   */
  @NonNull
  public static FragmentEsimTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and passed through unchanged to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentEsimTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEsimTariffBinding>inflateInternal(inflater, R.layout.fragment_esim_tariff, root, attachToRoot, component);
  }

  /**
   * This is equivalent to the four-argument overload with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentEsimTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEsimTariffBinding>inflateInternal(inflater, R.layout.fragment_esim_tariff, null, false, component);
  }

  /**
   * This wraps a view that was already inflated from fragment_esim_tariff, using the default
   * component.
   */
  public static FragmentEsimTariffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEsimTariffBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that ViewDataBinding.bind returns for this layout id being a
    // FragmentEsimTariffBinding.
    return (FragmentEsimTariffBinding)bind(component, view, R.layout.fragment_esim_tariff);
  }
}
