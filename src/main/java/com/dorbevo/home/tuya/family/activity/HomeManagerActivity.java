/*
 * Keeps one home id and fills four adapters from presenter callbacks: devices in a grid, owners,
 * guests, and the user's homes in an overlay opened on demand. loadHome asks for the home detail,
 * members and guests at once, and each answer fills only its own part. Any child screen returning
 * RESULT_OK triggers a full reload, and a pick in the overlay switches the home id before the
 * presenter hears of it.
 */
package com.dorbevo.home.tuya.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorbevo.home.tuya.family.adapter.HomeListAdapter;
import com.dorbevo.home.tuya.family.adapter.HomeManagerDeviceAdapter;
import com.dorbevo.home.tuya.family.adapter.HomeManagerMemberAdapter;
import com.dorbevo.home.tuya.family.adapter.HomeManagerShareUserAdapter;
import com.dorbevo.home.tuya.family.presenter.HomeManagerPresenterImpl;
import com.dorbevo.home.tuya.family.presenter.IHomeManagerPresenter;
import com.dorbevo.home.tuya.family.view.IHomeManagerView;
import com.dorbevo.home.tuya.scan.constant.YRTuyaScanConstant;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;
import com.braderix.yrxtuya.helper.TyHomeManager;

import java.util.List;

/**
 * Manages one home: its devices, owners and guests. The title opens the list of the user's homes,
 * the right icon the home settings; the add buttons add an owner (type 0) or a guest (type 1).
 */
public class HomeManagerActivity extends ThemeBaseActivity implements IHomeManagerView {
    ImageView ivLeft;
    TextView tvTitle;
    ImageView ivRight;
    TextView btnHomeManagerOwnerAdd;
    TextView btnHomeManagerGuestAdd;
    RecyclerView rcvHomeManagerDevice;
    RecyclerView rcvHomeManagerOwner;
    RecyclerView rcvHomeManagerGuest;
    RecyclerView rcvHomeList;
    FrameLayout flHomeList;

    private IHomeManagerPresenter mPresenter;
    /**
     * The adapters are created once with the screen and only get new data later, so the listeners
     * set in onCreate stay attached across reloads.
     */
    private final HomeManagerDeviceAdapter mDeviceAdapter = new HomeManagerDeviceAdapter();
    private final HomeManagerMemberAdapter mOwnerAdapter = new HomeManagerMemberAdapter();
    private final HomeManagerShareUserAdapter mGuestAdapter = new HomeManagerShareUserAdapter();
    private final HomeListAdapter mHomeListAdapter = new HomeListAdapter();
    /**
     * Null until notifyLoadHomeDetail runs; until then isAdmin is false and the home name passed
     * to the add screens is empty.
     */
    private HomeBean mHomeBean;
    private long mHomeId;

    public static void toHomeManagerActivity(Activity activity, int requestCode, long homeId) {
        Intent intent = new Intent(activity, HomeManagerActivity.class);
        intent.putExtra("INTENT_KEY_HOME_ID", homeId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_manager);
        ButterKnife.bind(this);
        // Home id 0 stands for the home selected in the app.
        mHomeId = getCurrentIntent().getLongExtra("INTENT_KEY_HOME_ID", 0L);
        if (mHomeId == 0L) {
            mHomeId = TyHomeManager.INSTANCE.getSelectedHomeId();
        }
        rcvHomeManagerDevice.setLayoutManager(new GridLayoutManager(this, 3));
        rcvHomeManagerDevice.setAdapter(mDeviceAdapter);
        rcvHomeManagerOwner.setLayoutManager(new LinearLayoutManager(this));
        rcvHomeManagerOwner.setAdapter(mOwnerAdapter);
        rcvHomeManagerGuest.setLayoutManager(new LinearLayoutManager(this));
        rcvHomeManagerGuest.setAdapter(mGuestAdapter);
        rcvHomeList.setLayoutManager(new LinearLayoutManager(this));
        rcvHomeList.setAdapter(mHomeListAdapter);
        flHomeList.setVisibility(View.GONE);
        mOwnerAdapter.setListener(new HomeManagerMemberAdapter.HomeManagerMemberListener() {
            @Override
            public void onItemClick(MemberBean member) {
                // Owner taps open the member screen with request code 38; admin rights come from
                // the loaded home detail at tap time.
                FamilyMemberActivity.toFamilyMemberActivity(HomeManagerActivity.this, 38, member, isAdmin());
            }

            @Override
            public void onPortraitClick(MemberBean member) {
                onItemClick(member);
            }
        });
        mGuestAdapter.setListener(new HomeManagerShareUserAdapter.HomeManagerShareUserListener() {
            @Override
            public void onItemClick(SharedUserInfoBean shareUser) {
                // Guest taps open the guest screen with code 39, passing the current home id and
                // the share record.
                MemberActivity.toMemberActivity(HomeManagerActivity.this, 39, mHomeId, shareUser);
            }

            @Override
            public void onPortraitClick(SharedUserInfoBean shareUser) {
                onItemClick(shareUser);
            }
        });
        // The overlay is hidden and mHomeId updated before the presenter call, so later reloads,
        // the settings screen and the add screens use the chosen home.
        mHomeListAdapter.setListener(home -> {
            flHomeList.setVisibility(View.GONE);
            mHomeId = home.getHomeId();
            mPresenter.changeCurrentHome(mHomeId);
        });
        mPresenter = new HomeManagerPresenterImpl(this);
        loadHome();
    }

