/*
 * Caches thumbnail file paths per event id in one shared instance and tells registered listeners
 * when entries change. Updates run their file checks and stores on the RxJava io scheduler, then
 * switch to the Android main thread to call notifyListeners, so listener callbacks arrive on the
 * main thread. Listeners are added by writing to the public list. notifyThumbnailChanged is a
 * separate per-event signal that neither update method sends.
 */
package com.dorbevo.sdk.cache;

import android.text.TextUtils;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.processor.cloud.listener.DetectionThumbnailCacheListener;

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 *
 * cache of detection thumbnail file paths
 */
public class DetectionThumbnailCache extends BaseCache<String> {

    /**
     * Not created by this class; callers assign the list.
     */
    public List<DetectionThumbnailCacheListener> listeners;

    /**
     * Private, so the holder's INSTANCE is the only object.
     */
    private DetectionThumbnailCache() {

    }

    public final void notifyListeners() {
        if (CollectionUtil.isEmpty(listeners)) {
            return;
        }
        // Null entries in the list are skipped.
        for (DetectionThumbnailCacheListener listener : CollectionUtil.safeList(listeners)) {
            if (listener != null) {
                listener.onThumbnailsUpdated();
            }
        }
    }

    public void notifyThumbnailChanged(String eventId) {
        if (CollectionUtil.isEmpty(listeners)) {
            return;
        }
        for (DetectionThumbnailCacheListener listener : CollectionUtil.safeList(listeners)) {
            if (listener != null) {
                listener.onThumbnailChanged(eventId);
            }
        }
    }

    /**
     * An empty event id or path returns before any work. The path is stored only if the file
     * exists when checked. Whether or not it exists, and even if the check throws, the Observable
     * emits true. Listeners are therefore notified once for every call that has a non-empty id and
     * path.
     */
    public void updateDetectionThumbnail(final String eventId, final String path) {
        DorbevoLog.debug("-->> DetectionThumbnailCache updateDetectionThumbnail key=" + eventId + " path=" + path);
        if (TextUtils.isEmpty(eventId) || TextUtils.isEmpty(path)) {
            return;
        }
        Observable.just(1).flatMap(new Func1<Integer, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Integer integer) {
                try {
                    if (new File(path).exists()) {
                        DetectionThumbnailCache.this.store(eventId, path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Observable.just(true);
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                notifyListeners();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Stores every entry whose path is non-empty, checking that the file exists unless forced, in
     * one background pass. Listeners are then notified once for the whole map rather than once per
     * entry. For example, a three-entry map where one path is empty and one file is missing stores
     * one entry and fires a single onThumbnailsUpdated.
     */
    public void updateDetectionThumbnails(final Map<String, String> thumbnailsMap, final boolean forceUpdate) {
        DorbevoLog.debug("-->> DetectionThumbnailCache updateDetectionThumbnails");
        if (thumbnailsMap == null || thumbnailsMap.isEmpty()) {
            return;
        }
        Observable.just(thumbnailsMap).flatMap(new Func1<Map<String,String>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Map<String, String> thumbnails) {
                try {
                    for (Map.Entry<String, String> entry0 : thumbnails.entrySet()) {
                        if (entry0 == null || TextUtils.isEmpty(entry0.getValue())) {
                            continue;
                        }
                        // forceUpdate skips the file existence check
                        if (forceUpdate || new File(entry0.getValue()).exists()) {
                            // A null key fails inside store and is logged there, so the loop
                            // carries on with the next entry.
                            DetectionThumbnailCache.this.store(entry0.getKey(), entry0.getValue());
                        }
                    }
                } catch (Exception e) {
                    // An exception here stops the loop early, but the true below is still emitted
                    // and listeners are still notified.
                    e.printStackTrace();
                }
                return Observable.just(true);
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                notifyListeners();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public static DetectionThumbnailCache getInstance() {
        return DetectionThumbnailCacheHolder.getInstance();
    }

    /**
     * The holder class is initialized on the first getInstance call, so by JVM
     * class-initialization rules the cache is created lazily and only once.
     */
    public static class DetectionThumbnailCacheHolder {
        public static final DetectionThumbnailCache INSTANCE = new DetectionThumbnailCache();
        public static DetectionThumbnailCache getInstance() {
            return INSTANCE;
        }
    }
}
