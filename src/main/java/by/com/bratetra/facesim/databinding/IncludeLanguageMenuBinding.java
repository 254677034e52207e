/*
 * Wraps the include_language_menu layout, whose root is a CardView holding three TextViews with
 * the ids tv_be, tv_en and tv_ru. inflate always inflates without attaching and then adds the root
 * to the parent only on request. The binding is then built by bind, which looks up each child in
 * turn and fails at the first one it cannot find. cvLanguageMenu and getRoot both refer to the
 * root view itself.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.com.bratetra.facesim.R;

public final class IncludeLanguageMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvLanguageMenu;

  @NonNull
  public final TextView tvBe;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvRu;

  private IncludeLanguageMenuBinding(@NonNull CardView rootView, @NonNull CardView cvLanguageMenu,
      @NonNull TextView tvBe, @NonNull TextView tvEn, @NonNull TextView tvRu) {
    this.rootView = rootView;
    this.cvLanguageMenu = cvLanguageMenu;
    this.tvBe = tvBe;
    this.tvEn = tvEn;
    this.tvRu = tvRu;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLanguageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLanguageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view explicitly below, so a parent is used
    // for layout params even when attachToParent is false.
    View root = inflater.inflate(R.layout.include_language_menu, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLanguageMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path, with id still
    // holding the id that was not found.
    missingId: {
      // The root is the menu card itself, so a root that is not a CardView throws
      // ClassCastException before any child lookup.
      CardView cvLanguageMenu = (CardView) rootView;

      id = R.id.tv_be;
      TextView tvBe = ViewBindings.findChildViewById(rootView, id);
      if (tvBe == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_ru;
      TextView tvRu = ViewBindings.findChildViewById(rootView, id);
      if (tvRu == null) {
        break missingId;
      }

      return new IncludeLanguageMenuBinding((CardView) rootView, cvLanguageMenu, tvBe, tvEn, tvRu);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
