/*
 * Keeps references to the views of one screen layout so callers reach them as fields instead of
 * looking them up by id. The constructor only stores the views it is handed, and getRoot gives
 * back the ConstraintLayout that holds the others.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of layout gensh_activity_set. */
public final class SetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CommonBinding genshCommon;
    @NonNull
    public final LinearLayoutCompat genshSetPri;
    @NonNull
    public final LinearLayoutCompat genshSetRat;
    @NonNull
    public final LinearLayoutCompat genshSetShare;

    /**
     * Each argument goes to the final field of the same name and nothing is checked here, so the
     * binding stays tied to the one view tree it was built from.
     */
    public SetBinding(@NonNull ConstraintLayout rootView, @NonNull CommonBinding genshCommon, @NonNull LinearLayoutCompat genshSetPri, @NonNull LinearLayoutCompat genshSetRat, @NonNull LinearLayoutCompat genshSetShare) {
        this.rootView = rootView;
        this.genshCommon = genshCommon;
        this.genshSetPri = genshSetPri;
        this.genshSetRat = genshSetRat;
        this.genshSetShare = genshSetShare;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
