/*
 * Starts from a helper that packs the home id, country code, member id and account into the
 * intent, and onCreate reads them back and fills the grid from the SDK's cached copy of that home.
 * Ticks are kept by HomeManagerDeviceAdapter. The right icon hands the ticked ids to
 * SelectShareDevicePresenterImpl while a loading dialog shows. Every reply from the presenter,
 * success or error, funnels into finishWithResult, which hides the dialog and either closes the
 * screen or shows the error.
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

import com.dorbevo.home.tuya.family.adapter.HomeManagerDeviceAdapter;
import com.dorbevo.home.tuya.family.presenter.ISelectShareDevicePresenter;
import com.dorbevo.home.tuya.family.presenter.SelectShareDevicePresenterImpl;
import com.dorbevo.home.tuya.family.view.ISelectShareDeviceView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

/**
 * Picks the home's devices to share. With a member id the devices go to that guest, else to the
 * account given (a new guest). The right icon sends the share; RESULT_OK follows success.
 */
public class SelectShareDeviceActivity extends ThemeBaseActivity implements ISelectShareDeviceView {
    TextView tvTitle;
    ImageView ivRight;
    TextView tvCreateGroupTip;
    RecyclerView rcvCreateGroupDevice;

    private ISelectShareDevicePresenter mPresenter;
    private final HomeManagerDeviceAdapter mDeviceAdapter = new HomeManagerDeviceAdapter();
    private long mHomeId;
    private String mCountryCode;
    private String mMemberId;
    private String mAccount;

    /**
     * Starts the screen for a result, so the caller gets RESULT_OK under requestCode once sharing
     * succeeds; pass a null memberId to create a share for the account instead.
     */
    public static void toSelectShareDeviceActivity(Activity activity, int requestCode, long homeId, String countryCode,
                                                   String memberId, String account, boolean isGuest) {
        Intent intent = new Intent(activity, SelectShareDeviceActivity.class);
        intent.putExtra("INTENT_KEY_HOME_ID", homeId);
        intent.putExtra("INTENT_KEY_COUNTRY_CODE", countryCode);
        intent.putExtra("INTENT_KEY_MEMBER_ID", memberId);
        intent.putExtra("INTENT_KEY_ACCOUNT", account);
        intent.putExtra("INTENT_KEY_IS_GUEST", isGuest);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_share_device);
        ButterKnife.bind(this);
        // A missing home id reads as 0. The extras read here decide later, in onViewClick, which
        // share call is made.
        mHomeId = getCurrentIntent().getLongExtra("INTENT_KEY_HOME_ID", 0L);
        mCountryCode = getCurrentIntent().getStringExtra("INTENT_KEY_COUNTRY_CODE");
        mMemberId = getCurrentIntent().getStringExtra("INTENT_KEY_MEMBER_ID");
        mAccount = getCurrentIntent().getStringExtra("INTENT_KEY_ACCOUNT");
        tvTitle.setText(R.string.camera_settings_share_camera);
        mDeviceAdapter.setSelectable(true);
        rcvCreateGroupDevice.setLayoutManager(new GridLayoutManager(this, 3));
        rcvCreateGroupDevice.setAdapter(mDeviceAdapter);
        // The home is read from the SDK's local data, not requested; when it is null the grid
        // stays empty and nothing can be ticked.
        HomeBean home = ThingHomeSdk.getDataInstance().getHomeBean(mHomeId);
        if (home != null) {
            mDeviceAdapter.setData(home.getDeviceList());
        }
        mPresenter = new SelectShareDevicePresenterImpl(this);
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            // With nothing ticked no request is sent and no message appears.
            if (mDeviceAdapter.getSelectedIds().isEmpty()) {
                return;
            }
            showLoadingDialog();
            // A member id picks the existing-guest path and must parse as a long; otherwise
            // country code and account create the share.
            if (mMemberId != null) {
                mPresenter.addShareWithMemberId(Long.parseLong(mMemberId), mDeviceAdapter.getSelectedIds());
            } else {
                mPresenter.addShareWithHomeId(mHomeId, mCountryCode, mAccount, mDeviceAdapter.getSelectedIds());
            }
        }
    }

    /**
     * The isDestroyed check drops replies that arrive after the screen is gone. On failure the
     * screen stays open with its ticks kept, so the user can press again.
     */
    private void finishWithResult(String errorCode) {
        if (isDestroyed()) return;
        hideLoadingDialog();
        if ("SUCCESS".equalsIgnoreCase(errorCode)) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            ErrorHandleUtil.toastTuyaError(this, errorCode);
        }
    }

    @Override
    public void notifySharedDeviceState(String errorCode) {
        finishWithResult(errorCode);
    }

    @Override
    public void addShareWithMemberIdSucccess(String memberId) {
        finishWithResult("SUCCESS");
    }

    @Override
    public void addShareWithMemberIdFail(String errorCode) {
        finishWithResult(errorCode);
    }
}
