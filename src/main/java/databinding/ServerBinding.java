/*
 * Holds the server list screen's views: the title bar binding and the RecyclerView, with getRoot
 * giving the root ConstraintLayout to set as content.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of layout gensh_activity_service. */
public final class ServerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * BackCallback kind 4 clicks the gensh_back view held here as backView.
     */
    @NonNull
    public final CommonBinding genshCommon;
    @NonNull
    public final RecyclerView serviceRecycle;

    public ServerBinding(@NonNull ConstraintLayout rootView, @NonNull CommonBinding genshCommon, @NonNull RecyclerView serviceRecycle) {
        this.rootView = rootView;
        this.genshCommon = genshCommon;
        this.serviceRecycle = serviceRecycle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
