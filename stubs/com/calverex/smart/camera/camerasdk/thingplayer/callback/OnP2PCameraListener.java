// Stand-in for the cloud device SDK (com.calverex, not available): listener of P2P camera events.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface OnP2PCameraListener {
}
