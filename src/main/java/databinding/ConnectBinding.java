/*
 * Holds typed references to the connect screen's views, stored as given to the constructor;
 * getRoot gives the root to set as content, and genshCommon reaches the included title bar.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of layout gensh_activity_op. */
public final class ConnectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final CommonBinding genshCommon;
    /**
     * The animator listener's kind 1 rotates this logo; the other kinds write the status text and
     * the percentage into progressText.
     */
    @NonNull
    public final ImageView genshOpLogo;
    @NonNull
    public final TextView progressText;

    public ConnectBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame, @NonNull CommonBinding genshCommon, @NonNull ImageView genshOpLogo, @NonNull TextView progressText) {
        this.rootView = rootView;
        this.frame = frame;
        this.genshCommon = genshCommon;
        this.genshOpLogo = genshOpLogo;
        this.progressText = progressText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
