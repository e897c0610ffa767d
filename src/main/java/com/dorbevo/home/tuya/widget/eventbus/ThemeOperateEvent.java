/*
 * Mutable event describing a theme operation by a type string plus whichever of name, colour and
 * list position that operation needs. Each constructor fills only its own fields, so the rest stay
 * at defaults: null strings and position 0. The theme bean is never set by a constructor, only
 * through setThemeBean.
 */
package com.dorbevo.home.tuya.widget.eventbus;

import com.dorbevo.home.tuya.bean.ThemeBean;

public class ThemeOperateEvent {
    private String operateType;
    private int position;
    private ThemeBean themeBean;
    private String name;
    private String themeColor;


    /**
     * Leaves name null and position 0.
     */
    public ThemeOperateEvent(String operateType, String themeColor) {
        this.operateType = operateType;
        this.themeColor = themeColor;
    }

    /**
     * Argument order is name, then colour, then position, unlike the field order.
     */
    public ThemeOperateEvent(String operateType, String name, String themeColor, int position) {
        this.operateType = operateType;
        this.themeColor = themeColor;
        this.position = position;
        this.name= name;
    }

    public ThemeOperateEvent(String operateType, String name, String themeColor) {
        this.operateType = operateType;
        this.name = name;
        this.themeColor = themeColor;
    }

    /**
     * Leaves name and colour null, for operations that need only an index.
     */
    public ThemeOperateEvent(String operateType, int position) {
        this.operateType = operateType;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public String getOperateType() {
        return operateType;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Null unless setThemeBean was called after construction.
     */
    public ThemeBean getThemeBean() {
        return themeBean;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setThemeBean(ThemeBean themeBean) {
        this.themeBean = themeBean;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }
}
