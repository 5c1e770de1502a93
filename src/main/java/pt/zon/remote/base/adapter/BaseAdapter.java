/*
 * Holds the item list and implements the RecyclerView callbacks on top of three abstract hooks.
 * onCreateViewHolder inflates the layout the subclass names for the view type and hands the view
 * to doOnCreateViewHolder. onBindViewHolder looks up the item by position and passes holder and
 * item to doOnBindViewHolder.
 */
package pt.zon.remote.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items: subclasses give the row layout, make the holder
 * and bind one item.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> data = new ArrayList<>();

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutToInflate(viewType), parent, false);
        return doOnCreateViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        doOnBindViewHolder(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        // Returns the live list, so changing it directly shows nothing until the caller notifies
        // the adapter.
        return data;
    }

    public void setData(List<T> data) {
        // Null becomes an empty list, so getItemCount returns 0 instead of throwing.
        this.data = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus one.
        return data.get(position);
    }

    /**
     * -1 when no item was clicked; subclasses that track clicks override it.
     */
    public int getLastIndexClicked() {
        return -1;
    }

    @LayoutRes
    protected abstract int layoutToInflate(int viewType);

    protected abstract VH doOnCreateViewHolder(View view, int viewType);

    protected abstract void doOnBindViewHolder(VH holder, T item, int position);
}
