/*
 * Wraps the views of the adapter_category_list_dark layout, whose root is a CardView, in final
 * typed fields so callers can reach each child without doing their own lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind searches for eleven child views
 * by id in a fixed order and calls the private constructor only after all of them are found. The
 * first id that cannot be found ends bind with a NullPointerException naming it, so a returned
 * instance never carries a null child field.
 */
package cynozo.mukikagaku001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cynozo.mukikagaku001.R;

public final class AdapterCategoryListDarkBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as cardView, since bind fills both from the one
   * root view.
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

  @NonNull
  public final AppCompatTextView kagakuNameLabel;

  @NonNull
  public final AppCompatTextView kagakuQuestionLabel;

  @NonNull
  public final TextView kagakuQuestionLabel2;

  @NonNull
  public final TextView kagakuSeikaiCountLabel;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  private AdapterCategoryListDarkBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull Button kagakuCheckButton, @NonNull TextView kagakuCheckLabel,
      @NonNull TextView kagakuCountLabel, @NonNull Button kagakuExplainButton,
      @NonNull LinearLayout kagakuLinearLayout, @NonNull AppCompatTextView kagakuNameLabel,
      @NonNull AppCompatTextView kagakuQuestionLabel, @NonNull TextView kagakuQuestionLabel2,
      @NonNull TextView kagakuSeikaiCountLabel, @NonNull TextView textView7,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.kagakuCheckButton = kagakuCheckButton;
    this.kagakuCheckLabel = kagakuCheckLabel;
    this.kagakuCountLabel = kagakuCountLabel;
    this.kagakuExplainButton = kagakuExplainButton;
    this.kagakuLinearLayout = kagakuLinearLayout;
    this.kagakuNameLabel = kagakuNameLabel;
    this.kagakuQuestionLabel = kagakuQuestionLabel;
    this.kagakuQuestionLabel2 = kagakuQuestionLabel2;
    this.kagakuSeikaiCountLabel = kagakuSeikaiCountLabel;
    this.textView7 = textView7;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCategoryListDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container from which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCategoryListDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent rather than
    // the card, and bind would then cast the wrong view; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_category_list_dark, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a CardView, or the cast below throws ClassCastException before any
   * child is looked up.
   */
  @NonNull
  public static AdapterCategoryListDarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    CardView cardView = (CardView) rootView;

    // Reassigned before every lookup, so after a break it holds the id of the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw, so one error path serves all eleven checks.
    missingId: {
      // The order decides which id is reported: if kagakuExplainButton and textView9 were both
      // absent, only kagakuExplainButton would be named.
      id = R.id.kagakuCheckButton;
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

      // Reached only when every lookup found a view; the root is passed twice, as rootView and as
      // cardView.
      return new AdapterCategoryListDarkBinding((CardView) rootView, cardView, kagakuCheckButton,
          kagakuCheckLabel, kagakuCountLabel, kagakuExplainButton, kagakuLinearLayout,
          kagakuNameLabel, kagakuQuestionLabel, kagakuQuestionLabel2, kagakuSeikaiCountLabel,
          textView7, textView9);
    }
    // getResourceName returns the package:type/entry form, so a missing textView9 gives a message
    // ending in id/textView9 after the app's package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
