/*
 * Binds the adapter_score layout, a CardView holding one LinearLayout and four TextViews, to typed
 * fields. It offers the same three entry points as the other bindings here: inflate with no
 * parent, inflate with an optional parent and an attach flag, and bind on an existing view. The
 * first two delegate to bind, which is the only place that checks that every required child
 * exists.
 */
package cynozo.mukikagaku001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cynozo.mukikagaku001.R;

public final class AdapterScoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same CardView instance as the public cardView field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final LinearLayout kagakuLinearLayout;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final TextView scoreLabel;

  @NonNull
  public final TextView timeLabel;

  private AdapterScoreBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView dateLabel, @NonNull LinearLayout kagakuLinearLayout,
      @NonNull TextView numberLabel, @NonNull TextView scoreLabel, @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dateLabel = dateLabel;
    this.kagakuLinearLayout = kagakuLinearLayout;
    this.numberLabel = numberLabel;
    this.scoreLabel = scoreLabel;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated card stays detached and carries no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterScoreBinding bind(@NonNull View rootView) {
    // The root itself must be a CardView. It is not searched for, since findChildViewById looks
    // only below the root.
    CardView cardView = (CardView) rootView;

    int id;
    // Lookups run in the order dateLabel, kagakuLinearLayout, numberLabel, scoreLabel, timeLabel,
    // and the first null result breaks out. With both scoreLabel and timeLabel absent, only
    // scoreLabel is reported.
    missingId: {
      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.kagakuLinearLayout;
      LinearLayout kagakuLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (kagakuLinearLayout == null) {
        break missingId;
      }

      id = R.id.numberLabel;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.id.scoreLabel;
      TextView scoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabel == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      // Reachable only when all five lookups returned a view, which is what keeps every field
      // non-null.
      return new AdapterScoreBinding((CardView) rootView, cardView, dateLabel, kagakuLinearLayout,
          numberLabel, scoreLabel, timeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws instead of returning, bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
