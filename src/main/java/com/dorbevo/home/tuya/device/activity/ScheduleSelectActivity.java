/*
 * Lets the user pick an action, cycle or random schedule screen for a device, opens that screen
 * and closes itself. Callers start it through toScheduleSelectActivity, which packs the device id,
 * dp id and an operate mode into intent extras; onCreate binds the views and reads those extras
 * back. The operate mode decides whether the plain device screens or the power-strip screens are
 * opened. With any other mode a tap on an option just finishes this screen.
 */
package com.dorbevo.home.tuya.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.tuya.bean.ScheduleOperateTypeEnum;
import com.dorbevo.home.tuya.powerStrip.activity.PsScheduleCycleActivity;
import com.dorbevo.home.tuya.powerStrip.activity.PsScheduleRandomActivity;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;

public class ScheduleSelectActivity extends ThemeBaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Device id, dp id and operate mode all come from the launch intent in initData. mDpId is
     * forwarded only in the power-strip branches.
     */
    private String mDeviceId;
    private String mDpId;
    private String mOperate;

    /**
     * Without a launch intent the activity finishes and these fields stay null.
     */
    private void initData() {
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mDpId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        mOperate = getCurrentIntent().getStringExtra("INTENT_KEY_SCHEDULE_SELECT_OPERATE");
    }

    /**
     * The extra keys written here must match the ones initData reads.
     */
    public static void toScheduleSelectActivity(Context context, String deviceId, String dpId, String operate) {
        Intent intent = new Intent(context, ScheduleSelectActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", dpId);
        intent.putExtra("INTENT_KEY_SCHEDULE_SELECT_OPERATE", operate);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selelct_schedule);
        ButterKnife.bind(this);
        // initView runs before initData. It only sets the title, so it does not depend on the
        // extras.
        initView();
        initData();
    }

    @OnClick({ R.id.ivLeft, R.id.llActionContainer, R.id.llPeriodContainer, R.id.llTravelContainer })
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivLeft) {
            finish();
        } else if (viewId == R.id.llActionContainer) {
            // For a plain device, the dp id passed on comes from DeviceHelper's switch id rather
            // than from the intent. For a power strip, the intent's mDpId is used.
            if(mOperate.equals("SCHEDULE_DEVICE_SELECT")) {
                ScheduleActionActivity.toScheduleSelectActivity(this, mDeviceId, DeviceHelper.getInstance().getSwitch_id(), ScheduleOperateTypeEnum.PLUG_TIMER_ADD.code);
            } else if(mOperate.equals("SCHEDULE_POWER_STRIP_SELECT")) {
                ScheduleActionActivity.toScheduleSelectActivity(this, mDeviceId, mDpId, ScheduleOperateTypeEnum.POWER_STRIP_TIMER_ADD.code);
            }
            // Finishing after starting the next screen removes this chooser from the back stack,
            // so back returns to whatever opened it.
            finish();
        } else if (viewId == R.id.llPeriodContainer) {
            if(mOperate.equals("SCHEDULE_DEVICE_SELECT")) {
                ScheduleCycleActivity.toScheduleCycleActivity(this, mDeviceId);
            } else if(mOperate.equals("SCHEDULE_POWER_STRIP_SELECT")) {
                PsScheduleCycleActivity.toPsScheduleCycleActivity(this, mDeviceId, mDpId);
            }
            finish();
        } else if (viewId == R.id.llTravelContainer) {
            if(mOperate.equals("SCHEDULE_DEVICE_SELECT")) {
                ScheduleRandomActivity.toScheduleRandomActivity(this, mDeviceId);
            } else if(mOperate.equals("SCHEDULE_POWER_STRIP_SELECT")) {
                PsScheduleRandomActivity.toPsScheduleRandomActivity(this, mDeviceId, mDpId);
            }
            finish();
        }
    }

    private void initView() {
        tvTitle.setText(R.string.create_schedule);
    }
}
