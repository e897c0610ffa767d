/*
 * Holds router settings; the title may be null and the type starts at 1.
 */
package com.mivizo.xconfignet.ui.pair.vm

import androidx.lifecycle.ViewModel

class RouterSharedViewModel : ViewModel() {
    var platform = ""
    var routerConfigureTitle: String? = ""
    var routerConfigureType = 1
}
