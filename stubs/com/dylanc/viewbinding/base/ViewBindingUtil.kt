// Stand-in for com.dylanc.viewbinding.base.ViewBindingUtil (DylanCaiCoding/ViewBindingKTX, JitPack only).
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** Inflates generated binding classes through their static inflate methods. */
object ViewBindingUtil {

    /** Inflates the ViewBinding class that the class of [genericOwner] gives as a type argument to its superclass. */
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, layoutInflater: LayoutInflater): VB =
        inflate(findBindingClass(genericOwner), layoutInflater)

    /** As above, for an item view: inflated into [parent] without attaching it. */
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, parent: ViewGroup): VB {
        val bindingClass = findBindingClass<VB>(genericOwner)
        @Suppress("UNCHECKED_CAST")
        return bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
    }

    @JvmStatic
    fun <VB : ViewBinding> inflate(bindingClass: Class<VB>, layoutInflater: LayoutInflater): VB =
        bindingClass.cast(bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater))!!

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> findBindingClass(genericOwner: Any): Class<VB> {
        var clazz: Class<*>? = genericOwner.javaClass
        while (clazz != null) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                type.actualTypeArguments.forEach {
                    if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it as Class<VB>
                }
            }
            clazz = clazz.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument in the superclasses of ${genericOwner.javaClass.name}")
    }
}
