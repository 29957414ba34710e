/*
 * Dismisses the welcome view, stores false under the GENSH_WEL preference key and then starts a
 * connection through the activity's connect().
 */
package app.main.listeners;

import android.view.View;

import com.brimelix.sjeye.android.activity.main.GenshMainActivity;

public final class InitDataClickListener implements View.OnClickListener {
    public final databinding.MainBinding binding;
    public final GenshMainActivity activity;

    @Override
    public final void onClick(View view) {
        databinding.MainBinding binding = this.binding;
        GenshMainActivity activity = this.activity;
        // The view is hidden and the flag stored before connect() runs.
        binding.genshWel.setVisibility(View.GONE);
        // This is the same dismissal as InitClickListener mode 0, with a connect added after it.
        prefs.Prefs.put(Boolean.FALSE, "GENSH_WEL");
        activity.connect();
    }

    public InitDataClickListener(databinding.MainBinding binding, GenshMainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
