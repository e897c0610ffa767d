/* Stands in for React Native (relocated as com.apeman.react): the panels' JS is not in the project, so no JS runtime runs here. */
package com.apeman.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.apeman.react.bridge.ReactApplicationContext;
import com.apeman.react.modules.core.DefaultHardwareBackBtnHandler;
import com.apeman.react.uimanager.RNReportExceptionHelper;
import com.apeman.react.uimanager.ThemedReactContext;
import com.apeman.react.uimanager.ViewManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One React instance: its JS bundle, its packages and the root views it runs. With no JS runtime,
 * a root view shows its module key and the registered native views that the bundle names.
 */
public class ReactInstanceManager {
    private static final String TAG = "ReactInstanceManager";

    private final Application mApplication;
    private final String mJSBundleFile;
    private final String mJSMainModulePath;
    private final List<ReactPackage> mPackages;
    private final List<ReactRootView> mAttachedRootViews = new ArrayList<>();
    private Activity mCurrentActivity;
    private DefaultHardwareBackBtnHandler mDefaultBackButtonImpl;
    private ReactApplicationContext mCurrentReactContext;
    private List<ViewManager> mViewManagers;

    private ReactInstanceManager(Builder builder) {
        mApplication = builder.mApplication;
        mCurrentActivity = builder.mCurrentActivity;
        mJSBundleFile = builder.mJSBundleFile;
        mJSMainModulePath = builder.mJSMainModulePath;
        mPackages = new ArrayList<>(builder.mPackages);
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<ReactPackage> getPackages() {
        return mPackages;
    }

    public String getJSBundleFile() {
        return mJSBundleFile;
    }

    public String getJSMainModulePath() {
        return mJSMainModulePath;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Unlike React Native, where this stays null until the context has been created in the
     * background, the stub creates one lazily on the first call.
     */
    public synchronized ReactApplicationContext getCurrentReactContext() {
        if (mCurrentReactContext == null) {
            mCurrentReactContext = new ReactApplicationContext(mApplication);
            if (mCurrentActivity != null) {
                mCurrentReactContext.onHostResume(mCurrentActivity);
            }
        }
        return mCurrentReactContext;
    }

    /** The view managers of all packages, made once per React context. */
    public synchronized List<ViewManager> getOrCreateViewManagers(ReactApplicationContext reactContext) {
        if (mViewManagers == null) {
            mViewManagers = new ArrayList<>();
            for (ReactPackage reactPackage : mPackages) {
                mViewManagers.addAll(reactPackage.createViewManagers(reactContext));
            }
        }
        return mViewManagers;
    }

    public ViewManager getViewManager(String name) {
        for (ViewManager viewManager : getOrCreateViewManagers(getCurrentReactContext())) {
            if (viewManager.getName().equals(name)) {
                return viewManager;
            }
        }
        return null;
    }

    /**
     * React Native would run the JS app for the module key here. The stub instead shows the key in
     * a TextView and adds one view from each view manager whose name appears quoted in the bundle
     * text, so a missing or unreadable bundle gives only the key view.
     */
    void attachRootView(ReactRootView rootView) {
        mAttachedRootViews.add(rootView);
        rootView.removeAllViews();
        TextView keyView = new TextView(rootView.getContext());
        keyView.setText(rootView.getJSModuleName());
        rootView.addView(keyView);
        String bundle = readBundle();
        ThemedReactContext themedContext = new ThemedReactContext(getCurrentReactContext(), rootView.getContext());
        for (ViewManager viewManager : getOrCreateViewManagers(getCurrentReactContext())) {
            String name = viewManager.getName();
            if (!bundle.contains("\"" + name + "\"") && !bundle.contains("'" + name + "'")) {
                continue;
            }
            try {
                rootView.addView((View) viewManager.createView(themedContext));
            } catch (RuntimeException e) {
                Log.e(TAG, "creating " + name + " failed", e);
                Map<String, Object> exceptionData = new HashMap<>();
                exceptionData.put("exception", e);
                RNReportExceptionHelper.getInstance().reportException(exceptionData);
            }
        }
    }

    void detachRootView(ReactRootView rootView) {
        mAttachedRootViews.remove(rootView);
        rootView.removeAllViews();
    }

    private String readBundle() {
        if (mJSBundleFile == null || !new File(mJSBundleFile).isFile()) {
            return "";
        }
        try {
            return new String(Files.readAllBytes(new File(mJSBundleFile).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "reading " + mJSBundleFile + " failed", e);
            return "";
        }
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        mCurrentActivity = activity;
        mDefaultBackButtonImpl = defaultBackButtonImpl;
        getCurrentReactContext().onHostResume(activity);
    }

    public void onHostPause(Activity activity) {
        if (activity == mCurrentActivity) {
            mDefaultBackButtonImpl = null;
        }
    }

    public void onHostDestroy(Activity activity) {
        if (activity == mCurrentActivity) {
            mCurrentActivity = null;
            mDefaultBackButtonImpl = null;
            getCurrentReactContext().onHostDestroy();
        }
    }

    /** With no JS to handle the press, it goes straight to the host's default handler. */
    public void onBackPressed() {
        if (mDefaultBackButtonImpl != null) {
            mDefaultBackButtonImpl.invokeDefaultOnBackPressed();
        }
    }

    /** No native module of this app listens for activity results. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /** Developer support is off in this app. */
    public void showDevOptionsDialog() {
    }

    public static class Builder {
        private final List<ReactPackage> mPackages = new ArrayList<>();
        private Application mApplication;
        private Activity mCurrentActivity;
        private String mJSBundleFile;
        private String mJSMainModulePath;

        public Builder setApplication(Application application) {
            mApplication = application;
            return this;
        }

        public Builder setCurrentActivity(Activity activity) {
            mCurrentActivity = activity;
            return this;
        }

        public Builder setJSBundleFile(String jsBundleFile) {
            mJSBundleFile = jsBundleFile;
            return this;
        }

        public Builder setJSMainModulePath(String jsMainModulePath) {
            mJSMainModulePath = jsMainModulePath;
            return this;
        }

        public Builder addPackage(ReactPackage reactPackage) {
            mPackages.add(reactPackage);
            return this;
        }

        public ReactInstanceManager build() {
            return new ReactInstanceManager(this);
        }
    }
}
