package com.mivizo.xconfignet.ui.pair.fragment.waitingonline

import com.mivizo.yruibusiness.base.RequestViewModel

/**
 * 等待设备上线
 *
 */
internal class WaitingOnlineViewModel : RequestViewModel()
