/*
 * Contract for list items with a mutable checked flag; groupId defaults to -1.
 */
package com.braderix.yrxipc.paring.adapter

interface ICheckable {
    var isChecked: Boolean

    val groupId: Int
        get() = -1
}
