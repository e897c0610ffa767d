/*
 * Base dialog that shows a titled list with a close icon. With horizontal set it appears as a
 * centred floating card; otherwise it is a sheet pinned to the bottom. onCreateView sets up the
 * dialog window and inflates the layout. onViewCreated applies the background and close handling,
 * then calls the subclass's initView, where setTitle and setAdapter are expected to be used. Any
 * use of binding before onCreateView throws.
 */
package com.braderix.xplayer.widget.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dylanc.longan.getCompatColor
import com.braderix.xplayer.R
import com.braderix.xplayer.databinding.XpLayoutDialogListPanelBinding

abstract class ListPanelDialogFragment(
    var horizontal: Boolean = false,
    var dialogWidth: Int,
    var dialogHeight: Int,
) : DialogFragment() {

    private var _binding: XpLayoutDialogListPanelBinding? = null
    /**
     * Non-null accessor. It is valid only after onCreateView has inflated the layout; before that,
     * the !! throws.
     */
    private val binding get() = _binding!!
    var closeListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window is configured before inflation because requestFeature must run before the
        // window's content is set.
        if (horizontal) {
            dialog?.window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Converts 24dp of top and bottom padding to pixels with the system display
                // metrics. At density 3.0 this gives 72px on each side.
                decorView.setPadding(
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24f,
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )
                // The sizes go straight into the window layout params, so callers may pass pixel
                // values or LayoutParams constants such as MATCH_PARENT.
                attributes = attributes.apply {
                    width =
                        dialogWidth
                    height = dialogHeight
                    windowAnimations = R.style.xp_dialog_fragment_anim
                }
                setGravity(Gravity.CENTER)
                // Both branches turn off cancelling by back press and outside touch, so the dialog
                // closes only through the close icon or an explicit dismiss.
                isCancelable = false
            }
        } else {
            dialog?.window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                decorView.setPadding(0, 0, 0, 0)
                attributes = attributes.apply {
                    width = dialogWidth
                    height =
                        dialogHeight
                    windowAnimations = R.style.xp_dialog_fragment_anim
                }
                // The sheet is anchored to the bottom with zero padding so that it sits flush with
                // the screen edge.
                setGravity(Gravity.BOTTOM)
                setCancelable(false)
            }
        }
        _binding = XpLayoutDialogListPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The card gets rounded corners all round; the bottom sheet rounds only its top edge.
        binding.rootContainer.setBackgroundResource(if (horizontal) R.drawable.xp_bg_round_corner else R.drawable.xp_bg_top_round_corner)
        binding.closeIcon.setOnClickListener {
            safeDismiss()
            // The listener runs after the dismiss request, whether or not the fragment was still
            // attached.
            closeListener?.invoke()
        }
        // initView runs last, so subclasses see a fully configured binding.
        initView(view, savedInstanceState)
    }

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    fun safeDismiss() {
        // Returns without doing anything when the fragment is not attached, so repeated or late
        // calls do nothing.
        if (!isAdded) return
        dismiss()
    }

    /**
     * Needs the inflated view, so it must be called from initView or later.
     */
    fun <VH : RecyclerView.ViewHolder> setAdapter(
        adapter: RecyclerView.Adapter<VH>,
        layoutManager: RecyclerView.LayoutManager
    ) {
        binding.recyclerView.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
    }

    fun setTitle(title: String) {
        // The card uses the dark title colour variant and the bottom sheet uses the regular one.
        binding.labelText.setTextColor(
            getCompatColor(
                if (horizontal) R.color.xp_theme_title_text_color_dark else R.color.xp_theme_title_text_color
            )
        )
        binding.labelText.text = title
    }

}
