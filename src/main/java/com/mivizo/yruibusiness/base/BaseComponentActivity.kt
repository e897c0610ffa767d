package com.mivizo.yruibusiness.base

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Extends BaseActivity and wraps the base context with ViewPump in attachBaseContext
 */
abstract class BaseComponentActivity<VB : ViewBinding> : BaseActivity<VB>()
{

    public override fun attachBaseContext(newBase: Context)
    {
        // Wrapping the base context here sends this activity's view inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * register onclick listener for views
     */
    fun registerOnViewClick(vararg views: View, block: (viewId: Int?) -> Unit)
    {
        views.forEach {
            // The block gets the clicked view's id, or null if no view is passed.
            it.setOnClickListener { v -> block.invoke(v?.id) };
        };
    }

    /**
     * unregister onClick listener
     */
    fun unregisterOnViewClick(vararg views: View)
    {
        views.forEach {
            // A null listener drops the block set by registerOnViewClick.
            it.setOnClickListener(null);
        };
    }
}
