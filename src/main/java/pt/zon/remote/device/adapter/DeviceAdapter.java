/*
 * Binds each device to a row that shows its friendly name, an icon picked from its product type,
 * and a status label for the paired, error or unpaired state. A row click starts pairing only when
 * no pairing is under way and the row is not the last one clicked. It then clears the flags of the
 * previously clicked model, records the new position, sets isPairing, shows the spinner and hands
 * the model to the listener. Clicks stay ignored until setIsPairing(false) is called, and the same
 * row can start pairing again only after setLastIndexClicked changes the stored index.
 */
package pt.zon.remote.device.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import pt.zon.remote.base.adapter.BaseAdapter;
import pt.zon.remote.base.model.DeviceModel;
import pt.zon.remote.device.R;

public class DeviceAdapter extends BaseAdapter<DeviceModel, DeviceAdapter.DeviceViewHolder> {


    /**
     * True from the moment a click starts pairing until setIsPairing(false) is called; while true,
     * every row click is ignored.
     */
    private boolean isPairing;

    private OnDeviceClickListener onDeviceClickListener;

    /**
     * Adapter position of the last row that started pairing, or -1 before any click. It is used to
     * reset that model's flags on the next click and to block re-clicking the same row.
     */
    private int lastDeviceItemIndexClicked = -1;

    public DeviceAdapter(OnDeviceClickListener onDeviceClickListener) {
        this.onDeviceClickListener = onDeviceClickListener;
    }

    /**
     * No notify call is made, so rows already on screen keep their current label and spinner until
     * they are bound again.
     */
    public void setIsPairing(boolean isPairing) {
        this.isPairing = isPairing;
    }

    @Override
    public int getLastIndexClicked() {
        return lastDeviceItemIndexClicked;
    }

    public interface OnDeviceClickListener {

        void onDeviceClicked(DeviceModel devicelistItem, int position);
    }

    /**
     * Every view type uses the same row layout, so viewType is not consulted.
     */
    @Override
    protected int layoutToInflate(int viewType) {
        return R.layout.adapter_device;
    }

    @Override
    protected DeviceViewHolder doOnCreateViewHolder(View view, int viewType) {
        return new DeviceViewHolder(view);
    }

