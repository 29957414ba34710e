/*
 * A click handler for one row that passes the row's ServerBean and bound position to the owning
 * adapter's listener.
 */
package app.server;

import android.view.View;

import kotlin.jvm.functions.Function2;

import runtime.Checks;

public final class ServerClickListener implements View.OnClickListener {
    public final ServerAdapter owner;
    public final int position;
    public final ServerBean server;

    public ServerClickListener(ServerAdapter serverAdapter, ServerBean serverBean, int position) {
        this.owner = serverAdapter;
        this.server = serverBean;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Checks.requireParameter(this.owner, "this$0");
        Checks.requireParameter(this.server, "$server");
        // The listener is read at click time, so one assigned after binding still receives clicks.
        Function2 listener = this.owner.listener;
        if (listener != null) {
            listener.invoke(this.server, this.position);
        }
    }
}
