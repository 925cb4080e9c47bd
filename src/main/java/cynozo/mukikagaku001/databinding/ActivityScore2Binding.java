/*
 * Binds the activity_score2 layout to typed view references. inflate builds the tree from that
 * layout and passes its root to bind. bind looks up every required child by id, in field
 * declaration order, and either returns a binding holding all of them or throws, naming the first
 * id not found. Besides text views and buttons, it holds a RecyclerView and a CombinedChart from
 * the imported charting library. Each reference is final and set once in the private constructor.
 * Once made, a binding never changes which views it points to, and none of them is null.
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
 * Instances come only through bind, because the constructor is private. Both inflate overloads end
 * in that method.
 */
public final class ActivityScore2Binding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the given root to this type, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the capital letter of its id, R.id.Point, so it reads Point while the other
   * fields start in lower case.
   */
  @NonNull
  public final TextView Point;

  @NonNull
  public final TextView average;

  /**
   * The average group has ScoreLabel, ScoreLabel2, TimeLabel and TimeLabel2 views. Unlike the
   * first to fourth groups, it has no DateLabel.
   */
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
   * Each of the first, second, third and fourth groups has the same five labels: DateLabel,
   * ScoreLabel, ScoreLabel2, TimeLabel and TimeLabel2.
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
  public final Button new100;

  /**
   * pointDateLabel, pointEmojiLabel and pointLabel come from their own ids and are separate views
   * from the Point field.
   */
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
   * The name comes from the id score_recycleView, with the underscore dropped and the next letter
   * capitalized. This binding sets no adapter, so the list shows nothing until one is attached.
   */
  @NonNull
  public final RecyclerView scoreRecycleView;

  /**
   * Although named like a button, it is bound as a LinearLayout, so Button-only methods are not
   * available on it without a cast.
   */
  @NonNull
  public final LinearLayout scoreTableViewEditButton;

  /**
   * This is a chart view from the imported charting library. This class only looks it up and
   * stores it, and it applies no data or styling.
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

  /**
   * textView and textView20 are required like every other field. A layout without either id makes
   * bind throw.
   */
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

  /**
   * It takes every view bind found, in the same order as the fields, and only stores them. It does
   * no lookup or null check of its own and relies on bind to pass non-null views.
   */
  private ActivityScore2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView Point,
      @NonNull TextView average, @NonNull TextView averageScoreLabel,
      @NonNull TextView averageScoreLabel2, @NonNull TextView averageTimeLabel,
      @NonNull TextView averageTimeLabel2, @NonNull TextView best, @NonNull TextView bottomTextView,
      @NonNull Button button, @NonNull TextView date, @NonNull TextView firstDateLabel,
      @NonNull TextView firstScoreLabel, @NonNull TextView firstScoreLabel2,
      @NonNull TextView firstTimeLabel, @NonNull TextView firstTimeLabel2, @NonNull TextView fourth,
      @NonNull TextView fourthDateLabel, @NonNull TextView fourthScoreLabel,
      @NonNull TextView fourthScoreLabel2, @NonNull TextView fourthTimeLabel,
      @NonNull TextView fourthTimeLabel2, @NonNull TextView latest50, @NonNull Button new100,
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
      @NonNull TextView thirdTimeLabel2, @NonNull TextView time) {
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
    this.new100 = new100;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScore2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params, so the root's layout_ attributes
    // take no effect until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater create layout params suited to parent
    // without attaching the view yet.
    View root = inflater.inflate(R.layout.activity_score2, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws, the inflated root stays added to parent.
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be the root of a tree holding every id below, and the lookups search among
   * the views under it. A tree that lacks any one id fails.
   */
  @NonNull
  public static ActivityScore2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups start with Point. If the layout lacks it, bind fails here even when every later
      // view exists, and id holds R.id.Point for the message.
      id = R.id.Point;
      // A view with this id but another class fails at this assignment with ClassCastException,
      // before any null check.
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

      // The id named button must belong to a Button or a subclass. A TextView under the same id
      // would fail at this assignment.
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

      // latest50 is bound as a TextView, while new100 just after it is a Button, so the two ids
      // must stay on those view types in the layout.
      id = R.id.latest50;
      TextView latest50 = ViewBindings.findChildViewById(rootView, id);
      if (latest50 == null) {
        break missingId;
      }

      id = R.id.new100;
      Button new100 = ViewBindings.findChildViewById(rootView, id);
      if (new100 == null) {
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

      // The id keeps its underscore, score_recycleView, while the field drops it. Renaming the id
      // in the layout changes the R constant this line needs.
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
      // The chart uses the same generic lookup. The layout must declare this id on a CombinedChart
      // or a subclass, or the assignment raises ClassCastException.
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

      // textView and textView20 are looked up like the others, so removing either from the layout
      // stops bind at this point.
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

      // time is the last lookup. Reaching the return below means all the checks before it found
      // their views.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A wrong root type combined with a
      // missing child therefore reports the missing child, not a ClassCastException.
      return new ActivityScore2Binding((ConstraintLayout) rootView, Point, average,
          averageScoreLabel, averageScoreLabel2, averageTimeLabel, averageTimeLabel2, best,
          bottomTextView, button, date, firstDateLabel, firstScoreLabel, firstScoreLabel2,
          firstTimeLabel, firstTimeLabel2, fourth, fourthDateLabel, fourthScoreLabel,
          fourthScoreLabel2, fourthTimeLabel, fourthTimeLabel2, latest50, new100, pointDateLabel,
          pointEmojiLabel, pointLabel, returnButton, score, scoreRecycleView,
          scoreTableViewEditButton, scoreTimeCombinedChartView, scoreTitleLabel, second,
          secondDateLabel, secondScoreLabel, secondScoreLabel2, secondTimeLabel, secondTimeLabel2,
          textView, textView20, third, thirdDateLabel, thirdScoreLabel, thirdScoreLabel2,
          thirdTimeLabel, thirdTimeLabel2, time);
    }
    // Only the first missing id in lookup order is reported, as its full resource name, for
    // example "cynozo.mukikagaku001:id/time". Ids after it are never checked, so fixing one
    // missing view can reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    // Worked case: if the layout lacked both pointLabel and time, the checks stop at pointLabel.
    // The message names pointLabel, and time is reported only once pointLabel exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
