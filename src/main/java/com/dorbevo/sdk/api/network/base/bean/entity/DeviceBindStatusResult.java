/*
 * Wraps the bind-state reply for a device being paired: type selects the case, msg carries the
 * server's text, and data, when present, describes the device and the account holding it.
 */
package com.dorbevo.sdk.api.network.base.bean.entity;

/**
 * The binding state of a device being paired (device/bind-status): type 1 bound to this account,
 * 2 bound by another account (data tells whose), 3 failed.
 */
public class DeviceBindStatusResult {
    private int type;
    private String msg;
    private DeviceBindStateInfo data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public DeviceBindStateInfo getData() {
        return data;
    }

    public void setData(DeviceBindStateInfo data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class. Java code that creates one needs an outer instance, as in
     * result.new DeviceBindStateInfo(), and each instance keeps a reference to that outer object.
     */
    public class DeviceBindStateInfo {
        private String account;
        private String product_model;
        private String product_name;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getProduct_model() {
            return product_model;
        }

        public void setProduct_model(String product_model) {
            this.product_model = product_model;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }
    }
}
