/*
 * Exposes DialogView to the React layer as the native component YRXLoading, showing or hiding its
 * loading state through the isShow property or through a command that can also hide it after a
 * timeout. The command path creates a Handler on first use and posts each auto-hide with the view
 * itself as the token. getCommandsMap publishes the name setLoadingisShow for the single id that
 * receiveCommand handles.
 */
package com.braderix.yrxloading.react;

import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.apeman.react.bridge.ReactApplicationContext;
import com.apeman.react.bridge.ReadableArray;
import com.apeman.react.bridge.ReadableMap;
import com.apeman.react.common.MapBuilder;
import com.apeman.react.uimanager.SimpleViewManager;
import com.apeman.react.uimanager.ThemedReactContext;
import com.apeman.react.uimanager.annotations.ReactProp;
import com.mivizo.logger.YRLog;
import com.braderix.yrxloading.react.view.DialogView;

import java.util.Map;

public class YRXReactLoadingManager extends SimpleViewManager<DialogView> {

    public  static final String TAG = "YRXReactLoadingManager";
    public static final String REACT_CLASS = "YRXLoading";

    /**
     * The id published for setLoadingisShow in getCommandsMap and matched in receiveCommand.
     */
    public final int COMMAND_SETTIMEOUT = 1;

    ReactApplicationContext mCallerContext;

    /**
     * The handler is shared, so pending auto-hides are tagged with their view; a hide or a new
     * timeout cancels only that view's pending auto-hide.
     */
    private Handler handler;
    /**
     * Holds only the most recently posted auto-hide; cancellation goes by view token, not through
     * this field.
     */
    private Runnable runnable;

    public YRXReactLoadingManager(ReactApplicationContext reactContext) {
        mCallerContext = reactContext;
    }

    @ReactProp(name = "isShow")
    public void isShowLoading(DialogView loadingView, boolean isShow) {
       // Any exception from showing or hiding is swallowed and not reported to the caller.
       try {
           if (isShow) {
               loadingView.showLoading();
           } else {
               // Hiding through the property also cancels this view's pending timed hide. The
               // handler stays null until the first command arrives.
               if(handler!=null) {
                   handler.removeCallbacksAndMessages(loadingView);
               }
               loadingView.hideLoading();
           }
       }catch (Exception ignored){}
    }

    @Override
    @NonNull
    public DialogView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new DialogView(reactContext);
    }

    @Override
    public void receiveCommand(@NonNull DialogView root, String commandId, @Nullable ReadableArray readableArray) {
        super.receiveCommand(root, commandId, readableArray);
        YRLog.INSTANCE.log(TAG,"receiveCommand commandId=" + commandId + " ReadableArray="+readableArray);
        // commandId arrives as a string and is parsed as an integer, so a non-numeric id throws
        // NumberFormatException. Ids other than 1 do nothing.
        switch (Integer.parseInt(commandId)) {
            case COMMAND_SETTIMEOUT:
                YRLog.INSTANCE.log(TAG,"receiveCommand COMMAND_SETTIMEOUT");
                if(readableArray!=null&&readableArray.size()>0){
                    ReadableMap readableMap = readableArray.getMap(0);
                    if(readableMap!=null){
                        boolean isShow = readableMap.getBoolean("isShow");
                        int timeout = readableMap.getInt("timeout");
                        if(handler==null){
                            // The no-argument constructor binds the handler to the looper of the
                            // thread that runs this first command.
                            handler = new Handler();
                        }
                        // Clears this view's earlier timeout so only its latest command's hide fires.
                        handler.removeCallbacksAndMessages(root);
                        if(isShow) {
                            root.showLoading();
                            runnable = new Runnable() {
                                @Override
                                public void run() {
                                    root.hideLoading();
                                    handler.removeCallbacksAndMessages(root);
                                }
                            };
                            // timeout is in seconds, so a value of 3 schedules the hide 3000 ms
                            // from now on the uptime clock. The long literal keeps the
                            // multiplication from overflowing int.
                            handler.postAtTime(runnable, root, SystemClock.uptimeMillis() + timeout*1000L);
                        }else {
                            root.hideLoading();
                        }
                    }
                }
                break;
        }
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of(
                "setLoadingisShow",
                COMMAND_SETTIMEOUT
        );
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
