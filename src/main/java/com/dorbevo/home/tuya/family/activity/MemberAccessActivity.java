/*
 * Loads the guest's share record by member id and turns its device ids into tiles, looked up in
 * the SDK's local device cache. Tapping a tile asks for confirmation, then asks the presenter to
 * take that device back and reloads on success. Returning from the rename or share screens with
 * RESULT_OK reloads too. Leaving through the back icon, or after the share user is removed, always
 * returns RESULT_OK to the caller.
 */
package com.dorbevo.home.tuya.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.dorbevo.home.tuya.family.adapter.HomeManagerDeviceAdapter;
import com.dorbevo.home.tuya.family.presenter.IMemberAccessPresenter;
import com.dorbevo.home.tuya.family.presenter.MemberAccessPresenterImpl;
import com.dorbevo.home.tuya.family.view.IMemberAccessView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices shared with one guest. A tap on a device takes its share back, the option text
 * shares more devices, and the right icon edits the guest's nickname.
 */
public class MemberAccessActivity extends ThemeBaseActivity implements IMemberAccessView {
    TextView tvTitle;
    ImageView ivRight;
    TextView tvName;
    TextView tvEmail;
    TextView tvOption;
    ImageView ivPortrait;
    ImageView ivDelete;
    RecyclerView rcvDevices;

    private IMemberAccessPresenter mPresenter;
    /**
     * One adapter for the screen's life; each load hands it a new list of tiles.
     */
    private final HomeManagerDeviceAdapter mDeviceAdapter = new HomeManagerDeviceAdapter();
    private long mHomeId;
    private long mMemberId;

    public static void toMemberAccessActivity(Activity activity, int requestCode, long homeId, long memberId,
                                              String name, String account) {
        Intent intent = new Intent(activity, MemberAccessActivity.class);
        intent.putExtra("INTENT_KEY_HOME_ID", homeId);
        intent.putExtra("INTENT_KEY_MEMBER_ID", memberId);
        intent.putExtra("INTENT_KEY_NAME", name);
        intent.putExtra("INTENT_KEY_ACCOUNT", account);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_access);
        ButterKnife.bind(this);
        // Both ids come from the intent and default to 0; the member id keys every presenter call,
        // the home id only the share screen.
        mHomeId = getCurrentIntent().getLongExtra("INTENT_KEY_HOME_ID", 0L);
        mMemberId = getCurrentIntent().getLongExtra("INTENT_KEY_MEMBER_ID", 0L);
        tvTitle.setText(R.string.share_dev_detail_info);
        tvName.setText(getCurrentIntent().getStringExtra("INTENT_KEY_NAME"));
        tvEmail.setText(getCurrentIntent().getStringExtra("INTENT_KEY_ACCOUNT"));
        tvOption.setText(R.string.dorbevo_add);
        // The delete icon stays hidden on this screen.
        ivDelete.setVisibility(View.GONE);
        rcvDevices.setLayoutManager(new GridLayoutManager(this, 3));
        rcvDevices.setAdapter(mDeviceAdapter);
        // The listener is set before the presenter exists, but it only fires on a tap, by which
        // time onCreate has created the presenter.
        mDeviceAdapter.setListener(device -> DialogNewStyleUtil.showConfirmWithSubMsgDialog(this, R.string.remove_access,
                getString(R.string.popup_removeaccess_content), R.string.cancel_upper_case, R.string.confirm_upper_case,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickRight() {
                        showLoadingDialog();
                        // Removal is keyed by member and device id; the third argument is passed
                        // as the literal 1.
                        mPresenter.removeDevice(mMemberId, device.getDevId(), 1);
                    }
                }));
        mPresenter = new MemberAccessPresenterImpl(this);
        mPresenter.loadUserShareInfo(mMemberId);
    }

    /**
     * Any RESULT_OK, from the rename screen (36) or the share screen (41), reloads the share
     * record.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            mPresenter.loadUserShareInfo(mMemberId);
        }
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            // Back always reports RESULT_OK, whether or not anything changed.
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (id == R.id.ivRight) {
            // The rename screen starts from the name now shown, which may be the remark name from
            // the last load.
            SetNameActivity.toSetNameActivity(this, 36, tvName.getText().toString(), mMemberId);
        } else if (id == R.id.tvOption) {
            SelectShareDeviceActivity.toSelectShareDeviceActivity(this, 41, mHomeId, null,
                    String.valueOf(mMemberId), null, true);
        }
    }

    @Override
    public void notifyLoadUserShareInfoSuccess(ShareSentUserDetailBean bean) {
        if (isDestroyed()) return;
        // A missing remark name keeps the name passed in the intent.
        if (bean.getRemarkName() != null) {
            tvName.setText(bean.getRemarkName());
        }
        List<DeviceBean> devices = new ArrayList<>();
        if (bean.getDevIds() != null) {
            // Ids the local cache does not know are skipped: three shared ids with one unknown
            // give two tiles.
            for (String devId : bean.getDevIds()) {
                DeviceBean device = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
                if (device != null) {
                    devices.add(device);
                }
            }
        }
        mDeviceAdapter.setData(devices);
    }

    @Override
    public void notifyLoadUserShareInfoFailed(String errorCode) {
        if (isDestroyed()) return;
        ErrorHandleUtil.toastTuyaError(this, errorCode);
    }

    @Override
    public void notifyRemoveDeviceState(String errorCode) {
        if (isDestroyed()) return;
        hideLoadingDialog();
        // On success the record is fetched again so the removed tile disappears.
        if ("SUCCESS".equalsIgnoreCase(errorCode)) {
            mPresenter.loadUserShareInfo(mMemberId);
        } else {
            ErrorHandleUtil.toastTuyaError(this, errorCode);
        }
    }

    /**
     * Ends the screen with RESULT_OK so the caller can reload.
     */
    @Override
    public void notifyRemoveShareUser() {
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
