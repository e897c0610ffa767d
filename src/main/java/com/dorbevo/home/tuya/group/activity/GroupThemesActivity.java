/*
 * Shows a three-column grid of lighting themes for one device group and applies the chosen theme
 * as a scene value through the presenter. On creation it reads the group id from the intent,
 * switches the group's work mode to scene, builds eight built-in tiles plus up to two custom tiles
 * stored per group, and binds them to the adapter. Group data-point updates from the monitor
 * reload group info, which moves the selected tile and closes the screen once the mode leaves
 * scene after the first resume. Custom-theme add, update and delete results come back as EventBus
 * events that edit the adapter in place.
 */
package com.dorbevo.home.tuya.group.activity;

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

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.ThemeBean;
import com.dorbevo.home.tuya.group.adapter.GroupThemesAdapter;
import com.dorbevo.home.tuya.group.helper.GroupHelper;
import com.dorbevo.home.tuya.group.helper.TuyaGroupMonitorHelper;
import com.dorbevo.home.tuya.group.presenter.GroupThemesPresenterImpl;
import com.dorbevo.home.tuya.group.presenter.IGroupThemesPresenter;
import com.dorbevo.home.tuya.group.view.IGroupThemesView;
import com.dorbevo.home.tuya.widget.YRTuyaMMKVHelper;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.eventbus.LampWorkModeEvent;
import com.dorbevo.home.tuya.widget.eventbus.ThemeOperateEvent;
import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.calverex.smart.sdk.bean.GroupBean;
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

