/*
 * Holds typed references to the views of the activity_shindan_question layout, so callers reach
 * the answer buttons, timer views and image views without their own id lookups. Both inflate
 * overloads inflate that layout and hand its root to bind. bind can also be called directly on a
 * root inflated elsewhere; it finds each child by id and passes them all to the private
 * constructor. Every field is final and set once, so an instance stays tied to the single view
 * tree it was built from. Four fields may be null; bind checks that all the others are present.
 */
package cynozo.mukikagaku001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cynozo.mukikagaku001.R;

public final class ActivityShindanQuestionBinding implements ViewBinding {
  /**
   * Same object as the layout field; kept separately so getRoot can return it with the
   * ConstraintLayout type.
   */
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

  /**
   * Holds whatever the lookup returned, including null, because bind never checks this id; test
   * for null before use.
   */
  @Nullable
  public final LinearLayout buttonLinearLayout;

  @NonNull
  public final TextView categoryTitleTextView;

  /**
   * May be null for the same reason as buttonLinearLayout.
   */
  @Nullable
  public final ConstraintLayout checkButtonConstraintLayout;

  @NonNull
  public final ImageView correctImageView;

  @NonNull
  public final Button endButton;

  /**
   * Refers to the root view itself, not a child: bind casts rootView instead of searching for an
   * id.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * May be null; bind stores the lookup result unchecked.
   */
  @Nullable
  public final LinearLayout linearLayout3;

  /**
   * May be null; bind stores the lookup result unchecked.
   */
  @Nullable
  public final LinearLayout linearLayout4;

  @NonNull
  public final ImageView mistakeImageView;

  @NonNull
  public final Button myLButton;

  @NonNull
  public final Button passButton;

  @NonNull
  public final ImageView passImageView;

  @NonNull
  public final ConstraintLayout questionConstraintLayout;

  @NonNull
  public final ImageView questionImageView;

  @NonNull
  public final TextView questionNumberLabel;

  /**
   * Typed as AppCompatTextView, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView questionTextView;

  @NonNull
  public final Button revButton;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final ProgressBar timeProgressView;

  @NonNull
  public final TextView timerTextView;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument
   * not marked Nullable; the body only copies arguments into fields.
   */
  private ActivityShindanQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button answer1Button, @NonNull Button answer2Button, @NonNull Button answer3Button,
      @NonNull Button answer4Button, @NonNull ConstraintLayout buttonConstraintLayout,
      @Nullable LinearLayout buttonLinearLayout, @NonNull TextView categoryTitleTextView,
      @Nullable ConstraintLayout checkButtonConstraintLayout, @NonNull ImageView correctImageView,
      @NonNull Button endButton, @NonNull ConstraintLayout layout,
      @NonNull LinearLayout linearLayout, @Nullable LinearLayout linearLayout3,
      @Nullable LinearLayout linearLayout4, @NonNull ImageView mistakeImageView,
      @NonNull Button myLButton, @NonNull Button passButton, @NonNull ImageView passImageView,
      @NonNull ConstraintLayout questionConstraintLayout, @NonNull ImageView questionImageView,
      @NonNull TextView questionNumberLabel, @NonNull AppCompatTextView questionTextView,
      @NonNull Button revButton, @NonNull Button settingsButton,
      @NonNull ProgressBar timeProgressView, @NonNull TextView timerTextView) {
    this.rootView = rootView;
    this.answer1Button = answer1Button;
    this.answer2Button = answer2Button;
    this.answer3Button = answer3Button;
    this.answer4Button = answer4Button;
    this.buttonConstraintLayout = buttonConstraintLayout;
    this.buttonLinearLayout = buttonLinearLayout;
    this.categoryTitleTextView = categoryTitleTextView;
    this.checkButtonConstraintLayout = checkButtonConstraintLayout;
    this.correctImageView = correctImageView;
    this.endButton = endButton;
    this.layout = layout;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.mistakeImageView = mistakeImageView;
    this.myLButton = myLButton;
    this.passButton = passButton;
    this.passImageView = passImageView;
    this.questionConstraintLayout = questionConstraintLayout;
    this.questionImageView = questionImageView;
    this.questionNumberLabel = questionNumberLabel;
    this.questionTextView = questionTextView;
    this.revButton = revButton;
    this.settingsButton = settingsButton;
    this.timeProgressView = timeProgressView;
    this.timerTextView = timerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, the same object as the layout field.
    return rootView;
  }

  @NonNull
  public static ActivityShindanQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShindanQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_shindan_question, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShindanQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, so a break leaves it naming the view
      // that was not found. Lookups run in this fixed order, so only the first missing required
      // view is reported.
      id = R.id.answer1Button;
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

      // Optional view: may be absent in some layout variants
      id = R.id.buttonLinearLayout;
      // There is no null check, so a missing view is kept as null, and the next step overwrites id
      // without affecting the error path.
      LinearLayout buttonLinearLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.categoryTitleTextView;
      TextView categoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleTextView == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      id = R.id.checkButtonConstraintLayout;
      ConstraintLayout checkButtonConstraintLayout = ViewBindings.findChildViewById(rootView, id);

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

      // Casts the root instead of looking it up, because findChildViewById searches only below
      // rootView. The cast throws ClassCastException when the root is not a ConstraintLayout, but
      // only after the earlier required lookups have all succeeded.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.timeProgressView;
      ProgressBar timeProgressView = ViewBindings.findChildViewById(rootView, id);
      if (timeProgressView == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      // Reached only when every checked lookup found its view; the four unchecked ones are passed
      // through as found, possibly null.
      return new ActivityShindanQuestionBinding((ConstraintLayout) rootView, answer1Button,
          answer2Button, answer3Button, answer4Button, buttonConstraintLayout, buttonLinearLayout,
          categoryTitleTextView, checkButtonConstraintLayout, correctImageView, endButton, layout,
          linearLayout, linearLayout3, linearLayout4, mistakeImageView, myLButton, passButton,
          passImageView, questionConstraintLayout, questionImageView, questionNumberLabel,
          questionTextView, revButton, settingsButton, timeProgressView, timerTextView);
    }
    // Reached only through a break, so id is the first required view not found; getResourceName
    // gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: one missing required view fails the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
