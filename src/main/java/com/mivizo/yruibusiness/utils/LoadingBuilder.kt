package com.mivizo.yruibusiness.utils

import android.app.Dialog
import android.content.Context

/**
 * Holds the factory of the loading dialog that BaseActivity and BaseComponentFragment show; the
 * app sets it at start.
 */
object LoadingBuilder
{
    private var factory: LoadingDialogFactory = LoadingDialogFactory()

    fun setLoadingDialog(factory: LoadingDialogFactory)
    {
        this.factory = factory
    }

    fun createLoadingDialog(context: Context): Dialog = factory.createDialog(context)
}
