package com.braderix.xplayer.widget.itemdelegate

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate

/**
 * 播放器列表项的基础代理（MultiType ItemViewDelegate）。
 */
abstract class YRAbstractItemViewDelegate<T, VH : RecyclerView.ViewHolder> : ItemViewDelegate<T, VH>()
