/*
 * Reacts to one settings row, chosen once by the kind passed in. Every tap first builds the store
 * link from the store_url string and the package name. Kinds 1 and 2 open a URI with ACTION_VIEW.
 * The default branch, not only kind 3, sends the link as plain text through a chooser titled with
 * the app name.
 */
package setpage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brimelix.sjeye.android.R;
import com.brimelix.sjeye.android.activity.poly.GenshSetActivity;

/**
 * The settings screen's rows: kind 0 the back view (closes the screen), 1 the privacy policy,
 * 2 rate (the app's store page), 3 share (the store link as text).
 */
public final class SetClickListener implements View.OnClickListener {
    public final GenshSetActivity activity;
    public final int kind;

    public SetClickListener(GenshSetActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        GenshSetActivity activity = this.activity;
        // Built on every tap, even for kinds that never use it. For package p the link is
        // store_url with p appended directly, with no separator added.
        String storeLink = activity.getString(R.string.store_url) + activity.getPackageName();
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
                return;
            case 2:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
                return;
            default:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, storeLink);
                activity.startActivity(Intent.createChooser(share, activity.getString(R.string.app_name)));
                return;
        }
    }
}
