/*
 * Holds typed references to the result screen's views, each stored as passed to the constructor;
 * getRoot gives the root ConstraintLayout to set as content, and genshCommon holds the included
 * title bar.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of layout gensh_activity_result. */
public final class ResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout frame;
    /**
     * Its backView has id gensh_back, the view that BackCallback kind 3 finds under the root and
     * clicks when back is pressed, so the key and the bar's back view leave the screen the same
     * way.
     */
    @NonNull
    public final CommonBinding genshCommon;
    @NonNull
    public final LinearLayout genshSpd;
    /**
     * genshSpdBtn is a TextView of its own, separate from the genshSpd LinearLayout above.
     */
    @NonNull
    public final TextView genshSpdBtn;
    @NonNull
    public final AppCompatImageView resultLogo;
    @NonNull
    public final AppCompatImageView resultState;

    public ResultBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame, @NonNull CommonBinding genshCommon, @NonNull LinearLayout genshSpd, @NonNull TextView genshSpdBtn, @NonNull AppCompatImageView resultLogo, @NonNull AppCompatImageView resultState) {
        this.rootView = rootView;
        this.frame = frame;
        this.genshCommon = genshCommon;
        this.genshSpd = genshSpd;
        this.genshSpdBtn = genshSpdBtn;
        this.resultLogo = resultLogo;
        this.resultState = resultState;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
