// Stand-in for the cloud device SDK (com.calverex, not available): a timer to add or update.
package com.calverex.smart.android.device.builder;

public class ThingTimerBuilder {
}
