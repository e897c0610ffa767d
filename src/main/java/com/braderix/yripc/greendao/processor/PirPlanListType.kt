package com.braderix.yripc.greendao.processor

import com.google.gson.reflect.TypeToken
import com.braderix.yripc.bean.PIRPlanConfig

/** The JSON type of a PIR plan list. */
class PirPlanListType : TypeToken<List<PIRPlanConfig>>()