    /**
     * Product type 0 gets the iris icon, 1 or 2 the uma icon, and any other value the default
     * icon. For example, type 2 shows ic_stb_uma. A null type sets no drawable, so a reused holder
     * keeps whatever image it last showed.
     */
    @Override
    protected void doOnBindViewHolder(DeviceViewHolder holder, DeviceModel devicelistModel, int position) {
        holder.txtDevicelistContent.setText(devicelistModel.getFriendlyName());
        if (devicelistModel.getProductType() != null) {
            if (devicelistModel.getProductType() == 0) {
                Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_stb_iris);
                holder.imgDeviceImage.setImageDrawable(drawable);
            } else if (devicelistModel.getProductType() == 1 || devicelistModel.getProductType() == 2) {
                Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_stb_uma);
                holder.imgDeviceImage.setImageDrawable(drawable);
            } else {
                Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_stb_default);
                holder.imgDeviceImage.setImageDrawable(drawable);
            }
        }

        // A paired row gets the paired label in white on the lighter grey background, with the
        // spinner hidden.
        if (devicelistModel.getIsPaired()) {
            holder.txtDevicePairing.setText(holder.itemView.getContext().getResources().getString(R.string.txt_paired_device));
            holder.txtDevicePairing.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_white_FFFFFF));

            holder.txtDevicelistContent.setText(devicelistModel.getFriendlyName());
            holder.lnrDevicelistAdapter.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_grey_202b2a));
            holder.pbDevicePairing.setVisibility(View.GONE);
        } else {
            // An unpaired row gets the darker background. Its label is the green error message
            // when the error flag is set, and the white pair prompt otherwise.
            holder.lnrDevicelistAdapter.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_grey_071412));

            if (devicelistModel.getErrorOccurred()) {
                holder.txtDevicePairing.setText(holder.itemView.getContext().getResources().getString(R.string.txt_pairing_error_message));
                holder.txtDevicePairing.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_green_4BDBC5));
            } else {
                holder.txtDevicePairing.setText(holder.itemView.getContext().getResources().getString(R.string.txt_pair_device));
                holder.txtDevicePairing.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_white_FFFFFF));
            }
            holder.txtDevicelistContent.setText(devicelistModel.getFriendlyName());
            holder.pbDevicePairing.setVisibility(View.GONE);
            // Binding any unpaired row clears its paired and error flags. The adapter-wide isPairing
            // flag stays until the pairing result clears it. It also stores the bound position on
            // the model.
            devicelistModel.setIsPaired(false);
            devicelistModel.setErrorOccurred(false);
            devicelistModel.setPosition(position);

        }

        // The listener captures the model from this bind, but reads the holder's position at click
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click while the row has no position (a layout change is pending) is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (!isPairing) {

                    // The previous model's flags are cleared so that its next bind draws it as a
                    // plain unpaired row. This happens even when the same row is clicked again.
                    // Example: last index 3, click on row 5; the model at 3 is reset, the index
                    // becomes 5, isPairing turns true, and the listener gets (model, 5).
                    if (getLastIndexClicked() != -1) {
                        getData().get(getLastIndexClicked()).setIsPaired(false);
                        getData().get(getLastIndexClicked()).setErrorOccurred(false);
                    }

                    //avoid clicking the same list item multiple times
                    if (holder.getAdapterPosition() != lastDeviceItemIndexClicked) {

                        lastDeviceItemIndexClicked = holder.getAdapterPosition();

                        if (!isPairing) {
                            // The flag is set before the listener runs, so a listener that
                            // finishes pairing at once can clear it again through
                            // setIsPairing(false).
                            isPairing = true;
                            holder.txtDevicePairing.setText(holder.itemView.getContext().getResources().getString(R.string.txt_pairing_device));
                            holder.txtDevicePairing.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_white_FFFFFF));
                            // The spinner is shown directly on this holder rather than through a
                            // rebind.
                            holder.pbDevicePairing.setVisibility(View.VISIBLE);
                            onDeviceClickListener.onDeviceClicked(devicelistModel, holder.getAdapterPosition());
                        } else {
                            if (devicelistModel.getErrorOccurred()) {
                                holder.txtDevicePairing.setText(holder.itemView.getContext().getResources().getString(R.string.txt_pairing_error_message));
                                holder.txtDevicePairing.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_green_4BDBC5));
                            } else {
                                holder.txtDevicePairing.setText(holder.itemView.getContext().getResources().getString(R.string.txt_pair_device));
                                holder.txtDevicePairing.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_white_FFFFFF));
                            }
                            holder.pbDevicePairing.setVisibility(View.GONE);
                            onDeviceClickListener.onDeviceClicked(devicelistModel, holder.getAdapterPosition());
                        }
                    }
                }
            }
        });
    }

    /**
     * Setting -1 lets any row, including the last one, start pairing again, and skips the flag
     * reset on the next click.
     */
    public void setLastIndexClicked(int lastDeviceItemIndexClicked) {
        this.lastDeviceItemIndexClicked = lastDeviceItemIndexClicked;
    }

    /**
     * Looks up the row's views once, so binds reuse them without searching the layout again.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDevicelistContent;
        private TextView txtDevicePairing;
        private ProgressBar pbDevicePairing;
        private LinearLayout lnrDevicelistAdapter;
        private ImageView imgDeviceImage;

        DeviceViewHolder(View itemView) {
            super(itemView);
            txtDevicelistContent = itemView.findViewById(R.id.txtDeviceName);
            txtDevicePairing = itemView.findViewById(R.id.txtDevicePairing);
            pbDevicePairing = itemView.findViewById(R.id.pbDevicePairing);
            lnrDevicelistAdapter = itemView.findViewById(R.id.lnrDevicelistAdapter);
            imgDeviceImage = itemView.findViewById(R.id.imgDeviceImage);
        }
    }
}
