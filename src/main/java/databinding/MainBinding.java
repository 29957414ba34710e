/*
 * Holds typed references to the main screen's views, each stored as passed to the constructor;
 * AnimatorUpdateHandler rotates mainConnectBtn and scales genshWelLogo through it, and getRoot
 * gives the root that BaseActivity sets as content.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of layout gensh_activity_main. */
public final class MainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final LinearLayout genshSpd;
    @NonNull
    public final TextView genshState;
    @NonNull
    public final ConstraintLayout genshWel;
    @NonNull
    public final AppCompatImageView genshWelClose;
    /**
     * AnimatorUpdateHandler with kind 1 sets both scale axes of this view on each frame.
     */
    @NonNull
    public final AppCompatImageView genshWelLogo;
    @NonNull
    public final RelativeLayout mainConnect;
    @NonNull
    public final AppCompatImageView mainConnectBg;
    /**
     * AnimatorUpdateHandler with kind 0 rotates this view; mainConnectBg is a separate view that
     * the handler never touches.
     */
    @NonNull
    public final AppCompatImageView mainConnectBtn;
    @NonNull
    public final AppCompatImageView mainConnectFlag;
    @NonNull
    public final TextView mainConnectName;
    @NonNull
    public final AppCompatImageView mainGenshLogo;
    @NonNull
    public final LinearLayout mainService;
    @NonNull
    public final AppCompatImageView setting;

    /**
     * Takes all fifteen views in field order; the NonNull annotations document the contract but do
     * not check it at run time.
     */
    public MainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame, @NonNull LinearLayout genshSpd, @NonNull TextView genshState, @NonNull ConstraintLayout genshWel, @NonNull AppCompatImageView genshWelClose, @NonNull AppCompatImageView genshWelLogo, @NonNull RelativeLayout mainConnect, @NonNull AppCompatImageView mainConnectBg, @NonNull AppCompatImageView mainConnectBtn, @NonNull AppCompatImageView mainConnectFlag, @NonNull TextView mainConnectName, @NonNull AppCompatImageView mainGenshLogo, @NonNull LinearLayout mainService, @NonNull AppCompatImageView setting) {
        this.rootView = rootView;
        this.frame = frame;
        this.genshSpd = genshSpd;
        this.genshState = genshState;
        this.genshWel = genshWel;
        this.genshWelClose = genshWelClose;
        this.genshWelLogo = genshWelLogo;
        this.mainConnect = mainConnect;
        this.mainConnectBg = mainConnectBg;
        this.mainConnectBtn = mainConnectBtn;
        this.mainConnectFlag = mainConnectFlag;
        this.mainConnectName = mainConnectName;
        this.mainGenshLogo = mainGenshLogo;
        this.mainService = mainService;
        this.setting = setting;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returned to BaseActivity, which passes it to setContentView before setupViews and
        // setupListeners see the binding.
        return rootView;
    }
}
