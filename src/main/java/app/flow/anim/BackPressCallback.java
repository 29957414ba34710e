/*
 * Back-press callback that swallows every back press while it is enabled.
 */
package app.flow.anim;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    // Ignores back presses
    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
    }

    /**
     * The argument is unused; super(true) creates the callback already enabled.
     */
    public BackPressCallback(int i) {
        super(true);
    }
}
