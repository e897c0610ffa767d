package com.mivizo.base.middleservice

/**
 * The "data" envelope of middle-service payloads: {"data": ...}.
 */
object ResponseData {

    /** The envelope as a JSON format string; %s takes the JSON of the data. */
    const val OKDATA_HADER_JSON = "{\"data\":%s}"

    @JvmStatic
    fun okData(data: Any?): Map<String, Any?> = hashMapOf("data" to data)
}
