/*
 * Builds and fills the rows of the event list. Each row shows a RecFragment's title, thumbnail,
 * AI-type icons, start time, info text and download state. onCreateViewHolder must run before
 * binding: it inflates the binding reflectively, attaches the row click handler and keeps the
 * context that onBindViewHolder later uses to create icon views. The owner sets isSupportDownload
 * and downloadOnClickListener, and every bind reads them.
 */
package com.braderix.xplayer.widget.itemdelegate

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.yruibusiness.utils.viewbinding.BindingViewHolder
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.braderix.xplayer.R
import com.braderix.xplayer.databinding.YrXplayerLayoutEventItemBinding
import com.braderix.xplayer.extension.loadImage
import com.braderix.xplayer.widget.eventbar.bean.RecFragment

/**
 * @param [listener]事件选择分割条adapter自定义视图
 */
class YRPlayerEventItemDelegate(
    private val listener: OnItemClickListener<RecFragment>
) :
    YRAbstractItemViewDelegate<RecFragment, BindingViewHolder<YrXplayerLayoutEventItemBinding>>() {

    //当前ItemView上下游
    private var itemContext: Context? = null

    //下载点击事件监听
    var downloadOnClickListener: ((RecFragment) -> Unit)? = null

    //是否支持下载
    var isSupportDownload: Boolean = false

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<YrXplayerLayoutEventItemBinding> {
        // Kept for icon creation in onBindViewHolder; if no holder was ever created it stays null
        // and no icons are added.
        itemContext = context
        //代替Kotlin reified
        val binding = YrXplayerLayoutEventItemBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        ).invoke(
            null, LayoutInflater.from(parent.context), parent, false
        ) as YrXplayerLayoutEventItemBinding
        val holder = BindingViewHolder(binding)
        val containerView = holder.itemView
        // The row listener is attached once per holder, not on each bind, so it must not depend on
        // one particular item.
        containerView.setOnClickListener(ItemClickListener(holder, listener))
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<YrXplayerLayoutEventItemBinding>, item: RecFragment) {
        val binding = holder.binding

        binding.yrXplayerEventItemTitle.text = item.title
        binding.yrXplayerEventItemTitle.requestFocus()
        binding.yrXplayerEventItemTitle.isSelected = true
        // An empty thumbnail skips loading and shows the placeholder drawable directly, which also
        // replaces any image left over from a reused holder.
        if (item.thumbnail.isNotEmpty()) {
            binding.yrXplayerEventItemThumbnail.loadImage(item.thumbnail,
                R.drawable.xp_event_thumbnail, R.drawable.xp_event_thumbnail)
        } else {
            binding.yrXplayerEventItemThumbnail.setImageResource(R.drawable.xp_event_thumbnail)
        }
        if (isSupportDownload) {
            binding.yrXplayerEventItemDownloadArea.visibility = View.VISIBLE
        } else {
            binding.yrXplayerEventItemDownloadArea.visibility = View.GONE
        }
        // 下载进行中时隐藏下载按钮
        if (item.currentProgress != 0 && item.currentProgress != item.maxProgress) {
            binding.yrXplayerEventItemDownload.visibility = View.GONE
        } else {
            binding.yrXplayerEventItemDownload.visibility = View.VISIBLE
        }
        if (item.isDownload) {
            binding.yrXplayerEventItemDownload.setImageResource(R.drawable.xp_event_download_finish)
        } else {
            binding.yrXplayerEventItemDownload.setImageResource(R.drawable.xp_event_download)
        }
        // The button and the bar use different tests: with max 100, progress 30 hides the button
        // and shows the bar, 100 shows the button and hides the bar, and 120 hides both.
        if (item.currentProgress > 0 && item.currentProgress < item.maxProgress) {
            binding.yrXplayerEventItemProgress.visibility = View.VISIBLE
        } else {
            binding.yrXplayerEventItemProgress.visibility = View.GONE
        }
        binding.yrXplayerEventItemProgress.max = item.maxProgress
        binding.yrXplayerEventItemProgress.progress = item.currentProgress
        // Icons are rebuilt from scratch on each bind so that a reused row does not keep the
        // previous item's icons.
        binding.yrXplayerEventItemIcons.removeAllViews()
        if (item.eventAITypeIconList != null) {
            val iterator: Iterator<*> = item.eventAITypeIconList!!.iterator()
            while (iterator.hasNext()) {
                // Each entry is used as a drawable resource id; an entry that is not a Number
                // makes the cast throw.
                val aiTypeIcon = (iterator.next() as Number).toInt()
                itemContext?.let {
                    val imageView = ImageView(it)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Sizes are converted from dp with the system display metrics, so at density
                    // 3.0 each icon is 72 by 72 px with a 6 px right margin.
                    params.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        24f,
                        Resources.getSystem().displayMetrics).toInt()
                    params.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        24f,
                        Resources.getSystem().displayMetrics).toInt()
                    params.setMargins(
                        0,
                        0,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            2f, Resources.getSystem().displayMetrics).toInt(),
                        0
                    )
                    imageView.layoutParams = params
                    imageView.setImageResource(aiTypeIcon)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    binding.yrXplayerEventItemIcons.addView(imageView)
                }
            }
        }

        // A negative reallyStartTime falls back to the day start alone; otherwise startTime is
        // added. Both are in seconds and multiplied by 1000, so dayStartTime 1000 and startTime
        // 3661 give 4,661,000 ms, which is then formatted as HH:mm:ss.
        if (item.reallyStartTime < 0) {
            binding.yrXplayerEventItemTime.text = DateTimeUtil.getUtcTimeString(item.dayStartTime * 1000L, "HH:mm:ss")
        } else {
            binding.yrXplayerEventItemTime.text =
                DateTimeUtil.getUtcTimeString((item.dayStartTime + item.startTime) * 1000L,
                    "HH:mm:ss")
        }
        binding.yrXplayerEventItemDuration.visibility = View.GONE
        binding.yrXplayerEventItemDuration.text = "${item.duration}s"
        binding.yrXplayerEventItemInfo.text = item.eventInfo
        binding.yrXplayerEventItemInfo.visibility =
            if (item.eventInfo.isNotEmpty()) View.VISIBLE else View.GONE

        binding.yrXplayerEventItemDownload.setOnClickListener(null)
        // A new listener is set on every bind so the lambda captures the item now shown rather
        // than the one the holder was first bound to; the callback runs before isClickDown is set.
        binding.yrXplayerEventItemDownload.setOnClickListener {
            downloadOnClickListener?.invoke(item)
            item.isClickDown = true
        }
    }

}
