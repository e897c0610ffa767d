/*
 * Lets the user choose between a doorbell tile and a super cam tile. It then forwards the pairing
 * values it was started with to the next screen. Callers start it through
 * toSubDeviceAddSelectActivity, which packs the device id, SSID, password, type, connect mode and
 * two flags into Intent extras. onCreate reads these back in initData, may refresh the gateway
 * scan cache, and then sets the title. A tile tap forwards the same values with a fixed IpcType:
 * it goes to DoorbellScanSuccessActivity when mNeedToSuccess is set and to
 * DoorbellJudgeSubActivity otherwise.
 */
package com.braderix.yrxipc.paring.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braderix.yrxipc.R;
import com.braderix.yripc.bean.IpcType;
import com.braderix.yrxipc.paring.util.GatewayParingCacheHelper;

public class SubDeviceAddSelectActivity extends ThemeBaseActivity{



    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * These values are read from the launch Intent, and any key missing from the extras leaves its
     * field null.
     */
    private String mUUid,mSSID,mPsd,mDeviceType,mConnectMode;



    /**
     * Read from INTENT_KEY_PARAM_1 with a default of false. When true, a tile tap opens
     * DoorbellScanSuccessActivity instead of DoorbellJudgeSubActivity.
     */
    private boolean mNeedToSuccess;

    /**
     * Read from INTENT_KEY_PARAM_2 with a default of false. When false, onCreate updates the
     * gateway scan cache with mUUid.
     */
    private boolean mNotFromRN;

    /**
     * Returns false and finishes the activity when there is no current Intent. onCreate ignores
     * the result and still goes on to setupView with default field values.
     */
    private boolean initData() {
        if (getCurrentIntent() == null) {
            finish();
            return false;
        }

        mSSID = getCurrentIntent().getStringExtra("INTENT_KEY_SSID");
        mPsd = getCurrentIntent().getStringExtra("INTENT_KEY_PSD");
        mUUid = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mDeviceType = getCurrentIntent().getStringExtra("IPC_MODEL");
        mConnectMode = getCurrentIntent().getStringExtra("INTENT_KEY_BELL_CONNECT_MODE");
        mNeedToSuccess = getCurrentIntent().getBooleanExtra("INTENT_KEY_PARAM_1",false);
        mNotFromRN = getCurrentIntent().getBooleanExtra("INTENT_KEY_PARAM_2",false);

        return true;

    }
    /**
     * 调转至  SubDeviceAddSelectActivity
     */
    public static void toSubDeviceAddSelectActivity(Context context, String uuid,  String mSSID,String mPsd,String deviceType,String mConnectMode,
                                                    boolean mNeedToSuccess,boolean mNotFromRN) {
        // These extra keys must match the keys that initData reads back.
        Intent intent = new Intent(context, SubDeviceAddSelectActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", uuid);
        intent.putExtra("INTENT_KEY_SSID", mSSID);
        intent.putExtra("INTENT_KEY_PSD", mPsd);
        intent.putExtra("IPC_MODEL", deviceType);
        intent.putExtra("INTENT_KEY_BELL_CONNECT_MODE", mConnectMode);
        intent.putExtra("INTENT_KEY_PARAM_1", mNeedToSuccess);
        intent.putExtra("INTENT_KEY_PARAM_2", mNotFromRN);
        context.startActivity(intent);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSlideable(false);
        setContentView(R.layout.yrxipc_activity_sub_device_add);
        ButterKnife.bind(this);
        // This call must come before the mNotFromRN check, because that check depends on the flag
        // read here.
        initData();
        if(!mNotFromRN){
            initCache();
        }

        setupView();

    }
    @OnClick({R.id.ivLeft, R.id.ctlDoorbell, R.id.ctlSuperCam})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        }else if (id == R.id.ctlDoorbell) {
            // to bind doorbell
            if (mNeedToSuccess){
                // The doorbell tile always forwards IpcType.IPC300_CAM_V2, while the super cam
                // tile below forwards IPC_500_CAM. The judge screen receives that type in two
                // arguments.
                DoorbellScanSuccessActivity.toDoorbellScanSuccessActivity(this,mUUid,mSSID,mPsd, IpcType.IPC300_CAM_V2.getType(),mConnectMode,true);
            }else {
                DoorbellJudgeSubActivity.toDoorbellJudgeSubActivity(this, mUUid, mSSID, mPsd, IpcType.IPC300_CAM_V2.getType(),mConnectMode,IpcType.IPC300_CAM_V2.getType());
            }
        }else if (id == R.id.ctlSuperCam) {
            //to bind super cam
            if (mNeedToSuccess){
                DoorbellScanSuccessActivity.toDoorbellScanSuccessActivity(this,mUUid,mSSID,mPsd, IpcType.IPC_500_CAM.getType(),mConnectMode,true);
            }else {
                DoorbellJudgeSubActivity.toDoorbellJudgeSubActivity(this, mUUid, mSSID, mPsd, IpcType.IPC_500_CAM.getType(), mConnectMode, IpcType.IPC_500_CAM.getType());
            }
        }
    }

    private void initCache(){
        // Records mUUid in the shared GatewayParingCacheHelper singleton. mUUid is null if the
        // extra was absent.
        GatewayParingCacheHelper.INSTANCE.updateGatewayScanCache(mUUid);
    }




    public void setupView() {
        // tvTitle is assigned by ButterKnife.bind in onCreate, so this method must run after that
        // call.
        tvTitle.setText(R.string.add_camera);
    }


}
