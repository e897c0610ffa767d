/*
 * A generic RecyclerView adapter that owns its item list and keeps one listener of type L for
 * subclasses. setData replaces the contents and refreshes the view, and the item count follows the
 * list.
 */
package com.braderix.yrxtuya.router.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over mDatasList with one listener of the subclass's type L.
 */
public abstract class BaseAdapter<T, L, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> mDatasList = new ArrayList<>();
    protected L mListener;

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * show; null just clears it.
     */
    public void setData(List<T> datasList) {
        mDatasList.clear();
        if (datasList != null) {
            mDatasList.addAll(datasList);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, and changing it doesn't notify the RecyclerView.
     */
    public List<T> getData() {
        return mDatasList;
    }

    public void setListener(L listener) {
        mListener = listener;
    }

    public View createVHView(int layoutRes, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    @Override
    public int getItemCount() {
        return mDatasList.size();
    }
}
