package com.braderix.yripc.greendao.entity;

/**
 * One row of a yripc cache table: the JSON map (data) of one device id (uuid) for one user.
 */
public abstract class UserUuidDataEntity {
    private Long id;
    private String user;
    private String uuid;
    private String data;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
