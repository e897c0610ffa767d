/*
 * Holds one theme as a type, a name and a value, plus either a picture resource or a colour text.
 * Which of the two is set depends on the constructor used. The fields hold only ints and Strings,
 * so the bean can be written with Java serialization.
 */
package com.dorbevo.home.tuya.bean;

import java.io.Serializable;

/**
 * A lamp scene theme: preset (with a picture) or customised (with a colour), stored as JSON in MMKV.
 */
public class ThemeBean implements Serializable {
    private int type;
    private String themeName;
    /**
     * Has no setter, so only the first constructor can set it. Beans made with the colour
     * constructor keep 0 here.
     */
    private int themePic;
    private String value;
    private String color;

    /**
     * Chosen when the third argument is an int; color stays null.
     */
    public ThemeBean(int type, String themeName, int themePic, String value) {
        this.type = type;
        this.themeName = themeName;
        this.themePic = themePic;
        this.value = value;
    }

    /**
     * Chosen when the third argument is a String; themePic stays 0.
     */
    public ThemeBean(int type, String themeName, String value, String color) {
        this.type = type;
        this.themeName = themeName;
        this.value = value;
        this.color = color;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public int getThemePic() {
        return themePic;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
