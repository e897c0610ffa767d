/*
 * Shows the setup steps for one router type, an integer from 1 to 4 passed through launch.
 * onCreate clamps the type, sets the title from ROUTER_NAMES along with the fixed tips, then fills
 * the four step rows from that type's image list and hides rows past its length. Both tables are
 * indexed as type − 1.
 */
package com.braderix.yrxtuya.router.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braderix.appcore.base.ui.BaseActivity;
import com.braderix.yrxtuya.R;

/**
 * Steps of one router brand (type 1 NETGEAR, 2 ASUS, 3 D-Link, 4 TP-Link) to turn on its 2.4 GHz
 * Wi-Fi: a text and a picture per step; the step rows the brand doesn't use are hidden.
 */
public class RouterConfigureActivity extends BaseActivity {

    /**
     * Highest valid router type; onCreate resets any value outside 1 to this one to 1.
     */
    static final int ROUTER_TYPE_COUNT = 4;
    private static final String INTENT_KEY_ROUTER_TYPE = "INTENT_KEY_ROUTER_TYPE";
    private static final int[] ROUTER_NAMES = {R.string.yrxtuya_router_netgear, R.string.yrxtuya_router_asus,
            R.string.yrxtuya_router_dlink, R.string.yrxtuya_router_tplink};
    /**
     * One row per type, in type order. Each row's length (3, 4, 2 or 4) decides how many step rows
     * are shown.
     */
    private static final int[][] ROUTER_STEP_IMAGES = {
            {R.drawable.router_netgear_1, R.drawable.router_netgear_2, R.drawable.router_netgear_3},
            {R.drawable.router_asus_1, R.drawable.router_asus_2, R.drawable.router_asus_3, R.drawable.router_asus_4},
            {R.drawable.router_dlink_1, R.drawable.router_dlink_2},
            {R.drawable.router_tplink_1, R.drawable.router_tplink_2, R.drawable.router_tplink_3, R.drawable.router_tplink_4}};
    /**
     * Step labels by row position, shared by every type.
     */
    private static final int[] STEP_TEXTS = {R.string.yrxtuya_router_step_1, R.string.yrxtuya_router_step_2,
            R.string.yrxtuya_router_step_3, R.string.yrxtuya_router_step_4};

    ImageView ivLeft;
    TextView tvTitle;
    TextView tvRouterConfigureTopTip_1;
    TextView tvRouterConfigureStep_1;
    ImageView ivRouterConfigureStp_1;
    TextView tvRouterConfigureStep_2;
    ImageView ivRouterConfigureStp_2;
    TextView tvRouterConfigureStep_3;
    ImageView ivRouterConfigureStp_3;
    TextView tvRouterConfigureStep_4;
    ImageView ivRouterConfigureStp_4;
    TextView tvRouterConfigureBottomTip_1;
    TextView tvRouterConfigureBottomTip_2;

    public static void launch(Context context, int routerType) {
        Intent intent = new Intent(context, RouterConfigureActivity.class);
        intent.putExtra(INTENT_KEY_ROUTER_TYPE, routerType);
        context.startActivity(intent);
    }

    /**
     * Indexes type − 1 without a check, so callers must pass 1 to 4; 0 or 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    static int getRouterName(int routerType) {
        return ROUTER_NAMES[routerType - 1];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_configure);
        ButterKnife.bind(this);
        // A missing extra defaults to type 1, and out-of-range values are also reset to 1, so the
        // table lookups below stay in bounds.
        int routerType = getCurrentIntent().getIntExtra(INTENT_KEY_ROUTER_TYPE, 1);
        if (routerType < 1 || routerType > ROUTER_TYPE_COUNT) {
            routerType = 1;
        }
        tvTitle.setText(getRouterName(routerType));
        tvRouterConfigureTopTip_1.setText(R.string.yrxtuya_router_top_tip);
        tvRouterConfigureBottomTip_1.setText(R.string.yrxtuya_router_bottom_tip_1);
        tvRouterConfigureBottomTip_2.setText(R.string.yrxtuya_router_bottom_tip_2);
        TextView[] stepTexts = {tvRouterConfigureStep_1, tvRouterConfigureStep_2, tvRouterConfigureStep_3, tvRouterConfigureStep_4};
        ImageView[] stepImages = {ivRouterConfigureStp_1, ivRouterConfigureStp_2, ivRouterConfigureStp_3, ivRouterConfigureStp_4};
        int[] images = ROUTER_STEP_IMAGES[routerType - 1];
        // For example, type 3 has two images, so rows 1 and 2 show step labels 1 and 2 with their
        // images, and rows 3 and 4 are GONE.
        for (int i = 0; i < stepTexts.length; i++) {
            boolean shown = i < images.length;
            stepTexts[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            stepImages[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                stepTexts[i].setText(STEP_TEXTS[i]);
                stepImages[i].setImageResource(images[i]);
            }
        }
    }

    public void onViewClicked(View view) {
        // Only the back arrow is handled; any other view id does nothing.
        if (view.getId() == R.id.ivLeft) {
            finish();
        }
    }
}
