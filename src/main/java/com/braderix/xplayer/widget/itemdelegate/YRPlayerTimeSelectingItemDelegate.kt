/*
 * Builds and binds the cells of a time selector. Each cell shows the model's time followed by
 * ":00", with its colour and background showing selection and a dot when the entry is enabled.
 * onBindViewHolder sizes the text through transformSingleLineTextSize. That method asks
 * checkSingleLineEnable whether the starting size already fits, and if not it scales the size down
 * so the text fits a fixed width.
 */
package com.braderix.xplayer.widget.itemdelegate

import android.content.Context
import android.content.res.Resources
import android.text.TextPaint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.mivizo.yruibusiness.utils.viewbinding.BindingViewHolder
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.pxToDp
import com.braderix.xplayer.R
import com.braderix.xplayer.databinding.YrXplayerLayoutTimeSelectingItemBinding

class YRPlayerTimeSelectingItemDelegate(
    private val horizontal: Boolean,
    private val listener: OnItemClickListener<YRPlayerTimeSelectingModel>
) :
    YRAbstractItemViewDelegate<YRPlayerTimeSelectingModel, BindingViewHolder<YrXplayerLayoutTimeSelectingItemBinding>>() {

    private val TAG = YRPlayerTimeSelectingItemDelegate::class.java.simpleName

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<YrXplayerLayoutTimeSelectingItemBinding> {
        // 这里替代Kotlin reified
        val binding = YrXplayerLayoutTimeSelectingItemBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
            .invoke(
                null,
                LayoutInflater.from(parent.context),
                parent,
                false
            ) as YrXplayerLayoutTimeSelectingItemBinding
        val holder = BindingViewHolder(binding)
        val containerView = holder.itemView
        containerView.setOnClickListener(ItemClickListener(holder, listener))
        return holder
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<YrXplayerLayoutTimeSelectingItemBinding>,
        item: YRPlayerTimeSelectingModel
    ) {
        val binding = holder.binding
        val text = "${item.time}:00"
        binding.yrXplayerTimeSelectingItemText.text = text
        // When no application is available the text colour is left unchanged, so on a reused
        // holder it may keep the previous item's colour.
        YRActivityManager.getApplication()?.let {
            binding.yrXplayerTimeSelectingItemText.setTextColor(
                it.getCompatColor(
                    if (item.selected) {
                        R.color.theme_white
                    } else {
                        R.color.xp_theme_title_text_color
                    }
                )
            )
        }
        // Starts from 10 dp and a 40 dp width, both in pixels. The fitted pixel size is turned
        // back into dp and passed to the setter, which reads it as scaled pixels.
        binding.yrXplayerTimeSelectingItemText.textSize = transformSingleLineTextSize(
            text,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem()
                    .displayMetrics
            ),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem()
                    .displayMetrics
            )
        ).pxToDp()
        // Resource id 0 clears the dot image, and on the next line the background, so reused cells
        // drop their previous state.
        binding.yrXplayerTimeSelectingItemDot.setImageResource(if (item.enable) R.drawable.xp_shape_dots else 0)
        binding.yrXplayerTimeSelectingItemContainer.setBackgroundResource(if (item.selected) R.drawable.yr_xplayer_time_selecting_item_bg else 0)
    }


    /**
     * Returns true when the size needs no shrinking: the text is empty, the size is below 1 px,
     * the width is smaller than the size, the measurement throws, or the measured width is
     * strictly under the width.
     */
    private fun checkSingleLineEnable(
        text: String,
        textSize: Float,
        lineSize: Float
    ): Boolean {
        YRLog.d(
            TAG,
            "-->> transformSingleLineTextSize checkSingleLineEnable text $text textSize $textSize lineSize $lineSize"
        )
        return if (text.isEmpty() || textSize < 1 || lineSize < textSize) {
            return true
        } else try {
            val textPaint = TextPaint()
            textPaint.textSize = textSize
            val measureTextLineSize = textPaint.measureText(text)
            YRLog.d(
                TAG,
                "-->> transformSingleLineTextSize checkSingleLineEnable text $text measureTextLineSize $measureTextLineSize"
            )
            measureTextLineSize < lineSize
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }
    }

    private fun transformSingleLineTextSize(
        text: String,
        textSize: Float,
        lineSize: Float
    ): Float {
        if (checkSingleLineEnable(text, textSize, lineSize)) {
            return textSize
        }
        // Scales in proportion to the measured width: a 20 px size whose text measures 90 px
        // against an 80 px width becomes 80 / 90 × 20 ≈ 17.8 px. A zero measurement or an
        // exception keeps the original size.
        val transformTextSize = try {
            val textPaint = TextPaint()
            textPaint.textSize = textSize
            val measureTextLineSize = textPaint.measureText(text)
            if (measureTextLineSize > 0) {
                lineSize / measureTextLineSize * textSize
            } else {
                textSize
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            textSize
        }
        // The result is capped at the starting size, so text is only ever shrunk and never
        // enlarged.
        return if (transformTextSize > textSize) {
            textSize
        } else {
            transformTextSize
        }
    }
}
