/*
 * Exposes YRWebRTCPlayer under this class name, built from a ThemedReactContext.
 */
package com.braderix.rnwebrtcplayer

import com.apeman.react.uimanager.ThemedReactContext

class YRRNWebRTCPlayer(context: ThemedReactContext): YRWebRTCPlayer(context)
{
}
