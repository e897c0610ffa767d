// Stand-in for com.chad.library.adapter.base.module.DraggableModule (BaseRecyclerViewAdapterHelper 3.x, JitPack only).
package com.chad.library.adapter.base.module;

/** Marks a BaseQuickAdapter whose rows may be reordered by dragging; the tree uses it only as a marker. */
public interface DraggableModule {
}
