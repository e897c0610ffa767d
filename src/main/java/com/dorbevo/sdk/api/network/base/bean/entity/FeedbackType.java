/*
 * Holds one feedback category's id and display name, with getters only.
 */
package com.dorbevo.sdk.api.network.base.bean.entity;

/**
 * A feedback category (feedback/type).
 */
public class FeedbackType {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
