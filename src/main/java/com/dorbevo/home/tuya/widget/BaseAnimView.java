/*
 * Frame for animation views: it inflates a subclass layout into itself, keeps the current list of
 * animation beans and a per-type map of bean lists, and lets subclasses drive loop, success and
 * failure playback. A subclass fills the map, setupAnimView picks one list into mLoopBeanList, and
 * getLoopAnimBeanByKey looks up beans in that list by key.
 */
package com.dorbevo.home.tuya.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dorbevo.home.tuya.bean.GifBean;
import com.dorbevo.home.tuya.scan.widget.listener.BaseLoopAnimListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAnimView extends FrameLayout {
    public List<GifBean.BaseLoopAnimBean> mLoopBeanList = new ArrayList<>();
    public Map<String, List<GifBean.BaseLoopAnimBean>> mAllAnimBeanMap = new HashMap<>();
    public BaseLoopAnimListener mListener;

    public BaseAnimView(Context context) {
        this(context,null);
    }

    public BaseAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init runs inside the constructor, so an overriding init executes before the subclass's
        // own field initializers, and any subclass field it sets must not have an initializer.
        init();
    }

    public GifBean.BaseLoopAnimBean getLoopAnimBeanByKey(String key) {
        for(GifBean.BaseLoopAnimBean bean : mLoopBeanList) {
            // Keys match ignoring case; the first match wins, and null means no bean in the
            // current list has that key.
            if(bean.getKey().equalsIgnoreCase(key)) {
                return bean;
            }
        }
        return null;
    }

    public void init(){
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void setLoopBean(List<GifBean.BaseLoopAnimBean> beanList) {
        mLoopBeanList.clear();
        mLoopBeanList.addAll(beanList);
    }

    public abstract int getLayoutId();
    public abstract void startLoop();
    public abstract void stopLoop();
    public abstract void startSuccess();
    public abstract void startFailed();
    public abstract void closeScan();

    public abstract void setupAnimView(String type);
    public abstract void stopByState(boolean isSuccess);

    public void setListener(BaseLoopAnimListener listener) {
        this.mListener = listener;
    }
}
