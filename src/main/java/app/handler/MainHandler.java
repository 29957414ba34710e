package app.handler;

import android.os.Handler;

/**
 * The handler that runs the app's posted tasks.
 */
public final class MainHandler {
    public final Handler handler;

    public MainHandler(Handler handler) {
        this.handler = handler;
    }
}
