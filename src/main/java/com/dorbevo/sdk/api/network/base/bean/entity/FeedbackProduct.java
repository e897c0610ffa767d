package com.dorbevo.sdk.api.network.base.bean.entity;

/**
 * A product feedback can be given on (feedback/product).
 */
public class FeedbackProduct {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
