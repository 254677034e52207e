/*
 * Binds the stage-render layout's twenty-two id-tagged children into final fields: five check
 * images, five circle images, five frame containers, five text views and two plain views. The
 * layout is inflated straight into a caller's container, and bind then searches that container, so
 * the binding's root is the parent passed in rather than a new view. bind checks each id in a
 * fixed order and stops at the first missing one, reporting it in a NullPointerException. Only
 * when all are found is the object built.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.com.bratetra.facesim.R;

/**
 * Holds view references only, and every field is final, so the set of views is fixed once bind
 * succeeds.
 */
public final class ViewStageRenderBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate this is the caller's parent container, so getRoot
   * returns that container and not a fresh subtree.
   */
  @NonNull
  private final View rootView;

  /**
   * The check, circle, container and text fields each come in fives, filled from ids of matching
   * names such as check_five and circle_one.
   */
  @NonNull
  public final AppCompatImageView checkFive;

  @NonNull
  public final AppCompatImageView checkFour;

  @NonNull
  public final AppCompatImageView checkOne;

  @NonNull
  public final AppCompatImageView checkThree;

  @NonNull
  public final AppCompatImageView checkTwo;

  @NonNull
  public final AppCompatImageView circleFive;

  @NonNull
  public final AppCompatImageView circleFour;

  @NonNull
  public final AppCompatImageView circleOne;

  @NonNull
  public final AppCompatImageView circleThree;

  @NonNull
  public final AppCompatImageView circleTwo;

  @NonNull
  public final FrameLayout containerFifth;

  @NonNull
  public final FrameLayout containerFirst;

  @NonNull
  public final FrameLayout containerFourth;

  @NonNull
  public final FrameLayout containerSecond;

  @NonNull
  public final FrameLayout containerThird;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * Typed only as View, so these two children may be of any view class, and their lookup can fail
   * only by absence, never by type.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private, taking the twenty-three views in the same order bind finds them; swapping two
   * arguments of the same type would still compile but would wire the wrong views to fields.
   */
  private ViewStageRenderBinding(@NonNull View rootView, @NonNull AppCompatImageView checkFive,
      @NonNull AppCompatImageView checkFour, @NonNull AppCompatImageView checkOne,
      @NonNull AppCompatImageView checkThree, @NonNull AppCompatImageView checkTwo,
      @NonNull AppCompatImageView circleFive, @NonNull AppCompatImageView circleFour,
      @NonNull AppCompatImageView circleOne, @NonNull AppCompatImageView circleThree,
      @NonNull AppCompatImageView circleTwo, @NonNull FrameLayout containerFifth,
      @NonNull FrameLayout containerFirst, @NonNull FrameLayout containerFourth,
      @NonNull FrameLayout containerSecond, @NonNull FrameLayout containerThird,
      @NonNull TextView textFifth, @NonNull TextView textFour, @NonNull TextView textOne,
      @NonNull TextView textThree, @NonNull TextView textTwo, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.checkFive = checkFive;
    this.checkFour = checkFour;
    this.checkOne = checkOne;
    this.checkThree = checkThree;
    this.checkTwo = checkTwo;
    this.circleFive = circleFive;
    this.circleFour = circleFour;
    this.circleOne = circleOne;
    this.circleThree = circleThree;
    this.circleTwo = circleTwo;
    this.containerFifth = containerFifth;
    this.containerFirst = containerFirst;
    this.containerFourth = containerFourth;
    this.containerSecond = containerSecond;
    this.containerThird = containerThird;
    this.textFifth = textFifth;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStageRenderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so the parent is checked explicitly and a
    // null fails at once, before inflation, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent because parent is non-null;
    // its return value is not needed, since bind works from parent.
    inflater.inflate(R.layout.view_stage_render, parent);
    // Binding from parent means the ids are searched for within the whole container, not only
    // among the newly inflated views.
    return bind(parent);
  }

  @NonNull
  public static ViewStageRenderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in field order, which is alphabetical by name, so this order, not layout
      // position, decides which missing id is reported.
      id = R.id.check_five;
      AppCompatImageView checkFive = ViewBindings.findChildViewById(rootView, id);
      if (checkFive == null) {
        break missingId;
      }

      // Example: if check_five was found but this lookup fails, the exception names check_four,
      // even if later ids are missing too.
      id = R.id.check_four;
      AppCompatImageView checkFour = ViewBindings.findChildViewById(rootView, id);
      if (checkFour == null) {
        break missingId;
      }

      id = R.id.check_one;
      AppCompatImageView checkOne = ViewBindings.findChildViewById(rootView, id);
      if (checkOne == null) {
        break missingId;
      }

      id = R.id.check_three;
      AppCompatImageView checkThree = ViewBindings.findChildViewById(rootView, id);
      if (checkThree == null) {
        break missingId;
      }

      id = R.id.check_two;
      AppCompatImageView checkTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkTwo == null) {
        break missingId;
      }

      id = R.id.circle_five;
      AppCompatImageView circleFive = ViewBindings.findChildViewById(rootView, id);
      if (circleFive == null) {
        break missingId;
      }

      id = R.id.circle_four;
      AppCompatImageView circleFour = ViewBindings.findChildViewById(rootView, id);
      if (circleFour == null) {
        break missingId;
      }

      id = R.id.circle_one;
      AppCompatImageView circleOne = ViewBindings.findChildViewById(rootView, id);
      if (circleOne == null) {
        break missingId;
      }

      id = R.id.circle_three;
      AppCompatImageView circleThree = ViewBindings.findChildViewById(rootView, id);
      if (circleThree == null) {
        break missingId;
      }

      id = R.id.circle_two;
      AppCompatImageView circleTwo = ViewBindings.findChildViewById(rootView, id);
      if (circleTwo == null) {
        break missingId;
      }

      // Containers are looked up as FrameLayout; a child with one of these ids but of another
      // class fails the assignment with a ClassCastException instead of reaching the missing-id
      // path.
      id = R.id.container_fifth;
      FrameLayout containerFifth = ViewBindings.findChildViewById(rootView, id);
      if (containerFifth == null) {
        break missingId;
      }

      id = R.id.container_first;
      FrameLayout containerFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerFirst == null) {
        break missingId;
      }

      id = R.id.container_fourth;
      FrameLayout containerFourth = ViewBindings.findChildViewById(rootView, id);
      if (containerFourth == null) {
        break missingId;
      }

      id = R.id.container_second;
      FrameLayout containerSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerSecond == null) {
        break missingId;
      }

      id = R.id.container_third;
      FrameLayout containerThird = ViewBindings.findChildViewById(rootView, id);
      if (containerThird == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The two plain views come last, so their absence is reported only when every typed child
      // before them was found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is not cast here, so a root of any View type works, including the parent handed
      // over by inflate.
      return new ViewStageRenderBinding(rootView, checkFive, checkFour, checkOne, checkThree,
          checkTwo, circleFive, circleFour, circleOne, circleThree, circleTwo, containerFifth,
          containerFirst, containerFourth, containerSecond, containerThird, textFifth, textFour,
          textOne, textThree, textTwo, view, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that need to recover from a missing child must catch NullPointerException, since
    // that is the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
