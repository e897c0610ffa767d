/*
 * LinearLayout that inflates one tip-step row and renders a TipStepModel held in LiveData.
 * setupConfigure must be called with a lifecycle owner before any model changes reach the views.
 * update edits the current model in place and then republishes it, and the observer then redraws
 * the text and loads the icon through Coil.
 */
package com.mivizo.xconfignet.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import coil.Coil
import coil.request.ImageRequest
import com.mivizo.xconfignet.R

class TipStepView : LinearLayout {

    private lateinit var stepNumber : TextView
    private lateinit var stepContent : TextView
    private lateinit var stepIcon : ImageView

    /**
     * Starts with empty text and icon 0, so the first render shows blanks and a hidden icon.
     */
    private val uiModel = MutableLiveData(
        TipStepModel(
            number = "",
            content = ""
        )
    )
    /**
     * Delegates so inflation runs whichever constructor is used.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun init(context: Context) {
        // attachToRoot is false and addView follows, so the inflated root becomes this layout's
        // only child.
        val view = LayoutInflater.from(context).inflate(R.layout.cfgnw_layout_tip_step, this, false)
        addView(view)
        initView(view)
    }

    private fun initView(view: View) {
        stepNumber = view.findViewById(R.id.cfgnw_tip_step_number)
        stepContent = view.findViewById(R.id.cfgnw_tip_step_content)
        stepIcon = view.findViewById(R.id.cfgnw_tip_step_icon)
    }

    /**
     * The icon is loaded only when its id is positive; otherwise the view is hidden and any
     * earlier image stays in it.
     */
    private fun updateUI(model: TipStepModel) {
        stepNumber.text = model.number
        stepContent.text = model.content
        stepIcon.visibility = if (model.icon > 0) View.VISIBLE else View.GONE
        if (model.icon > 0) {
            val context = stepIcon.context
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(model.icon)
                .target(stepIcon)
                .build()
            imageLoader.enqueue(request)
        }
    }


    fun setupConfigure(lifecycleOwner: LifecycleOwner) {
        // Each call adds another observer, so calling this twice renders each update twice;
        // LiveData delivers only while the owner is started.
        uiModel.observe(lifecycleOwner, {
            it?.let {
                updateUI(it)
            }
        })
    }

    fun update(block: (model: TipStepModel) -> Unit) {
        uiModel.value?.let {
            block(it)
        }
        // Mutating fields alone does not notify observers; setting the same object again triggers
        // them, and setValue must run on the main thread.
        uiModel.value = uiModel.value
    }

}
