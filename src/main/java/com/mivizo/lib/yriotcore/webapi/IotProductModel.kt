/*
 * Wraps one nullable, untyped list; equals, hashCode and toString all defer to that list, so two
 * models whose lists are both null are equal and hash to 0.
 */
package com.mivizo.lib.yriotcore.webapi

class IotProductModel {
    var modelList: List<@JvmSuppressWildcards Any>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IotProductModel) return false

        if (modelList != other.modelList) return false

        return true
    }

    override fun hashCode(): Int {
        return modelList.hashCode()
    }

    override fun toString(): String {
        return "IotProductModel(model_list=$modelList)"
    }
}
