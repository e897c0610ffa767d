/*
 * Drives the doorbell pairing screen: it polls the cloud every 5 seconds for a device's bind
 * status or info, relays AP-mode pairing through ApHelper, and runs a 1-second countdown that
 * turns elapsed seconds into a progress percentage. Results arrive on the Android main thread and
 * reach the view as status strings or typed callbacks. Each poll or timer keeps its Subscription
 * in a field so the matching stop method can cancel it, and the polls never end on their own, so
 * every start needs its stop. When another account already owns the device, a placeholder
 * BindDevice is pushed into DorbevoScanDeviceCache before the view is told.
 */
package com.braderix.yrxipc.paring.presenter;

import com.mivizo.base.utils.MD5Util;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.api.network.base.bean.BaseResponse;
import com.dorbevo.sdk.api.network.base.bean.StateCode;
import com.dorbevo.sdk.api.network.base.bean.entity.BindDevice;
import com.dorbevo.sdk.api.network.base.bean.entity.DeviceBindStatusResult;
import com.dorbevo.sdk.api.network.device.DeviceService;
import com.dorbevo.sdk.device.bean.APNetCfg;
import com.dorbevo.sdk.device.bean.APPairStatus;
import com.braderix.yrxipc.paring.cache.DorbevoScanDeviceCache;
import com.braderix.yrxipc.paring.util.ApHelper;
import com.braderix.yrxipc.paring.view.IDoorbellScanView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DoorbellScanPresenterImpl implements IDoorbellScanPresenter {

  /**
   * Message of the Throwable the countdown raises once its limit passes; onError matches on it to
   * tell the normal end from any other error.
   */
  private static final String COUNT_DOWN_END_TAG = "end";
  /**
   * Delay in milliseconds between ticks of both polling loops.
   */
  public static final int SCAN_PER_TIME_LEN = 5000;
  /**
   * Countdown length in seconds; the tick after tick 180 ends the timer.
   */
  public static final int SCAN_LIMIT_TIME = 3 * 60;
  /**
   * Progress reached at the end of the first SCAN_TIME_SCALE seconds.
   */
  private static final int SCAN_PROCESS_80 = 80;
  /**
   * Progress added over the remaining SCAN_LIMIT_TIME - SCAN_TIME_SCALE seconds.
   */
  private static final int SCAN_PROCESS_10 = 10;
  /**
   * Seconds in the fast first phase of the progress curve.
   */
  private static final int SCAN_TIME_SCALE = 60;
  /**
   * Upper bound on any reported progress value.
   */
  private static final int SCAN_PROCESS_MAX = 97;

  /**
   * Target of every callback; destroy sets it to null, so each callback checks it first.
   */
  private IDoorbellScanView mDorbevoScanView;
  /**
   * Handle to the bind-status poll; stopScanDevice and the countdown's end both cancel it.
   */
  private Subscription mScanSubscription;
  /**
   * Handle to the device-info poll; only stopGetChimeInfo cancels it.
   */
  private Subscription mChimeInfoSubscription;
  /**
   * Handle to the countdown; startCountDown cancels any earlier one before replacing it.
   */
  private Subscription mCountDownSubscription;
  /**
   * Runs AP-mode pairing and its status query; after destroy it is null and those entry points do
   * nothing.
   */
  private ApHelper mApHelper;

  public DoorbellScanPresenterImpl(IDoorbellScanView view) {
    mDorbevoScanView = view;
    mApHelper = new ApHelper();
  }

  @Override
  public void destroy() {
    // Running subscriptions are not cancelled here; nulling the view turns their later callbacks
    // into no-ops, and the stop methods are what actually end them.
    mDorbevoScanView = null;
    mApHelper = null;
  }

  @Override
  public void getChimeInfo(String uuid) {
    // One-shot device-info lookup: the request runs on an io thread and the result comes back on
    // the main thread; any error reports ERROR with null data.
    DeviceService.getInstance().getDeviceInfo(uuid)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseResponse<BindDevice>>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            if (mDorbevoScanView != null) {
              mDorbevoScanView.notifyGetChimeStatus("ERROR", null);
            }
          }

          @Override
          public void onNext(BaseResponse<BindDevice> baseResponse) {
            // A success whose device has bind_type 1 reports SUCCESS, a success with any other
            // bind_type triggers no callback at all, and a non-success code or missing data
            // reports ERROR.
            if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && baseResponse.getData() != null && mDorbevoScanView != null) {
              DorbevoLog.d("-->> debug DoorbellScanPresenterImpl getChimeInfo onNext code=" + baseResponse.getCode());
              BindDevice bindDevice = baseResponse.getData();
              if (null != bindDevice && bindDevice.getBind_type() == 1) {
                mDorbevoScanView.notifyGetChimeStatus("SUCCESS", baseResponse.getData());
              }
            } else if (mDorbevoScanView != null) {
              mDorbevoScanView.notifyGetChimeStatus("ERROR", null);
            }
          }
        });
  }

  @Override
  public void startGetChimeInfo(String uuid) {
    // Poll loop: just(0L) re-subscribed 5 s after each completion yields a tick every 5 s, and
    // flatMap starts one getDeviceInfo per tick, so a slow request can overlap the next one.
    mChimeInfoSubscription = Observable.just(0L)
        .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
          @Override
          public Observable<?> call(Observable<? extends Void> completed) {
            return completed.delay(SCAN_PER_TIME_LEN, TimeUnit.MILLISECONDS);
          }
        })
        .flatMap(new Func1<Long, Observable<BaseResponse<BindDevice>>>() {
          @Override
          public Observable<BaseResponse<BindDevice>> call(Long aLong) {
            // onErrorReturn turns a failed request into a null response so the error never reaches
            // the outer stream, where it would end the polling; onNext treats null as a failure.
            return DeviceService.getInstance().getDeviceInfo(uuid).onErrorReturn(
                new Func1<Throwable, BaseResponse<BindDevice>>() {
                  @Override
                  public BaseResponse<BindDevice> call(Throwable throwable) {
                    DorbevoLog.i("-->> debug DoorbellScanPresenterImpl  startGetChimeInfo onError throwable " + throwable.getMessage());
                    return null;
                  }
                });
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseResponse<BindDevice>>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            DorbevoLog.i("-->> debug DoorbellScanPresenterImpl startGetChimeInfo -- onError e " + (e != null ? e.getMessage() : ""));
          }

          @Override
          public void onNext(BaseResponse<BindDevice> baseResponse) {
            DorbevoLog.d("-->> debug DoorbellScanPresenterImpl startGetChimeInfo onNext code=" + (baseResponse != null ? baseResponse.getCode() : ""));
            // Non-success path: DEVICE_BINDED with data means another account holds the device;
            // anything else, including a null response, goes to notifyGetChimeFail with the server
            // message or an empty string.
            if (baseResponse == null || baseResponse.getCode() != StateCode.SUCCESS.code || baseResponse.getData() == null) {
              if (baseResponse != null && baseResponse.getCode() == StateCode.DEVICE_BINDED.code && baseResponse.getData() != null) {
                if (mDorbevoScanView != null) {
                  BindDevice bindDevice = new BindDevice();
                  // The placeholder gets an id from the MD5 of the current time, online 1 and
                  // bind_type 2, the same values startScanDevice uses for a device bound by
                  // another account.
                  bindDevice.setUuid(MD5Util.MD5Hash(Long.toString(System.currentTimeMillis())));
                  bindDevice.setType(baseResponse.getData().getProduct_model());
                  bindDevice.setAccount(baseResponse.getData().getAccount());
                  bindDevice.setOnline(1);
                  bindDevice.setBind_type(2);
                  List<BindDevice> devices = new ArrayList<>();
                  devices.add(bindDevice);
                  DorbevoScanDeviceCache.getInstance().updateSearchDevList(devices);
                  // Account and product fields are wrapped in a DeviceBindStatusResult so the view
                  // gets the same type that startScanDevice passes in its type 2 case.
                  DeviceBindStatusResult deviceBindStatusResult = new DeviceBindStatusResult();

                  DeviceBindStatusResult.DeviceBindStateInfo deviceBindStateInfo = deviceBindStatusResult.new DeviceBindStateInfo();
                  deviceBindStateInfo.setAccount(baseResponse.getData().getAccount());
                  deviceBindStateInfo.setProduct_model(baseResponse.getData().getProduct_model());
                  deviceBindStateInfo.setProduct_name(baseResponse.getData().getProduct_name());
                  deviceBindStatusResult.setData(deviceBindStateInfo);

                  mDorbevoScanView.onScanDeviceByOther(deviceBindStatusResult);
                }
              } else {
                if (mDorbevoScanView != null) {
                  mDorbevoScanView.notifyGetChimeFail(baseResponse != null ? baseResponse.getMsg() : "");
                }
              }
              // Returning here leaves the poll running; the next tick asks again.
              return;
            }

            if (mDorbevoScanView != null) {
              DorbevoLog.d("-->> debug DoorbellScanPresenterImpl startGetChimeInfo onNext code=" + baseResponse.getCode());
              BindDevice bindDevice = baseResponse.getData();
              if (null != bindDevice) {
                // Success is reported only for a device that is both bind_type 1 and online 1; a
                // bound but offline device produces no callback and the next tick retries.
                if (bindDevice.getBind_type() == 1 && bindDevice.getOnline() == 1) {
                  mDorbevoScanView.notifyGetChimeSuccess(baseResponse.getData());
                }
              }
            }
          }
        });
  }

  @Override
  public void stopGetChimeInfo() {
    // Does nothing when no poll was started or it is already cancelled.
    if (null != mChimeInfoSubscription && !mChimeInfoSubscription.isUnsubscribed()) {
      mChimeInfoSubscription.unsubscribe();
    }
  }

  @Override
  public void removeHub(String uuid) {
    // Fire-and-forget unbind: the response is ignored and an error is only logged, so the view
    // hears nothing either way.
    DeviceService.getInstance().unbindGateway(uuid)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseResponse>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            DorbevoLog.d("-->> debug DoorbellScanPresenterImpl removeHub onError " + e.getMessage());
          }

          @Override
          public void onNext(BaseResponse baseResponse) {

          }
        });
  }

  /**
   * Bind-status poll built like startGetChimeInfo: a tick every 5 s, one getBindStatus request per
   * tick, and failed requests mapped to null so the loop survives them.
   */
  @Override
  public void startScanDevice(String uuid) {
    //轮询
    mScanSubscription = Observable.just(0L)
        .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
          @Override
          public Observable<?> call(Observable<? extends Void> completed) {
            return completed.delay(SCAN_PER_TIME_LEN, TimeUnit.MILLISECONDS);
          }
        })
        .flatMap(new Func1<Long, Observable<BaseResponse<DeviceBindStatusResult>>>() {
          @Override
          public Observable<BaseResponse<DeviceBindStatusResult>> call(Long aLong) {
            return DeviceService.getInstance().getBindStatus(uuid).onErrorReturn(
                new Func1<Throwable, BaseResponse<DeviceBindStatusResult>>() {
                  @Override
                  public BaseResponse<DeviceBindStatusResult> call(Throwable throwable) {
                    DorbevoLog.i("-->> debug BellScanPresenter onError throwable " + throwable.getMessage());
                    return null;
                  }
                });
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseResponse<DeviceBindStatusResult>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            DorbevoLog.i("-->> debug DoorbellScanPresenterImpl  onError e " + (e != null ? e.getMessage() : ""));
          }

          @Override
          public void onNext(BaseResponse<DeviceBindStatusResult> baseResponse) {
            // A null response, a non-success code or missing data each report onScanDeviceFailed
            // and leave polling running.
            if (baseResponse == null || baseResponse.getCode() != StateCode.SUCCESS.code || baseResponse.getData() == null) {
              if (mDorbevoScanView != null) {
                mDorbevoScanView.onScanDeviceFailed(baseResponse != null ? baseResponse.getMsg() : "");
              }
              return;
            }
            if (mDorbevoScanView != null) {
              DorbevoLog.d("-->> debug DoorbellScanPresenterImpl startScanDevice onNext code=" + baseResponse.getCode() + " type=" + baseResponse.getData().getType() + " msg=" + baseResponse.getData().getMsg());
              // type selects the outcome: 1 calls onScanDeviceSuccess, 2 calls
              // onScanDeviceByOther, 3 calls onScanDeviceFailed; any other value is ignored and
              // polling continues.
              switch (baseResponse.getData().getType()) {
                case 1:
                  mDorbevoScanView.onScanDeviceSuccess();
                  break;
                case 2:
                  // The cache placeholder needs the nested account and model, so it is skipped
                  // when the nested data is absent, but the view is still told.
                  if (null != baseResponse.getData() && null != baseResponse.getData().getData()) {
                    BindDevice bindDevice = new BindDevice();
                    bindDevice.setUuid(MD5Util.MD5Hash(Long.toString(System.currentTimeMillis())));
                    bindDevice.setType(baseResponse.getData().getData().getProduct_model());
                    bindDevice.setAccount(baseResponse.getData().getData().getAccount());
                    bindDevice.setOnline(1);
                    bindDevice.setBind_type(2);
                    List<BindDevice> devices = new ArrayList<>();
                    devices.add(bindDevice);
                    DorbevoScanDeviceCache.getInstance().updateSearchDevList(devices);
                  }
                  mDorbevoScanView.onScanDeviceByOther(baseResponse.getData());
                  break;
                case 3:
                  // Uses the outer response message, not the one inside the data.
                  mDorbevoScanView.onScanDeviceFailed(baseResponse.getMsg());
                  break;
              }
            }
          }
        });
  }

  @Override
  public void stopScanDevice() {
    // Also called by the countdown when it runs out.
    if (null != mScanSubscription && !mScanSubscription.isUnsubscribed()) {
      mScanSubscription.unsubscribe();
    }
  }

  public void startQueryAPPairStatusTask(boolean isFirstTime) {
    // errorCode 0 maps to SUCCESS and any other code to ERROR; the raw status and message are
    // passed along unchanged.
    if (mApHelper != null) {
      mApHelper.startQueryAPPairStatusTask(isFirstTime, new ApHelper.QueryApPairStatusListener() {
        @Override
        public void onQueryAPPairStatus(int errorCode, APPairStatus status, String errMsg) {
          if (mDorbevoScanView != null) {
            mDorbevoScanView.onQueryAPPairStatus(errorCode == 0 ?  "SUCCESS" : "ERROR", status, errMsg);
          }
        }
      });
    }
  }

  public void stopQueryAPPairStatusTask() {
    if (mApHelper != null) {
      mApHelper.stopQueryAPPairStatusTask();
    }
  }

  @Override
  public void startScanApDevice(APNetCfg netCfg, boolean isFirstTime) {
    DorbevoLog.i("-->> debug DoorbellScanPresenterImpl startScanApDevice  isWifi=" + isFirstTime);
    // Only results with state 1 reach the view; every other state is only logged.
    if (mApHelper != null) {
      mApHelper.tryStartAPPair(netCfg, isFirstTime, new ApHelper.ApPairListener() {
        @Override
        public void onAPPairResult(int state, int errorCode, String errorMsg) {
          DorbevoLog.i("-->> debug DoorbellScanPresenterImpl onAPPairResult state=" + state + " code=" + errorCode);
          if (state == 1) {
            if (mDorbevoScanView != null) {
              mDorbevoScanView.onAPPairResult(state, errorCode, errorMsg);
            }
          }
        }
      });
    }
  }

  @Override
  public void stopScanApDevice() {
    if (mApHelper != null) {
      mApHelper.stopAPPair();
    }
    // Stopping AP pairing also stops the status query started by startQueryAPPairStatusTask.
    stopQueryAPPairStatusTask();
  }

  @Override
  public void startCountDown() {
    // Cancelling first keeps at most one timer alive.
    stopCountDown();
    mCountDownSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
        .flatMap(new Func1<Long, Observable<Long>>() {
          @Override
          public Observable<Long> call(Long aLong) {
            // interval emits 0, 1, 2 and so on once a second; tick 181 becomes an error carrying
            // COUNT_DOWN_END_TAG, so the view sees ticks 0 to 180 and then onTimerFinish, about
            // 181 seconds in all.
            if (aLong > SCAN_LIMIT_TIME) {
              return Observable.error(new Throwable(COUNT_DOWN_END_TAG));
            }
            return Observable.just(aLong);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Long>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            // Only the end marker stops the bind-status poll and notifies the view; any other
            // error ends the timer without a callback.
            if (COUNT_DOWN_END_TAG.equalsIgnoreCase(e.getMessage())) {
              stopScanDevice();
              if (mDorbevoScanView != null) {
                mDorbevoScanView.onTimerFinish();
              }
            }
          }

          @Override
          public void onNext(Long aLong) {
            if (mDorbevoScanView != null) {
              // Each tick becomes a progress value; for example tick 30 shows 40 and tick 120
              // shows 85.
              mDorbevoScanView.onUpdateTimer(getUpgradeProcess(aLong < 0 ? 0 : aLong.intValue()));
            }
          }
        });
  }

  @Override
  public void stopCountDown() {
    if (null != mCountDownSubscription && !mCountDownSubscription.isUnsubscribed()) {
      mCountDownSubscription.unsubscribe();
    }
  }

  /**
   * Maps elapsed seconds to a percentage in two linear phases: 0 to 60 s climbs to 80, then 60 to
   * 180 s adds 10 more. For example 30 gives 30/60*80 = 40, 120 gives (60/120)*10 + 80 = 85, and
   * 180 gives 90. The float cast avoids integer division, and the result is capped at 97.
   */
  private int getUpgradeProcess(int time) {
    int process = 0;
    if (time <= SCAN_TIME_SCALE) {
      process = (int) (time / ((float) SCAN_TIME_SCALE) * SCAN_PROCESS_80);
    } else {
      process = (int) ((time - SCAN_TIME_SCALE) / ((float) (SCAN_LIMIT_TIME - SCAN_TIME_SCALE)) * SCAN_PROCESS_10) + SCAN_PROCESS_80;
    }
    return process > SCAN_PROCESS_MAX ? SCAN_PROCESS_MAX : process;
  }
}
