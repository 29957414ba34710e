/*
 * Click handler for the welcome view. Mode 0 hides that view and stores false under the GENSH_WEL
 * preference key. Any other mode passes the click on to the connect button.
 */
package app.main.listeners;

import android.view.View;

public final class InitClickListener implements View.OnClickListener {
    public final int mode;
    public final databinding.MainBinding binding;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        databinding.MainBinding binding = this.binding;
        switch (mode) {
            case 0:
                // GONE, so the view also gives up its layout space.
                binding.genshWel.setVisibility(View.GONE);
                prefs.Prefs.put(Boolean.FALSE, "GENSH_WEL");
                return;
            default:
                // callOnClick runs only the connect button's attached listener, not the other
                // effects of a real click.
                binding.mainConnect.callOnClick();
                return;
        }
    }

    public InitClickListener(databinding.MainBinding binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }
}
