package base;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.viewbinding.ViewBinding;

import com.brimelix.sjeye.android.R;

/**
 * Back press on a screen with the common title bar: clicks the bar's back view, so the key and the
 * view leave the screen the same way. kind tells the screen (1 speed, 2 settings, 3 result,
 * 4 server list).
 */
public final class BackCallback extends OnBackPressedCallback {
    public final ViewBinding binding;
    public final int kind;

    public BackCallback(ViewBinding binding, int kind) {
        super(true);
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        View backView = binding.getRoot().findViewById(R.id.gensh_back);
        backView.performClick();
    }
}
