package select;

import android.app.Activity;

import ad.gensh.AdDisplayer;

import app.server.GenshServerFinishTask;
import app.server.ServerBean;

import com.brimelix.sjeye.android.activity.server.GenshServerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import prefs.Prefs;

/**
 * The server list's row listener (kind 4): stores the tapped server under the same CURRENT_* keys
 * as the main screen's random pick, returns RESULT_OK to the main screen and closes the list after
 * the "GENSH_OT" ad (at once when none is ready).
 */
public final class ServerSelectListener extends Lambda implements Function2 {
    public final int kind;
    public final GenshServerActivity activity;

    public ServerSelectListener(int kind, GenshServerActivity activity) {
        super(2);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object server, Object position) {
        ServerBean bean = (ServerBean) server;
        Prefs.put(bean.name, "CURRENT_NAME");
        Prefs.put(bean.type, "CURRENT_TYPE");
        Prefs.put(bean.host, "CURRENT_HOST");
        Prefs.put(bean.password, "CURRENT_PWD");
        Prefs.put(bean.method, "CURRENT_POLY");
        Prefs.put(bean.portStart, "CURRENT_PORT_S");
        Prefs.put(bean.portEnd, "CURRENT_PORT_E");
        this.activity.setResult(Activity.RESULT_OK);
        AdDisplayer.showAd(this.activity, "GENSH_OT", new GenshServerFinishTask(this.activity, 0), new GenshServerFinishTask(this.activity, 1));
        return Unit.INSTANCE;
    }
}
