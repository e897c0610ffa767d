// Stand-in for the mini-app SDK (com.zenlanex, not available): animation of a navigation bar colour change.
package com.zenlanex.smart.gzlminiapp.core.api.navigationbar;

public class AnimPropObject {
    public int duration;
    public String timingFunc;
}
