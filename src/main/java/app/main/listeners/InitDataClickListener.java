package app.main.listeners;

import android.view.View;

import com.brimelix.sjeye.android.activity.main.GenshMainActivity;

/**
 * Does the same as mode 0 of InitClickListener, then asks the activity to connect.
 */
public final class InitDataClickListener implements View.OnClickListener {
    public final views.MainBinding binding;
    public final GenshMainActivity activity;

    @Override
    public final void onClick(View view) {
        int dataMode = GenshMainActivity.DEFAULT_MODE;
        views.MainBinding binding = this.binding;
        GenshMainActivity activity = this.activity;
        // 8 is View.GONE. The view is hidden and the flag stored before connect() runs.
        binding.welcomeView.setVisibility(8);
        base.LazyValue prefsStore = prefs.AppPrefs.store;
        prefs.AppPrefs.put(Boolean.FALSE, "GENSH_WEL");
        activity.connect();
    }

    public InitDataClickListener(views.MainBinding binding, GenshMainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
