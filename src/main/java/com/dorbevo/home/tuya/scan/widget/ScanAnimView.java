/*
 * Plays scan animations from GIF resources chosen by an add-type string: a scan GIF shown while
 * searching, then a one-shot success or failure GIF. init runs the base init and then loads all
 * three drawables, so the type must be set before init runs, as the String constructor does. A
 * caller starts the scan with startScanLoop and ends it with stopScan, which stops the scan GIF
 * and swaps in the result GIF. The result GIF tells the listener once when it starts and again
 * when its single pass ends. closeScan stops and recycles whatever drawables were loaded.
 */
package com.dorbevo.home.tuya.scan.widget;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.dorbevo.home.tuya.scan.widget.listener.BaseScanAnimListener;
import com.braderix.yrxtuya.R;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ScanAnimView extends BaseScanAnimView{
    /**
     * Optional receiver of start and completion events for the result GIFs; every call site checks
     * it for null.
     */
    private BaseScanAnimListener mListener;
    /**
     * Chooses the GIF set; unknown values fall back to the add_device GIFs.
     */
    private String mAddType = "add_device";
    private GifDrawable mScanLoop;
    private GifDrawable mScanSuccess;
    private GifDrawable mScanFailed;

    /**
     * Filled in by ScanAnimView_ViewBinding; setupScanLoop needs it to show the scan GIF.
     */
    @BindView(R.id.givScanFrame)
    GifImageView givScamFrame;

    public ScanAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * A null type keeps the add_device default.
     */
    public ScanAnimView(Context context, String addType) {
        super(context);
        if (addType == null) this.mAddType = "add_device";
        else this.mAddType = addType;
        init();
    }

    public ScanAnimView(Context context) {
        super(context);
        init();
    }

    /**
     * Stops and recycles each loaded GIF to release its resources; drawables that failed to load
     * are skipped.
     */
    @Override
    public void closeScan() {
        if(mScanLoop != null){
            mScanLoop.stop();
            mScanLoop.recycle();
        }
        if(mScanSuccess != null){
            mScanSuccess.stop();
            mScanSuccess.recycle();
        }
        if(mScanFailed != null){
            mScanFailed.stop();
            mScanFailed.recycle();
        }
    }

    @Override
    public void init() {
        super.init();
        setupScanCameraView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_scam_anim;
    }

    /**
     * Loads in the order loop, failed, success inside one try, so an exception skips the drawables
     * still to come; their start methods then do nothing because of their null checks.
     */
    public void setupScanCameraView(){
        try {
            setupScanLoop();
            setupScanFailed();
            setupScanSuccess();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * add_device and ADD_DOOR_BELL match ignoring case, so "add_door_bell" picks the power strip
     * failure GIF, while add_power_strip and add_lamp must match exactly.
     */
    public void setupScanFailed() throws Exception{
        if (mAddType.equalsIgnoreCase("add_device")) {
            mScanFailed = new GifDrawable(getResources(), R.raw.scan_failed);
        } else if(mAddType.equals("add_power_strip")){
            mScanFailed = new GifDrawable(getResources(), R.raw.scan_power_strip_failed);
        }else if(mAddType.equals("add_lamp")){
            mScanFailed = new GifDrawable(getResources(), R.raw.scan_lamp_failed);
        } else if (mAddType.equalsIgnoreCase("ADD_DOOR_BELL")) {
            mScanFailed = new GifDrawable(getResources(), R.raw.scan_power_strip_failed);
        } else if(mAddType.equalsIgnoreCase("add_pet_feeder")) {
            mScanFailed = new GifDrawable(getResources(), R.raw.scan_pet_feeder_failed);
        } else {
            mScanFailed = new GifDrawable(getResources(), R.raw.scan_failed);
        }
        // Held stopped until startScanFailed, and limited to one pass so that onAnimationCompleted
        // fires once and reports the failure to the listener.
        mScanFailed.stop();
        mScanFailed.setLoopCount(1);
        mScanFailed.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
                if(mListener != null){
                    mListener.onScanFailed();
                }
            }
        });
    }

    /**
     * Unlike the result setups, matching here is case-sensitive except for the pet feeder; for
     * example "add_door_bell" falls through to the default scan GIF.
     */
    public void setupScanLoop() throws Exception{
        if (mAddType.equals("add_device")) {
            mScanLoop = new GifDrawable(getResources(), R.raw.scan_loop);
        } else if(mAddType.equals("add_power_strip")) {
            mScanLoop = new GifDrawable(getResources(), R.raw.scan_power_strip_loop);
        } else if(mAddType.equals("add_lamp")) {
            mScanLoop = new GifDrawable(getResources(), R.raw.scan_lamp_loop);
        } else if (mAddType.equals("ADD_DOOR_BELL")) {
            mScanLoop = new GifDrawable(getResources(), R.raw.scan_power_strip_loop);
        } else if(mAddType.equalsIgnoreCase("add_pet_feeder")) {
            mScanLoop = new GifDrawable(getResources(), R.raw.scan_pet_feeder_loop);
        } else {
            mScanLoop = new GifDrawable(getResources(), R.raw.scan_loop);
        }
        // Shown at once but kept still until startScanLoop plays it; no loop count is set here and
        // the completion listener does nothing.
        mScanLoop.stop();
        givScamFrame.setImageDrawable(mScanLoop);
        mScanLoop.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
            }
        });
    }

    /**
     * Same type matching as setupScanFailed; the door bell type reuses the power strip success
     * GIF.
     */
    public void setupScanSuccess() throws Exception{
        if (mAddType.equalsIgnoreCase("add_device")) {
            mScanSuccess = new GifDrawable(getResources(), R.raw.scan_success);
        } else if(mAddType.equals("add_power_strip")){
            mScanSuccess = new GifDrawable(getResources(), R.raw.scan_power_strip_success);
        } else if(mAddType.equals("add_lamp")){
            mScanSuccess = new GifDrawable(getResources(), R.raw.scan_lamp_success);
        } else if (mAddType.equalsIgnoreCase("ADD_DOOR_BELL")) {
            mScanSuccess = new GifDrawable(getResources(), R.raw.scan_power_strip_success);
        } else if(mAddType.equalsIgnoreCase("add_pet_feeder")) {
            mScanSuccess = new GifDrawable(getResources(), R.raw.scan_pet_feeder_success);
        } else {
            mScanSuccess = new GifDrawable(getResources(), R.raw.scan_success);
        }
        // Held stopped and limited to one pass so the listener gets onScanSuccess once, when
        // playback ends.
        mScanSuccess.stop();
        mScanSuccess.setLoopCount(1);
        mScanSuccess.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
                if(mListener != null){
                    mListener.onScanSuccess();
                }
            }
        });
    }

    /**
     * Swaps the failure GIF into the frame and plays it; the listener hears onStartScanFailed now
     * and onScanFailed when the pass ends. With no failure GIF loaded, nothing happens.
     */
    @Override
    public void startScanFailed() {
        if(mScanFailed != null){
            givScamFrame.setImageDrawable(mScanFailed);
            mScanFailed.start();
            if(mListener != null){
                mListener.onStartScanFailed();
            }
        }
    }

    /**
     * Plays the scan GIF already placed in the frame by setupScanLoop.
     */
    @Override
    public void startScanLoop() {
        if(mScanLoop != null){
            mScanLoop.start();
        }
    }

    @Override
    public void startScanSuccess() {
        if(mScanSuccess != null){
            givScamFrame.setImageDrawable(mScanSuccess);
            mScanSuccess.start();
            if(mListener != null){
                mListener.onStartScanSuccess();
            }
        }
    }

    /**
     * Stops the scan GIF first, then plays the success or failure GIF in its place.
     */
    @Override
    public void stopScan(boolean isSuccess) {
        stopScanLoop();
        if(isSuccess){
            ScanAnimView.this.startScanSuccess();
        }else{
            ScanAnimView.this.startScanFailed();
        }
    }

    @Override
    public void stopScanLoop() {
        if(mScanLoop != null){
            mScanLoop.stop();
        }
    }

    /**
     * Replaces any previous listener; null turns off all notifications.
     */
    @Override
    public void setListener(BaseScanAnimListener listener) {
        this.mListener = listener;
    }

}
