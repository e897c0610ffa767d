/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorbevo.common.hardware.camera;

public class CameraCompatHelper {
}
