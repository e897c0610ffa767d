/*
 * Bottom-sheet dialog built around a DoorbellLedNotTurnWhiteView. It turns that view's clicks into
 * DoorbellIEvent posts on the default EventBus or into dismissals, and fills its issue spinner
 * with feedback types loaded by a presenter. onCreateView runs initParams, inflation, initData,
 * initView and initListener in that order, because initView needs the device type and help flag
 * that initData reads from the arguments. It can also ask a middle service to open a help panel.
 * It can host a feedback WebView whose "feedback" JavaScript bridge drives the loading dialog, and
 * whose file chooser goes through PictureSelector and hands URIs back through a stored callback.
 */
package com.braderix.yrxipc.paring.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.quickui.utils.ToastUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.braderix.YRCXSDK;
import com.braderix.appcore.utils.GlideEngine;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.helper.YRXIPCHelper;
import com.braderix.yrxipc.paring.adapter.MediaAddAdapter;
import com.braderix.yrxipc.paring.bean.DorbevoFeedbackOption;
import com.braderix.yrxipc.paring.bean.eventbus.DoorbellIEvent;
import com.braderix.yrxipc.paring.presenter.DoorbellJudgeSubPresenterImpl;
import com.braderix.yrxipc.paring.presenter.IDoorbellJudgeSubPresenter;
import com.braderix.yrxipc.paring.view.IDoorbellJugdeSubView;
import com.braderix.yrxipc.paring.widget.DoorbellLedNotTurnWhiteView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NotTurnWhiteDialogFragment extends BaseDialogFragment
        implements DoorbellLedNotTurnWhiteView.OnUnableConnectClickListener, IDoorbellJugdeSubView {

    private final String TAG = NotTurnWhiteDialogFragment.class.getSimpleName();
    private DoorbellLedNotTurnWhiteView mDoorbellLedNotTurnWhiteView;

    /**
     * Read from the "IPC_MODEL" argument; it picks the sub-device layout and the web view setup in
     * initView.
     */
    private String mDeviceType;

    private String mUrl;
    private WebView mFeedBackWebView;
    /**
     * Read from the "INTENT_KEY_HELP" argument; the one-argument newInstance leaves it false.
     */
    private boolean mNeedHelp;

    /**
     * Compares the current thread's id with the id of the main looper's thread.
     */
    public boolean isMainThread() {
        return Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
    }

    /**
     * The IDoorbellJugdeSubView callbacks from here down to hideLoadingDialog have empty bodies,
     * so a presenter calling them changes nothing in this dialog.
     */
    @Override
    public void checkChildFailed(String gatewayId) {

    }

    @Override
    public void notifyGif(int step) {

    }

    @Override
    public void notifyUploadPictureResult(String fileName, String url, String errCode) {

    }

    @Override
    public void notifyGetGatewayChildList(String devId, List<? extends Map<String, ?>> state) {
        //這里不需要
    }

    @Override
    public void CheckChildFinish(int code, String devId) {
        //这里不需要监听

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    /**
     * Must run after initData, because mDeviceType and mNeedHelp are read here.
     */
    private void initView(View view) {

        mDoorbellLedNotTurnWhiteView = view.findViewById(R.id.doorbellLedNotTurnWhiteView);
        mDoorbellLedNotTurnWhiteView.initSubDeviceView(YRXIPCHelper.INSTANCE.isIpc500CamOr500A(mDeviceType));
        mDoorbellLedNotTurnWhiteView.setupWebView(mDeviceType);

        // When this branch is skipped, mFeedBackWebView stays null, which is why onDestroy
        // null-checks it.
        if (!mChinaApp){
            mFeedBackWebView = mDoorbellLedNotTurnWhiteView.getFeedBackWebView();
            initFeedbackWebView();
        }

        mDoorbellLedNotTurnWhiteView.setNeedHelp(mNeedHelp);
    }

    private void initListener() {
        // The null check makes a call before initView a no-op instead of a crash.
        if (mDoorbellLedNotTurnWhiteView != null) {
            mDoorbellLedNotTurnWhiteView.setUnableConnectClickListener(this);
        }
    }

    public static NotTurnWhiteDialogFragment newInstance(String deviceType) {
        return newInstance(deviceType, false);
    }

    /**
     * Values travel in the arguments Bundle, which the framework restores when it recreates the
     * fragment, so initData reads them back from there.
     */
    public static NotTurnWhiteDialogFragment newInstance(String deviceType, boolean needHelp) {
        NotTurnWhiteDialogFragment fragment = new NotTurnWhiteDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("IPC_MODEL", deviceType);
        bundle.putBoolean("INTENT_KEY_HELP", needHelp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCloseClick() {
        dismiss();
    }

    /**
     * This and the next three handlers do no work themselves; each posts a DoorbellIEvent with the
     * click's data, and the handling is left to subscribers of the default EventBus.
     */
    @Override
    public void onSelectPictureClick() {
        EventBus.getDefault().post(new DoorbellIEvent(1));
    }

    @Override
    public void onDeletePictureClick(String path) {
        EventBus.getDefault().post(new DoorbellIEvent(2, path));
    }

    @Override
    public void onSendFeedbackClick(String email, int dorbevoIssueType, String text) {
        EventBus.getDefault().post(new DoorbellIEvent(3, text, dorbevoIssueType, email));
    }

    @Override
    public void onEmailClick(String email) {
        // Uses the DoorbellIEvent constructor that takes the email first, unlike the numbered-code
        // constructors above.
        EventBus.getDefault().post(new DoorbellIEvent(email, 0));
    }

    public void setMediaAdapterData(MediaAddAdapter.MediaInfo mediaInfo) {
        if (mDoorbellLedNotTurnWhiteView != null) {
            mDoorbellLedNotTurnWhiteView.setMediaAdapterData(mediaInfo);
        }
    }

    /**
     * Unlike the setters around it there is no null check, so this may only be called after
     * onCreateView has set the view.
     */
    public int getIvPhotoAndVideoTopAddVisible() {
        return mDoorbellLedNotTurnWhiteView.getIvPhotoAndVideoTopAddVisible();
    }

    public void setIvPhotoAndVideoTopAddVisible(int visible) {
        if (mDoorbellLedNotTurnWhiteView != null) {
            mDoorbellLedNotTurnWhiteView.setIvPhotoAndVideoTopAddVisible(visible);
        }
    }

    /**
     * Created in initData with this fragment as its view, so the presenter's results come back
     * through the IDoorbellJugdeSubView methods.
     */
    private IDoorbellJudgeSubPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initParams();
        View view = inflater.inflate(R.layout.yrxipc_fragment_doorbell_led_not_turn_white, container);
        initData();
        initView(view);
        initListener();
        return view;
    }

    /**
     * With no arguments, mDeviceType stays null and mNeedHelp stays false.
     */
    private void initData() {
        if (getArguments() != null) {
            YRCXSDK.INSTANCE.getWebsocketUrl();
            mDeviceType = getArguments().getString("IPC_MODEL");
            mNeedHelp = getArguments().getBoolean("INTENT_KEY_HELP");
        }

        mChinaApp = true;
        mPresenter = new DoorbellJudgeSubPresenterImpl(this);

        // The native form (mChinaApp) lists the feedback types, so it loads them; the web form
        // brings its own.
        if (mChinaApp){
            mPresenter.loadFeedbackInfo();
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy also closes any loading dialog through the base class before the view is
        // released.
        super.onDestroy();

        if (mDoorbellLedNotTurnWhiteView != null) {
            mDoorbellLedNotTurnWhiteView.release();
        }

        if (mFeedBackWebView != null){
            try {
                if (mFeedBackWebView.getSettings() != null) {
                    // JavaScript is disabled before destroy so the page can't call the "feedback"
                    // bridge during teardown. Any exception is printed and swallowed so the rest
                    // of onDestroy still completes.
                    mFeedBackWebView.getSettings().setJavaScriptEnabled(false);
                }
                mFeedBackWebView.destroy();
                mFeedBackWebView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Sends an empty result under the key "onDismiss" to the parent FragmentManager, so a
        // listener registered there for that key learns that the dialog closed.
        getParentFragmentManager().setFragmentResult("onDismiss",new Bundle());
    }


    @Override
    public void onLoadFeedbackInfoSuccess(DorbevoFeedbackOption feedbackOption) {
        // A null option is ignored and the spinner keeps its current contents.
        if(feedbackOption != null){
            mDoorbellLedNotTurnWhiteView.setupDorbevoIssueSpinner(feedbackOption.getFeedbackTypes());
        }
    }

    @Override
    public void onLoadFeedbackInfoFailed(String errStr) {

    }

    @Override
    public void notifyFeedbackResult(String result) {

    }

    @Override
    public void onOpenChatRobot() {
        openChatRobot();
    }

    /**
     * Set while a panel request is pending, so repeated taps send only one request; onCall clears
     * it.
     */
    private boolean requestPanel = false;

    private void openChatRobot() {
        if (requestPanel){
            return;
        }

        requestPanel = true;
        // Passing false means a touch outside doesn't cancel this loading dialog.
        showUiLoading(false);
        HashMap<String, Object> musMap = new HashMap<>();
        musMap.put("action", "open_panel");
        musMap.put("panel_key", "app_help_center");

        // The callback's thread is not assumed, so both the hide and the toast are posted to the
        // UI thread.
        YRMiddleServiceManager.requestAsync(
                "yrcx://yrmainapp/main_operation",
                musMap,
                new YRMiddleServiceListener() {
                    @Override
                    public void onCall(YRMiddleServiceResponse yrMiddleServiceResponse) {
                        hideUiLoading();
                        // Cleared whatever the result, so the user can retry after a failure.
                        requestPanel = false;

                        // Any code other than 1000 counts as failure. getActivity is checked
                        // because the fragment may be detached by the time the callback arrives.
                        if (yrMiddleServiceResponse.getCode() != 1000){
                            PictureThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        ToastUtil.showToast(getActivity(), getActivity().getString(R.string.open_panel_fail_tip));
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Posts showLoading to the UI thread, so callers on other threads, such as the JavaScript
     * bridge, can use it.
     */
    public void showUiLoading(boolean isOutsideTouch) {
        PictureThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(isOutsideTouch);
            }
        });
    }

    private void hideUiLoading() {
        PictureThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initFeedbackWebView(){
        // The bridge is registered as "feedback", so the page reaches the FeedBack methods through
        // that object name.
        mFeedBackWebView.getSettings().setJavaScriptEnabled(true);
        mFeedBackWebView.addJavascriptInterface(new FeedBack(),"feedback");
        mFeedBackWebView.getSettings().setAllowFileAccess(false);
        mFeedBackWebView.getSettings().setAllowContentAccess(true);
        mFeedBackWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mFeedBackWebView.getSettings().setLoadWithOverviewMode(true);
        mFeedBackWebView.getSettings().setUseWideViewPort(true);
        mFeedBackWebView.getSettings().setSavePassword(false);
        mFeedBackWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mFeedBackWebView.getSettings().setDomStorageEnabled(true);
        mFeedBackWebView.getSettings().setMixedContentMode(2);
        // This later call replaces the LOAD_DEFAULT cache mode set above.
        mFeedBackWebView.getSettings().setCacheMode(2);
        mFeedBackWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Both clients are installed before loadUrl so that the first page load already reports
        // progress and errors.
        setupWebViewClient();
        setupWebChromeClient();
        DorbevoLog.log("-->> debug mUrl " + mUrl);
        mFeedBackWebView.loadUrl(mUrl);
    }

    private void setupWebViewClient(){
        mFeedBackWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DorbevoLog.d(TAG, "-->> debug shouldOverrideUrlLoading url " + url);
                // Returning true tells WebView the app handled the URL, so no link on the page
                // navigates anywhere.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                DorbevoLog.d(TAG, "-->> debug onPageStarted");
                // The loading indicator shown here is hidden once progress reaches 100 or an error
                // arrives.
                mDoorbellLedNotTurnWhiteView.showWebViewLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DorbevoLog.d(TAG, "-->> debug onPageFinished");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                DorbevoLog.d(TAG, "-->> debug onReceivedError errorCode " + errorCode + " description " + description + " failingUrl " + failingUrl);
                mDoorbellLedNotTurnWhiteView.hideWebViewLoading();
            }
        });
    }

    private ValueCallback<Uri[]> mFilePathCallback;
    private void setupWebChromeClient(){
        mFeedBackWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                DorbevoLog.print(TAG, "--> debug onProgressChanged newProgress " + newProgress);
                // For example, progress 40 keeps the indicator visible and 100 hides it.
                if (newProgress < 100) {
                    mDoorbellLedNotTurnWhiteView.showWebViewLoading();
                } else {
                    mDoorbellLedNotTurnWhiteView.hideWebViewLoading();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                DorbevoLog.print(TAG, "-->> debug onReceivedTitle title " + title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                DorbevoLog.print(TAG, "-->> debug onShowFileChooser");

                // Each chooser callback must receive a value exactly once, so a still-pending
                // earlier request is answered with null before it is replaced.
                if (mFilePathCallback != null) {
                    //先释放上一次未完成的回调
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openPictureSelector();
                    }
                });
                // Returning true claims the chooser request; mFilePathCallback is later answered
                // by uploadFile or by the selector's onCancel.
                return true;
            }

        });
    }

    /**
     * Opens the gallery for any media type and allows one item. A result goes to uploadFile, and a
     * cancel returns null to the page so the chooser request is closed.
     */
    private void openPictureSelector() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.getInstance())
                .setLanguage(-1)
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        uploadFile(result);
                    }

                    @Override
                    public void onCancel() {
                        if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(null);
                            mFilePathCallback = null;
                        }
                    }
                });
    }

    /**
     * No upload happens here; the selected paths become URIs for the WebView's chooser callback.
     * With an empty list the loop never runs and the callback receives null.
     */
    private void uploadFile(ArrayList<LocalMedia> result) {
        if (mFilePathCallback != null && result != null && mFilePathCallback != null) {
            Uri[] uris = null;
            for (int i = 0; i < result.size(); i++) {
                uris = new Uri[result.size()];
                LocalMedia media = result.get(i);

                DorbevoLog.i(TAG, "文件名getFileName: " + media.getFileName());
                DorbevoLog.i(TAG, "是否压缩isCompressed:" + media.isCompressed());
                DorbevoLog.i(TAG, "压缩getCompressPath:" + media.getCompressPath());
                DorbevoLog.i(TAG, "原图getPath:" + media.getPath());
                DorbevoLog.i(TAG, "绝对路径getRealPath:" + media.getRealPath());
                DorbevoLog.i(TAG, "是否裁剪:" + media.isCut());
                DorbevoLog.i(TAG, "裁剪:" + media.getCutPath());
                DorbevoLog.i(TAG, "是否开启原图:" + media.isOriginal());
                DorbevoLog.i(TAG, "原图路径getOriginalPath:" + media.getOriginalPath());
                DorbevoLog.i(TAG, "有效路径getAvailablePath:" + media.getAvailablePath());
                DorbevoLog.i(TAG, "沙盒路径:" + media.getSandboxPath());
                DorbevoLog.i(TAG, "原始宽高: " + media.getWidth() + "x" + media.getHeight());
                DorbevoLog.i(TAG, "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
                DorbevoLog.i(TAG, "文件大小: " + media.getSize());

                // Plain storage paths need a scheme. For example, "/storage/emulated/0/DCIM/a.jpg"
                // becomes "file:/storage/emulated/0/DCIM/a.jpg", while any other path is parsed
                // unchanged.
                if (media.getAvailablePath().startsWith("/storage/emulated")){
                    uris[i] = Uri.parse("file:" + media.getAvailablePath());
                } else {
                    uris[i] = Uri.parse(media.getAvailablePath());
                }
            }
            if (mFilePathCallback != null){
                //将选择结果回传给 WebView
                mFilePathCallback.onReceiveValue(uris);
                // Cleared so a later onCancel or chooser request doesn't answer the same callback
                // twice.
                mFilePathCallback = null;
            }
        }
    }

    /**
     * js交互处理事件
     */
    public class FeedBack{

        /**
         * JavascriptInterface methods run on a WebView background thread, so every bridge method
         * reaches the UI through runOnUiThread, either directly or via showUiLoading and
         * hideUiLoading.
         */
        @JavascriptInterface
        public void onFeedbackStart(){
            DorbevoLog.d(TAG, "-->> debug onFeedbackStart ");
            showUiLoading(false);
        }

        @JavascriptInterface
        public void onFeedbackSuccess(){
            DorbevoLog.d(TAG, "-->> debug onFeedbackSuccess");
            PictureThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The loading dialog closes before the view switches to its success state and
                    // the toast appears.
                    hideLoading();
                    gotoFeedbackSuccessView();
                    ToastUtil.showToast(getActivity(), R.string.feedback_send_success);
                }
            });
        }

        @JavascriptInterface
        public void onFeedbackFail(){
            DorbevoLog.d(TAG, "-->> debug onFeedbackFail ");
            hideUiLoading();
        }
    }

    public void gotoFeedbackSuccessView(){
        if (mDoorbellLedNotTurnWhiteView != null){
            mDoorbellLedNotTurnWhiteView.gotoFeedbackSuccessView();
        }
    }

    @Override
    public void onCopyFileToPrivateStorage(String sourceFilePath, String targetFilePath) {

    }

    @Override
    public void onStartOverClick() {
        // This and the two handlers below post their event first and then dismiss; checkChildClick
        // dismisses first and then posts.
        EventBus.getDefault().post(new DoorbellIEvent(7));
        dismiss();
    }

    @Override
    public void onFlashingBlueConnectWifiClick() {
        EventBus.getDefault().post(new DoorbellIEvent(5));
        dismiss();
    }

    @Override
    public void onFlashingOrangeConnectWifiClick() {
        EventBus.getDefault().post(new DoorbellIEvent(6));
        dismiss();
    }

    @Override
    public void checkChildClick() {
        dismiss();
        EventBus.getDefault().post(new DoorbellIEvent(4));
    }


    /**
     * Chooses between the native feedback form, whose types the presenter loads, and the feedback
     * WebView; it is set in initData.
     */
    private boolean mChinaApp;

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Showing an instance that is already added would fail, so a removal is committed first.
        // Both transactions are queued on the manager in order, with the removal first.
        if (isAdded()) {
            manager.beginTransaction().remove(this).commit();
        }
        super.show(manager, tag);
    }

    public void setEmail(String email){
        if (mDoorbellLedNotTurnWhiteView != null){
            mDoorbellLedNotTurnWhiteView.setEmail(email);
        }
    }
}
