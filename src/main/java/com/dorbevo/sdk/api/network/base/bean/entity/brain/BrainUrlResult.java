package com.dorbevo.sdk.api.network.base.bean.entity.brain;

/**
 * The API base URL of the account's region.
 */
public class BrainUrlResult {
    private String url;

    public String getUrl() {
        return url;
    }
}
