/*
 * Holds one bound device as parsed from a reply. Child devices nest as further BindDevice objects
 * in child, so a gateway and its sub-devices form a tree. Field names keep the reply's snake_case
 * keys and the getters mirror them, so renaming a field changes the key that a name-based parser
 * fills it from.
 */
package com.dorbevo.sdk.api.network.base.bean.entity;

import java.util.List;
import java.util.Map;

/**
 * A device bound to the account, as the cloud API's device endpoints return it.
 */
public class BindDevice {
    private String uuid;
    private String name;
    private String type;
    private String model;
    private String account;
    private int bind_type;
    private int online;
    private String version;
    private int ver_control;
    private int open_status;
    private int battery_level;
    private String puuid;
    private String product_model;
    private String product_name;
    /**
     * Free-form extra properties keyed by name. The getter returns this same map instance, so
     * callers share it.
     */
    private Map<String, Object> extra;
    /**
     * Stays null unless the reply fills it, and each entry can hold child entries of its own.
     */
    private List<BindDevice> child;

    public String getUuid() {
        return uuid;
    }

    /**
     * Only uuid, name, type, account, bind_type and online have setters; the other fields have
     * getters only.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getModel() {
        return model;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getBind_type() {
        return bind_type;
    }

    public void setBind_type(int bind_type) {
        this.bind_type = bind_type;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getVersion() {
        return version;
    }

    public int getVer_control() {
        return ver_control;
    }

    public int getOpen_status() {
        return open_status;
    }

    public int getBattery_level() {
        return battery_level;
    }

    public String getPuuid() {
        return puuid;
    }

    public String getProduct_model() {
        return product_model;
    }

    public String getProduct_name() {
        return product_name;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    public List<BindDevice> getChild() {
        return child;
    }
}
