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
import com.braderix.yrxipc.YRXIPCManager;

public class DoorbellResetRelayActivity extends ThemeBaseActivity {

    /**
     * Read from the "IPC_MODEL" extra in onCreate; null if the launching intent lacked it.
     */
    private String mModeStr;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.container)
    LinearLayout container;

    private void setupView() {

        tvTitle.setText(R.string.connect_to_doorbell);
        // Screen height minus a 60dp title bar and the status bar, but never below 1573 px
        int minHeight = DisplayUtil.screenHeight - DisplayUtil.dpToPx(YRXIPCManager.INSTANCE.getApplication(), 60.0F) - DisplayUtil.getStatusBarHeight(YRXIPCManager.INSTANCE.getApplication());
        // Example: a 2400 px screen, 60 dp = 180 px at density 3 and a 72 px status bar give 2148,
        // which beats 1573.
        container.setMinimumHeight(Math.max(1573, minHeight));
    }

    /**
     * The extra key must match the one onCreate reads.
     */
    public static void toDoorbellResetRelayActivity(Context context, String mode) {
        Intent intent = new Intent(context, DoorbellResetRelayActivity.class);
        intent.putExtra("IPC_MODEL", mode);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yrxipc_activity_doorbell_reset_replay);
        // Must follow setContentView, and setupView must come after it, because setupView
        // dereferences the bound views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mModeStr = intent.getStringExtra("IPC_MODEL");
        setupView();
    }

    @OnClick({R.id.ivLeft, R.id.btnDone})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Clicks from any other view id are ignored.
        if (viewId == R.id.ivLeft || viewId == R.id.btnDone) {
            finish();
        }
    }
}
