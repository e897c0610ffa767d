package com.dorbevo.sdk.api.network.base.bean.entity.aws;

/**
 * A presigned URL for a cloud file.
 */
public class AwsFilePreSign {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
