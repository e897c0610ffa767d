// Stand-in for com.chad.library.adapter.base.BaseQuickAdapter (BaseRecyclerViewAdapterHelper 3.x, JitPack only),
// written from the tree's callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An adapter over a list it keeps (the list given to the constructor, not a copy): each item is a
 * row inflated from one layout and filled by {@link #convert}, followed by the footer views, if any.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
  public static final int FOOTER_VIEW = 0x10000333;

  @LayoutRes
  private final int layoutResId;
  @NonNull
  private List<T> data;
  @Nullable
  private LinearLayout footerLayout;
  private Context context;

  public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
    this.layoutResId = layoutResId;
    this.data = data == null ? new ArrayList<>() : data;
  }

  public BaseQuickAdapter(@LayoutRes int layoutResId) {
    this(layoutResId, null);
  }

  /** Fills one row for its item. */
  protected abstract void convert(@NonNull VH holder, T item);

  @NonNull
  public List<T> getData() {
    return data;
  }

  /** Replaces the items with those of the list (which may be the adapter's own list) and redraws. */
  public void setList(@Nullable Collection<? extends T> list) {
    List<T> items = list == null ? new ArrayList<>() : new ArrayList<>(list);
    data.clear();
    data.addAll(items);
    notifyDataSetChanged();
  }

  @NonNull
  public Context getContext() {
    if (context == null) {
      throw new IllegalStateException("The adapter is not attached to a RecyclerView yet");
    }
    return context;
  }

  /** Adds a view below the rows; returns its index among the footer views. */
  public int addFooterView(@NonNull View view) {
    boolean added = footerLayout != null;
    if (footerLayout == null) {
      footerLayout = new LinearLayout(view.getContext());
      footerLayout.setOrientation(LinearLayout.VERTICAL);
      footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    footerLayout.addView(view);
    if (!added) {
      notifyItemInserted(data.size());
    }
    return footerLayout.getChildCount() - 1;
  }

  @Override
  public int getItemCount() {
    return data.size() + (footerLayout == null ? 0 : 1);
  }

  @Override
  public int getItemViewType(int position) {
    return position == data.size() ? FOOTER_VIEW : 0;
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    context = recyclerView.getContext();
  }

  @NonNull
  @Override
  public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    context = parent.getContext();
    if (viewType == FOOTER_VIEW && footerLayout != null) {
      ViewGroup oldParent = (ViewGroup) footerLayout.getParent();
      if (oldParent != null) {
        oldParent.removeView(footerLayout);
      }
      return createBaseViewHolder(footerLayout);
    }
    return createBaseViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
  }

  /** Makes the holder of a row; subclasses with their own holder type override this. */
  @NonNull
  @SuppressWarnings("unchecked")
  protected VH createBaseViewHolder(@NonNull View view) {
    return (VH) new BaseViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull VH holder, int position) {
    if (holder.getItemViewType() != FOOTER_VIEW) {
      convert(holder, data.get(position));
    }
  }
}