    /**
     * The three requests are sent together and each answer fills its own part through a notify
     * callback; the share list call gets the literal 0 rather than mHomeId.
     */
    private void loadHome() {
        mPresenter.getHomeDetail(mHomeId);
        mPresenter.loadHomeMembers(mHomeId);
        mPresenter.loadUserShareList(0);
    }

    /**
     * False while the home detail is still missing; for example, tapping an owner before it loads
     * opens the member screen without the remove button.
     */
    private boolean isAdmin() {
        return mHomeBean != null && mHomeBean.isAdmin();
    }

    /**
     * The request code is not checked: a RESULT_OK from any child screen reloads detail, members
     * and guests, and any other result leaves the screen as is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            loadHome();
        }
    }

    public void onViewClick(View view) {
        int id = view.getId();
        // Read before the branch so both add screens get the name, or an empty string before the
        // detail loads.
        String homeName = mHomeBean == null ? "" : mHomeBean.getName();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.tvTitle) {
            // Only asks for the homes; the overlay opens in notifyLoadHomes once the list arrives.
            mPresenter.loadHomes(false);
        } else if (id == R.id.flHomeList) {
            flHomeList.setVisibility(View.GONE);
        } else if (id == R.id.ivRight) {
            HomeSettingActivity.toHomeSettingActivity(this, 35, mHomeId, isAdmin());
        } else if (id == R.id.btnHomeManagerOwnerAdd) {
            // The member type constant decides owner or guest; 17 and 18 are the request codes
            // that come back to onActivityResult.
            AddMemberActivity.toAddMemberActivity(this, YRTuyaScanConstant.MEMBER_OWNER, mHomeId, homeName, 17);
        } else if (id == R.id.btnHomeManagerGuestAdd) {
            AddMemberActivity.toAddMemberActivity(this, YRTuyaScanConstant.MEMBER_GUEST, mHomeId, homeName, 18);
        }
    }

    /**
     * Stores the bean for isAdmin and the add screens, and shows both add buttons only to admins.
     */
    @Override
    public void notifyLoadHomeDetail(HomeBean bean) {
        if (isDestroyed()) return;
        mHomeBean = bean;
        tvTitle.setText(bean.getName());
        int visibility = bean.isAdmin() ? View.VISIBLE : View.GONE;
        btnHomeManagerOwnerAdd.setVisibility(visibility);
        btnHomeManagerGuestAdd.setVisibility(visibility);
    }

    @Override
    public void notifyLoadHomeDevices(List<DeviceBean> list) {
        if (isDestroyed()) return;
        mDeviceAdapter.setData(list);
    }

    @Override
    public void notifyLoadHomeMembers(List<MemberBean> list) {
        if (isDestroyed()) return;
        mOwnerAdapter.setData(list);
    }

    @Override
    public void notifyLoadUserShareList(List<SharedUserInfoBean> list) {
        if (isDestroyed()) return;
        mGuestAdapter.setData(list);
    }

    @Override
    public void notifyLoadHomes(List<HomeBean> list) {
        if (isDestroyed()) return;
        mHomeListAdapter.setData(list);
        flHomeList.setVisibility(View.VISIBLE);
    }

    /**
     * Any failed request shows a toast for its error code; the lists keep their earlier data.
     */
    @Override
    public void notifyRequestFailed(String errorCode) {
        if (isDestroyed()) return;
        ErrorHandleUtil.toastTuyaError(this, errorCode);
    }
}
