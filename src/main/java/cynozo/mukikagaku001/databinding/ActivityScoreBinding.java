/*
 * Holds typed references to the views of the activity_score layout, so callers can use them
 * without doing their own id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up every required child by id in a fixed order, and only then calls the
 * private constructor, so every public field is non-null once an instance exists. If any lookup
 * returns null, bind stops at that point and throws a NullPointerException naming the resource of
 * the first missing id. Instances keep no other state; every field is final and set once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;

import cynozo.mukikagaku001.R;

/**
 * Implements ViewBinding so code written against that interface can get the root through
 * getRoot(); the child views are exposed as public final fields rather than through getters.
 */
public final class ActivityScoreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is the same object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Capitalised to match the resource id R.id.Point that bind looks up for it.
   */
  @NonNull
  public final TextView Point;

  @NonNull
  public final TextView average;

  @NonNull
  public final TextView averageScoreLabel;

  @NonNull
  public final TextView averageScoreLabel2;

  @NonNull
  public final TextView averageTimeLabel;

  @NonNull
  public final TextView averageTimeLabel2;

  @NonNull
  public final TextView best;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView date;

  /**
   * Each of the first, second, third and fourth groups has a date label, two score labels and two
   * time labels. Every one of them is a separate field, constructor parameter, lookup and
   * constructor argument, so adding or removing a view touches all four places.
   */
  @NonNull
  public final TextView firstDateLabel;

  @NonNull
  public final TextView firstScoreLabel;

  @NonNull
  public final TextView firstScoreLabel2;

  @NonNull
  public final TextView firstTimeLabel;

  @NonNull
  public final TextView firstTimeLabel2;

  @NonNull
  public final TextView fourth;

  @NonNull
  public final TextView fourthDateLabel;

  @NonNull
  public final TextView fourthScoreLabel;

  @NonNull
  public final TextView fourthScoreLabel2;

  @NonNull
  public final TextView fourthTimeLabel;

  @NonNull
  public final TextView fourthTimeLabel2;

  @NonNull
  public final TextView latest50;

  @NonNull
  public final TextView pointDateLabel;

  @NonNull
  public final TextView pointEmojiLabel;

  @NonNull
  public final TextView pointLabel;

  @NonNull
  public final Button returnButton;

  @NonNull
  public final TextView score;

  /**
   * Filled from the id R.id.score_recycleView, whose underscore form differs from this field's
   * name; renaming either side needs the lookup in bind kept in step.
   */
  @NonNull
  public final RecyclerView scoreRecycleView;

  @NonNull
  public final LinearLayout scoreTableViewEditButton;

  /**
   * Chart view from the MPAndroidChart library; the view under this id must be a CombinedChart or
   * a subclass, or the lookup in bind fails with ClassCastException instead of reporting a missing
   * id.
   */
  @NonNull
  public final CombinedChart scoreTimeCombinedChartView;

  @NonNull
  public final TextView scoreTitleLabel;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView secondDateLabel;

  @NonNull
  public final TextView secondScoreLabel;

  @NonNull
  public final TextView secondScoreLabel2;

  @NonNull
  public final TextView secondTimeLabel;

  @NonNull
  public final TextView secondTimeLabel2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView third;

  @NonNull
  public final TextView thirdDateLabel;

  @NonNull
  public final TextView thirdScoreLabel;

  @NonNull
  public final TextView thirdScoreLabel2;

  @NonNull
  public final TextView thirdTimeLabel;

  @NonNull
  public final TextView thirdTimeLabel2;

  @NonNull
  public final TextView time;

  @NonNull
  public final Button top100;

  /**
   * Private, so bind is the only way to get an instance, which is what lets every parameter be
   * relied on as non-null. The argument list in bind must follow this parameter order exactly:
   * most neighbouring parameters share the TextView type, so two swapped arguments would still
   * compile and wire the wrong view to a field.
   */
  private ActivityScoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Point,
      @NonNull TextView average, @NonNull TextView averageScoreLabel,
      @NonNull TextView averageScoreLabel2, @NonNull TextView averageTimeLabel,
      @NonNull TextView averageTimeLabel2, @NonNull TextView best,
      @NonNull TextView bottomTextView, @NonNull Button button, @NonNull TextView date,
      @NonNull TextView firstDateLabel, @NonNull TextView firstScoreLabel,
      @NonNull TextView firstScoreLabel2, @NonNull TextView firstTimeLabel,
      @NonNull TextView firstTimeLabel2, @NonNull TextView fourth,
      @NonNull TextView fourthDateLabel, @NonNull TextView fourthScoreLabel,
      @NonNull TextView fourthScoreLabel2, @NonNull TextView fourthTimeLabel,
      @NonNull TextView fourthTimeLabel2, @NonNull TextView latest50,
      @NonNull TextView pointDateLabel, @NonNull TextView pointEmojiLabel,
      @NonNull TextView pointLabel, @NonNull Button returnButton, @NonNull TextView score,
      @NonNull RecyclerView scoreRecycleView, @NonNull LinearLayout scoreTableViewEditButton,
      @NonNull CombinedChart scoreTimeCombinedChartView, @NonNull TextView scoreTitleLabel,
      @NonNull TextView second, @NonNull TextView secondDateLabel,
      @NonNull TextView secondScoreLabel, @NonNull TextView secondScoreLabel2,
      @NonNull TextView secondTimeLabel, @NonNull TextView secondTimeLabel2,
      @NonNull TextView textView, @NonNull TextView textView20, @NonNull TextView third,
      @NonNull TextView thirdDateLabel, @NonNull TextView thirdScoreLabel,
      @NonNull TextView thirdScoreLabel2, @NonNull TextView thirdTimeLabel,
      @NonNull TextView thirdTimeLabel2, @NonNull TextView time, @NonNull Button top100) {
    this.rootView = rootView;
    this.Point = Point;
    this.average = average;
    this.averageScoreLabel = averageScoreLabel;
    this.averageScoreLabel2 = averageScoreLabel2;
    this.averageTimeLabel = averageTimeLabel;
    this.averageTimeLabel2 = averageTimeLabel2;
    this.best = best;
    this.bottomTextView = bottomTextView;
    this.button = button;
    this.date = date;
    this.firstDateLabel = firstDateLabel;
    this.firstScoreLabel = firstScoreLabel;
    this.firstScoreLabel2 = firstScoreLabel2;
    this.firstTimeLabel = firstTimeLabel;
    this.firstTimeLabel2 = firstTimeLabel2;
    this.fourth = fourth;
    this.fourthDateLabel = fourthDateLabel;
    this.fourthScoreLabel = fourthScoreLabel;
    this.fourthScoreLabel2 = fourthScoreLabel2;
    this.fourthTimeLabel = fourthTimeLabel;
    this.fourthTimeLabel2 = fourthTimeLabel2;
    this.latest50 = latest50;
    this.pointDateLabel = pointDateLabel;
    this.pointEmojiLabel = pointEmojiLabel;
    this.pointLabel = pointLabel;
    this.returnButton = returnButton;
    this.score = score;
    this.scoreRecycleView = scoreRecycleView;
    this.scoreTableViewEditButton = scoreTableViewEditButton;
    this.scoreTimeCombinedChartView = scoreTimeCombinedChartView;
    this.scoreTitleLabel = scoreTitleLabel;
    this.second = second;
    this.secondDateLabel = secondDateLabel;
    this.secondScoreLabel = secondScoreLabel;
    this.secondScoreLabel2 = secondScoreLabel2;
    this.secondTimeLabel = secondTimeLabel;
    this.secondTimeLabel2 = secondTimeLabel2;
    this.textView = textView;
    this.textView20 = textView20;
    this.third = third;
    this.thirdDateLabel = thirdDateLabel;
    this.thirdScoreLabel = thirdScoreLabel;
    this.thirdScoreLabel2 = thirdScoreLabel2;
    this.thirdTimeLabel = thirdTimeLabel;
    this.thirdTimeLabel2 = thirdTimeLabel2;
    this.time = time;
    this.top100 = top100;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received; every public field is a descendant of this tree.
    return rootView;
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The inflated root therefore gets no LayoutParams from a parent, and
    // its layout_* attributes take no effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, because LayoutInflater would
    // otherwise return the parent instead of the new root, and bind needs the layout's own root.
    // Passing parent still lets the root's LayoutParams be generated from it.
    View root = inflater.inflate(R.layout.activity_score, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation; with attachToParent true, a null parent throws
      // NullPointerException here, so parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor call and falls
    // through to the error path below; a complete pass returns from inside it.
    missingId: {
      id = R.id.Point;
      // findChildViewById searches the descendants of rootView for the id. Its generic result is
      // cast to the declared local type, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      TextView Point = ViewBindings.findChildViewById(rootView, id);
      if (Point == null) {
        break missingId;
      }

      id = R.id.average;
      TextView average = ViewBindings.findChildViewById(rootView, id);
      if (average == null) {
        break missingId;
      }

      id = R.id.averageScoreLabel;
      TextView averageScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (averageScoreLabel == null) {
        break missingId;
      }

      id = R.id.averageScoreLabel2;
      TextView averageScoreLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (averageScoreLabel2 == null) {
        break missingId;
      }

      id = R.id.averageTimeLabel;
      TextView averageTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (averageTimeLabel == null) {
        break missingId;
      }

      id = R.id.averageTimeLabel2;
      TextView averageTimeLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (averageTimeLabel2 == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, and only the first missing one is reported.
      // For example, if both best and time were absent, the break would happen here, and the
      // message would name best's resource; time is never checked.
      id = R.id.best;
      TextView best = ViewBindings.findChildViewById(rootView, id);
      if (best == null) {
        break missingId;
      }

      id = R.id.bottomTextView;
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.firstDateLabel;
      TextView firstDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstDateLabel == null) {
        break missingId;
      }

      id = R.id.firstScoreLabel;
      TextView firstScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstScoreLabel == null) {
        break missingId;
      }

      id = R.id.firstScoreLabel2;
      TextView firstScoreLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (firstScoreLabel2 == null) {
        break missingId;
      }

      id = R.id.firstTimeLabel;
      TextView firstTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeLabel == null) {
        break missingId;
      }

      id = R.id.firstTimeLabel2;
      TextView firstTimeLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeLabel2 == null) {
        break missingId;
      }

      id = R.id.fourth;
      TextView fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.fourthDateLabel;
      TextView fourthDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthDateLabel == null) {
        break missingId;
      }

      id = R.id.fourthScoreLabel;
      TextView fourthScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthScoreLabel == null) {
        break missingId;
      }

      id = R.id.fourthScoreLabel2;
      TextView fourthScoreLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (fourthScoreLabel2 == null) {
        break missingId;
      }

      id = R.id.fourthTimeLabel;
      TextView fourthTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthTimeLabel == null) {
        break missingId;
      }

      id = R.id.fourthTimeLabel2;
      TextView fourthTimeLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (fourthTimeLabel2 == null) {
        break missingId;
      }

      id = R.id.latest50;
      TextView latest50 = ViewBindings.findChildViewById(rootView, id);
      if (latest50 == null) {
        break missingId;
      }

      id = R.id.pointDateLabel;
      TextView pointDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointDateLabel == null) {
        break missingId;
      }

      id = R.id.pointEmojiLabel;
      TextView pointEmojiLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointEmojiLabel == null) {
        break missingId;
      }

      id = R.id.pointLabel;
      TextView pointLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointLabel == null) {
        break missingId;
      }

      id = R.id.returnButton;
      Button returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The id here uses an underscore, while the local and the field are camelCase; this is the
      // one lookup whose id name does not match its field name.
      id = R.id.score_recycleView;
      RecyclerView scoreRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (scoreRecycleView == null) {
        break missingId;
      }

      id = R.id.scoreTableViewEditButton;
      LinearLayout scoreTableViewEditButton = ViewBindings.findChildViewById(rootView, id);
      if (scoreTableViewEditButton == null) {
        break missingId;
      }

      id = R.id.scoreTimeCombinedChartView;
      CombinedChart scoreTimeCombinedChartView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTimeCombinedChartView == null) {
        break missingId;
      }

      id = R.id.scoreTitleLabel;
      TextView scoreTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoreTitleLabel == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.secondDateLabel;
      TextView secondDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondDateLabel == null) {
        break missingId;
      }

      id = R.id.secondScoreLabel;
      TextView secondScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondScoreLabel == null) {
        break missingId;
      }

      id = R.id.secondScoreLabel2;
      TextView secondScoreLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (secondScoreLabel2 == null) {
        break missingId;
      }

      id = R.id.secondTimeLabel;
      TextView secondTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondTimeLabel == null) {
        break missingId;
      }

      id = R.id.secondTimeLabel2;
      TextView secondTimeLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (secondTimeLabel2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.third;
      TextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.thirdDateLabel;
      TextView thirdDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdDateLabel == null) {
        break missingId;
      }

      id = R.id.thirdScoreLabel;
      TextView thirdScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdScoreLabel == null) {
        break missingId;
      }

      id = R.id.thirdScoreLabel2;
      TextView thirdScoreLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (thirdScoreLabel2 == null) {
        break missingId;
      }

      id = R.id.thirdTimeLabel;
      TextView thirdTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdTimeLabel == null) {
        break missingId;
      }

      id = R.id.thirdTimeLabel2;
      TextView thirdTimeLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (thirdTimeLabel2 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Last lookup; passing it means every child reference is non-null.
      id = R.id.top100;
      Button top100 = ViewBindings.findChildViewById(rootView, id);
      if (top100 == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups. So a root that is not a ConstraintLayout
      // shows up as ClassCastException only once every id has been found.
      return new ActivityScoreBinding((ConstraintLayout) rootView, Point, average, averageScoreLabel,
          averageScoreLabel2, averageTimeLabel, averageTimeLabel2, best, bottomTextView, button,
          date, firstDateLabel, firstScoreLabel, firstScoreLabel2, firstTimeLabel,
          firstTimeLabel2, fourth, fourthDateLabel, fourthScoreLabel, fourthScoreLabel2,
          fourthTimeLabel, fourthTimeLabel2, latest50, pointDateLabel, pointEmojiLabel, pointLabel,
          returnButton, score, scoreRecycleView, scoreTableViewEditButton, scoreTimeCombinedChartView,
          scoreTitleLabel, second, secondDateLabel, secondScoreLabel, secondScoreLabel2,
          secondTimeLabel, secondTimeLabel2, textView, textView20, third, thirdDateLabel,
          thirdScoreLabel, thirdScoreLabel2, thirdTimeLabel, thirdTimeLabel2, time, top100);
    }
    // Reached only by a break. Converts the numeric id of the failed lookup into its full resource
    // name (package:type/entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
