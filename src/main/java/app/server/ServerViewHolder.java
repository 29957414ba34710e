/*
 * A row holder for ServerAdapter that keeps the item binding for onBindViewHolder and the adapter
 * that ServerClickListener needs.
 */
package app.server;

import databinding.GenshServiceItemBinding;

import recycler.ItemHolder;

public final class ServerViewHolder extends ItemHolder {
    public final GenshServiceItemBinding binding;
    public final ServerAdapter adapter;

    public ServerViewHolder(ServerAdapter serverAdapter, GenshServiceItemBinding itemBinding) {
        // The binding's rootView becomes the item view of the holder.
        super(itemBinding.rootView);
        this.adapter = serverAdapter;
        this.binding = itemBinding;
    }
}
