/*
 * Connects the views of the fragment_open02 layout to typed final fields, so callers reach each
 * one without repeated id lookups. An instance comes from inflate or bind: inflate builds the view
 * tree from R.layout.fragment_open02 and hands its root to bind. bind looks up each required child
 * by id in a fixed order. If all are found, it passes them to the private constructor; otherwise
 * it throws, naming the first id it could not find. The object holds only view references that are
 * set once, and getRoot returns the same root view that bind received.
 */
package cynozo.mukikagaku001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cynozo.mukikagaku001.R;

/**
 * Implements ViewBinding so code that works with any binding can still reach the layout root
 * through getRoot; every other view is exposed as a public final field filled by bind.
 */
public final class FragmentOpen02Binding implements ViewBinding {
    /**
     * Private so the root is read through getRoot; bind stores the view it was given here after
     * casting it to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below holds a view that bind found under the root, so none of them is null
     * on a constructed binding.
     */
    @NonNull
    public final LinearLayout appLinearLayout;

    @NonNull
    public final Button benzeneMarkButton;

    /**
     * The seven category groups, 01 to 07, share one shape: a Button, two Label buttons and the
     * LinearLayout holding them, each looked up by its own id.
     */
    @NonNull
    public final Button category01Button;

    @NonNull
    public final Button category01Label;

    @NonNull
    public final Button category01Label2;

    @NonNull
    public final LinearLayout category01Layout;

    @NonNull
    public final Button category02Button;

    @NonNull
    public final Button category02Label;

    @NonNull
    public final Button category02Label2;

    @NonNull
    public final LinearLayout category02Layout;

    @NonNull
    public final Button category03Button;

    @NonNull
    public final Button category03Label;

    @NonNull
    public final Button category03Label2;

    @NonNull
    public final LinearLayout category03Layout;

    @NonNull
    public final Button category04Button;

    @NonNull
    public final Button category04Label;

    @NonNull
    public final Button category04Label2;

    @NonNull
    public final LinearLayout category04Layout;

    @NonNull
    public final Button category05Button;

    @NonNull
    public final Button category05Label;

    @NonNull
    public final Button category05Label2;

    @NonNull
    public final LinearLayout category05Layout;

    @NonNull
    public final Button category06Button;

    @NonNull
    public final Button category06Label;

    @NonNull
    public final Button category06Label2;

    @NonNull
    public final LinearLayout category06Layout;

    @NonNull
    public final Button category07Button;

    @NonNull
    public final Button category07Label;

    @NonNull
    public final Button category07Label2;

    @NonNull
    public final LinearLayout category07Layout;

    /**
     * Holds the same object as rootView, because bind fills it by casting the root rather than by
     * an id lookup.
     */
    @NonNull
    public final ConstraintLayout layout;

    /**
     * Declared as plain View, so bind accepts whatever view type carries this id without narrowing
     * it.
     */
    @NonNull
    public final View linearLayout2;

    @NonNull
    public final TextView menuTextView;

    @NonNull
    public final Button myListButton;

    @NonNull
    public final Button myListLabel;

    @NonNull
    public final Button myListLabel2;

    @NonNull
    public final LinearLayout myListLayout;

    @NonNull
    public final Button reviewListButton;

    @NonNull
    public final Button reviewListLabel;

    @NonNull
    public final Button reviewListLabel2;

    @NonNull
    public final LinearLayout reviewListLayout;

    /**
     * Four separate buttons, each with its own id, and each required in the same way as the rest.
     */
    @NonNull
    public final Button segmentButton01;

    @NonNull
    public final Button segmentButton02;

    @NonNull
    public final Button segmentButton03;

    @NonNull
    public final Button segmentButton04;

    /**
     * A TextView like menuTextView; bind only checks that a view with this id exists under the
     * root.
     */
    @NonNull
    public final TextView seikaiPointTextView;

    @NonNull
    public final Button shindanTest67Button;

    @NonNull
    public final Button shindanTest67Label;

    @NonNull
    public final Button shindanTest67Label2;

    @NonNull
    public final LinearLayout shindanTest67Layout;

    /**
     * An ImageButton rather than a Button, so callers get image-button methods without casting.
     */
    @NonNull
    public final ImageButton soundButtonImage;

