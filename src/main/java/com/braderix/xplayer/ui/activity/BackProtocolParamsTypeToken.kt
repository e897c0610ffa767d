/*
 * Gives Gson a reified type for decoding JSON objects into string-keyed maps of arbitrary values.
 */
package com.braderix.xplayer.ui.activity

import com.google.gson.reflect.TypeToken

internal class BackProtocolParamsTypeToken : TypeToken<Map<String, Any>>()
