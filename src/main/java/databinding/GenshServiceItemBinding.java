/*
 * Holds typed references to the views of one list item: a flag image, a name text, a second image
 * and an inner container, each stored as passed to the constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of layout gensh_service_item. */
public final class GenshServiceItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * container is a separate ConstraintLayout inside the root; getRoot returns rootView, not this
     * one.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView itemCycle;
    @NonNull
    public final ImageView itemFlag;
    @NonNull
    public final TextView itemName;

    public GenshServiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull ImageView itemCycle, @NonNull ImageView itemFlag, @NonNull TextView itemName) {
        this.rootView = rootView;
        this.container = container;
        this.itemCycle = itemCycle;
        this.itemFlag = itemFlag;
        this.itemName = itemName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
