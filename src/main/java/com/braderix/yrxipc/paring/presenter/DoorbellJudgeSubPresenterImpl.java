/*
 * Presenter for the doorbell sub-device screens. It copies a picked file into private storage,
 * loads feedback types and products in parallel, submits feedback after a server-side check,
 * deletes a sub-device, checks a child device's type and fetches a gateway's child list. Rx calls
 * do their work on the io scheduler and deliver to the view on the main thread, whereas
 * ParingNetApi results go to the view straight from their callbacks. A Handler loop also drives a
 * three-step animation that is started with startGifCountDown and ended with stopGifCountDown.
 */
package com.braderix.yrxipc.paring.presenter;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mivizo.base.utils.DataFormatUtil;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.sdk.api.network.base.bean.BaseResponse;
import com.dorbevo.sdk.api.network.base.bean.StateCode;
import com.dorbevo.sdk.api.network.base.bean.entity.FeedbackProduct;
import com.dorbevo.sdk.api.network.base.bean.entity.FeedbackType;
import com.dorbevo.sdk.api.network.device.DeviceService;
import com.dorbevo.sdk.api.network.setting.SettingService;
import com.braderix.YRCXSDK;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.YRXIPCManager;
import com.braderix.yrxipc.paring.bean.DorbevoFeedbackOption;
import com.braderix.yrxipc.paring.util.FileUtils;
import com.braderix.yrxipc.paring.util.ParingNetApi;
import com.braderix.yrxipc.paring.view.IDoorbellJugdeSubView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class DoorbellJudgeSubPresenterImpl implements IDoorbellJudgeSubPresenter {

    private IDoorbellJugdeSubView mView;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the presenter has
     * to be created on a thread that has a looper, such as the main thread.
     */
    private TimerHandler mTimerHandler = new TimerHandler(this);

    /**
     * These values serve both as Handler message codes and as the step number passed to notifyGif.
     */
    public static final int COUNT_FIRST = 1;
    public static final int COUNT_TWO = 2;
    public static final int COUNT_THREE = 3;

    /**
     * Each delay is how long a step stays shown before the next one. Step 1 waits 2100 ms before
     * step 2, step 2 waits 2900 ms before step 3, and step 3 waits 4500 ms before step 1, so one
     * full cycle takes 9500 ms.
     */
    public static final long DELAY_FIRST = 1500 + 600;
    public static final long DELAY_TWO = 2300 + 600;
    public static final long DELAY_THREE = 3900 + 600;

    // Cycles the gif steps 1 -> 2 -> 3 -> 1 with a delay after each step
    public static class TimerHandler extends Handler {

        /**
         * Held weakly so that delayed messages waiting in the queue do not keep the presenter
         * reachable.
         */
        WeakReference<DoorbellJudgeSubPresenterImpl> weakReference;

        public TimerHandler(DoorbellJudgeSubPresenterImpl inst) {
            this.weakReference = new WeakReference<>(inst);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case COUNT_FIRST:
                    // The next step is queued before the view is notified, so the loop keeps
                    // running even after the presenter has been collected; only stopGifCountDown
                    // ends it.
                    sendEmptyMessageDelayed(COUNT_TWO, DELAY_FIRST);
                    DorbevoLog.i("-->> debug DoorbellJudgeSub handleMessage COUNT_FRIST ");
                    if (weakReference != null && weakReference.get() != null) {
                        weakReference.get().mView.notifyGif(COUNT_FIRST);
                    }
                    break;
                case COUNT_TWO:
                    sendEmptyMessageDelayed(COUNT_THREE, DELAY_TWO);
                    if (weakReference != null && weakReference.get() != null) {
                        weakReference.get().mView.notifyGif(COUNT_TWO);
                    }
                    DorbevoLog.i("-->> debug DoorbellJudgeSub handleMessage COUNT_TWO ");
                    break;
                case COUNT_THREE:
                    // Step three queues step one again, which makes the cycle endless.
                    sendEmptyMessageDelayed(COUNT_FIRST, DELAY_THREE);
                    DorbevoLog.i("-->> debug DoorbellJudgeSub handleMessage COUNT_THREE ");
                    if (weakReference != null && weakReference.get() != null) {
                        weakReference.get().mView.notifyGif(COUNT_THREE);
                    }
                    break;
            }
        }
    }

    public DoorbellJudgeSubPresenterImpl(IDoorbellJugdeSubView view) {
        mView = view;
    }

    @Override
    public void copyFileToPrivateStorage(Uri uri, String finalPath) {
        // The value 1 only triggers the chain. The copy runs inside flatMap so that it happens on
        // the io thread at subscription, and an exception thrown by copyFile reaches onError.
        Observable.just(1)
                .flatMap(new Func1<Integer, Observable<String>>() {
                    @Override
                    public Observable<String> call(Integer integer) {
                        FileUtils.copyFile(YRXIPCManager.INSTANCE.getApplication(), uri, finalPath);
                        return Observable.just(finalPath);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // A failed copy reports ERROR with a null path.
                            mView.onCopyFileToPrivateStorage("ERROR", null);
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (mView != null) {
                            mView.onCopyFileToPrivateStorage("SUCCESS", s);
                        }
                    }
                });
    }

    @Override
    public void loadFeedbackInfo() {
        // zip emits once, after both requests have produced a value. Each side turns a non-success
        // code or empty data into an empty list, and turns a thrown error into null through
        // onErrorReturn, so a single failing request does not cancel the other.
        Observable.zip(SettingService.getInstance().getFeedbackTypes()
                        .flatMap(new Func1<BaseResponse<List<FeedbackType>>, Observable<List<FeedbackType>>>() {
                            @Override
                            public Observable<List<FeedbackType>> call(BaseResponse<List<FeedbackType>> listBaseResponse) {
                                List<FeedbackType> feedbackTypes = new ArrayList<>();
                                // Data is kept only when the response is non-null, carries the
                                // SUCCESS code and holds at least one element; any other case
                                // yields an empty list.
                                if (listBaseResponse != null && listBaseResponse.getCode() == StateCode.SUCCESS.code && CollectionUtil.isNotEmpty(listBaseResponse.getData())) {
                                    feedbackTypes.addAll(listBaseResponse.getData());
                                }
                                return Observable.just(feedbackTypes);
                            }
                        })
                        .onErrorReturn(new Func1<Throwable, List<FeedbackType>>() {
                            @Override
                            public List<FeedbackType> call(Throwable throwable) {
                                // Null, unlike an empty list, marks a failed request. For example,
                                // a network error on types with a good products response yields an
                                // option whose types are null and whose products are filled.
                                return null;
                            }
                        }),
                SettingService.getInstance().getFeedbackProducts()
                        .flatMap(new Func1<BaseResponse<List<FeedbackProduct>>, Observable<List<FeedbackProduct>>>() {
                            @Override
                            public Observable<List<FeedbackProduct>> call(BaseResponse<List<FeedbackProduct>> listBaseResponse) {
                                List<FeedbackProduct> feedbackProducts = new ArrayList<>();
                                if (listBaseResponse != null && listBaseResponse.getCode() == StateCode.SUCCESS.code && CollectionUtil.isNotEmpty(listBaseResponse.getData())) {
                                    feedbackProducts.addAll(listBaseResponse.getData());
                                }
                                return Observable.just(feedbackProducts);
                            }
                        })
                        .onErrorReturn(new Func1<Throwable, List<FeedbackProduct>>() {
                            @Override
                            public List<FeedbackProduct> call(Throwable throwable) {
                                return null;
                            }
                        }),
                new Func2<List<FeedbackType>, List<FeedbackProduct>, DorbevoFeedbackOption>() {
                    @Override
                    public DorbevoFeedbackOption call(List<FeedbackType> feedbackTypes, List<FeedbackProduct> feedbackProducts) {
                        // Either list on the combined option may be null, empty or filled,
                        // depending on how its request ended.
                        DorbevoFeedbackOption option = new DorbevoFeedbackOption();
                        option.setFeedbackTypes(feedbackTypes);
                        option.setFeedbackProducts(feedbackProducts);
                        return option;
                    }
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DorbevoFeedbackOption>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onLoadFeedbackInfoFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DorbevoFeedbackOption feedbackOption) {
                        if (mView != null) {
                            mView.onLoadFeedbackInfoSuccess(feedbackOption);
                        }
                    }
                });
    }

    @Override
    public void postFeedback(int typeId, int productId, String email, String content, String images) {
        // createFeedback is sent only when checkFeedback returns SUCCESS. Otherwise the check's
        // own response goes to onNext unchanged, so its code selects the message shown.
        SettingService.getInstance().checkFeedback()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            return SettingService.getInstance().createFeedback(typeId, productId, email, content, images);
                        } else {
                            return Observable.just(baseResponse);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            updateFeedbackResult(false);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Codes map as follows: SUCCESS shows "SUCCESS", FEEDBACK_MSG_TOO_MUCH and
                        // ACCOUNT_FORMAT_ERROR each show their own string resource, and any other
                        // code, or a null response, shows the generic failure string.
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            if (mView != null) {
                                updateFeedbackResult(true);
                            }
                        } else if (baseResponse != null && baseResponse.getCode() == StateCode.FEEDBACK_MSG_TOO_MUCH.code) {
                            if (mView != null) {
                                mView.notifyFeedbackResult(YRXIPCManager.INSTANCE.getApplication().getString(R.string.feedback_send_to_much_msg));
                            }
                        } else if (baseResponse != null && baseResponse.getCode() == StateCode.ACCOUNT_FORMAT_ERROR.code) {
                            if (mView != null) {
                                mView.notifyFeedbackResult(YRXIPCManager.INSTANCE.getApplication().getString(R.string.email_address_is_not_valid));
                            }
                        } else {
                            if (mView != null) {
                                updateFeedbackResult(false);
                            }
                        }

                    }
                });
    }

    /**
     * Calls mView directly, so every caller checks that the view is non-null first.
     */
    private void updateFeedbackResult(boolean isSuccess) {
        if (isSuccess) {
            mView.notifyFeedbackResult("SUCCESS");
        } else {
            mView.notifyFeedbackResult(YRXIPCManager.INSTANCE.getApplication().getString(R.string.get_fail));
        }
    }

    @Override
    public void removeSubDevice(String uuid) {
        // A null or empty uuid returns without sending any request.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        DorbevoLog.d("-->> debug remove device " + uuid);
        // The delete result is neither read nor reported, so the view is never told whether the
        // delete succeeded.
        DeviceService.getInstance().deleteDevice(uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                });
    }

    @Override
    public void startGifCountDown() {
        if (mTimerHandler != null) {
            // Step one is sent with no delay, so the first frame shows at once. Each call starts
            // another chain of messages.
            mTimerHandler.sendEmptyMessage(COUNT_FIRST);
        }
    }

    @Override
    public void stopGifCountDown() {
        if (mTimerHandler != null) {
            // All three codes have to be removed, because the one pending message may be for any
            // step, and removing them ends every running chain.
            mTimerHandler.removeMessages(COUNT_FIRST);
            mTimerHandler.removeMessages(COUNT_TWO);
            mTimerHandler.removeMessages(COUNT_THREE);

        }
    }

    @Override
    public void upLoadPicture(String path, String mac, String randomStr) {
        String filename = DateTimeUtil.getCurrentTime() + ".jpg";
        YRCXSDK.INSTANCE.getAppId();
    }

    @Override
    public void deviceCheckChild(String doorblleId) {
        ParingNetApi.INSTANCE.checkChild(doorblleId, new Function2<Boolean, Map<String, ? extends Object>, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean, Map<String, ?> map) {
                if (mView == null) {
                    return null;
                }
                // A failed call, an empty map or a missing type key all report ERROR.
                if (!aBoolean || map.isEmpty() || !map.containsKey("type")) {
                    mView.checkChildFailed("ERROR");
                    return null;
                }
                // The type is parsed as a double and then truncated, so 2.0 becomes 2 and 2.7
                // becomes 2. The uuid is passed on as parsed, even when it is absent.
                int type  = (int) DataFormatUtil.INSTANCE.parseParamAsDouble(map,"type");
                String uuid = DataFormatUtil.INSTANCE.parseParamAsString(map,"uuid");
                mView.CheckChildFinish(type,uuid);

                return null;
            }
        });
    }

    @Override
    public void getGatewayChildList(String uid, String url, String deviceId) {
        // The child list is requested as soon as the info call returns, whatever its outcome,
        // provided a view is present.
        ParingNetApi.INSTANCE.getDeviceInfo(deviceId, true, new Function3<Boolean, String, Map<String, ? extends Object>, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean, String s, Map<String, ?> map) {
                if (mView == null) {
                    return null;
                }
                ParingNetApi.INSTANCE.getGatewayChildList(deviceId, new Function2<Boolean, List<? extends Map<String, ?>>, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean, List<? extends Map<String, ?>> maps) {
                        if (mView == null) {
                            return null;
                        }
                        // A failure reports the generic failure string with a null list, while
                        // success passes the maps on as received.
                        if (!aBoolean) {
                            mView.notifyGetGatewayChildList(YRXIPCManager.INSTANCE.getApplication().getString(R.string.get_fail), null);
                            return null;
                        }
                        mView.notifyGetGatewayChildList("SUCCESS", maps);
                        return null;
                    }
                });
                return null;
            }
        });
    }
}
