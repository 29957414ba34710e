/*
 * A RecyclerView adapter that shows one row per ServerBean in the list it is given.
 * onCreateViewHolder inflates gensh_service_item and binds its three child views into a
 * GenshServiceItemBinding. onBindViewHolder sets the flag image from type, the name text and a
 * highlighted background when the name matches the stored CURRENT_NAME value. It also attaches a
 * ServerClickListener that forwards clicks to listener.
 */
package app.server;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.brimelix.sjeye.android.R;

import databinding.GenshServiceItemBinding;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

import prefs.Prefs;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import runtime.Checks;

public final class ServerAdapter extends ItemAdapter {
    /**
     * This is assigned from outside the adapter; while it is null, ServerClickListener ignores
     * clicks.
     */
    public Function2 listener;
    /**
     * The list is kept by reference, so getItemCount reports its current size.
     */
    public final List servers;

    public ServerAdapter(ArrayList arrayList) {
        this.servers = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.servers.size();
    }

    @Override
    public final void onBindViewHolder(ItemHolder itemHolder, int position) {
        int background;
        ServerViewHolder serverViewHolder = (ServerViewHolder) itemHolder;
        ServerBean serverBean = (ServerBean) this.servers.get(position);
        Checks.requireParameter(serverBean, "server");
        // Types 1 and 2 get their own flag image; any other value, including the default 0, gets
        // the default image.
        int type = serverBean.type;
        GenshServiceItemBinding binding = serverViewHolder.binding;
        if (1 == type) {
            binding.itemFlag.setImageResource(R.mipmap.gensh_servers_us);
        } else if (2 == type) {
            binding.itemFlag.setImageResource(R.mipmap.gensh_servers_uk);
        } else {
            binding.itemFlag.setImageResource(R.mipmap.gensh_servers_def);
        }
        binding.itemName.setText(serverBean.name);
        // The listener captures the position at bind time, so a row that moves without being
        // rebound reports its old position.
        binding.container.setOnClickListener(new ServerClickListener(serverViewHolder.adapter, serverBean, position));
        // The selected name is read on every bind, so a rebind reflects the latest stored value.
        // Matching is by name only, so any rows sharing a name are all highlighted.
        String currentName = (String) Prefs.get("", "CURRENT_NAME");
        if (Checks.areEqual(currentName, serverBean.name)) {
            background = R.drawable.gensh_servers_gensh;
        } else {
            background = R.drawable.gensh_servers_black;
        }
        binding.itemCycle.setBackgroundResource(background);
    }

    @Override
    public final ItemHolder onCreateViewHolder(RecyclerView recyclerView) {
        Checks.requireParameter(recyclerView, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.gensh_service_item, recyclerView, false);
        // The cast requires the layout root to be a ConstraintLayout, and that root is passed as
        // both root arguments of the binding.
        ConstraintLayout root = (ConstraintLayout) itemView;
        // viewId follows the child currently being looked up, so the exception names the first
        // missing view. For example, if item_cycle is found but item_flag is not, the message
        // names item_flag.
        int viewId = R.id.item_cycle;
        ImageView cycleView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.item_cycle);
        if (cycleView != null) {
            viewId = R.id.item_flag;
            ImageView flagView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.item_flag);
            if (flagView != null) {
                viewId = R.id.item_name;
                TextView nameView = (TextView) ViewBindings.findChildViewById(itemView, R.id.item_name);
                if (nameView != null) {
                    return new ServerViewHolder(this, new GenshServiceItemBinding(root, root, cycleView, flagView, nameView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
    }
}