public class GroupThemesActivity extends ThemeBaseActivity implements IGroupThemesView, TitleBarView.TitleBarEventsListenter, TuyaGroupMonitorHelper.IThingGroupListener {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.theme_select)
    RecyclerView rcvTheme;
    @BindView(R.id.ivThemeBack)
    ImageView ivThemeBack;

    private IGroupThemesPresenter mPresenter;
    private List<ThemeBean> mThemes;
    /**
     * The trailing tile of type 1 that opens the customize screen; it is rebuilt in getThemeList
     * only when a custom slot is empty.
     */
    private ThemeBean mThemeAdd;
    private GroupThemesAdapter mThemesAdapter;
    private boolean mNeedSendThemeMode;
    private long mGroupId;
    private String themeColor;
    /**
     * Data points of the most recent group info; kept so the scene value and work mode can be read
     * from the same snapshot.
     */
    private Map<String, Object> mDpsMap;
    /**
     * False until the first onResume; notifyLoadGroupInfo only closes the screen once this is
     * true, so a non-scene mode reported before the screen is first shown is tolerated.
     */
    private boolean mHaveOnresume;

    public static void toGroupThemesActivity(Activity activity, long groupId, boolean needSendLampMode) {
        Intent intent = new Intent(activity, GroupThemesActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        intent.putExtra("INTENT_KEY_NEED_SEND_THEME_MODE", needSendLampMode);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_theme_in, R.anim.activity_theme_null);
    }

    /**
     * Built-in themes fill positions 0 to 7; custom themes are looked up under the group id
     * followed by "8" and then "9" (group 42 uses keys "428" and "429"). The first missing one is
     * replaced by the add tile and the list stops there, so the list holds 9 or 10 entries and the
     * add tile appears only while a custom slot is free.
     */
    private List<ThemeBean> getThemeList() {
        List<ThemeBean> themeBeans = new ArrayList<>();
        themeBeans.add(new ThemeBean(0, getResources().getString(R.string.focused), R.drawable.focused_theme_select_state, "000e0d00002e03e8000000c80000"));
        themeBeans.add(new ThemeBean(0, getResources().getString(R.string.natural), R.drawable.natural_theme_select_state, "010e0d0000000000000003e8012c"));
        themeBeans.add(new ThemeBean(0, getResources().getString(R.string.active), R.drawable.active_theme_select_state, "020e0d000043012c03e800000000"));
        themeBeans.add(new ThemeBean(0, getResources().getString(R.string.calm), R.drawable.calm_theme_select_state, "030e0d0000b702bc032000000000"));
        themeBeans.add(new ThemeBean(0, getResources().getString(R.string.romantic), R.drawable.romantic_theme_select_state, "040e0d000162035203e800000000"));
        themeBeans.add(new ThemeBean(0, getResources().getString(R.string.cheerful), R.drawable.cheerful_theme_select_state, "050e0d00002203b603e800000000"));
        themeBeans.add(new ThemeBean(0, getResources().getString(R.string.playful), R.drawable.playful_theme_select_state, "060e0d000149035203e800000000"));
        themeBeans.add(new ThemeBean(0, getResources().getString(R.string.floating), R.drawable.floating_theme_select_state, "07646402000002bc03e800000000646402007802bc03e80000000064640200f002bc03e800000000646402003d02bc03e80000000064640200ae02bc03e800000000646402011302bc03e800000000"));

        ThemeBean storedTheme8 = YRTuyaMMKVHelper.INSTANCE.getThemeBeanStr(mGroupId + "8");
        if (storedTheme8 == null) {
            mThemeAdd = new ThemeBean(1, getResources().getString(R.string.theme), R.drawable.theme_add, "");
            themeBeans.add(mThemeAdd);
            return themeBeans;
        }
        themeBeans.add(storedTheme8);
        ThemeBean storedTheme9 = YRTuyaMMKVHelper.INSTANCE.getThemeBeanStr(mGroupId + "9");
        if (storedTheme9 == null) {
            mThemeAdd = new ThemeBean(1, getResources().getString(R.string.theme), R.drawable.theme_add, "");
            themeBeans.add(mThemeAdd);
            return themeBeans;
        }
        themeBeans.add(storedTheme9);
        return themeBeans;
    }

    private void initData() {
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mGroupId = getCurrentIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0L);
        mNeedSendThemeMode = getCurrentIntent().getBooleanExtra("INTENT_KEY_NEED_SEND_THEME_MODE", false);
        // The extra read above is overridden here, so every opening sends the scene work-mode
        // change below.
        mNeedSendThemeMode = true;
        mPresenter = new GroupThemesPresenterImpl(this, mGroupId);
        // The adapter receives the group id as a string, matching the key prefix used for stored
        // custom themes.
        mThemesAdapter = new GroupThemesAdapter(this, mGroupId + "");
        // Registered before the first load so data-point updates for this group trigger a reload
        // through onDpUpdate.
        TuyaGroupMonitorHelper.getInstance().setGroupthemeListener(this);
        mPresenter.loadGroupInfo(mGroupId);
        if (mNeedSendThemeMode) {
            mPresenter.changeWorkMode(GroupHelper.getInstance().getWork_mode_id(), "scene");
        }
        // Built after mGroupId is set, because the stored custom themes are keyed by it.
        mThemes = getThemeList();
    }

    private void initView() {
        titlebar.setTitleBarEventsListenter(this);
        try {
            rcvTheme.setLayoutManager(new GridLayoutManager(this, 3));
            rcvTheme.setAdapter(mThemesAdapter);
            mThemesAdapter.setData(mThemes);
            mThemesAdapter.setListener(new GroupThemesAdapter.ThemeItemListener() {
                @Override
                public void onChangedTheme(int position, ThemeBean themeBean) {
                    // Positions 0 to 7 are built-ins whose value is already a full scene string;
                    // later positions are custom.
                    if (position < 8) {
                        mPresenter.setTheme(PowerStripHelper.getInstance().getScene_data_id(), themeBean.getValue());
                    } else {
                        DorbevoLog.error("-------- value  onChangedTheme   " + themeBean.getValue() + "  position  " + position);
                        // custom themes carry their position as a prefix of the scene value
                        mPresenter.setTheme(PowerStripHelper.getInstance().getScene_data_id(), "0" + position + themeBean.getValue());
                    }
                }

                @Override
                public void onItemClick(int position, ThemeBean themeBean) {
                    // Type 1 is the add tile, so its position is passed on as the slot the new
                    // theme will occupy.
                    if (themeBean.getType() == 1) {
                        DorbevoLog.error("------------themeselect  position" + position);
                        GroupCustomizeThemeActivity.toGroupCustomizeThemeActivity(GroupThemesActivity.this, mGroupId, themeBean, "lamp_theme_add", position);
                    } else {
                        // Custom tiles get their position as a prefix: position 8 with value "abc"
                        // sends "08abc". Only built-ins mark the selection locally; for custom
                        // tiles it follows from the reloaded group info.
                        if (position >= 8) {
                            mPresenter.setTheme(PowerStripHelper.getInstance().getScene_data_id(), ("0" + position + themeBean.getValue()));
                            DorbevoLog.error("---------value  " + ("0" + position + themeBean.getValue()));
                        } else {
                            mPresenter.setTheme(PowerStripHelper.getInstance().getScene_data_id(), themeBean.getValue());
                            mThemesAdapter.changeSelected(position);
                        }
                    }
                }

                @Override
                public void onItemUpdateClick(int position, ThemeBean themeBean) {
                    // Only stored custom tiles can be edited; built-ins and the add tile are
                    // ignored.
                    if (position >= 8 && themeBean.getType() != 1) {
                        GroupCustomizeThemeActivity.toGroupCustomizeThemeActivity(GroupThemesActivity.this, mGroupId, themeBean, "lamp_theme_update", position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void backEvent() {
        DorbevoLog.error("------->>> backEvent");
        // The screen finishes only when the home navigation reports back through this callback.
        YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                finish();
                return null;
            }
        });
    }

    @Override
    public void textEvent() {

    }

    @Override
    public void rightEvent() {
        GroupSettingActivity.toGroupSettingActivity(this, mGroupId, "GROUP_TYPE_LAMP");
    }

    /**
     * The exit animation is set after super.finish so it pairs with the entry animation used in
     * toGroupThemesActivity.
     */
    @Override
    public void finish() {
        super.finish();
        DorbevoLog.error("------->>> finish");
        overridePendingTransition(R.anim.activity_theme_null, R.anim.activity_theme_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lamp_theme);
        ButterKnife.bind(this);
        // Registered before initData so custom-theme events are received from the start; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        initData();
        // A null adapter means initData returned early because there was no intent, so the view
        // setup is skipped.
        if (null == mThemesAdapter) {
            finish();
            return;
        }
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DorbevoLog.error("------->>> onDestroy");
        // Unregistering and clearing the monitor listener stop callbacks to this destroyed
        // activity; release then frees the presenter.
        EventBus.getDefault().unregister(this);
        TuyaGroupMonitorHelper.getInstance().UnGroupthemeListener();
        mPresenter.release();
    }

    /**
     * A null bean is ignored. The selected tile is the first two characters of the scene value,
     * read as a hex scene number: a value starting "08" selects tile 8. A value that cannot be
     * parsed leaves the selection.
     */
    @Override
    public void notifyLoadGroupInfo(GroupBean groupBean) {
        if (groupBean != null) {
            mDpsMap = groupBean.getDps();
            if (!TextUtils.isEmpty((String) mDpsMap.get(GroupHelper.getInstance().getScene_data_id()))) {
                try {
                    int position = Integer.parseInt(((String) mDpsMap.get(GroupHelper.getInstance().getScene_data_id())).substring(0, 2), 16);
                    DorbevoLog.debug("----------dps " + mDpsMap + "   ----- GroupHelper.getInstance().getScene_data_id()  " + mDpsMap.get(GroupHelper.getInstance().getScene_data_id()));
                    DorbevoLog.debug("----------position " + position);
                    mThemesAdapter.changeSelected(position);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            DorbevoLog.debug("------->>> haveOnresume " + mHaveOnresume);
            // A group switched out of scene mode elsewhere closes this screen, but only after it
            // has been resumed once.
            if (!GroupHelper.getInstance().getLampWorkMode(mDpsMap).equals("scene")) {
                if (mHaveOnresume) {
                    finish();
                }
            }
        }
    }

    @Override
    public void notifyLoadChangeWorkModeState(String state) {
        // Failures are only logged; the screen stays open and keeps its current selection.
        if (!state.equals("SUCCESS")) {
            DorbevoLog.error("------------>>>> notifyLoadChangeWorkModeState code " + state);
        }
    }

    @Override
    public void notifyThemesSelectState(String mesgId) {
        "SUCCESS".equalsIgnoreCase(mesgId);
    }

    @Override
    public void onDpCodeUpdate(long groupId, Map<String, Object> dpMap) {
    }

    @Override
    public void onDpUpdate(long groupId, String dpStr) {
        // Updates for other groups are ignored; a match reloads group info, which re-runs the
        // selection in notifyLoadGroupInfo.
        if (mGroupId == groupId) {
            mPresenter.loadGroupInfo(mGroupId);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the event but still passes on to super, so the default back handling
        // still runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            EventBus.getDefault().post(new LampWorkModeEvent(true));
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ivThemeBack})
    public void onViewClick(View v) {
        if (v.getId() == R.id.ivThemeBack) {
            // Posts the same event as the hardware back key and the slide-back gesture before
            // closing.
            EventBus.getDefault().post(new LampWorkModeEvent(true));
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mHaveOnresume = true;
    }

    @Override
    public void onSlideBack() {
        super.onSlideBack();
        EventBus.getDefault().post(new LampWorkModeEvent(true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeOperateEvent(ThemeOperateEvent event) {
        // A new custom theme goes in at one less than the size of mThemes: with eight built-ins
        // and the add tile the size is 9, so it is inserted at index 8, ahead of the add tile.
        if (event.getOperateType().equals("lamp_theme_add")) {
            String themeName = event.getName();
            themeColor = event.getThemeColor();
            // The icon comes from the theme colour through PowerStripHelper, and the colour string
            // doubles as the tile's value.
            ThemeBean bean = new ThemeBean(0, themeName, PowerStripHelper.getInstance().getThemeHexByColor(themeColor), themeColor);
            mThemesAdapter.addData(mThemes.size() - 1, bean);
            DorbevoLog.error(" ----- onThemeOperateEvent LAMP_THEME_ADD     themeColor  " + themeColor);
        } else if (event.getOperateType().equals("lamp_theme_update")) {
            String themeName = event.getName();
            themeColor = event.getThemeColor();
            int position = event.getPosition();
            mThemesAdapter.modifyData(position, themeName, themeColor);
            DorbevoLog.error(" ----- onThemeOperateEvent LAMP_THEME_UPDATE    themecolor " + themeColor + "  themeName    " + themeName);
        } else if (event.getOperateType().equals("lamp_theme_del")) {
            int position = event.getPosition();
            mThemesAdapter.removeData(position);
            DorbevoLog.error(" ----- onThemeOperateEvent LAMP_THEME_DEL    position " + position);
        }
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
    }

    @Override
    public void onGroupRemoved(long groupId) {

    }
}
