/*
 * Holds one page of BindDevice entries in data, together with the page, per_page and total numbers
 * from the reply; it has getters only.
 */
package com.dorbevo.sdk.api.network.base.bean.entity;

import java.util.List;

/**
 * A page of bound devices (device/list).
 */
public class BindDeviceResult {
    private int page;
    private int per_page;
    private int total;
    private List<BindDevice> data;

    public int getPage() {
        return page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public List<BindDevice> getData() {
        return data;
    }
}
