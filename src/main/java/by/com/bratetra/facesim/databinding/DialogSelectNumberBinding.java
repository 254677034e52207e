/*
 * Wraps the dialog_select_number layout, a CardView containing a LinearLayout, two buttons, and
 * title and info text views. The two inflate overloads inflate the layout without attaching it,
 * add it to the parent only on request, and finish in bind. bind looks up the five children by ID
 * and throws on the first one absent, so a returned binding always has every field set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.com.bratetra.facesim.R;

public final class DialogSelectNumberBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnRandomNum;

  @NonNull
  public final Button btnSelectNum;

  @NonNull
  public final LinearLayout llSelectNum;

  @NonNull
  public final TextView tvSelectNumInfo;

  @NonNull
  public final TextView tvSelectNumTitle;

  private DialogSelectNumberBinding(@NonNull CardView rootView, @NonNull Button btnRandomNum,
      @NonNull Button btnSelectNum, @NonNull LinearLayout llSelectNum,
      @NonNull TextView tvSelectNumInfo, @NonNull TextView tvSelectNumTitle) {
    this.rootView = rootView;
    this.btnRandomNum = btnRandomNum;
    this.btnSelectNum = btnSelectNum;
    this.llSelectNum = llSelectNum;
    this.tvSelectNumInfo = tvSelectNumInfo;
    this.tvSelectNumTitle = tvSelectNumTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attaching happens separately so the inflated
    // card, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.dialog_select_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups follow this fixed order. If both btn_select_num and tv_select_num_info were absent,
    // for example, the message would name btn_select_num, because it is checked first.
    missingId: {
      id = R.id.btn_random_num;
      Button btnRandomNum = ViewBindings.findChildViewById(rootView, id);
      if (btnRandomNum == null) {
        break missingId;
      }

      id = R.id.btn_select_num;
      Button btnSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectNum == null) {
        break missingId;
      }

      id = R.id.ll_select_num;
      LinearLayout llSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (llSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_select_num_info;
      TextView tvSelectNumInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumInfo == null) {
        break missingId;
      }

      id = R.id.tv_select_num_title;
      TextView tvSelectNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumTitle == null) {
        break missingId;
      }

      // Casting to CardView throws ClassCastException for a root of a different type, after all
      // lookups have passed.
      return new DialogSelectNumberBinding((CardView) rootView, btnRandomNum, btnSelectNum,
          llSelectNum, tvSelectNumInfo, tvSelectNumTitle);
    }
    // The message carries the full resource name of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
