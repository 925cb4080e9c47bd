/*
 * Maps the adapter_shindan_list card layout to typed fields: two buttons, an image, a container
 * and eleven text views, under a CardView root that is exposed both as cardView and through
 * getRoot. Objects are built only through bind, which is reached directly or from either inflate
 * method. bind looks up fifteen children one at a time and stops at the first absent one by
 * breaking out of a labeled block. It then throws a NullPointerException built from that id's
 * resource name. The private constructor therefore only ever receives non-null views, matching the
 * @NonNull mark on every field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cynozo.mukikagaku001.R;

/**
 * Holds the same fields as AdapterReviewListBinding plus kagakuMaruBatu, kagakuYourAnswerLabel,
 * textView10 and textView5.
 */
public final class AdapterShindanListBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to cardView, since bind passes the same root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button kagakuCheckButton;

  @NonNull
  public final TextView kagakuCheckLabel;

  @NonNull
  public final TextView kagakuCountLabel;

  @NonNull
  public final Button kagakuExplainButton;

  @NonNull
  public final LinearLayout kagakuLinearLayout;

  /**
   * This is the only ImageView among the children. bind checks it sixth, between
   * kagakuLinearLayout and kagakuNameLabel.
   */
  @NonNull
  public final ImageView kagakuMaruBatu;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view at this id must be that class
   * or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView kagakuNameLabel;

  @NonNull
  public final AppCompatTextView kagakuQuestionLabel;

  @NonNull
  public final TextView kagakuQuestionLabel2;

  @NonNull
  public final TextView kagakuSeikaiCountLabel;

  @NonNull
  public final TextView kagakuYourAnswerLabel;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  private AdapterShindanListBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull Button kagakuCheckButton, @NonNull TextView kagakuCheckLabel,
      @NonNull TextView kagakuCountLabel, @NonNull Button kagakuExplainButton,
      @NonNull LinearLayout kagakuLinearLayout, @NonNull ImageView kagakuMaruBatu,
      @NonNull AppCompatTextView kagakuNameLabel, @NonNull AppCompatTextView kagakuQuestionLabel,
      @NonNull TextView kagakuQuestionLabel2, @NonNull TextView kagakuSeikaiCountLabel,
      @NonNull TextView kagakuYourAnswerLabel, @NonNull TextView textView10,
      @NonNull TextView textView5, @NonNull TextView textView7, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.kagakuCheckButton = kagakuCheckButton;
    this.kagakuCheckLabel = kagakuCheckLabel;
    this.kagakuCountLabel = kagakuCountLabel;
    this.kagakuExplainButton = kagakuExplainButton;
    this.kagakuLinearLayout = kagakuLinearLayout;
    this.kagakuMaruBatu = kagakuMaruBatu;
    this.kagakuNameLabel = kagakuNameLabel;
    this.kagakuQuestionLabel = kagakuQuestionLabel;
    this.kagakuQuestionLabel2 = kagakuQuestionLabel2;
    this.kagakuSeikaiCountLabel = kagakuSeikaiCountLabel;
    this.kagakuYourAnswerLabel = kagakuYourAnswerLabel;
    this.textView10 = textView10;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShindanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShindanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point. The view is added to parent just below,
    // and only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_shindan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShindanListBinding bind(@NonNull View rootView) {
    // A root that is not a CardView fails here with ClassCastException, before any child lookup
    // runs.
    CardView cardView = (CardView) rootView;

    int id;
    // If only textView5 were absent, the first twelve lookups would succeed and the thirteenth
    // would set id to R.id.textView5 and break. textView7 and textView9 would never be looked up.
    missingId: {
      id = R.id.kagakuCheckButton;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; the assignment casts the result to Button.
      Button kagakuCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (kagakuCheckButton == null) {
        break missingId;
      }

      id = R.id.kagakuCheckLabel;
      TextView kagakuCheckLabel = ViewBindings.findChildViewById(rootView, id);
      if (kagakuCheckLabel == null) {
        break missingId;
      }

      id = R.id.kagakuCountLabel;
      TextView kagakuCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (kagakuCountLabel == null) {
        break missingId;
      }

      id = R.id.kagakuExplainButton;
      Button kagakuExplainButton = ViewBindings.findChildViewById(rootView, id);
      if (kagakuExplainButton == null) {
        break missingId;
      }

      id = R.id.kagakuLinearLayout;
      LinearLayout kagakuLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (kagakuLinearLayout == null) {
        break missingId;
      }

      id = R.id.kagakuMaruBatu;
      ImageView kagakuMaruBatu = ViewBindings.findChildViewById(rootView, id);
      if (kagakuMaruBatu == null) {
        break missingId;
      }

      id = R.id.kagakuNameLabel;
      AppCompatTextView kagakuNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (kagakuNameLabel == null) {
        break missingId;
      }

      id = R.id.kagakuQuestionLabel;
      AppCompatTextView kagakuQuestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (kagakuQuestionLabel == null) {
        break missingId;
      }

      id = R.id.kagakuQuestionLabel2;
      TextView kagakuQuestionLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (kagakuQuestionLabel2 == null) {
        break missingId;
      }

      id = R.id.kagakuSeikaiCountLabel;
      TextView kagakuSeikaiCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (kagakuSeikaiCountLabel == null) {
        break missingId;
      }

      id = R.id.kagakuYourAnswerLabel;
      TextView kagakuYourAnswerLabel = ViewBindings.findChildViewById(rootView, id);
      if (kagakuYourAnswerLabel == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root goes in twice, as rootView and as
      // cardView.
      return new AdapterShindanListBinding((CardView) rootView, cardView, kagakuCheckButton,
          kagakuCheckLabel, kagakuCountLabel, kagakuExplainButton, kagakuLinearLayout, kagakuMaruBatu,
          kagakuNameLabel, kagakuQuestionLabel, kagakuQuestionLabel2, kagakuSeikaiCountLabel,
          kagakuYourAnswerLabel, textView10, textView5, textView7, textView9);
    }
    // This is reached only through a break. The message carries the full resource name, for
    // example "cynozo.mukikagaku001:id/textView10".
    String missingId = rootView.getResources().getResourceName(id);
    // Every path out of bind ends either in a fully populated binding or in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
