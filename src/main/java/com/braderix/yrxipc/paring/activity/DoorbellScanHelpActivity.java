/*
 * Shows a help screen after a doorbell connection fails. A static launcher starts it with a
 * connect-mode extra. onCreate inflates the layout, binds views through ButterKnife, then sets the
 * title and a minimum content height. The only interaction is the left icon, which closes the
 * screen.
 */
package com.braderix.yrxipc.paring.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.R2;
import com.braderix.yrxipc.YRXIPCManager;

public class DoorbellScanHelpActivity extends ThemeBaseActivity {

    @BindView(R2.id.container)
    LinearLayout container;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.ivRight)
    ImageView ivRight;
    
    private String mConnectMode;


    /**
     * Starts the screen from any context and passes the connect mode under the
     * INTENT_KEY_BELL_CONNECT_MODE extra key.
     */
    public static void toDoorebellScanHelpActivity(Context context, String connectMode) {
        Intent intent = new Intent(context, DoorbellScanHelpActivity.class);
        intent.putExtra("INTENT_KEY_BELL_CONNECT_MODE", connectMode);
        context.startActivity(intent);
    }

    @OnClick({R2.id.ivLeft})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yrxipc_activity_doorbell_scan_help);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initView then relies on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.add_camera_connected_failed);

        // The minimum height in pixels is the screen height minus 60dp minus the navigation bar,
        // floored at 1573. For example, 2000 − 180 (60dp at density 3) − 100 = 1720 is kept, while
        // a 1600 screen gives 1320 and is raised to 1573.
        int contentHeight = Math.max(1573, DisplayUtil.screenHeight - DisplayUtil.dpToPx(YRXIPCManager.INSTANCE.getApplication(), 60.0F) - DisplayUtil.getNavigationHeight(YRXIPCManager.INSTANCE.getApplication()));
        container.setMinimumHeight(contentHeight);
    }
}
