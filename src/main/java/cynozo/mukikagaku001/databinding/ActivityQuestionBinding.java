/*
 * Binds the views of the activity_question layout to typed fields: a ConstraintLayout tree with
 * four answer buttons, control buttons, status and question text views, result images and several
 * containers. inflate creates the tree and passes its root to bind. bind walks the IDs in a fixed
 * order, allows three containers to be null and throws on the first required view that is missing.
 * The root is exposed twice, through getRoot and through the layout field, and both refer to the
 * same object.
 */
package cynozo.mukikagaku001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cynozo.mukikagaku001.R;

/**
 * Holds only final references, all set once by the private constructor, so the binding never
 * changes after bind returns it.
 */
public final class ActivityQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button answer1Button;

  @NonNull
  public final Button answer2Button;

  @NonNull
  public final Button answer3Button;

  @NonNull
  public final Button answer4Button;

  @NonNull
  public final ConstraintLayout buttonConstraintLayout;

  @NonNull
  public final TextView categoryTitleTextView;

  /**
   * This may be null because bind does not require it, so check it before each use.
   */
  @Nullable
  public final ConstraintLayout checkButtonConstraintLayout;

  @NonNull
  public final ImageView correctImageView;

  @NonNull
  public final Button endButton;

  @NonNull
  public final Button explainButton;

  /**
   * bind does not look this up by ID; it is rootView itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * bind casts whatever view carries the ID linearLayout to ConstraintLayout, so a different
   * widget class under that ID fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * Both linearLayout3 and linearLayout4 are optional and are null when the layout lacks them.
   */
  @Nullable
  public final LinearLayout linearLayout3;

  @Nullable
  public final LinearLayout linearLayout4;

  @NonNull
  public final ImageView mistakeImageView;

  @NonNull
  public final Button myLButton;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final TextView optionCoverTextView;

  @NonNull
  public final Button passButton;

  @NonNull
  public final ImageView passImageView;

  @NonNull
  public final TextView previousTextView;

  @NonNull
  public final ConstraintLayout questionConstraintLayout;

  @NonNull
  public final ImageView questionImageView;

  @NonNull
  public final TextView questionNumberLabel;

  /**
   * The layout must place an AppCompatTextView, or a subclass of it, under this ID and under
   * questionTextView2; a plain TextView would make bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView questionTextView;

  @NonNull
  public final AppCompatTextView questionTextView2;

  @NonNull
  public final Button revButton;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final TextView timerTextView;

  /**
   * The constructor is private and takes thirty arguments, many of the same type, such as the four
   * consecutive answer Buttons. The call in bind must follow this order exactly, because swapping
   * same-typed views compiles but binds the wrong widget to each field.
   */
  private ActivityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button answer1Button, @NonNull Button answer2Button, @NonNull Button answer3Button,
      @NonNull Button answer4Button, @NonNull ConstraintLayout buttonConstraintLayout,
      @NonNull TextView categoryTitleTextView,
      @Nullable ConstraintLayout checkButtonConstraintLayout, @NonNull ImageView correctImageView,
      @NonNull Button endButton, @NonNull Button explainButton, @NonNull ConstraintLayout layout,
      @NonNull ConstraintLayout linearLayout, @Nullable LinearLayout linearLayout3,
      @Nullable LinearLayout linearLayout4, @NonNull ImageView mistakeImageView,
      @NonNull Button myLButton, @NonNull TextView nextTextView,
      @NonNull TextView optionCoverTextView, @NonNull Button passButton,
      @NonNull ImageView passImageView, @NonNull TextView previousTextView,
      @NonNull ConstraintLayout questionConstraintLayout, @NonNull ImageView questionImageView,
      @NonNull TextView questionNumberLabel, @NonNull AppCompatTextView questionTextView,
      @NonNull AppCompatTextView questionTextView2, @NonNull Button revButton,
      @NonNull Button settingsButton, @NonNull TextView timerTextView) {
    this.rootView = rootView;
    this.answer1Button = answer1Button;
    this.answer2Button = answer2Button;
    this.answer3Button = answer3Button;
    this.answer4Button = answer4Button;
    this.buttonConstraintLayout = buttonConstraintLayout;
    this.categoryTitleTextView = categoryTitleTextView;
    this.checkButtonConstraintLayout = checkButtonConstraintLayout;
    this.correctImageView = correctImageView;
    this.endButton = endButton;
    this.explainButton = explainButton;
    this.layout = layout;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.mistakeImageView = mistakeImageView;
    this.myLButton = myLButton;
    this.nextTextView = nextTextView;
    this.optionCoverTextView = optionCoverTextView;
    this.passButton = passButton;
    this.passImageView = passImageView;
    this.previousTextView = previousTextView;
    this.questionConstraintLayout = questionConstraintLayout;
    this.questionImageView = questionImageView;
    this.questionNumberLabel = questionNumberLabel;
    this.questionTextView = questionTextView;
    this.questionTextView2 = questionTextView2;
    this.revButton = revButton;
    this.settingsButton = settingsButton;
    this.timerTextView = timerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment happens separately below.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so that after a break it identifies the missing
    // view for the message at the end.
    int id;
    // Any required lookup that returns null breaks out of this block to the throw below, so the
    // return inside is reached only when every required view exists.
    missingId: {
      id = R.id.answer1Button;
      // The answer buttons are checked from 1 to 4, so if several views are absent the error names
      // the earliest one in this sequence, not all of them.
      Button answer1Button = ViewBindings.findChildViewById(rootView, id);
      if (answer1Button == null) {
        break missingId;
      }

      id = R.id.answer2Button;
      Button answer2Button = ViewBindings.findChildViewById(rootView, id);
      if (answer2Button == null) {
        break missingId;
      }

      id = R.id.answer3Button;
      Button answer3Button = ViewBindings.findChildViewById(rootView, id);
      if (answer3Button == null) {
        break missingId;
      }

      id = R.id.answer4Button;
      Button answer4Button = ViewBindings.findChildViewById(rootView, id);
      if (answer4Button == null) {
        break missingId;
      }

      id = R.id.buttonConstraintLayout;
      ConstraintLayout buttonConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonConstraintLayout == null) {
        break missingId;
      }

      id = R.id.categoryTitleTextView;
      TextView categoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleTextView == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      ConstraintLayout checkButtonConstraintLayout = ViewBindings.findChildViewById(rootView,
          R.id.checkButtonConstraintLayout);

      id = R.id.correctImageView;
      ImageView correctImageView = ViewBindings.findChildViewById(rootView, id);
      if (correctImageView == null) {
        break missingId;
      }

      id = R.id.endButton;
      Button endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.explainButton;
      Button explainButton = ViewBindings.findChildViewById(rootView, id);
      if (explainButton == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before linearLayout and the views after it are
      // checked, even if some of those are also missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, R.id.linearLayout3);

      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, R.id.linearLayout4);

      id = R.id.mistakeImageView;
      ImageView mistakeImageView = ViewBindings.findChildViewById(rootView, id);
      if (mistakeImageView == null) {
        break missingId;
      }

      id = R.id.myLButton;
      Button myLButton = ViewBindings.findChildViewById(rootView, id);
      if (myLButton == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.optionCoverTextView;
      TextView optionCoverTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionCoverTextView == null) {
        break missingId;
      }

      id = R.id.passButton;
      Button passButton = ViewBindings.findChildViewById(rootView, id);
      if (passButton == null) {
        break missingId;
      }

      id = R.id.passImageView;
      ImageView passImageView = ViewBindings.findChildViewById(rootView, id);
      if (passImageView == null) {
        break missingId;
      }

      id = R.id.previousTextView;
      TextView previousTextView = ViewBindings.findChildViewById(rootView, id);
      if (previousTextView == null) {
        break missingId;
      }

      id = R.id.questionConstraintLayout;
      ConstraintLayout questionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.questionImageView;
      ImageView questionImageView = ViewBindings.findChildViewById(rootView, id);
      if (questionImageView == null) {
        break missingId;
      }

      id = R.id.questionNumberLabel;
      TextView questionNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberLabel == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      AppCompatTextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.questionTextView2;
      AppCompatTextView questionTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView2 == null) {
        break missingId;
      }

      id = R.id.revButton;
      Button revButton = ViewBindings.findChildViewById(rootView, id);
      if (revButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      // The cast here repeats the one already done for layout, so it cannot fail at this point,
      // and the root reaches the constructor twice, as rootView and as layout.
      return new ActivityQuestionBinding((ConstraintLayout) rootView, answer1Button, answer2Button,
          answer3Button, answer4Button, buttonConstraintLayout, categoryTitleTextView,
          checkButtonConstraintLayout, correctImageView, endButton, explainButton, layout,
          linearLayout, linearLayout3, linearLayout4, mistakeImageView, myLButton, nextTextView,
          optionCoverTextView, passButton, passImageView, previousTextView,
          questionConstraintLayout, questionImageView, questionNumberLabel, questionTextView,
          questionTextView2, revButton, settingsButton, timerTextView);
    }
    // getResourceName yields the "package:id/name" form of the last assigned id; for example, a
    // missing timerTextView produces a message ending in ":id/timerTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
