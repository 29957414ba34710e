/*
 * Keeps the views of one screen layout as final fields so callers reach them directly instead of
 * by id. The constructor only stores what it is handed, and getRoot returns the ConstraintLayout
 * root.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of layout gensh_activity_spd. */
public final class SpdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout frame;
    /**
     * This is a nested binding rather than a view, so the views of that included part are reached
     * through its own fields.
     */
    @NonNull
    public final CommonBinding genshCommon;
    @NonNull
    public final TextView downloadSpeedText;
    @NonNull
    public final LinearLayout spdLayout;
    @NonNull
    public final TextView genshSpdBtn;
    @NonNull
    public final TextView uploadSpeedText;

    /**
     * The arguments are assigned to the fields one to one, with no view checked or changed here.
     */
    public SpdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame, @NonNull CommonBinding genshCommon, @NonNull TextView downloadSpeedText, @NonNull LinearLayout spdLayout, @NonNull TextView genshSpdBtn, @NonNull TextView uploadSpeedText) {
        this.rootView = rootView;
        this.frame = frame;
        this.genshCommon = genshCommon;
        this.downloadSpeedText = downloadSpeedText;
        this.spdLayout = spdLayout;
        this.genshSpdBtn = genshSpdBtn;
        this.uploadSpeedText = uploadSpeedText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
