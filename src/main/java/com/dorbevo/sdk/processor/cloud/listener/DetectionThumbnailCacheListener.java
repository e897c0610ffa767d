/*
 * Two callbacks: one takes no arguments, the other carries an event id.
 */
package com.dorbevo.sdk.processor.cloud.listener;

public interface DetectionThumbnailCacheListener {
    void onThumbnailsUpdated();

    void onThumbnailChanged(String eventId);
}
