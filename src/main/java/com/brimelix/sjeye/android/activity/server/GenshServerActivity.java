/*
 * Lists the servers stored as JSON in the GENSH_SERVICE preference. setupViews reads the
 * servers_list array and turns each element into a ServerBean. When at least one exists, it shows
 * them in a one-column RecyclerView whose adapter reports picks to a ServerSelectListener.
 * setupListeners wires the back button and a BackCallback, and each resume reloads the GENSH_OT
 * ad.
 */
package com.brimelix.sjeye.android.activity.server;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import base.BackCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.brimelix.sjeye.android.R;

import java.util.ArrayList;

import ad.gensh.AdDisplayer;

import app.server.ServerAdapter;
import app.server.ServerBean;

import base.BaseActivity;

import androidx.viewbinding.ViewBinding;

import click.ActivityClickListener;

import databinding.CommonBinding;
import databinding.ServerBinding;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import prefs.Prefs;

import select.ServerSelectListener;

public final class GenshServerActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void setupViews(@NonNull final ViewBinding viewBinding) {
        ServerBinding holder = (ServerBinding) viewBinding;
        holder.genshCommon.titleView.setText(getString(R.string.change_server));
        String config = (String) Prefs.get("", "GENSH_SERVICE");

        ArrayList<ServerBean> serverBeans = new ArrayList<>();

        // TextUtils.isEmpty is true for null as well as for zero length, so an absent config skips
        // parsing.
        if (!TextUtils.isEmpty(config)) {
            // Nothing here catches parse errors: malformed JSON, a missing servers_list key or a
            // value that is not an array makes setupViews throw.
            JsonArray serversArray =
                    (JsonArray) JsonParser.parseString(config).getAsJsonObject().get("servers_list");

            for (int i = 0; i < serversArray.size(); i++) {
                ServerBean server = new ServerBean();
                // Each key must be present. JSON names map to fields as pwd to password, poly to
                // method, and pot_s and pot_e to portStart and portEnd, so an entry with pot_s
                // 1000 and pot_e 1010 gets that port range.
                server.name = serversArray.get(i).getAsJsonObject().get("name").getAsString();
                server.type = serversArray.get(i).getAsJsonObject().get("type").getAsInt();
                server.host = serversArray.get(i).getAsJsonObject().get("host").getAsString();
                server.password = serversArray.get(i).getAsJsonObject().get("pwd").getAsString();
                server.method = serversArray.get(i).getAsJsonObject().get("poly").getAsString();
                server.portStart = serversArray.get(i).getAsJsonObject().get("pot_s").getAsInt();
                server.portEnd = serversArray.get(i).getAsJsonObject().get("pot_e").getAsInt();
                serverBeans.add(server);
            }
        }

        // With no servers the adapter is never set, so the list stays blank.
        if (serverBeans.isEmpty()) {
            return;
        }
        ServerAdapter serverAdapter = new ServerAdapter(serverBeans);
        serverAdapter.listener = new ServerSelectListener(4, this);

        // Span count 1 gives one column, with one server per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        holder.serviceRecycle.setLayoutManager(layoutManager);
        holder.serviceRecycle.setAdapter(serverAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdDisplayer.reloadAd(this, "GENSH_OT");
    }

    @Override
    public final void setupListeners(@NonNull final ViewBinding viewBinding) {
        ServerBinding holder = (ServerBinding) viewBinding;
        holder.genshCommon.backView.setOnClickListener(new ActivityClickListener(5, this));
        BackCallback backCallback = new BackCallback(holder, 4);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @NonNull
    @Override
    public final ViewBinding createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.gensh_activity_service, null, false);
        int missingId = R.id.gensh_common;
        View commonView = ViewBindings.findChildViewById(view, R.id.gensh_common);
        if (commonView != null) {
            CommonBinding common = CommonBinding.bind(commonView);
            // Here missingId is updated only after the failed lookup, but the result is the same:
            // a missing service_recycle is the ID named in the exception.
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.service_recycle);
            if (recycler != null) {
                return new ServerBinding((ConstraintLayout) view, common, recycler);
            }
            missingId = R.id.service_recycle;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
