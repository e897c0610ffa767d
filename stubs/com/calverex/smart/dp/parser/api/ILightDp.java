// Stand-in for the cloud device SDK (com.calverex, not available): a colour data point of a lamp.
package com.calverex.smart.dp.parser.api;

import android.content.Context;

public interface ILightDp extends IDpParser<String> {
    boolean isNewColorData();

    float[] getColorCurrent();

    int[] getColorMax();

    int[] getColorMin();

    String getLightColorDesc(Context context);

    int[] getLightColorRange();

    String getStringColorHSV(float[] hsvPoint, int[] hsvValue);
}
