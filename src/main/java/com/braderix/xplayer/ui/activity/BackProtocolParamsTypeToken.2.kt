/*
 * Gives Gson the full generic type Map<String, Any?> for deserializing JSON.
 */
package com.braderix.xplayer.ui.activity

import com.google.gson.reflect.TypeToken

class BackProtocolParamsTypeToken : TypeToken<Map<String, Any?>>()
