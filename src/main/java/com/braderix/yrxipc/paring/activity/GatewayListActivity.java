/*
 * Lets the user pick a base station to pair with from two horizontal lists, one of V2 hubs and one
 * of V1 hubs, both filled from GatewayParingCacheHelper. Each list is shown only when it is
 * non-empty, and each has its own adapter. Picking an item in one list stores it in
 * mGatewayDevice, enables the next button and clears the selection in the other list, so at most
 * one hub is chosen across both. 300 ms after setup a default is picked, V2 first. The next button
 * records the chosen hub and moves on to the scan-success screen; the other button opens gateway
 * mode.
 */
package com.braderix.yrxipc.paring.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.api.network.base.bean.entity.GatewayDevice;
import com.braderix.yrxipc.R;
import com.braderix.yripc.bean.IpcType;
import com.braderix.yrxipc.helper.CommonUtil;
import com.braderix.yrxipc.paring.adapter.GatewayListAdapter;
import com.braderix.yrxipc.paring.util.GatewayParingCacheHelper;

import java.util.ArrayList;
import java.util.List;

public class GatewayListActivity extends ThemeBaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvGateway2nd)
    TextView tvGateway2nd;
    @BindView(R.id.rvGatewayV2)
    RecyclerView rvGatewayV2;
    @BindView(R.id.tvGateway1nd)
    TextView tvGateway1nd;
    @BindView(R.id.rvGatewayV1)
    RecyclerView rvGatewayV1;
    @BindView(R.id.btnNext)
    FButton btnNext;
    private String mHubType;
    /**
     * The hub last tapped or default-selected in either list; the next button reads its uuid.
     */
    private GatewayDevice mGatewayDevice;
    /**
     * Each adapter stays null when its list is empty, which the cross-clearing and
     * default-selection code check for.
     */
    private GatewayListAdapter mGatewayV2Adapter;
    private GatewayListAdapter mGatewayV1Adapter;
    /**
     * These empty lists are replaced in initData by the cached lists, which may be null; safeList
     * covers that in the size checks.
     */
    private List<GatewayDevice> mGatewayV2List = new ArrayList<>();
    private List<GatewayDevice> mGatewayV1List = new ArrayList<>();


    public static void toGatewayListActivity(Context context, String deviceType) {
        Intent intent = new Intent(context, GatewayListActivity.class);
        intent.putExtra("IPC_MODEL", deviceType);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.yrxipc_activity_gateway_list);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // The hub type may be absent, and isHubV2 then returns false.
        if (getCurrentIntent() != null) {
            mHubType = getCurrentIntent().getStringExtra("IPC_MODEL");
        }
        mGatewayV1List = GatewayParingCacheHelper.INSTANCE.getHubV1List();
        mGatewayV2List = GatewayParingCacheHelper.INSTANCE.getHubV2List();
    }

    private void initView() {
        tvTitle.setText(R.string.select_base_station);

        // Both lists are built before initSelectedView schedules its default pick, which reads the
        // two adapters.
        initGatewayV2();
        initGatewayV1();
        initSelectedView();
    }

    private void initGatewayV1() {
        // safeList turns a null list into an empty one, so a missing cache hides the section
        // instead of failing.
        if (CollectionUtil.safeList(mGatewayV1List).size() > 0) {
            tvGateway1nd.setVisibility(View.VISIBLE);
            rvGatewayV1.setVisibility(View.VISIBLE);
            // The second argument is the negation of isHubV2, so it is false exactly when the
            // requested type matches IPC_500_CAM; the V2 list passes true for both arguments.
            mGatewayV1Adapter = new GatewayListAdapter(false, !isHubV2());
            rvGatewayV1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvGatewayV1.setAdapter(mGatewayV1Adapter);
            mGatewayV1Adapter.setData(mGatewayV1List);
            mGatewayV1Adapter.setOnItemClickListener(new GatewayListAdapter.OnItemClickListener() {
                @Override
                public void onHubSelected(int position, GatewayDevice gatewayDevice, boolean isSelected) {
                    DorbevoLog.log("-->> debug mGatewayV1Adapter position " + position + " id " + gatewayDevice.getUuid());
                    btnNext.setEnabled(true);
                    mGatewayDevice = gatewayDevice;
                    // Clearing the other list keeps a single selection across both lists; the null
                    // check covers a hidden V2 section.
                    if (mGatewayV2Adapter != null) {
                        mGatewayV2Adapter.clearSelected();
                    }
                }
            });
        } else {
            tvGateway1nd.setVisibility(View.GONE);
            rvGatewayV1.setVisibility(View.GONE);
        }
    }

    private void initGatewayV2() {
        if (CollectionUtil.safeList(mGatewayV2List).size() > 0) {
            tvGateway2nd.setVisibility(View.VISIBLE);
            rvGatewayV2.setVisibility(View.VISIBLE);
            mGatewayV2Adapter = new GatewayListAdapter(true, true);
            rvGatewayV2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvGatewayV2.setAdapter(mGatewayV2Adapter);
            mGatewayV2Adapter.setData(mGatewayV2List);
            mGatewayV2Adapter.setOnItemClickListener(new GatewayListAdapter.OnItemClickListener() {
                @Override
                public void onHubSelected(int position, GatewayDevice gatewayDevice, boolean isSelected) {
                    DorbevoLog.log("-->> debug mGatewayV2Adapter position " + position + " id " + gatewayDevice.getUuid());
                    btnNext.setEnabled(true);
                    mGatewayDevice = gatewayDevice;
                    if (mGatewayV1Adapter != null) {
                        mGatewayV1Adapter.clearSelected();
                    }
                }
            });
        } else {
            tvGateway2nd.setVisibility(View.GONE);
            rvGatewayV2.setVisibility(View.GONE);
        }
    }

    /**
     * 优先选择高版本的Hub，如果没有，选择低版本的Hub
     */
    private void initSelectedView() {
        // Runs the default pick 300 ms later. The isDestroyed check covers a screen that was
        // closed in the meantime.
        CommonUtil.runAfterDelay(300, new CommonUtil.OnDelayTimeFinishListener() {
            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                // Each adapter that exists is asked canSelected. For example, if both V2 and V1
                // can select, only V2 gets selectedDefault, and V1 is used only when V2 is missing
                // or cannot select.
                boolean hubV1Selected = mGatewayV1Adapter != null && mGatewayV1Adapter.canSelected();
                boolean hubV2Selected = mGatewayV2Adapter != null && mGatewayV2Adapter.canSelected();

                if (hubV2Selected) {
                    mGatewayV2Adapter.selectedDefault();
                } else {
                    if (hubV1Selected) {
                        mGatewayV1Adapter.selectedDefault();
                    }
                }
            }
        });
    }

    private boolean isHubV2() {
        // Null or empty types count as not V2, before the case-insensitive comparison with
        // IPC_500_CAM's type string.
        return !TextUtils.isEmpty(mHubType) && IpcType.IPC_500_CAM.getType().equalsIgnoreCase(mHubType);
    }

    @OnClick({R.id.ivLeft, R.id.btnNext, R.id.btnOther})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.btnNext) {
            // Records the chosen hub's uuid in the scan cache, then passes that uuid and the hub
            // type to the scan-success screen with the final flag set to true.
            GatewayParingCacheHelper.INSTANCE.updateGatewayScanCache(mGatewayDevice.getUuid());
            DoorbellScanSuccessActivity.toDoorbellScanSuccessActivity(this, mGatewayDevice.getUuid(), "", "", mHubType, "", true);
        } else if (id == R.id.btnOther) {
            // Opens gateway mode with only the hub type; no hub from the lists is passed.
            GatewayModeActivity.start(mHubType);
        }
    }
}
