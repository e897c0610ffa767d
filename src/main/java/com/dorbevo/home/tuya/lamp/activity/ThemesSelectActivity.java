/*
 * Shows a three-column grid of lighting themes for one lamp device and sends the chosen theme's
 * value to the device through a presenter. The list holds eight built-in themes, then up to two
 * user themes read from the key-value store under the device id plus "8" and "9", with an add tile
 * in place of the first missing one. Device state returns through notifyLoadDeviceInfo, which
 * marks the active theme and closes the screen when the lamp is not in scene mode; data-point
 * updates from the lamp monitor trigger that reload. Edits made on the customize screen come back
 * as EventBus events that add, modify or remove grid entries.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.ThemeBean;
import com.dorbevo.home.tuya.lamp.adapter.ThemesAdapter;
import com.dorbevo.home.tuya.lamp.presenter.IThemesSelectPresenter;
import com.dorbevo.home.tuya.lamp.presenter.ThemesSelectPresenterImpl;
import com.dorbevo.home.tuya.lamp.view.IThemesSelectView;
import com.dorbevo.home.tuya.widget.YRTuyaMMKVHelper;
import com.dorbevo.home.tuya.widget.device.LampMonitorHelper;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.eventbus.LampWorkModeEvent;
import com.dorbevo.home.tuya.widget.eventbus.ThemeOperateEvent;
import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.YRXTuyaExtraManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThemesSelectActivity extends ThemeBaseActivity implements IThemesSelectView, TitleBarView.TitleBarEventsListenter, LampMonitorHelper.ILampListener {
  @BindView(R.id.titlebar)
  TitleBarView titlebar;
  @BindView(R.id.theme_select)
  RecyclerView rcvTheme;

  /**
   * Read from the launch intent; it is also the prefix of the stored user-theme keys, so it must
   * be set before getThemeList runs.
   */
  private String mDeviceId;
  /**
   * Colour string from the last add or update event; for an added theme it becomes the theme's
   * value.
   */
  private String mThemeColor;
  private List<ThemeBean> mThemeList;
  private ThemesAdapter mThemesAdapter;
  private ThemeBean mThemeAdd;
  private IThemesSelectPresenter mThemesSelectPresenter;
  /**
   * Data points of the last loaded device bean, read for the scene data and the work mode.
   */
  private Map<String, Object> mDpsMap;
  /**
   * When true, initData switches the lamp to scene mode right after requesting the device info.
   */
  private boolean mNeedSendThemeMode;

  @BindView(R.id.ivThemeBack)
  ImageView ivThemeBack;

  /**
   * Builds the entries in display order, so positions 0 to 7 are the built-in themes and 8 and 9
   * the stored user themes. Loading stops at the first missing stored theme and puts an add tile
   * (type 1, empty value) there; e.g. with only the "8" key stored the list has ten entries, the
   * stored theme at 8 and the add tile at 9, and with both stored there is no add tile.
   */
  private List<ThemeBean> getThemeList() {
    List<ThemeBean> list = new ArrayList<>();
    list.add(new ThemeBean(0, getResources().getString(R.string.focused),
            R.drawable.focused_theme_select_state, "000e0d00002e03e8000000c80000"));
    list.add(new ThemeBean(0, getResources().getString(R.string.natural),
            R.drawable.natural_theme_select_state, "010e0d0000000000000003e8012c"));
    list.add(new ThemeBean(0, getResources().getString(R.string.active),
            R.drawable.active_theme_select_state, "020e0d000043012c03e800000000"));
    list.add(new ThemeBean(0, getResources().getString(R.string.calm),
            R.drawable.calm_theme_select_state, "030e0d0000b702bc032000000000"));
    list.add(new ThemeBean(0, getResources().getString(R.string.romantic),
            R.drawable.romantic_theme_select_state, "040e0d000162035203e800000000"));
    list.add(new ThemeBean(0, getResources().getString(R.string.cheerful),
            R.drawable.cheerful_theme_select_state, "050e0d00002203b603e800000000"));
    list.add(new ThemeBean(0, getResources().getString(R.string.playful),
            R.drawable.playful_theme_select_state, "060e0d000149035203e800000000"));
    list.add(new ThemeBean(0, getResources().getString(R.string.floating),
            R.drawable.floating_theme_select_state, "07646402000002bc03e800000000646402007802bc03e80000000064640200f002bc03e800000000646402003d02bc03e80000000064640200ae02bc03e800000000646402011302bc03e800000000"));
    ThemeBean storedTheme8 = YRTuyaMMKVHelper.INSTANCE.getThemeBeanStr(this.mDeviceId + "8");
    if (storedTheme8 == null) {
      ThemeBean addTile = new ThemeBean(1, getResources().getString(R.string.theme),
              R.drawable.theme_add, "");
      list.add(addTile);
      this.mThemeAdd = addTile;
      return list;
    }
    list.add(storedTheme8);
    ThemeBean storedTheme9 = YRTuyaMMKVHelper.INSTANCE.getThemeBeanStr(this.mDeviceId + "9");
    if (storedTheme9 == null) {
      ThemeBean addTile = new ThemeBean(1, getResources().getString(R.string.theme),
              R.drawable.theme_add, "");
      list.add(addTile);
      this.mThemeAdd = addTile;
      return list;
    }
    list.add(storedTheme9);
    return list;
  }

  private void initData() {
    // Without an intent there is no device id, so the screen closes; initView still runs
    // afterwards and guards the fields left null here.
    if (getCurrentIntent() == null) {
      finish();
      return;
    }
    this.mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
    this.mNeedSendThemeMode = getCurrentIntent().getBooleanExtra("INTENT_KEY_NEED_SEND_THEME_MODE", false);
    this.mThemesAdapter = new ThemesAdapter(this, this.mDeviceId);
    // Registers for the lamp's data-point callbacks such as onDpUpdate; onDestroy clears it.
    LampMonitorHelper.getInstance().setLampthemeListener(this);
    this.mThemesSelectPresenter = new ThemesSelectPresenterImpl(this, this.mDeviceId);
    // The loaded device comes back through notifyLoadDeviceInfo, which sets the selected theme.
    this.mThemesSelectPresenter.loadDeviceInfo(this.mDeviceId);
    if (this.mNeedSendThemeMode) {
      this.mThemesSelectPresenter.changeWorkMode(PowerStripHelper.getInstance().getWork_mode_id(),"scene");
    }
    // Built last because the stored-theme keys depend on mDeviceId.
    this.mThemeList = getThemeList();
  }

  private void initView() {
    this.rcvTheme.setLayoutManager(new GridLayoutManager(this, 3));
    this.rcvTheme.setAdapter(this.mThemesAdapter);
    // These fallbacks cover initData having returned early; the adapter has no fallback, so in
    // that case no data or listener is set.
    if (this.mThemesSelectPresenter == null) {
      this.mThemesSelectPresenter = new ThemesSelectPresenterImpl(this, this.mDeviceId);
    }
    if (this.mThemeList == null) {
      this.mThemeList = getThemeList();
    }
    try {
      if (this.mThemesAdapter != null) {
        this.mThemesAdapter.setData(this.mThemeList);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    this.titlebar.setTitleBarEventsListenter(this);
    if (this.mThemesAdapter != null) {
      this.mThemesAdapter.setListener(new ThemesAdapter.ThemeItemListener() {
      @Override
      public void onChangedTheme(int position, ThemeBean themeBean) {
        // Built-in positions send their value unchanged; user positions prefix "0" and the
        // position, so position 8 with value "abc" sends "08abc".
        if (position < 8) {
          if (ThemesSelectActivity.this.mThemesSelectPresenter != null) {
            ThemesSelectActivity.this.mThemesSelectPresenter.setTheme(PowerStripHelper.getInstance().getScene_data_id(), themeBean.getValue());
          }
        } else if (ThemesSelectActivity.this.mThemesSelectPresenter != null) {
          DorbevoLog.error("-->>  debug value  onChangedTheme   " + themeBean.getValue() + "  position  " + position);
          ThemesSelectActivity.this.mThemesSelectPresenter.setTheme(PowerStripHelper.getInstance().getScene_data_id(), "0" + position + themeBean.getValue());
        }
      }

      @Override
      public void onItemClick(int position, ThemeBean themeBean) {
        // The add tile opens the customize screen in add mode with its position; the result
        // returns as a lamp_theme_add event.
        if (themeBean.getType() == 1) {
          DorbevoLog.error("-->> debug themeSelect position" + position);
          CustomizeThemeActivity.toCustomizeThemeActivity(ThemesSelectActivity.this,
                  ThemesSelectActivity.this.mDeviceId, themeBean, "lamp_theme_add", position);
        } else if (position >= 8) {
          if (ThemesSelectActivity.this.mThemesSelectPresenter != null) {
            ThemesSelectActivity.this.mThemesSelectPresenter.setTheme(PowerStripHelper.getInstance().getScene_data_id(), "0" + position + themeBean.getValue());
          }
        } else if (ThemesSelectActivity.this.mThemesSelectPresenter != null && ThemesSelectActivity.this.mThemesAdapter != null) {
          ThemesSelectActivity.this.mThemesSelectPresenter.setTheme(PowerStripHelper.getInstance().getScene_data_id(), themeBean.getValue());
          ThemesSelectActivity.this.mThemesAdapter.changeSelected(position);
        }
      }

      @Override
      public void onItemUpdateClick(int position, ThemeBean themeBean) {
        // Only stored user themes open the edit screen; built-ins and the add tile ignore this
        // gesture.
        if (position >= 8 && themeBean.getType() != 1) {
          CustomizeThemeActivity.toCustomizeThemeActivity(ThemesSelectActivity.this,
                  ThemesSelectActivity.this.mDeviceId, themeBean, "lamp_theme_update", position);
        }
      }
    });
    }
  }

  /**
   * The extra keys must match those read in initData; the entry animation pairs with the exit
   * animation in finish.
   */
  public static void toThemesSelectActivity(Activity activity, String deviceId, boolean needSendThemeMode) {
    Intent intent = new Intent(activity, ThemesSelectActivity.class);
    intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
    intent.putExtra("INTENT_KEY_NEED_SEND_THEME_MODE", needSendThemeMode);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.activity_theme_in, R.anim.activity_theme_null);
  }

  /**
   * Every close path, including the early one in initData, plays the matching exit animation.
   */
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.activity_theme_null, R.anim.activity_theme_out);
  }

  public void notifyLoadChangeWorkModeState(String state) {

  }

  /**
   * Called with the presenter's loaded device; a null bean changes nothing.
   */
  public void notifyLoadDeviceInfo(DeviceBean deviceBean) {
    if (deviceBean != null) {
      PowerStripHelper.getInstance().getDPs(deviceBean);
      this.mDpsMap = deviceBean.getDps();
      String data = PowerStripHelper.getInstance().getLampSceneData(this.mDpsMap);
      // The first two characters of the scene data are read as a hex scene number giving the
      // selected position, so "03…" selects 3. Data that cannot be parsed leaves the selection.
      if (!TextUtils.isEmpty(data) && data.length() >= 2 && this.mThemesAdapter != null) {
        try {
          int parseInt  = Integer.parseInt(data.substring(0, 2), 16);
          this.mThemesAdapter.changeSelected(parseInt);
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
      // Any work mode other than scene closes this screen, so the grid stays open only while the
      // lamp is in scene mode.
      if (PowerStripHelper.getInstance().getLampWorkMode(this.mDpsMap).equals("scene")) {
        return;
      }
      finish();
    }
  }

  public void notifyThemesSelectState(String message) {

  }

  public void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    ImmersionBar.with(this).statusBarColor(R.color.theme_black_bg).init();
    setContentView(R.layout.activity_lamp_theme);
    // Binding must come before initView, which uses rcvTheme and titlebar.
    ButterKnife.bind(this);
    // Registered before initData so theme events from the customize screen are received; onDestroy
    // unregisters.
    EventBus.getDefault().register(this);
    initData();
    initView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    LampMonitorHelper.getInstance().setLampthemeListener(null);
    IThemesSelectPresenter iThemesSelectPresenter = this.mThemesSelectPresenter;
    if (iThemesSelectPresenter != null) {
      iThemesSelectPresenter.release();
    }
  }

  public void onDevInfoUpdate(String str) {
  }

  /**
   * Any data-point change reloads the device so notifyLoadDeviceInfo can update the selection or
   * close the screen; nothing is done once destroyed.
   */
  public void onDpUpdate(String deviceId, String dps) {
    IThemesSelectPresenter iThemesSelectPresenter;
    if (!isDestroyed() && (iThemesSelectPresenter = this.mThemesSelectPresenter) != null) {
      iThemesSelectPresenter.loadDeviceInfo(deviceId);
    }
  }

  public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
    // Back posts a work-mode event with true before the default handling, as onSlideBack and the
    // back icon also do.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      EventBus.getDefault().post(new LampWorkModeEvent(true));
    }
    return super.onKeyDown(keyCode, keyEvent);
  }

  public void onNetworkStatusChanged(String str, boolean z) {
  }

  public void onRemoved(String str) {
  }

  @Override
  public void onSlideBack() {
    super.onSlideBack();
    EventBus.getDefault().post(new LampWorkModeEvent(true));
  }

  public void onStatusChanged(String str, boolean z) {
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onThemeOperateEvent(ThemeOperateEvent themeOperateEvent) {
    ThemesAdapter themesAdapter;
    // Events that arrive after destruction, or while no adapter exists, are ignored.
    if (!isDestroyed() && (themesAdapter = this.mThemesAdapter) != null) {
      if (themeOperateEvent.getOperateType().equals("lamp_theme_add")) {
        String themeName = themeOperateEvent.getName();
        this.mThemeColor = themeOperateEvent.getThemeColor();
        ThemeBean themeBean = new ThemeBean(0, themeName, PowerStripHelper.getInstance().getThemeHexByColor(this.mThemeColor), this.mThemeColor);
        // Passed the last index of mThemeList, e.g. 9 for eight built-ins, one user theme and the
        // add tile, which is the add tile's position.
        themesAdapter.addData(this.mThemeList.size() - 1, themeBean);
        DorbevoLog.error("-->> debug onThemeOperateEvent LAMP_THEME_ADD  themeColor  " + this.mThemeColor);
      } else if (themeOperateEvent.getOperateType().equals("lamp_theme_update")) {
        String themeName = themeOperateEvent.getName();
        this.mThemeColor = themeOperateEvent.getThemeColor();
        int themePosition = themeOperateEvent.getPosition();
        themesAdapter.modifyData(themePosition, themeName, this.mThemeColor);
        DorbevoLog.error("-->> debug onThemeOperateEvent LAMP_THEME_UPDATE themeColor " + this.mThemeColor + "  themeName    " + themeName);
      } else if (themeOperateEvent.getOperateType().equals("lamp_theme_del")) {
        int themePosition = themeOperateEvent.getPosition();
        themesAdapter.removeData(themePosition);
        DorbevoLog.error("-->> debug onThemeOperateEvent LAMP_THEME_DEL position " + themePosition);
      }
    }
  }

  @OnClick(R.id.ivThemeBack)
  public void onViewClick(View view) {
    // Posts the work-mode event, then closes with the exit animation from finish.
    if (view.getId() == R.id.ivThemeBack) {
      EventBus.getDefault().post(new LampWorkModeEvent(true));
      finish();
    }
  }

  public void rightEvent() {
    // The share flag falls back to false when the SDK returns no bean for this device.
    DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(this.mDeviceId);
    LampSettingActivity.toLampSettingActivity(this, this.mDeviceId, deviceBean != null ? deviceBean.getIsShare().booleanValue() : false);
  }

  public void backEvent() {
    // The title-bar back goes home and finishes this screen from the callback, whatever Boolean it
    // receives.
    YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {
      @Override
      public Unit invoke(Boolean aBoolean) {
        ThemesSelectActivity.this.finish();
        return null;
      }
    });
  }

  public void textEvent() {
  }
}
