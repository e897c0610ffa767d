// Stand-in for the cloud device SDK (com.calverex, not available): listener of a P2P camera session.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface IRegistorIOTCListener {
}
