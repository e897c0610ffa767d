package com.dorbevo.home.tuya.scan.bean;

/**
 * Plain holder for one list item; all fields are public and may stay unset.
 */
public class TuyaPairModeModel {
    //the title of item
    public String title;
    //the icon of item
    public int iconRes;
    public String productType;
}
