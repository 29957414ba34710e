/*
 * Binds the shared title bar: bind looks up the back and title TextViews under the given root and
 * wraps them, and throws when the layout lacks either one.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimelix.sjeye.android.R;

/** The views of layout gensh_common. */
public final class CommonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView backView;
    @NonNull
    public final TextView titleView;

    public CommonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.backView = backView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Binds the included title bar whose root is {@code rootView}. */
    @NonNull
    public static CommonBinding bind(@NonNull View rootView) {
        // missingId tracks the lookup under way, so a null result reports that id: gensh_back
        // first, then gensh_title once the back view is found.
        int missingId = R.id.gensh_back;
        TextView backView = ViewBindings.findChildViewById(rootView, R.id.gensh_back);
        if (backView != null) {
            missingId = R.id.gensh_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, R.id.gensh_title);
            if (titleView != null) {
                // The cast requires the bar's root to be a ConstraintLayout; any other root type
                // throws ClassCastException.
                return new CommonBinding((ConstraintLayout) rootView, backView, titleView);
            }
        }
        // Turns the missing id into its resource name so the message says which view is absent.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
