package com.braderix.appcore.widget.bean;

/**
 * One entry of the media picker: type is the drawable shown for it.
 */
public class MediaTypeBean {
    public int type;

    public MediaTypeBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
