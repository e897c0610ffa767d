// Stand-in for com.dylanc.viewbinding's Activity.binding() (DylanCaiCoding/ViewBindingKTX, JitPack only).
package com.dylanc.viewbinding

import android.app.Activity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil

/**
 * Inflates VB on first use with the activity's layoutInflater and sets its root as the content
 * view; a data binding gets the activity as lifecycle owner.
 */
inline fun <reified VB : ViewBinding> Activity.binding(setContentView: Boolean = true): Lazy<VB> =
    lazy(LazyThreadSafetyMode.NONE) {
        ViewBindingUtil.inflate(VB::class.java, layoutInflater).also { binding ->
            if (setContentView) setContentView(binding.root)
            if (binding is ViewDataBinding && this is LifecycleOwner) binding.lifecycleOwner = this
        }
    }
