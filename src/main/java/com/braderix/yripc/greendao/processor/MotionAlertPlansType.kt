package com.braderix.yripc.greendao.processor

import com.google.gson.reflect.TypeToken
import com.dorbevo.sdk.device.bean.AlertPlanItem

/** The JSON type of a motion (or sound) alert plan list. */
class MotionAlertPlansType : TypeToken<List<AlertPlanItem>>()
