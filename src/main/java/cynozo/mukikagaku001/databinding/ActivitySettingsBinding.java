/*
 * Gives the settings screen typed, non-null references to every widget in
 * R.layout.activity_settings, so callers never look views up themselves. Both inflate overloads
 * build the view tree and pass its root to bind. bind searches for each id in a fixed order and
 * stops at the first one it cannot find, throwing with that id's resource name. When every lookup
 * succeeds, the private constructor stores the root and each view in final fields, and getRoot
 * hands the root back. Instances can only come from inflate or bind, because the constructor is
 * private.
 */
package cynozo.mukikagaku001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import cynozo.mukikagaku001.R;

/**
 * One final field per widget, plus the root. Implementing ViewBinding lets code that only knows
 * the interface reach the root through getRoot.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts whatever root it is given to ConstraintLayout, so
   * a layout whose root has another type fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appItem01;

  @NonNull
  public final TextView appItem01B;

  @NonNull
  public final TextView appItem02;

  @NonNull
  public final TextView appItem02B;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Button autoNextDialogueButton;

  @NonNull
  public final TextView autoNextDialogueTitle;

  @NonNull
  public final Button color1;

  @NonNull
  public final Button color2;

  @NonNull
  public final Button color3;

  @NonNull
  public final Button color4;

  @NonNull
  public final Button color5;

  @NonNull
  public final ImageButton colorButtonBlack;

  @NonNull
  public final ImageButton colorButtonBlue;

  @NonNull
  public final ImageButton colorButtonDefault;

  @NonNull
  public final ImageButton colorButtonGreen;

  @NonNull
  public final ImageButton colorButtonPink;

  @NonNull
  public final TextView colorTitle;

  @NonNull
  public final TextView commonTextSettingsTitle;

  /**
   * SwitchMaterial fields require the view under that id to be a SwitchMaterial or a subclass. A
   * plain Switch with the same id makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SwitchMaterial continueSwitch;

  @NonNull
  public final Button count00;

  @NonNull
  public final Button count10;

  @NonNull
  public final Button count20;

  @NonNull
  public final Button count5;

  @NonNull
  public final TextView countTitle;

  @NonNull
  public final SwitchMaterial coverSwitch;

  /**
   * Divider fields are typed as plain View, so bind accepts any widget class under these ids and
   * only checks that the view is present.
   */
  @NonNull
  public final View divider00;

  @NonNull
  public final View divider01;

  @NonNull
  public final View divider02;

  @NonNull
  public final View divider02a;

  @NonNull
  public final View divider03;

  @NonNull
  public final View divider05;

  @NonNull
  public final View divider06;

  @NonNull
  public final View divider07;

  @NonNull
  public final View divider08;

  @NonNull
  public final View divider09;

  @NonNull
  public final SwitchMaterial hapticGeneratorSwitch;

  @NonNull
  public final TextView infoItem01;

  @NonNull
  public final Button infoItem01Button;

  @NonNull
  public final TextView infoItem02;

  @NonNull
  public final Button infoItem02Button;

  @NonNull
  public final TextView infoItem03;

  @NonNull
  public final Button infoItem03Button;

  @NonNull
  public final TextView infoItem04;

  @NonNull
  public final Button infoItem04Button;

  @NonNull
  public final TextView informationTitle;

  /**
   * Not looked up by id. bind fills this with the same root object it stores in rootView, so
   * layout and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final SwitchMaterial passToReviewListSwitch;

  @NonNull
  public final TextView practiceTestTitle;

  @NonNull
  public final SwitchMaterial shuffleSwitch;

  @NonNull
  public final TextView soundSettingsTitle;

  @NonNull
  public final SwitchMaterial soundSwitch;

  @NonNull
  public final TextView spaceTextView1;

  @NonNull
  public final TextView spaceTextView2;

  /**
   * Only bind calls this, once all lookups have succeeded. Many parameters share a type (TextView,
   * Button, View), so the argument order in bind must match this list exactly. A swapped pair
   * would still compile but wire the wrong widget to a field.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appItem01,
      @NonNull TextView appItem01B, @NonNull TextView appItem02, @NonNull TextView appItem02B,
      @NonNull TextView appTitle, @NonNull Button autoNextDialogueButton,
      @NonNull TextView autoNextDialogueTitle, @NonNull Button color1, @NonNull Button color2,
      @NonNull Button color3, @NonNull Button color4, @NonNull Button color5,
      @NonNull ImageButton colorButtonBlack, @NonNull ImageButton colorButtonBlue,
      @NonNull ImageButton colorButtonDefault, @NonNull ImageButton colorButtonGreen,
      @NonNull ImageButton colorButtonPink, @NonNull TextView colorTitle,
      @NonNull TextView commonTextSettingsTitle, @NonNull SwitchMaterial continueSwitch,
      @NonNull Button count00, @NonNull Button count10, @NonNull Button count20,
      @NonNull Button count5, @NonNull TextView countTitle, @NonNull SwitchMaterial coverSwitch,
      @NonNull View divider00, @NonNull View divider01, @NonNull View divider02,
      @NonNull View divider02a, @NonNull View divider03, @NonNull View divider05,
      @NonNull View divider06, @NonNull View divider07, @NonNull View divider08,
      @NonNull View divider09, @NonNull SwitchMaterial hapticGeneratorSwitch,
      @NonNull TextView infoItem01, @NonNull Button infoItem01Button, @NonNull TextView infoItem02,
      @NonNull Button infoItem02Button, @NonNull TextView infoItem03,
      @NonNull Button infoItem03Button, @NonNull TextView infoItem04,
      @NonNull Button infoItem04Button, @NonNull TextView informationTitle,
      @NonNull ConstraintLayout layout, @NonNull SwitchMaterial passToReviewListSwitch,
      @NonNull TextView practiceTestTitle, @NonNull SwitchMaterial shuffleSwitch,
      @NonNull TextView soundSettingsTitle, @NonNull SwitchMaterial soundSwitch,
      @NonNull TextView spaceTextView1, @NonNull TextView spaceTextView2) {
    this.rootView = rootView;
    this.appItem01 = appItem01;
    this.appItem01B = appItem01B;
    this.appItem02 = appItem02;
    this.appItem02B = appItem02B;
    this.appTitle = appTitle;
    this.autoNextDialogueButton = autoNextDialogueButton;
    this.autoNextDialogueTitle = autoNextDialogueTitle;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.colorButtonBlack = colorButtonBlack;
    this.colorButtonBlue = colorButtonBlue;
    this.colorButtonDefault = colorButtonDefault;
    this.colorButtonGreen = colorButtonGreen;
    this.colorButtonPink = colorButtonPink;
    this.colorTitle = colorTitle;
    this.commonTextSettingsTitle = commonTextSettingsTitle;
    this.continueSwitch = continueSwitch;
    this.count00 = count00;
    this.count10 = count10;
    this.count20 = count20;
    this.count5 = count5;
    this.countTitle = countTitle;
    this.coverSwitch = coverSwitch;
    this.divider00 = divider00;
    this.divider01 = divider01;
    this.divider02 = divider02;
    this.divider02a = divider02a;
    this.divider03 = divider03;
    this.divider05 = divider05;
    this.divider06 = divider06;
    this.divider07 = divider07;
    this.divider08 = divider08;
    this.divider09 = divider09;
    this.hapticGeneratorSwitch = hapticGeneratorSwitch;
    this.infoItem01 = infoItem01;
    this.infoItem01Button = infoItem01Button;
    this.infoItem02 = infoItem02;
    this.infoItem02Button = infoItem02Button;
    this.infoItem03 = infoItem03;
    this.infoItem03Button = infoItem03Button;
    this.infoItem04 = infoItem04;
    this.infoItem04Button = infoItem04Button;
    this.informationTitle = informationTitle;
    // Receives the same reference as rootView; see bind, where both come from the one cast of the
    // root.
    this.layout = layout;
    this.passToReviewListSwitch = passToReviewListSwitch;
    this.practiceTestTitle = practiceTestTitle;
    this.shuffleSwitch = shuffleSwitch;
    this.soundSettingsTitle = soundSettingsTitle;
    this.soundSwitch = soundSwitch;
    this.spaceTextView1 = spaceTextView1;
    this.spaceTextView2 = spaceTextView2;
  }

  /**
   * Returns the ConstraintLayout given to bind. That is the view a host displays, and the one that
   * inflate may already have added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach. The inflater therefore has no parent from which to
   * build layout params for the root element.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because the root is added through
   * parent.addView. Passing a parent with false still lets the inflater build fitting layout
   * params without adding the view.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches under rootView for the
   * id and returns null when nothing matches. The result is assigned to the declared local type. A
   * view of an unrelated class under that id therefore throws ClassCastException there, not the
   * missing-view NullPointerException below.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // id always holds the most recently tried id, so after a break it names the failing view. For
    // example, if autoNextDialogueButton is absent, the first five lookups succeed. id is then set
    // to R.id.autoNextDialogueButton, the null check breaks out, and the exception names that
    // entry.
    missingId: {
      // Lookup order decides which view gets reported when several are missing: only the first one
      // in this sequence is named, and the rest go unreported.
      id = R.id.app_item01;
      TextView appItem01 = ViewBindings.findChildViewById(rootView, id);
      if (appItem01 == null) {
        break missingId;
      }

      id = R.id.app_item01_b;
      TextView appItem01B = ViewBindings.findChildViewById(rootView, id);
      if (appItem01B == null) {
        break missingId;
      }

      id = R.id.app_item02;
      TextView appItem02 = ViewBindings.findChildViewById(rootView, id);
      if (appItem02 == null) {
        break missingId;
      }

      id = R.id.app_item02_b;
      TextView appItem02B = ViewBindings.findChildViewById(rootView, id);
      if (appItem02B == null) {
        break missingId;
      }

      id = R.id.appTitle;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.autoNextDialogueButton;
      Button autoNextDialogueButton = ViewBindings.findChildViewById(rootView, id);
      if (autoNextDialogueButton == null) {
        break missingId;
      }

      id = R.id.autoNextDialogueTitle;
      TextView autoNextDialogueTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoNextDialogueTitle == null) {
        break missingId;
      }

      id = R.id.color1;
      Button color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color2;
      Button color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      Button color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      Button color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color5;
      Button color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.colorButtonBlack;
      ImageButton colorButtonBlack = ViewBindings.findChildViewById(rootView, id);
      if (colorButtonBlack == null) {
        break missingId;
      }

      id = R.id.colorButtonBlue;
      ImageButton colorButtonBlue = ViewBindings.findChildViewById(rootView, id);
      if (colorButtonBlue == null) {
        break missingId;
      }

      id = R.id.colorButtonDefault;
      ImageButton colorButtonDefault = ViewBindings.findChildViewById(rootView, id);
      if (colorButtonDefault == null) {
        break missingId;
      }

      id = R.id.colorButtonGreen;
      ImageButton colorButtonGreen = ViewBindings.findChildViewById(rootView, id);
      if (colorButtonGreen == null) {
        break missingId;
      }

      id = R.id.colorButtonPink;
      ImageButton colorButtonPink = ViewBindings.findChildViewById(rootView, id);
      if (colorButtonPink == null) {
        break missingId;
      }

      id = R.id.colorTitle;
      TextView colorTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorTitle == null) {
        break missingId;
      }

      id = R.id.commonTextSettingsTitle;
      TextView commonTextSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTextSettingsTitle == null) {
        break missingId;
      }

      // The first SwitchMaterial lookup. From here, typed assignments can also fail on a wrong
      // widget class, as described for bind.
      id = R.id.continueSwitch;
      SwitchMaterial continueSwitch = ViewBindings.findChildViewById(rootView, id);
      if (continueSwitch == null) {
        break missingId;
      }

      id = R.id.count00;
      Button count00 = ViewBindings.findChildViewById(rootView, id);
      if (count00 == null) {
        break missingId;
      }

      id = R.id.count10;
      Button count10 = ViewBindings.findChildViewById(rootView, id);
      if (count10 == null) {
        break missingId;
      }

      id = R.id.count20;
      Button count20 = ViewBindings.findChildViewById(rootView, id);
      if (count20 == null) {
        break missingId;
      }

      id = R.id.count5;
      Button count5 = ViewBindings.findChildViewById(rootView, id);
      if (count5 == null) {
        break missingId;
      }

      id = R.id.countTitle;
      TextView countTitle = ViewBindings.findChildViewById(rootView, id);
      if (countTitle == null) {
        break missingId;
      }

      id = R.id.coverSwitch;
      SwitchMaterial coverSwitch = ViewBindings.findChildViewById(rootView, id);
      if (coverSwitch == null) {
        break missingId;
      }

      // Ten divider lookups follow, each checked only for presence, since the target type is View.
      id = R.id.divider00;
      View divider00 = ViewBindings.findChildViewById(rootView, id);
      if (divider00 == null) {
        break missingId;
      }

      id = R.id.divider01;
      View divider01 = ViewBindings.findChildViewById(rootView, id);
      if (divider01 == null) {
        break missingId;
      }

      id = R.id.divider02;
      View divider02 = ViewBindings.findChildViewById(rootView, id);
      if (divider02 == null) {
        break missingId;
      }

      id = R.id.divider02a;
      View divider02a = ViewBindings.findChildViewById(rootView, id);
      if (divider02a == null) {
        break missingId;
      }

      id = R.id.divider03;
      View divider03 = ViewBindings.findChildViewById(rootView, id);
      if (divider03 == null) {
        break missingId;
      }

      id = R.id.divider05;
      View divider05 = ViewBindings.findChildViewById(rootView, id);
      if (divider05 == null) {
        break missingId;
      }

      id = R.id.divider06;
      View divider06 = ViewBindings.findChildViewById(rootView, id);
      if (divider06 == null) {
        break missingId;
      }

      id = R.id.divider07;
      View divider07 = ViewBindings.findChildViewById(rootView, id);
      if (divider07 == null) {
        break missingId;
      }

      id = R.id.divider08;
      View divider08 = ViewBindings.findChildViewById(rootView, id);
      if (divider08 == null) {
        break missingId;
      }

      id = R.id.divider09;
      View divider09 = ViewBindings.findChildViewById(rootView, id);
      if (divider09 == null) {
        break missingId;
      }

      // Lookups continue in the same pattern, each guarded by its own null check that breaks out
      // with id already set.
      id = R.id.hapticGeneratorSwitch;
      SwitchMaterial hapticGeneratorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hapticGeneratorSwitch == null) {
        break missingId;
      }

      id = R.id.info_item01;
      TextView infoItem01 = ViewBindings.findChildViewById(rootView, id);
      if (infoItem01 == null) {
        break missingId;
      }

      id = R.id.info_item01_button;
      Button infoItem01Button = ViewBindings.findChildViewById(rootView, id);
      if (infoItem01Button == null) {
        break missingId;
      }

      id = R.id.info_item02;
      TextView infoItem02 = ViewBindings.findChildViewById(rootView, id);
      if (infoItem02 == null) {
        break missingId;
      }

      id = R.id.info_item02_button;
      Button infoItem02Button = ViewBindings.findChildViewById(rootView, id);
      if (infoItem02Button == null) {
        break missingId;
      }

      id = R.id.info_item03;
      TextView infoItem03 = ViewBindings.findChildViewById(rootView, id);
      if (infoItem03 == null) {
        break missingId;
      }

      id = R.id.info_item03_button;
      Button infoItem03Button = ViewBindings.findChildViewById(rootView, id);
      if (infoItem03Button == null) {
        break missingId;
      }

      id = R.id.info_item04;
      TextView infoItem04 = ViewBindings.findChildViewById(rootView, id);
      if (infoItem04 == null) {
        break missingId;
      }

      id = R.id.info_item04_button;
      Button infoItem04Button = ViewBindings.findChildViewById(rootView, id);
      if (infoItem04Button == null) {
        break missingId;
      }

      id = R.id.informationTitle;
      TextView informationTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationTitle == null) {
        break missingId;
      }

      // The only field not found by id: it is the root itself, cast directly, so it has no null
      // check and leaves id unchanged. If the root is not a ConstraintLayout, this line throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Lookups resume after the root cast, so these later ids are only reached once the root is
      // known to be a ConstraintLayout.
      id = R.id.passToReviewListSwitch;
      SwitchMaterial passToReviewListSwitch = ViewBindings.findChildViewById(rootView, id);
      if (passToReviewListSwitch == null) {
        break missingId;
      }

      id = R.id.practiceTestTitle;
      TextView practiceTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceTestTitle == null) {
        break missingId;
      }

      id = R.id.shuffleSwitch;
      SwitchMaterial shuffleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shuffleSwitch == null) {
        break missingId;
      }

      id = R.id.soundSettingsTitle;
      TextView soundSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (soundSettingsTitle == null) {
        break missingId;
      }

      id = R.id.soundSwitch;
      SwitchMaterial soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.spaceTextView1;
      TextView spaceTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceTextView1 == null) {
        break missingId;
      }

      id = R.id.spaceTextView2;
      TextView spaceTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceTextView2 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again here,
      // giving the constructor the same object for rootView and layout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, appItem01, appItem01B,
          appItem02, appItem02B, appTitle, autoNextDialogueButton, autoNextDialogueTitle, color1,
          color2, color3, color4, color5, colorButtonBlack, colorButtonBlue, colorButtonDefault,
          colorButtonGreen, colorButtonPink, colorTitle, commonTextSettingsTitle, continueSwitch,
          count00, count10, count20, count5, countTitle, coverSwitch, divider00, divider01,
          divider02, divider02a, divider03, divider05, divider06, divider07, divider08, divider09,
          hapticGeneratorSwitch, infoItem01, infoItem01Button, infoItem02, infoItem02Button,
          infoItem03, infoItem03Button, infoItem04, infoItem04Button, informationTitle, layout,
          passToReviewListSwitch, practiceTestTitle, shuffleSwitch, soundSettingsTitle, soundSwitch,
          spaceTextView1, spaceTextView2);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required id at bind time, so the failure surfaces here rather
    // than later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
