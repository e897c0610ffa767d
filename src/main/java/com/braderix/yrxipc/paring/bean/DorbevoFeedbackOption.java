/*
 * Holds the two lists used by the feedback form, the feedback types and the products. Each is a
 * plain field with a getter and setter. Either stays null until set, and the setters keep the
 * given list itself, not a copy.
 */
package com.braderix.yrxipc.paring.bean;

import com.dorbevo.sdk.api.network.base.bean.entity.FeedbackProduct;
import com.dorbevo.sdk.api.network.base.bean.entity.FeedbackType;

import java.util.List;

/** The feedback types and products the cloud offers for the feedback form. */
public class DorbevoFeedbackOption {
    private List<FeedbackType> feedbackTypes;
    private List<FeedbackProduct> feedbackProducts;

    public List<FeedbackType> getFeedbackTypes() {
        return feedbackTypes;
    }

    public void setFeedbackTypes(List<FeedbackType> feedbackTypes) {
        this.feedbackTypes = feedbackTypes;
    }

    public List<FeedbackProduct> getFeedbackProducts() {
        return feedbackProducts;
    }

    public void setFeedbackProducts(List<FeedbackProduct> feedbackProducts) {
        this.feedbackProducts = feedbackProducts;
    }
}