    @NonNull
    public final ConstraintLayout titleConstraintLayout;

    /**
     * Private so only bind can build an instance. It stores its arguments without checking them,
     * so its non-null guarantee comes entirely from bind's lookups, and the parameter order must
     * match the argument list bind passes.
     */
    private FragmentOpen02Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout appLinearLayout,
            @NonNull Button benzeneMarkButton, @NonNull Button category01Button, @NonNull Button category01Label,
            @NonNull Button category01Label2, @NonNull LinearLayout category01Layout,
            @NonNull Button category02Button, @NonNull Button category02Label,
            @NonNull Button category02Label2, @NonNull LinearLayout category02Layout,
            @NonNull Button category03Button, @NonNull Button category03Label,
            @NonNull Button category03Label2, @NonNull LinearLayout category03Layout,
            @NonNull Button category04Button, @NonNull Button category04Label,
            @NonNull Button category04Label2, @NonNull LinearLayout category04Layout,
            @NonNull Button category05Button, @NonNull Button category05Label,
            @NonNull Button category05Label2, @NonNull LinearLayout category05Layout,
            @NonNull Button category06Button, @NonNull Button category06Label,
            @NonNull Button category06Label2, @NonNull LinearLayout category06Layout,
            @NonNull Button category07Button, @NonNull Button category07Label,
            @NonNull Button category07Label2, @NonNull LinearLayout category07Layout,
            @NonNull ConstraintLayout layout, @NonNull View linearLayout2,
            @NonNull TextView menuTextView, @NonNull Button myListButton, @NonNull Button myListLabel,
            @NonNull Button myListLabel2, @NonNull LinearLayout myListLayout,
            @NonNull Button reviewListButton, @NonNull Button reviewListLabel,
            @NonNull Button reviewListLabel2, @NonNull LinearLayout reviewListLayout,
            @NonNull Button segmentButton01, @NonNull Button segmentButton02,
            @NonNull Button segmentButton03, @NonNull Button segmentButton04,
            @NonNull TextView seikaiPointTextView, @NonNull Button shindanTest67Button,
            @NonNull Button shindanTest67Label, @NonNull Button shindanTest67Label2,
            @NonNull LinearLayout shindanTest67Layout, @NonNull ImageButton soundButtonImage,
            @NonNull ConstraintLayout titleConstraintLayout) {
        this.rootView = rootView;
        this.appLinearLayout = appLinearLayout;
        this.benzeneMarkButton = benzeneMarkButton;
        this.category01Button = category01Button;
        this.category01Label = category01Label;
        this.category01Label2 = category01Label2;
        this.category01Layout = category01Layout;
        this.category02Button = category02Button;
        this.category02Label = category02Label;
        this.category02Label2 = category02Label2;
        this.category02Layout = category02Layout;
        this.category03Button = category03Button;
        this.category03Label = category03Label;
        this.category03Label2 = category03Label2;
        this.category03Layout = category03Layout;
        this.category04Button = category04Button;
        this.category04Label = category04Label;
        this.category04Label2 = category04Label2;
        this.category04Layout = category04Layout;
        this.category05Button = category05Button;
        this.category05Label = category05Label;
        this.category05Label2 = category05Label2;
        this.category05Layout = category05Layout;
        this.category06Button = category06Button;
        this.category06Label = category06Label;
        this.category06Label2 = category06Label2;
        this.category06Layout = category06Layout;
        this.category07Button = category07Button;
        this.category07Label = category07Label;
        this.category07Label2 = category07Label2;
        this.category07Layout = category07Layout;
        // Receives the root view a second time through the layout parameter, so layout and
        // getRoot() refer to one object.
        this.layout = layout;
        this.linearLayout2 = linearLayout2;
        this.menuTextView = menuTextView;
        this.myListButton = myListButton;
        this.myListLabel = myListLabel;
        this.myListLabel2 = myListLabel2;
        this.myListLayout = myListLayout;
        this.reviewListButton = reviewListButton;
        this.reviewListLabel = reviewListLabel;
        this.reviewListLabel2 = reviewListLabel2;
        this.reviewListLayout = reviewListLayout;
        this.segmentButton01 = segmentButton01;
        this.segmentButton02 = segmentButton02;
        this.segmentButton03 = segmentButton03;
        this.segmentButton04 = segmentButton04;
        this.seikaiPointTextView = seikaiPointTextView;
        this.shindanTest67Button = shindanTest67Button;
        this.shindanTest67Label = shindanTest67Label;
        this.shindanTest67Label2 = shindanTest67Label2;
        this.shindanTest67Layout = shindanTest67Layout;
        this.soundButtonImage = soundButtonImage;
        this.titleConstraintLayout = titleConstraintLayout;
    }

    /**
     * Returns the root given to bind, which inflate has already added to the parent when asked to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's own layout parameters from the
     * XML are not resolved against any container; the caller must add getRoot() to a view
     * hierarchy itself.
     */
    @NonNull
    public static FragmentOpen02Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the tree and then binds it. If attachToParent is true while parent is null,
     * parent.addView throws a NullPointerException before bind runs.
     */
    @NonNull
    public static FragmentOpen02Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to LayoutInflater, because attaching there would make it return the
        // parent rather than the layout root that bind needs. The parent still supplies layout
        // parameters for the root.
        View root = inflater.inflate(R.layout.fragment_open02, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps the root as the value handed to bind, while
            // still placing it in the parent when requested.
            parent.addView(root);
        }
        // Any missing child makes bind throw here, so a caller never receives a partly filled
        // binding.
        return bind(root);
    }

    /**
     * Looks up each required view among rootView's descendants using
     * ViewBindings.findChildViewById, in the same order as the fields. It returns a full binding
     * or throws. The root itself is not searched by id; it is cast to ConstraintLayout, which
     * throws a ClassCastException if the root is another type.
     */
    @NonNull
    public static FragmentOpen02Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Breaking out of this block leaves id holding the resource id of the lookup that just
        // failed, because id is set before each search.
        missingId: {
            // id is written before the lookup, not after it, so that a null result can be reported
            // by its name. Assigning it later would report the previous view's id instead.
            id = R.id.appLinearLayout;
            LinearLayout appLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (appLinearLayout == null) {
                // Stops at the first missing view and skips every later lookup, so only one
                // missing id is ever reported even when several are absent.
                break missingId;
            }

            id = R.id.benzeneMarkButton;
            Button benzeneMarkButton = ViewBindings.findChildViewById(rootView, id);
            if (benzeneMarkButton == null) {
                break missingId;
            }

            id = R.id.category01Button;
            Button category01Button = ViewBindings.findChildViewById(rootView, id);
            if (category01Button == null) {
                break missingId;
            }

            id = R.id.category01Label;
            Button category01Label = ViewBindings.findChildViewById(rootView, id);
            if (category01Label == null) {
                break missingId;
            }

            id = R.id.category01Label2;
            Button category01Label2 = ViewBindings.findChildViewById(rootView, id);
            if (category01Label2 == null) {
                break missingId;
            }

            id = R.id.category01Layout;
            LinearLayout category01Layout = ViewBindings.findChildViewById(rootView, id);
            if (category01Layout == null) {
                break missingId;
            }

            id = R.id.category02Button;
            Button category02Button = ViewBindings.findChildViewById(rootView, id);
            if (category02Button == null) {
                break missingId;
            }

            id = R.id.category02Label;
            Button category02Label = ViewBindings.findChildViewById(rootView, id);
            if (category02Label == null) {
                break missingId;
            }

            id = R.id.category02Label2;
            Button category02Label2 = ViewBindings.findChildViewById(rootView, id);
            if (category02Label2 == null) {
                break missingId;
            }

            id = R.id.category02Layout;
            LinearLayout category02Layout = ViewBindings.findChildViewById(rootView, id);
            if (category02Layout == null) {
                break missingId;
            }

            id = R.id.category03Button;
            Button category03Button = ViewBindings.findChildViewById(rootView, id);
            if (category03Button == null) {
                break missingId;
            }

            id = R.id.category03Label;
            Button category03Label = ViewBindings.findChildViewById(rootView, id);
            if (category03Label == null) {
                break missingId;
            }

            id = R.id.category03Label2;
            Button category03Label2 = ViewBindings.findChildViewById(rootView, id);
            if (category03Label2 == null) {
                break missingId;
            }

            id = R.id.category03Layout;
            LinearLayout category03Layout = ViewBindings.findChildViewById(rootView, id);
            if (category03Layout == null) {
                break missingId;
            }

            id = R.id.category04Button;
            Button category04Button = ViewBindings.findChildViewById(rootView, id);
            if (category04Button == null) {
                break missingId;
            }

            id = R.id.category04Label;
            Button category04Label = ViewBindings.findChildViewById(rootView, id);
            if (category04Label == null) {
                break missingId;
            }

            id = R.id.category04Label2;
            Button category04Label2 = ViewBindings.findChildViewById(rootView, id);
            if (category04Label2 == null) {
                break missingId;
            }

            id = R.id.category04Layout;
            LinearLayout category04Layout = ViewBindings.findChildViewById(rootView, id);
            if (category04Layout == null) {
                break missingId;
            }

            id = R.id.category05Button;
            Button category05Button = ViewBindings.findChildViewById(rootView, id);
            if (category05Button == null) {
                break missingId;
            }

            id = R.id.category05Label;
            Button category05Label = ViewBindings.findChildViewById(rootView, id);
            if (category05Label == null) {
                break missingId;
            }

            id = R.id.category05Label2;
            Button category05Label2 = ViewBindings.findChildViewById(rootView, id);
            if (category05Label2 == null) {
                break missingId;
            }

            id = R.id.category05Layout;
            LinearLayout category05Layout = ViewBindings.findChildViewById(rootView, id);
            if (category05Layout == null) {
                break missingId;
            }

            id = R.id.category06Button;
            Button category06Button = ViewBindings.findChildViewById(rootView, id);
            if (category06Button == null) {
                break missingId;
            }

            id = R.id.category06Label;
            Button category06Label = ViewBindings.findChildViewById(rootView, id);
            if (category06Label == null) {
                break missingId;
            }

            id = R.id.category06Label2;
            Button category06Label2 = ViewBindings.findChildViewById(rootView, id);
            if (category06Label2 == null) {
                break missingId;
            }

            id = R.id.category06Layout;
            LinearLayout category06Layout = ViewBindings.findChildViewById(rootView, id);
            if (category06Layout == null) {
                break missingId;
            }

            id = R.id.category07Button;
            Button category07Button = ViewBindings.findChildViewById(rootView, id);
            if (category07Button == null) {
                break missingId;
            }

            id = R.id.category07Label;
            Button category07Label = ViewBindings.findChildViewById(rootView, id);
            if (category07Label == null) {
                break missingId;
            }

            id = R.id.category07Label2;
            Button category07Label2 = ViewBindings.findChildViewById(rootView, id);
            if (category07Label2 == null) {
                break missingId;
            }

            id = R.id.category07Layout;
            LinearLayout category07Layout = ViewBindings.findChildViewById(rootView, id);
            if (category07Layout == null) {
                break missingId;
            }

            // No lookup and no change to id here, so this view can never be the one reported
            // missing. The cast runs only after the thirty earlier lookups succeed; a root that is
            // not a ConstraintLayout fails here with a ClassCastException rather than the
            // missing-view exception.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // Because the local is typed View, any view carrying this id passes the check,
            // whatever its class.
            id = R.id.linearLayout2;
            View linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.menuTextView;
            TextView menuTextView = ViewBindings.findChildViewById(rootView, id);
            if (menuTextView == null) {
                break missingId;
            }

            id = R.id.myListButton;
            Button myListButton = ViewBindings.findChildViewById(rootView, id);
            if (myListButton == null) {
                break missingId;
            }

            id = R.id.myListLabel;
            Button myListLabel = ViewBindings.findChildViewById(rootView, id);
            if (myListLabel == null) {
                break missingId;
            }

            id = R.id.myListLabel2;
            Button myListLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (myListLabel2 == null) {
                break missingId;
            }

            id = R.id.myListLayout;
            LinearLayout myListLayout = ViewBindings.findChildViewById(rootView, id);
            if (myListLayout == null) {
                break missingId;
            }

            id = R.id.reviewListButton;
            Button reviewListButton = ViewBindings.findChildViewById(rootView, id);
            if (reviewListButton == null) {
                break missingId;
            }

            id = R.id.reviewListLabel;
            Button reviewListLabel = ViewBindings.findChildViewById(rootView, id);
            if (reviewListLabel == null) {
                break missingId;
            }

            id = R.id.reviewListLabel2;
            Button reviewListLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (reviewListLabel2 == null) {
                break missingId;
            }

            id = R.id.reviewListLayout;
            LinearLayout reviewListLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewListLayout == null) {
                break missingId;
            }

            // The four segment buttons are checked one after another. For example, if only
            // segmentButton03 is absent, id ends as R.id.segmentButton03, and segmentButton04 and
            // the views after it are never searched.
            id = R.id.segmentButton01;
            Button segmentButton01 = ViewBindings.findChildViewById(rootView, id);
            if (segmentButton01 == null) {
                break missingId;
            }

            id = R.id.segmentButton02;
            Button segmentButton02 = ViewBindings.findChildViewById(rootView, id);
            if (segmentButton02 == null) {
                break missingId;
            }

            id = R.id.segmentButton03;
            Button segmentButton03 = ViewBindings.findChildViewById(rootView, id);
            if (segmentButton03 == null) {
                break missingId;
            }

            id = R.id.segmentButton04;
            Button segmentButton04 = ViewBindings.findChildViewById(rootView, id);
            if (segmentButton04 == null) {
                break missingId;
            }

            id = R.id.seikaiPointTextView;
            TextView seikaiPointTextView = ViewBindings.findChildViewById(rootView, id);
            if (seikaiPointTextView == null) {
                break missingId;
            }

            id = R.id.shindanTest67Button;
            Button shindanTest67Button = ViewBindings.findChildViewById(rootView, id);
            if (shindanTest67Button == null) {
                break missingId;
            }

            id = R.id.shindanTest67Label;
            Button shindanTest67Label = ViewBindings.findChildViewById(rootView, id);
            if (shindanTest67Label == null) {
                break missingId;
            }

            id = R.id.shindanTest67Label2;
            Button shindanTest67Label2 = ViewBindings.findChildViewById(rootView, id);
            if (shindanTest67Label2 == null) {
                break missingId;
            }

            id = R.id.shindanTest67Layout;
            LinearLayout shindanTest67Layout = ViewBindings.findChildViewById(rootView, id);
            if (shindanTest67Layout == null) {
                break missingId;
            }

            // The lookup returns the view typed as the declared local, so a view with this id
            // whose class does not fit ImageButton would fail on assignment rather than through
            // the null check.
            id = R.id.soundButtonImage;
            ImageButton soundButtonImage = ViewBindings.findChildViewById(rootView, id);
            if (soundButtonImage == null) {
                break missingId;
            }

            // The last required lookup; passing it means every field has a non-null value for the
            // constructor.
            id = R.id.titleConstraintLayout;
            ConstraintLayout titleConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleConstraintLayout == null) {
                break missingId;
            }

            // Reached only when every lookup above found a view, which is what lets the
            // constructor rely on non-null arguments. rootView is cast again for the private root
            // field, and layout carries the same object.
            return new FragmentOpen02Binding((ConstraintLayout) rootView, appLinearLayout, benzeneMarkButton,
                    category01Button, category01Label, category01Label2, category01Layout, category02Button,
                    category02Label, category02Label2, category02Layout, category03Button, category03Label,
                    category03Label2, category03Layout, category04Button, category04Label, category04Label2,
                    category04Layout, category05Button, category05Label, category05Label2, category05Layout,
                    category06Button, category06Label, category06Label2, category06Layout, category07Button,
                    category07Label, category07Label2, category07Layout, layout, linearLayout2, menuTextView,
                    myListButton, myListLabel, myListLabel2, myListLayout, reviewListButton, reviewListLabel,
                    reviewListLabel2, reviewListLayout, segmentButton01, segmentButton02, segmentButton03,
                    segmentButton04, seikaiPointTextView, shindanTest67Button, shindanTest67Label,
                    shindanTest67Label2, shindanTest67Layout, soundButtonImage, titleConstraintLayout);
        }
        // Converts the numeric id into its resource name, in the package:type/entry form, so the
        // message names the view. For example, a missing myListButton yields a name ending in
        // id/myListButton.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with a NullPointerException instead of returning null, so callers of bind and
        // inflate never see an incomplete binding. The message is the fixed prefix joined to the
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
