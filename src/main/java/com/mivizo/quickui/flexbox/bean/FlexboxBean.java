/*
 * Holds the state of one item: its text, mode, selection flag, color and icon resource ids, and a
 * free-form map. Each constructor first sets every field to a default (empty tag, zero ids, mode
 * 1, selected, a new empty HashMap) and then applies its own arguments, so any field it does not
 * take keeps that default. Every field can be changed through a setter, and FlexboxAdapter changes
 * the selection flag in place when a row is clicked.
 */
package com.mivizo.quickui.flexbox.bean;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Data for one chip in FlexboxAdapter. Colors and icon are resource ids. A color, text color or
 * icon of 0 means unset.
 */
public class FlexboxBean {
    /**
     * 文本内容
     */
    String tag;
    /**
     * 背景颜色(已选中)
     */
    int color;
    /**
     * 图片
     */
    int icon;
    /**
     * 文本颜色(未选中)
     */
    int textUnSelectedColor;
    /**
     * 文本颜色(已选中)
     */
    int textSelectedColor;
    /**
     * 是否被选中
     */
    boolean isSelect;
    /**
     * 样式
     */
    int mode;

    /**
     * Starts as an empty HashMap; setMap can replace it, including with null, and toString prints
     * it.
     */
    Map<String,Object> map;

    /**
     * new FlexboxBean("A", R.color.x, 0) gives a selected mode 1 chip with an x background, white
     * text and no icon.
     */
    public FlexboxBean(String tag, int color, int icon) {
        this.tag = "";
        this.color = 0;
        this.icon = 0;
        this.textUnSelectedColor = 0;
        this.textSelectedColor = 0;
        this.mode = 1;
        this.isSelect = true;
        this.map = new HashMap<>();

        this.tag = tag;
        this.color = color;
        this.icon = icon;
    }

    /**
     * A mode other than 1, e.g. 2, makes the adapter draw a gray single-line chip that does not
     * toggle on click.
     */
    public FlexboxBean(String tag, int mode) {
        this.tag = "";
        this.color = 0;
        this.icon = 0;
        this.textUnSelectedColor = 0;
        this.textSelectedColor = 0;
        this.mode = 1;
        this.isSelect = true;
        this.map = new HashMap<>();

        this.tag = tag;
        this.mode = mode;
    }

    /**
     * The selected text color comes before the icon in the argument order, so the two ints are
     * easy to swap by mistake.
     */
    public FlexboxBean(String tag, int color, int textSelectedColor, int icon) {
        this.tag = "";
        this.color = 0;
        this.icon = 0;
        this.textUnSelectedColor = 0;
        this.textSelectedColor = 0;
        this.mode = 1;
        this.isSelect = true;
        this.map = new HashMap<>();

        this.tag = tag;
        this.color = color;
        this.textSelectedColor = textSelectedColor;
        this.icon = icon;
    }

    /**
     * The selected text color comes before the unselected one.
     */
    public FlexboxBean(String tag, int color, int textSelectedColor, int textUnSelectedColor, int icon) {
        this.tag = "";
        this.color = 0;
        this.icon = 0;
        this.textUnSelectedColor = 0;
        this.textSelectedColor = 0;
        this.mode = 1;
        this.isSelect = true;
        this.map = new HashMap<>();

        this.tag = tag;
        this.color = color;
        this.textSelectedColor = textSelectedColor;
        this.textUnSelectedColor = textUnSelectedColor;
        this.icon = icon;
    }

    public int getColor() {
        return this.color;
    }

    public int getIcon() {
        return this.icon;
    }

    public Map<String, Object> getMap() {
        return this.map;
    }

    public int getMode() {
        return this.mode;
    }

    public String getTag() {
        return this.tag;
    }

    public int getTextSelectedColor() {
        return this.textSelectedColor;
    }

    public int getTextUnSelectedColor() {
        return this.textUnSelectedColor;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    /**
     * FlexboxAdapter only treats mode 1 specially; every other value gets the same gray style.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The new value shows only after the adapter rebinds the row, e.g. through notifyItemChanged.
     */
    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTextSelectedColor(int textSelectedColor) {
        this.textSelectedColor = textSelectedColor;
    }

    public void setTextUnSelectedColor(int textUnSelectedColor) {
        this.textUnSelectedColor = textUnSelectedColor;
    }

    @Override
    @NonNull
    public String toString() {
        // FlexboxAdapter logs this on every bind; colors and icon are not included.
        return "------->>>>FlexboxBean tag=" + this.tag + " isSelect=" + this.isSelect + " mode=" + this.mode + " map=" + this.map;
    }
}
