/*
 * Shows pairing-mode help for three product kinds. A horizontal list lets the user pick plug,
 * feeder or air purifier, and three text lines show the reset steps for that kind. Two tables
 * share the product-type strings as their join: createPairModeList gives each list item a
 * productType, and createPairModeHelpWordData maps that same string to step texts keyed "1" to
 * "3". A click in the list passes the item to refreshPairModeStepUI, which looks up its steps, and
 * then moves the selection to the clicked position. Both the try-again text and the back icon
 * close the screen.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.tuya.scan.adapter.TuYaPairModeHelpAdapter;
import com.dorbevo.home.tuya.scan.bean.TuyaPairModeModel;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuYaBlueToothParingModeActivity extends ThemeBaseActivity {

    /**
     * Help texts by product type, filled once in setupUI; an item whose type is missing here
     * leaves the step lines unchanged.
     */
    private TuYaPairModeHelpAdapter mAdapter;
    private HashMap<String, Map<String, String>> pairModeHelpWordMap = new HashMap<>();

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tuya_blue_tooth_pairing_mode_top_selector)
    RecyclerView selectorRv;
    @BindView(R.id.tvBlueTooth1)
    TextView tvBlueTooth1;
    @BindView(R.id.tvBlueTooth2)
    TextView tvBlueTooth2;
    @BindView(R.id.tvBlueTooth3)
    TextView tvBlueTooth3;
    @BindView(R.id.tuya_blue_tooth_pairing_mode_try_again_btn)
    TextView tryAgainBtn;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, TuYaBlueToothParingModeActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_blue_tooth_paring_mode);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.pairing_mode_title);
        setupUI();
    }

    private void setupUI() {
        // The map must be filled before the adapter can report clicks, because
        // refreshPairModeStepUI reads it on every click.
        pairModeHelpWordMap.putAll(createPairModeHelpWordData());
        mAdapter = new TuYaPairModeHelpAdapter();
        selectorRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectorRv.setAdapter(mAdapter);
        // The list order fixes the positions: 0 is plug, 1 is feeder and 2 is air purifier, so
        // selecting position 0 marks the plug.
        mAdapter.setData(createPairModeList());
        mAdapter.changeSelected(0);
        mAdapter.setListener(new TuYaPairModeHelpAdapter.TuYaPairModeHelpListener() {
            @Override
            public void onItemClick(int position, TuyaPairModeModel data) {
                refreshPairModeStepUI(data);
                mAdapter.changeSelected(position);
            }
        });
        mAdapter.changeSelected(0);
        tryAgainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void refreshPairModeStepUI(final TuyaPairModeModel data) {
        // Each of these cases returns early and keeps whatever the step lines already show: a null
        // item, an empty or unknown type, or a type whose step map is null or empty.
        if (data == null ||
                TextUtils.isEmpty(data.productType) ||
                !pairModeHelpWordMap.containsKey(data.productType) ||
                pairModeHelpWordMap.get(data.productType) == null ||
                pairModeHelpWordMap.get(data.productType).isEmpty()
        ) {
            return;
        }
        // For example, a feeder item fills the lines with the two pet-feeder reset strings and the
        // shared third pairing step.
        String step1Word = pairModeHelpWordMap.get(data.productType).get("1");
        String step2Word = pairModeHelpWordMap.get(data.productType).get("2");
        String step3Word = pairModeHelpWordMap.get(data.productType).get("3");
        tvBlueTooth1.setText(step1Word);
        tvBlueTooth2.setText(step2Word);
        tvBlueTooth3.setText(step3Word);
    }

    /**
     * Step keys are the strings "1", "2" and "3", and the outer keys must exactly match the
     * productType values set in createPairModeList.
     */
    private Map<String, Map<String, String>> createPairModeHelpWordData() {
        Map<String, Map<String, String>> originPairModeHelpWordMap = new HashMap<>();
        Map<String, String> plugHelpMap = new HashMap<>();
        //used for tuya product step texts
        plugHelpMap.put("1", getString(R.string.pairing_mode_step1));
        plugHelpMap.put("2", getString(R.string.pairing_mode_step2));
        plugHelpMap.put("3", getString(R.string.pairing_mode_step3));
        originPairModeHelpWordMap.put("plug", plugHelpMap);

        Map<String, String> feederHelpMap = new HashMap<>();
        //used for tuya product step texts
        feederHelpMap.put("1", getString(R.string.key_petfeeder_reset_step1));
        feederHelpMap.put("2", getString(R.string.key_petfeeder_reset_step2));
        feederHelpMap.put("3", getString(R.string.pairing_mode_step3));
        originPairModeHelpWordMap.put("feeder", feederHelpMap);

        // The air purifier reuses the plug's first and third steps and differs only in step two.
        Map<String, String> airPurifierHelpMap = new HashMap<>();
        //used for tuya product step texts
        airPurifierHelpMap.put("1", getString(R.string.pairing_mode_step1));
        airPurifierHelpMap.put("2", getString(R.string.pairingmodeinstruction_airpurifier_step2));
        airPurifierHelpMap.put("3", getString(R.string.pairing_mode_step3));
        originPairModeHelpWordMap.put("air_purifier", airPurifierHelpMap);

        return originPairModeHelpWordMap;
    }

    private List<TuyaPairModeModel> createPairModeList() {
        List<TuyaPairModeModel> pairModeList = new ArrayList<>();
        //used for tuya product texts
        TuyaPairModeModel plug = new TuyaPairModeModel();
        plug.title = getString(R.string.dorbevo_plug);
        plug.iconRes = R.drawable.dorbevo_home_plug_net;
        plug.productType = "plug";

        TuyaPairModeModel feeder = new TuyaPairModeModel();
        feeder.title = getString(R.string.key_petfeeder_dorbevo_pet_feeder);
        feeder.iconRes = R.drawable.cfgnw_ic_device_pet_feeder_name_icon;
        feeder.productType = "feeder";

        TuyaPairModeModel airPurifier = new TuyaPairModeModel();
        airPurifier.title = getString(R.string.pairingmodeproduct_airpurifier);
        airPurifier.iconRes = R.drawable.dorbevo_pair_mode_air_purifier;
        airPurifier.productType = "air_purifier";

        pairModeList.add(plug);
        pairModeList.add(feeder);
        pairModeList.add(airPurifier);

        return pairModeList;
    }

    @OnClick({
            R.id.ivLeft
    })
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler; any other id is ignored.
        if (view.getId() == R.id.ivLeft) {
            finish();
        }
    }
}
