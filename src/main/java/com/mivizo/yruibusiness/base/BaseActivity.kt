package com.mivizo.yruibusiness.base

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.mivizo.quickui.R
import com.mivizo.yruibusiness.YRUIBussinessManger
import com.mivizo.yruibusiness.utils.LoadingBuilder
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named by the subclass's type argument, puts it under a toolbar that
 * stays hidden until setToolbar is called, and shows or hides the loading dialog.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity()
{
    lateinit var binding: VB

    /** The toolbar view above the binding's root; ui.toolbar.setToolbar fills and shows it. */
    lateinit var toolbarView: View

    private var loadingDialog: Dialog? = null
    private var leavePage = false
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // A process restored without going through the start page is restarted from the splash.
        if (!ignoreRestartActivity() && YRUIBussinessManger.checkIsRestartActivity("onCreate", this))
        {
            finish()
            return
        }
        binding = inflateBindingWithGeneric(javaClass, layoutInflater, null)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        toolbarView = layoutInflater.inflate(R.layout.ui_layout_toolbar, root, false)
        toolbarView.visibility = View.GONE
        root.addView(toolbarView)
        root.addView(binding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        onViewCreated(savedInstanceState)
    }

    abstract fun onViewCreated(savedInstanceState: Bundle?)

    /** The splash page answers true: it is where a restarted process begins. */
    open fun ignoreRestartActivity(): Boolean = false

    /** Runs from onDestroy; an exception here does not stop the activity's own destroy. */
    open fun onDestroySafe()
    {
    }

    override fun onDestroy()
    {
        try
        {
            onDestroySafe()
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
        handler.removeCallbacksAndMessages(null)
        hideLoading()
        super.onDestroy()
    }

    open fun showLoading()
    {
        if (isFinishing || isDestroyed) return
        val dialog = loadingDialog ?: LoadingBuilder.createLoadingDialog(this).also { loadingDialog = it }
        if (!dialog.isShowing)
        {
            dialog.show()
        }
    }

    open fun hideLoading()
    {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** Hides the loading dialog now, or after delay milliseconds. */
    open fun dismissLoading(delay: Int = 0)
    {
        if (delay > 0)
        {
            handler.postDelayed({ hideLoading() }, delay.toLong())
        }
        else
        {
            hideLoading()
        }
    }

    fun isLeavePage(): Boolean = leavePage

    /** Marks the page as leaving, runs block and finishes the page. */
    fun leavePage(block: () -> Unit)
    {
        leavePage = true
        block()
        finish()
    }

    open fun invokeDefaultOnBackPressed()
    {
        super.onBackPressed()
    }
}

/**
 * Finds the ViewBinding class among the type arguments of clazz's superclasses and calls its
 * static inflate(LayoutInflater, ViewGroup, Boolean).
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBindingWithGeneric(clazz: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): VB
{
    var type: Class<*>? = clazz
    while (type != null)
    {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType)
        {
            superType.actualTypeArguments.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it))
                {
                    val inflate = it.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    return inflate.invoke(null, inflater, parent, false) as VB
                }
            }
        }
        type = type.superclass
    }
    throw IllegalArgumentException("no ViewBinding type argument on ${clazz.name}")
}
