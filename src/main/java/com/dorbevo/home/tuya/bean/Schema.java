package com.dorbevo.home.tuya.bean;

/**
 * One data point of a product schema (Gson-parsed from the schema JSON).
 */
public class Schema {
    private int id;
    private String code;
    private String name;
    private String type;
    private String mode;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getMode() {
        return mode;
    }
}
