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
        // Saved for building the AI type icons at bind time. Each new holder overwrites it, and
        // the icons are skipped while it is null.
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
        containerView.setOnClickListener(ItemClickListener(holder, listener))
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<YrXplayerLayoutEventItemBinding>, item: RecFragment) {
        val binding = holder.binding

        binding.k.text = item.title
        binding.k.requestFocus()
        binding.k.isSelected = true
        // An empty thumbnail shows the placeholder directly instead of starting a load.
        if (item.thumbnail.isNotEmpty()) {
            binding.i.loadImage(item.thumbnail,
                R.drawable.xp_event_thumbnail, R.drawable.xp_event_thumbnail)
        } else {
            binding.i.setImageResource(R.drawable.xp_event_thumbnail)
        }
        if (isSupportDownload) {
            binding.g.visibility = View.VISIBLE
        } else {
            binding.g.visibility = View.GONE
        }
        // 下载进行中时隐藏下载按钮
        if (item.currentProgress != 0 && item.currentProgress != item.maxProgress) {
            binding.f.visibility = View.GONE
        } else {
            binding.f.visibility = View.VISIBLE
        }
        if (item.isDownload) {
            binding.f.setImageResource(R.drawable.xp_event_download_finish)
        } else {
            binding.f.setImageResource(R.drawable.xp_event_download)
        }
        // The bar shows only strictly between 0 and maxProgress, so an unstarted or finished
        // download has no bar.
        if (item.currentProgress > 0 && item.currentProgress < item.maxProgress) {
            binding.h.visibility = View.VISIBLE
        } else {
            binding.h.visibility = View.GONE
        }
        binding.h.max = item.maxProgress
        binding.h.progress = item.currentProgress
        // A recycled holder still holds the previous item's icons, so the row is cleared before
        // this item's icons are added.
        binding.b.removeAllViews()
        if (item.eventAITypeIconList != null) {
            val iterator: Iterator<*> = item.eventAITypeIconList!!.iterator()
            while (iterator.hasNext()) {
                // Each entry is used as a drawable resource id. An entry that is not a Number
                // throws ClassCastException.
                val aiTypeIcon = (iterator.next() as Number).toInt()
                itemContext?.let {
                    val imageView = ImageView(it)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Sizes use the system display metrics. At density 3.0, 24dp becomes 72px and
                    // the 2dp end margin becomes 6px.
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
                    binding.b.addView(imageView)
                }
            }
        }

        // Times are epoch seconds formatted in UTC. For example, a day start at UTC midnight plus
        // a startTime of 3661 gives 01:01:01. A negative reallyStartTime shows the day start
        // alone.
        if (item.reallyStartTime < 0) {
            binding.e.text = DateTimeUtil.getUtcTimeString(item.dayStartTime * 1000L, "HH:mm:ss")
        } else {
            binding.e.text =
                DateTimeUtil.getUtcTimeString((item.dayStartTime + item.startTime) * 1000L,
                    "HH:mm:ss")
        }
        binding.l.visibility = View.GONE
        binding.l.text = "${item.duration}s"
        binding.j.text = item.eventInfo
        binding.j.visibility =
            if (item.eventInfo.isNotEmpty()) View.VISIBLE else View.GONE

        binding.f.setOnClickListener(null)
        // A new listener is set on every bind so the click reports this item, not one a recycled
        // view showed earlier. clickDown is set after the callback runs.
        binding.f.setOnClickListener {
            downloadOnClickListener?.invoke(item)
            item.isClickDown = true
        }
    }

}
