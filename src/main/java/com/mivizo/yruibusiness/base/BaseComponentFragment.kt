package com.mivizo.yruibusiness.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.mivizo.yruibusiness.utils.LoadingBuilder

/**
 * Inflates the ViewBinding named by the subclass's type argument, hands its root to
 * onViewCreated(root), calls onFragmentFirstVisible on the first resume, and shows the loading
 * dialog.
 */
abstract class BaseComponentFragment<VB : ViewBinding> : Fragment()
{
    lateinit var binding: VB

    private var firstVisible = true
    private var loadingDialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = inflateBindingWithGeneric(javaClass, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    abstract fun onViewCreated(root: View)

    override fun onResume()
    {
        super.onResume()
        if (firstVisible)
        {
            onFragmentFirstVisible()
            firstVisible = false
        }
    }

    /** Runs once, on the first resume. */
    open fun onFragmentFirstVisible()
    {
    }

    /** True until the first onFragmentFirstVisible has run. */
    fun isFirstVisible(): Boolean = firstVisible

    open fun invokeDefaultOnBackPressed()
    {
        activity?.onBackPressed()
    }

    fun showLoading()
    {
        val ctx = context ?: return
        val dialog = loadingDialog ?: LoadingBuilder.createLoadingDialog(ctx).also { loadingDialog = it }
        if (!dialog.isShowing)
        {
            dialog.show()
        }
    }

    fun hideLoading()
    {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroyView()
    {
        hideLoading()
        loadingDialog = null
        super.onDestroyView()
    }
}
