/*
 * Holds the loading screen's two views: the root LinearLayoutCompat, which getRoot returns for
 * setContentView, and the progress bar inside it.
 */
package databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** The views of layout gensh_activity_loading. */
public final class LoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final ProgressBar progressBar;

    public LoadingBinding(@NonNull LinearLayoutCompat rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
