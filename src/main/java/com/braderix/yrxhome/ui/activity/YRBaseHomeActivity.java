/*
 * Sets up the home screen when its view is created. The subclass builds the pager and bottom bar,
 * and the base then tracks the selected tab. It runs dealWithDialog on each change of the view
 * model's dialog map and updateMessageStatus on unread-count changes, and forwards main-app
 * events. Start-time dialogs are queued by key; each show method dismisses its key, at once or
 * when its dialog closes. A scanned camera whose name matches validBleDeviceName queues the BLE
 * search sheet, at most once per activity.
 */
package com.braderix.yrxhome.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.braderix.mergelib.pagerbottomtabstrip.NavigationController;
import com.braderix.yrxhome.YRXHomeManager;
import com.braderix.yrxhome.helper.YRDataMMKVHelper;
import com.braderix.yrxhome.helper.YRGooglePlayRateHelper;
import com.braderix.yrxhome.helper.YRHomeSurveyHelper;
import com.braderix.yrxhome.helper.YRRateUsDialogCheck;
import com.braderix.yrxhome.helper.YRXHomeHelper;
import com.braderix.yrxhome.ui.adapter.YRFixedFragmentPagerAdapter;
import com.braderix.yrxhome.ui.fragment.YRBaseFragment;
import com.braderix.yrxhome.ui.viewmodel.YRHomeViewModel;
import com.braderix.yrxhome.widget.YRActiveMsgSmartDialog;
import com.mivizo.base.utils.JsonConvertUtil;
import com.mivizo.base.utils.NotificationUtil;
import com.mivizo.bluetooth.bean.DeviceBleInfoBean;
import com.mivizo.bluetooth.ui.AddBlePopupWindows;
import com.mivizo.yruibusiness.base.BaseActivity;

import java.util.Map;

import kotlin.Unit;

/**
 * Base of the native home: tabs in a ViewPager with the bottom navigation, the dialog queue of
 * the view model (the subclass picks the next dialog in dealWithDialog), main-app events, the
 * app-upgrade check and the camera BLE scan of the first tab. Back twice exits.
 */
public abstract class YRBaseHomeActivity<VB extends ViewBinding> extends BaseActivity<VB> {
    /**
     * Keys of the dialog queue in the view model; the BLE search and detect dialogs use their own
     * literal keys.
     */
    public static final String DIALOG_NOTIFICATION_PERMISSION = "dialog_home_notification_permission";
    public static final String DIALOG_NOTIFICATION = "dialog_home_notification";
    public static final String DIALOG_AD_MESSAGE = "dialog_home_ad_message";
    public static final String DIALOG_SURVEY = "dialog_home_survey";
    public static final String DIALOG_GOOGLE_PLAY_RATE = "dialog_home_google_play_rate";

    protected final String TAG = getClass().getSimpleName();
    protected YRHomeViewModel homeViewModel;
    protected YRFixedFragmentPagerAdapter mPagerAdapter;
    protected NavigationController mNavigationController;
    /**
     * Index of the page last selected in the pager; it stays 0 until a page change, and onResume
     * scans for BLE cameras only while it is 0.
     */
    protected int currentTabSelectedIndex = 0;
    /** The maker's BLE camera found nearby, offered once in the BLE search dialog. */
    private DeviceBleInfoBean foundBleDevice;

    public abstract boolean isInheritYRPanelFragment(int index);

    public abstract int getTabCount();

    public abstract int getYRSmartMeFragmentPosition();

    public abstract String validBleDeviceName();

    public abstract ConstraintLayout findBlePopRootView();

    public abstract void dealWithDialog();

    public abstract String checkAppUpdateKey();

    public abstract void dealWithMainPostEvent(Map<String, ?> map);

    public abstract void setupViewPager();

    public abstract void setupNavBottomBar();

    public abstract void updateMessageStatus();

