/*
 * Subclasses RequestViewModel without adding members, so all its behaviour comes from that base
 * class.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.waitingonline

import com.mivizo.yruibusiness.base.RequestViewModel

class IotWaitingOnlineViewModel : RequestViewModel()
