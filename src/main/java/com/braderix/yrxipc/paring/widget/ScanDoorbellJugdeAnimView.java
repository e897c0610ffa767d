/*
 * Scan animation view that loads one of two GIFs into a GifDrawable during init, choosing by an
 * add-type value, and keeps it stopped. startScanLoop puts the drawable into the bound
 * GifImageView and plays it, stopScanLoop pauses it, and closeScan stops it and releases it. The
 * scan start and stop result hooks are empty, and loop completion is only logged. The add type
 * must be set before init runs, which only the two-argument constructor does.
 */
package com.braderix.yrxipc.paring.widget;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.braderix.yrxipc.R;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ScanDoorbellJugdeAnimView extends BaseScanAnimView {

    @BindView(R.id.givScanFrame)
    GifImageView givScamFrame;

    /**
     * Set by setupScanLoop; it stays null if loading threw, and then starting, stopping and
     * closing do nothing.
     */
    private GifDrawable mScanLoop;

    private GatewayAnimationListener mAnimationListener;
    /**
     * Add-type values compared in setupScanLoop: 0 selects the doorbell GIF, and any other value
     * selects the second GIF.
     */
    public final int DOOR_BELL = 0;
    public final int CAM_PRO = 1;
    private int mAddType = DOOR_BELL;

    public ScanDoorbellJugdeAnimView(Context context, int addType) {
        super(context);
        // Assigned before init so setupScanLoop picks the GIF for this type; the other
        // constructors keep DOOR_BELL (0).
        mAddType = addType;
        init();
    }

    public ScanDoorbellJugdeAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScanDoorbellJugdeAnimView(Context context) {
        super(context);
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.yrxipc_layout_scam_anim;
    }

    public void setGatewayAnimationListener(GatewayAnimationListener listener) {
        mAnimationListener = listener;
    }

    @Override
    public void init() {
        super.init();
        // Runs after the base class setup, so the GIF is prepared last.
        setupScanCameraView();
    }

    @Override
    public void startScanSuccess() {
    }

    @Override
    public void startScanFailed() {
    }

    @Override
    public void stopScan(boolean isSuccess) {
    }

    @Override
    public void closeScan() {
        // Stops first, so playback ends before recycle releases the GIF's decoded resources.
        if (mScanLoop != null) {
            mScanLoop.stop();
            mScanLoop.recycle();
        }
    }

    /**
     * @description 准备扫描 gif
     */
    public void setupScanCameraView() {
        // Catches a loading failure, such as an unreadable resource, and only prints it, leaving
        // mScanLoop as it was.
        try {
            setupScanLoop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @description 准备扫描 gif 循环
     */
    public void setupScanLoop() throws Exception {
        if(mAddType == DOOR_BELL) {
            mScanLoop = new GifDrawable(getResources(), R.raw.add_doorbell_step_2);
        }else{
            mScanLoop = new GifDrawable(getResources(), R.raw.scan_cam_pro_judge_loop);

        }
        // A new GifDrawable starts animating on its own, so it is stopped here and plays only from
        // startScanLoop.
        mScanLoop.stop();
        mScanLoop.setSpeed(1.0f);
        // The per-loop callback only logs the loop number and duration; it does not reach
        // mAnimationListener.
        mScanLoop.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
                DorbevoLog.debug("-->> debug ScanDoorbellJugdeAnimView  DoorbellJudgeSub loop" + " loop_num=" + loopNumber + " duration=" + mScanLoop.getDuration());
            }
        });
    }

    /**
     * @description 开始扫描 gif 循环
     */
    @Override
    public void startScanLoop() {
        if (mScanLoop != null) {
            // The drawable is put on the view only when the loop starts, not during setup.
            givScamFrame.setImageDrawable(mScanLoop);
            mScanLoop.start();
        }
    }

    /**
     * @description 停止扫描 gif 循环
     */
    @Override
    public void stopScanLoop() {
        // Stopping keeps the drawable and its current frame, so a later startScanLoop resumes the
        // same instance.
        if (mScanLoop != null) {
            mScanLoop.stop();
        }
    }
    public interface GatewayAnimationListener {
        void onAnimationCompleted(int anim);
    }
}
