/*
 * Keeps a RecyclerView adapter's item list and listener behind shared accessors, so subclasses
 * only have to build and bind rows. setDataList swaps in a fresh copy and redraws every row, and
 * getItemCount follows the current list's size.
 */
package com.braderix.yrxhome.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the home lists: holds the items (data, also named a) and the item listener (listener,
 * also named b).
 */
public abstract class YRBaseAdapter<T, L, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> data = new ArrayList<>();
    /**
     * a points at the same list object as data, so any code that replaces data must reassign a as
     * well, as setDataList does, or a keeps showing the old list.
     */
    protected List<T> a = data;
    protected L listener;
    protected L b;

    public List<T> getData() {
        return data;
    }

    public T getDataByPosition(int position) {
        // An index out of range gives null instead of throwing: with 3 items, -1 and 3 both return
        // null.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setDataList(List<T> list) {
        // The caller's list is copied, so later changes to it do not reach the adapter without
        // another call. A null list becomes an empty one.
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        a = data;
        notifyDataSetChanged();
    }

    public void setListener(L listener) {
        this.listener = listener;
        this.b = listener;
    }

    protected View createVHView(int layout, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
