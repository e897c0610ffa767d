// Stand-in for com.chad.library.adapter.base.viewholder.BaseViewHolder (BaseRecyclerViewAdapterHelper 3.x, JitPack only).
package com.chad.library.adapter.base.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A ViewHolder that finds the views of its row by id, each once. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
  private final SparseArray<View> views = new SparseArray<>();

  public BaseViewHolder(@NonNull View view) {
    super(view);
  }

  /** @throws IllegalStateException if the row has no view with this id */
  @NonNull
  @SuppressWarnings("unchecked")
  public <T extends View> T getView(@IdRes int viewId) {
    View view = views.get(viewId);
    if (view == null) {
      view = itemView.findViewById(viewId);
      if (view == null) {
        throw new IllegalStateException("No view found with id " + viewId);
      }
      views.put(viewId, view);
    }
    return (T) view;
  }

  @NonNull
  public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
    this.<TextView>getView(viewId).setText(value);
    return this;
  }
}
