/*
 * Plays looping and one-shot GIF animations in a single GifImageView, choosing the clips by an
 * animation type. setupAnimView copies that type's bean list into the base list and builds a
 * GifDrawable for each key it finds. startLoop and stopLoop drive the looping clip, and
 * stopByState swaps the view to the success or failure clip. The built-in map holds one type,
 * BEAN_TYPE_CREATE_LOOPER, whose list has only a loop bean, so for that type the success and
 * failure setups return early and their start methods do nothing. closeScan stops and recycles the
 * loop, success and failure drawables.
 */
package com.dorbevo.home.tuya.widget;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.dorbevo.home.tuya.bean.GifBean;
import com.braderix.yrxtuya.R;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class BaseLoopAnimView extends BaseAnimView{
    /**
     * This is the single image view whose drawable the setup and start methods replace.
     */
    @BindView(R.id.givScanFrame)
    GifImageView givScamFrame;

    public static final String BEAN_TYPE_CREATE_SCAN = "BEAN_TYPE_CREATE_SCAN";
    public static final String BEAN_TYPE_CREATE_HOME = "BEAN_TYPE_CREATE_HOME";

    public static final String BEAN_TYPE_CREATE_LOOPER = "BEAN_TYPE_CREATE_LOOPER";

    public static final String BASE_LOOP_ANIM_SUCCESS = "BASE_LOOP_ANIM_SUCCESS";
    public static final String BASE_LOOP_ANIM_LOOP = "BASE_LOOP_ANIM_LOOP";
    public static final String BASE_LOOP_ANIM_FAILED = "BASE_LOOP_ANIM_FAILED";
    public static final String BASE_LOOP_ANIM_HOME = "BASE_LOOP_ANIM_HOME";

    private GifDrawable mAnimSuccess;
    private GifDrawable mAnimLoop;
    private GifDrawable mAnimFailed;
    private GifDrawable mAnimHome;

    public BaseLoopAnimView(Context context) {
        super(context);
    }

    public BaseLoopAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_scam_anim;
    }

    @Override
    public void init(){
        super.init();
        // Runs after binding, still within the base constructor, so the map is filled before any
        // caller can reach setupAnimView.
        initAllAnimBeans();
    }

    private void initAllAnimBeans() {
        List<GifBean.BaseLoopAnimBean> list = new ArrayList<>();
        // The loop clip plays at 0.6 times its normal speed.
        list.add(new GifBean.BaseLoopAnimBean(BASE_LOOP_ANIM_LOOP, R.raw.looper_on_and_off_loop,0.6f,0));
        mAllAnimBeanMap.put(BEAN_TYPE_CREATE_LOOPER,list);
    }

    @Override
    public void setupAnimView(String type) {
        // For an unknown type the previous bean list is kept, and the drawables are rebuilt from
        // it.
        if(mAllAnimBeanMap.containsKey(type) && mAllAnimBeanMap.get(type) != null) {
            setLoopBean(mAllAnimBeanMap.get(type));
        }

        // Home is set up before loop, so when both beans exist the loop drawable is the one left
        // in the image view. One exception aborts the remaining setups; for example, a failing
        // home clip leaves the loop, success and failure clips unbuilt.
        try {
            setupAnimHome();
            setupAnimLoop();
            setupAnimSuccess();
            setupAnimFailed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupAnimSuccess() throws Exception {
        GifBean.BaseLoopAnimBean bean = getLoopAnimBeanByKey(BASE_LOOP_ANIM_SUCCESS);
        if(bean == null) {
            return;
        }
        mAnimSuccess = new GifDrawable(getResources(), bean.getResId());
        // Plays once, after which the listener reports completion through onAnimSuccess.
        mAnimSuccess.setLoopCount(1);
        mAnimSuccess.setSpeed(bean.getSpeed());
        mAnimSuccess.addAnimationListener(i -> {
            if (mListener != null)
                mListener.onAnimSuccess();
        });
    }

    public void setupAnimLoop() throws Exception {
        GifBean.BaseLoopAnimBean bean = getLoopAnimBeanByKey(BASE_LOOP_ANIM_LOOP);
        if(bean == null) {
            return;
        }
        mAnimLoop = new GifDrawable(getResources(), bean.getResId());
        givScamFrame.setImageDrawable(mAnimLoop);
        mAnimLoop.setSpeed(bean.getSpeed());
        mAnimLoop.addAnimationListener(i -> {

        });
    }

    public void setupAnimFailed() throws Exception {
        GifBean.BaseLoopAnimBean bean = getLoopAnimBeanByKey(BASE_LOOP_ANIM_FAILED);
        if(bean == null) {
            return;
        }
        mAnimFailed = new GifDrawable(getResources(), bean.getResId());
        // The failure clip also plays once and then reports onAnimFailed.
        mAnimFailed.setLoopCount(1);
        mAnimFailed.setSpeed(bean.getSpeed());
        mAnimFailed.addAnimationListener(i -> {
            if (mListener != null)
                mListener.onAnimFailed();
        });
    }

    public void setupAnimHome() throws Exception {
        GifBean.BaseLoopAnimBean bean = getLoopAnimBeanByKey(BASE_LOOP_ANIM_HOME);
        if(bean == null) {
            return;
        }
        mAnimHome = new GifDrawable(getResources(), bean.getResId());
        givScamFrame.setImageDrawable(mAnimHome);
        mAnimHome.setSpeed(bean.getSpeed());
        mAnimHome.addAnimationListener(i -> {
        });
    }

    @Override
    public void stopLoop() {
        if(mAnimLoop != null){
            mAnimLoop.stop();
        }
    }

    @Override
    public void startLoop() {
        if(mAnimLoop != null){
            mAnimLoop.start();
        }
    }

    @Override
    public void startSuccess() {
        if(mAnimSuccess != null){
            givScamFrame.setImageDrawable(mAnimSuccess);
            mAnimSuccess.start();
        }
    }

    @Override
    public void startFailed() {
        if(mAnimFailed != null) {
            givScamFrame.setImageDrawable(mAnimFailed);
            mAnimFailed.start();
        }
    }

    @Override
    public void closeScan() {
        if(mAnimLoop != null){
            mAnimLoop.stop();
            mAnimLoop.recycle();
        }

        if(mAnimSuccess != null){
            mAnimSuccess.stop();
            mAnimSuccess.recycle();
        }
        if(mAnimFailed != null) {
            mAnimFailed.stop();
            mAnimFailed.recycle();
        }
    }

    @Override
    public void stopByState(boolean isSuccess) {
        // The loop is stopped first so it does not keep running behind the result clip, which
        // replaces it in the image view; if the result bean is missing, the stopped loop stays
        // showing.
        stopLoop();
        if (isSuccess) {
            startSuccess();
        } else {
            startFailed();
        }
    }
}
