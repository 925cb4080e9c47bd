/*
 * Wraps the adapter_history_list layout, a CardView with four required children, in final typed
 * fields. The inflate overloads build the tree and pass its root to bind. bind finds each child by
 * id in turn and builds the object through the private constructor only once all four are present.
 * The first missing child ends bind with a NullPointerException that names its id.
 */
package cynozo.mukikagaku001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cynozo.mukikagaku001.R;

public final class AdapterHistoryListBinding implements ViewBinding {
  /**
   * The same CardView object as cardView; getRoot returns this one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView kagakuCountLabel;

  @NonNull
  public final TextView kagakuDeleteLabel;

  @NonNull
  public final LinearLayout kagakuLinearLayout;

  @NonNull
  public final AppCompatTextView kagakuQuestionLabel;

  private AdapterHistoryListBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView kagakuCountLabel, @NonNull TextView kagakuDeleteLabel,
      @NonNull LinearLayout kagakuLinearLayout, @NonNull AppCompatTextView kagakuQuestionLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.kagakuCountLabel = kagakuCountLabel;
    this.kagakuDeleteLabel = kagakuDeleteLabel;
    this.kagakuLinearLayout = kagakuLinearLayout;
    this.kagakuQuestionLabel = kagakuQuestionLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the card itself, which bind needs.
    // Attaching, if asked for, happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a CardView, before any child lookup is made.
   */
  @NonNull
  public static AdapterHistoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    CardView cardView = (CardView) rootView;

    // Holds the id of the lookup in progress, so when a lookup fails and breaks out of the labeled
    // block below, the throw can name that view.
    int id;
    missingId: {
      id = R.id.kagakuCountLabel;
      TextView kagakuCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (kagakuCountLabel == null) {
        break missingId;
      }

      id = R.id.kagakuDeleteLabel;
      TextView kagakuDeleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (kagakuDeleteLabel == null) {
        break missingId;
      }

      id = R.id.kagakuLinearLayout;
      LinearLayout kagakuLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (kagakuLinearLayout == null) {
        break missingId;
      }

      id = R.id.kagakuQuestionLabel;
      AppCompatTextView kagakuQuestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (kagakuQuestionLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so none of the fields set by the constructor
      // is null.
      return new AdapterHistoryListBinding((CardView) rootView, cardView, kagakuCountLabel,
          kagakuDeleteLabel, kagakuLinearLayout, kagakuQuestionLabel);
    }
    // Turns the numeric id into its package:type/entry name; for example, a message ending in
    // id/kagakuDeleteLabel when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
