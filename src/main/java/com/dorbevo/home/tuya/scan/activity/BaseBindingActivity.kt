/*
 * Base for view-binding activities: onCreate inflates the binding from the subclass's type
 * argument, shows its root, then lets LoadingStateDelegate decorate contentView, with this
 * activity as decorator and reload listener.
 */
package com.dorbevo.home.tuya.scan.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dylanc.loadingstateview.Decorative
import com.dylanc.loadingstateview.LoadingState
import com.dylanc.loadingstateview.LoadingStateDelegate
import com.dylanc.loadingstateview.OnReloadListener
import com.dylanc.viewbinding.base.ViewBindingUtil

abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity(), LoadingState by LoadingStateDelegate(),
    OnReloadListener, Decorative {

    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.root)
        contentView.decorate(this, this)
    }

    /**
     * Read only after binding is set; override to decorate a child view rather than the root.
     */
    open val contentView: View
        get() = binding.root
}
