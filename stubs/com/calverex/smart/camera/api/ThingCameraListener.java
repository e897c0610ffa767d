// Stand-in for the cloud device SDK (com.calverex, not available): listener of a camera.
package com.calverex.smart.camera.api;

public interface ThingCameraListener {
}
