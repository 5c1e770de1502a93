package pt.zon.remote.device.adapter;

import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import pt.zon.remote.base.adapter.BaseAdapter;
import pt.zon.remote.base.model.TvChannelModel;
import pt.zon.remote.device.R;

/**
 * Binds TvChannelModel tiles with the channel name and logo, and filters them by name. A logo that
 * can't be loaded leaves the logo view as the layout draws it.
 */
public class ChannelAdapter extends BaseAdapter<TvChannelModel, ChannelAdapter.ChannelViewHolder> implements Filterable {

    private OnChannelClickListener onChannelClickListener;

    /**
     * The whole list given to setData; getData() holds only the channels the filter kept.
     */
    private List<TvChannelModel> channelList = new ArrayList<>();

    public ChannelAdapter(OnChannelClickListener onChannelClickListener) {
        this.onChannelClickListener = onChannelClickListener;
    }

    public interface OnChannelClickListener {

        void onChannelClicked(String serviceId, int position, String dvbLocator, String name);
    }

    @Override
    public void setData(List<TvChannelModel> data) {
        channelList = data;
        super.setData(data);
    }

    @Override
    protected int layoutToInflate(int viewType) {
        return R.layout.adapter_channel;
    }

    @Override
    protected ChannelViewHolder doOnCreateViewHolder(View view, int viewType) {
        return new ChannelViewHolder(view);
    }

    @Override
    protected void doOnBindViewHolder(ChannelViewHolder holder, TvChannelModel tvChannelModel, int position) {
        holder.txtChannelName.setText(tvChannelModel.getName());
        Glide.with(holder.imgChannelLogo).load(tvChannelModel.getChannelLogoUrl()).into(holder.imgChannelLogo);

        holder.itemView.setOnClickListener(view -> onChannelClickListener.onChannelClicked(
                tvChannelModel.getServiceId(), holder.getAdapterPosition(), tvChannelModel.getDvbLocator(), tvChannelModel.getName()));
    }

    /**
     * Keeps the channels whose name contains the text, ignoring case. Publishing goes through
     * setData of the base class, so data observers see onChanged.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String text = constraint.toString().toLowerCase();
                List<TvChannelModel> filtered = new ArrayList<>();
                for (TvChannelModel tvChannelModel : channelList) {
                    if (tvChannelModel.getName().toLowerCase().contains(text)) {
                        filtered.add(tvChannelModel);
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filtered;
                results.count = filtered.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                ChannelAdapter.super.setData((List<TvChannelModel>) results.values);
            }
        };
    }

    /**
     * Looks up the tile's views once, so binding does not repeat findViewById.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {

        private TextView txtChannelName;
        private ImageView imgChannelLogo;

        ChannelViewHolder(View itemView) {
            super(itemView);
            txtChannelName = itemView.findViewById(R.id.txtChannelName);
            imgChannelLogo = itemView.findViewById(R.id.imgChannelLogo);
        }
    }
}