    public abstract void onTabSelectedEvent(int position);

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        homeViewModel = new ViewModelProvider(this).get(YRHomeViewModel.class);
        setupViewPager();
        setupNavBottomBar();
        // The page listener is attached only if setupNavBottomBar set mNavigationController with a
        // pager; otherwise currentTabSelectedIndex stays 0.
        ViewPager pager = mNavigationController == null ? null : mNavigationController.viewPager;
        if (pager != null) {
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    currentTabSelectedIndex = position;
                    onTabSelectedEvent(position);
                }
            });
        }
        homeViewModel.dialogMap().observe(this, map -> dealWithDialog());
        homeViewModel.unreadMessageCount().observe(this, count -> updateMessageStatus());
        YRXHomeHelper.INSTANCE.addMainReceiveEventListener(this, data -> {
            // Null event data is dropped, so dealWithMainPostEvent never gets null.
            if (data != null) {
                dealWithMainPostEvent(data);
            }
            return Unit.INSTANCE;
        });
        YRXHomeHelper.INSTANCE.checkAppUpgrade(checkAppUpdateKey(), null);
        YRXHomeHelper.INSTANCE.addScanResultListener(this, response -> {
            // The response payload is converted through its string form, so a null payload becomes
            // the text "null".
            DeviceBleInfoBean found = JsonConvertUtil.INSTANCE.convertData(String.valueOf(response.getResponsed()), DeviceBleInfoBean.class);
            // foundBleDevice is never cleared, so only the first matching device queues the sheet.
            // The name must contain validBleDeviceName(); e.g. "Cam-1234" contains "Cam".
            if (foundBleDevice == null && found != null && found.getBleDeviceBean() != null
                    && String.valueOf(found.getBleDeviceBean().getName()).contains(validBleDeviceName())) {
                foundBleDevice = found;
                homeViewModel.addDialog("dialog_home_ble_search");
            }
        });
        queueDialogs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The BLE scan is started on each resume, but only while the first tab is selected.
        if (currentTabSelectedIndex == 0) {
            checkBeforeScanningBluetooth();
        }
    }

    /** The dialogs due at start, in the order dealWithDialog picks them. */
    private void queueDialogs() {
        // Notification prompts stop for good once the enable dialog was cancelled (the saved
        // flag). On Android 13+ a missing POST_NOTIFICATIONS grant queues the permission dialog;
        // otherwise disabled notifications queue the enable dialog.
        if (!YRDataMMKVHelper.INSTANCE.getAppNotificationEnableReq()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                homeViewModel.addDialog(DIALOG_NOTIFICATION_PERMISSION);
            } else if (!NotificationUtil.INSTANCE.isNotificationEnabled(this)) {
                homeViewModel.addDialog(DIALOG_NOTIFICATION);
            }
        }
        // The survey is queued from the check's callback, and only if the activity is not
        // finishing by then.
        YRHomeSurveyHelper.INSTANCE.checkIsShowSurvey(show -> {
            if (show && !isFinishing()) {
                homeViewModel.addDialog(DIALOG_SURVEY);
            }
            return Unit.INSTANCE;
        });
        if (YRRateUsDialogCheck.INSTANCE.shouldShowRateUsDialog()) {
            homeViewModel.addDialog(DIALOG_GOOGLE_PLAY_RATE);
        }
    }

    /** Asks to turn notifications on; "not now" is remembered and not asked again. */
    public void showNotificationEnableDialog() {
        // OK opens the notification settings; Cancel saves the flag that stops queueDialogs asking
        // again; any dismissal removes the key.
        new AlertDialog.Builder(this)
                .setMessage(com.zalnorel.osaio.R.string.home_notification_enable_tip)
                .setPositiveButton(android.R.string.ok, (d, w) -> NotificationUtil.INSTANCE.openNotificationSetting(this))
                .setNegativeButton(android.R.string.cancel, (d, w) -> YRDataMMKVHelper.INSTANCE.setAppNotificationEnableReq(true))
                .setOnDismissListener(d -> homeViewModel.dismissDialog(DIALOG_NOTIFICATION))
                .show();
    }

    public void showActiveMsgDialog() {
        // The key is dismissed as soon as the dialog is shown, not when it closes.
        YRActiveMsgSmartDialog.Companion.create(getSupportFragmentManager(), null).show();
        homeViewModel.dismissDialog(DIALOG_AD_MESSAGE);
    }

    public void showDetectDialog() {
        // Nothing is shown; the key is only removed from the queue.
        homeViewModel.dismissDialog("dialog_home_could_detect");
    }

    public void showSurveyDialog() {
        YRHomeSurveyHelper.INSTANCE.showSurveyDialog(result -> {
            homeViewModel.dismissDialog(DIALOG_SURVEY);
            return Unit.INSTANCE;
        });
    }

    public void showGooglePlayRateDialog(Activity activity) {
        // The rate helper gets the activity only when it is a YRHomeActivity, otherwise null.
        YRGooglePlayRateHelper.INSTANCE.showRateDialog(activity instanceof YRHomeActivity ? (YRHomeActivity) activity : null, result -> {
            homeViewModel.dismissDialog(DIALOG_GOOGLE_PLAY_RATE);
            return Unit.INSTANCE;
        });
    }

    /** The found camera's sheet: add it, see more devices (the BLE scan page) or close. */
    public void showBleSearchDialog() {
        AddBlePopupWindows popup = new AddBlePopupWindows(this);
        // foundBleDevice is set before the BLE key is queued, so the sheet reached through that
        // key has a device.
        popup.onDeviceConfirmed(foundBleDevice);
        popup.setOnDismissListener(() -> homeViewModel.dismissDialog("dialog_home_ble_search"));
        // Anchored at the bottom of the subclass's root view; the key is removed when the sheet is
        // dismissed.
        popup.showAtLocation(findBlePopRootView(), Gravity.BOTTOM, 0, 0);
    }

    /** Scans for the maker's BLE cameras (on the first tab) while the Bluetooth adapter is on. */
    public void checkBeforeScanningBluetooth() {
        if (YRXHomeHelper.INSTANCE.isBluetoothEnabled()) {
            YRXHomeHelper.INSTANCE.startScan(null);
        }
    }

    public void yrBluetoothScanStop() {
        YRXHomeHelper.INSTANCE.stopScan(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here only when an adapter exists and the selected index is within its
        // pages. The current tab's fragment sees the key first, then the home manager's back
        // handling runs, and the event is consumed whatever the fragment did.
        if (keyCode == KeyEvent.KEYCODE_BACK && mPagerAdapter != null && currentTabSelectedIndex < mPagerAdapter.getCount()) {
            Fragment fragment = mPagerAdapter.getItem(currentTabSelectedIndex);
            if (fragment instanceof YRBaseFragment) {
                ((YRBaseFragment<?>) fragment).onKeyDown(keyCode, event);
            }
            YRXHomeManager.INSTANCE.onBackPressedSupport(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The BLE scan started in onResume is stopped before the activity is torn down.
        yrBluetoothScanStop();
        super.onDestroy();
    }
}
