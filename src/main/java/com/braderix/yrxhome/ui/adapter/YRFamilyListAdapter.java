/*
 * Shows a list of homes in a RecyclerView, followed by one trailing row that acts as an add
 * action. setData copies the given list into items, appends an empty YRPlatformDevice as that
 * trailing entry, and redraws everything. onBindViewHolder treats every position but the last as a
 * real home and the last as the add row. Taps on either row go to the registered HomeListListener,
 * with null standing for the add row. Until setData is called, items is empty and no rows appear.
 */
package com.braderix.yrxhome.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.braderix.yrxhome.R;
import com.braderix.yrxhome.YRXHomeManager;
import com.braderix.yrxhome.bean.YRPlatformDevice;

import java.util.ArrayList;
import java.util.List;

public class YRFamilyListAdapter extends RecyclerView.Adapter<YRFamilyListAdapter.HomeHomeListViewHolder> {

    public interface HomeListListener {
        void onItemClick(YRPlatformDevice homeItem);
    }

    public static class HomeHomeListViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public View container;

        public HomeHomeListViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            nameText = itemView.findViewById(R.id.tvHomeName);
        }
    }

    public List<YRPlatformDevice> items = new ArrayList<>();
    public HomeListListener listener;

    @NonNull
    @Override
    public HomeHomeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(YRXHomeManager.INSTANCE.getApplication()).inflate(R.layout.yrxhome_item_home_list, parent, false);
        return new HomeHomeListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeHomeListViewHolder holder, int position) {
        // The last position is always rendered as the add row regardless of its contents, so items
        // must end with the placeholder setData appends; with two homes, items has three entries,
        // positions 0 and 1 show names and position 2 shows the add label.
        if(position < items.size() - 1) {
            YRPlatformDevice device = items.get(position);
            holder.nameText.setText(device.getName());
            // Text color is set on every bind because holders are recycled between real rows and
            // the add row, which uses a different color.
            holder.nameText.setTextColor(YRXHomeManager.INSTANCE.getApplication().getResources().getColor(R.color.theme_text));
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onItemClick(device);
                    }
                }
            });
        }else{
            holder.nameText.setText(YRXHomeManager.INSTANCE.getApplication().getResources().getString(R.string.yr_yrxhome_add_upper_case));
            holder.nameText.setTextColor(YRXHomeManager.INSTANCE.getApplication().getResources().getColor(R.color.yrxhome_theme_blue));
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        // Null tells the listener the add row was tapped rather than a home.
                        listener.onItemClick(null);
                    }
                }
            });
        }
    }

    public void setData(List<YRPlatformDevice> list) {
        // Clearing first makes repeated calls replace rather than accumulate; list must be
        // non-null, since ArrayList.addAll throws NullPointerException on null.
        items.clear();
        items.addAll(list);

        // placeholder entry shown as the trailing "add" item
        YRPlatformDevice device = new YRPlatformDevice();
        items.add(device);
        notifyDataSetChanged();
    }

    public void setListener(HomeListListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // After any setData the count is at least one, so an empty list still yields the single
        // add row.
        return CollectionUtil.isEmpty(items) ? 0 : items.size();
    }
}
