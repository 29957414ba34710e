package com.brimelix.sjeye.android.activity.server;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.h0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.n3_2;
import com.brimelix.sjeye.android.R;

import java.util.ArrayList;

import ads.AdManager;

import app.server.ServerAdapter;
import app.server.ServerBean;

import base.BaseActivity;

import binding.LayoutBinding;

import click.ActivityClickListener;

import databinding.CommonBinding;
import databinding.ServerBinding;

import json.JsonParsers;

import prefs.Prefs;

import select.ServerSelectListener;

public final class GenshServerActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void setupViews(@NonNull final LayoutBinding viewBinding) {
        ServerBinding holder = (ServerBinding) viewBinding;
        holder.genshCommon.titleView.setText(getString(R.string.change_server));
        // The default is an empty string. With no stored config, parsing is skipped and the page
        // shows no list.
        String config = (String) Prefs.get("", "GENSH_SERVICE");

        ArrayList<ServerBean> serverBeans = new ArrayList<>();

        if (!TextUtils.isEmpty(config)) {
            // The config must hold a "servers_list" array. In each entry, "pwd" fills password,
            // "poly" fills method, and "pot_s"/"pot_e" fill the port range. Entries are kept in
            // array order.
            com.google.gson.a_2 serversArray =
                    (com.google.gson.a_2) JsonParsers.parse(config).e().a.get("servers_list");

            for (int i = 0; i < serversArray.a.size(); i++) {
                ServerBean server = new ServerBean();
                server.name = serversArray.o(i).e().o("name").f();
                server.type = serversArray.o(i).e().o("type").b();
                server.host = serversArray.o(i).e().o("host").f();
                server.password = serversArray.o(i).e().o("pwd").f();
                server.method = serversArray.o(i).e().o("poly").f();
                server.portStart = serversArray.o(i).e().o("pot_s").b();
                server.portEnd = serversArray.o(i).e().o("pot_e").b();
                serverBeans.add(server);
            }
        }

        // With no servers, the RecyclerView is left without an adapter or layout manager.
        if (serverBeans.isEmpty()) {
            return;
        }
        ServerAdapter serverAdapter = new ServerAdapter(serverBeans);
        serverAdapter.listener = new ServerSelectListener(4, this);

        GridLayoutManager layoutManager = new GridLayoutManager();
        holder.serviceRecycle.setLayoutManager(layoutManager);
        holder.serviceRecycle.setAdapter(serverAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The ad reload runs on every resume of the server list.
        AdManager.reloadAd(this, "GENSH_OT");
    }

    @Override
    public final void setupListeners(@NonNull final LayoutBinding viewBinding) {
        ServerBinding holder = (ServerBinding) viewBinding;
        holder.genshCommon.backView.setOnClickListener(new ActivityClickListener(5, this));
        h0_2 backCallback = new h0_2(holder, 4);
        A.a(this, backCallback);
    }

    @NonNull
    @Override
    public final LayoutBinding createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.gensh_activity_service, null, false);
        int missingId = R.id.gensh_common;
        View commonView = n3_2.g(view, R.id.gensh_common);
        if (commonView != null) {
            CommonBinding common = CommonBinding.bind(commonView);
            // Unlike the other lookups, missingId is updated only after this one fails. It still
            // names service_recycle in the exception.
            RecyclerView recycler = (RecyclerView) n3_2.g(view, R.id.service_recycle);
            if (recycler != null) {
                return new ServerBinding((ConstraintLayout) view, common, recycler);
            }
            missingId = R.id.service_recycle;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
