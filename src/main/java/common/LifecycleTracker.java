/*
 * Once registered as activity lifecycle callbacks, it mirrors the resume and pause of whichever
 * app screen is in front into AppFlags.ready, and does nothing on the other lifecycle events.
 */
package common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import base.AppFlags;

/** Keeps {@link AppFlags#ready} true while one of the app's screens is in front. */
public final class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final int kind;

    public LifecycleTracker(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppFlags.ready = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The leaving screen pauses before the next one resumes, so during a switch the flag is
        // briefly false and then true again; it stays false once the app leaves the front.
        AppFlags.ready = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
