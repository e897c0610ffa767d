package com.dorbevo.home.tuya.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;
import com.braderix.yrxtuya.helper.YRXTuyaExtraManager;
import com.dorbevo.home.tuya.group.presenter.INameGroupPresenter;
import com.dorbevo.home.tuya.group.presenter.NameGroupPresenterImpl;
import com.dorbevo.home.tuya.group.view.INameGroupView;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * Names a new group (type 0, from the picked devices) or renames one (type 1).
 */
public class NameGroupActivity extends ThemeBaseActivity implements INameGroupView {
    TextView tvTitle;
    ImageView ivRight;
    InputFrameView ipvGroupName;
    Button btnGroupSave;

    private long mGroupId;
    private int mType;

    public static void toNameGroupActivity(Activity activity, long groupId, int type, String name) {
        Intent intent = new Intent(activity, NameGroupActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        intent.putExtra("INTENT_KEY_GROUP_TYPE", type);
        intent.putExtra("INTENT_KEY_GROUP_NAME", name);
        activity.startActivity(intent);
    }

    public static void toNameGroupActivity(Activity activity, String productId, ArrayList<String> devIds) {
        Intent intent = new Intent(activity, NameGroupActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_TYPE", 0);
        intent.putExtra("INTENT_KEY_PRODUCT_ID", productId);
        intent.putStringArrayListExtra("INTENT_KEY_DEVICE_IDS", devIds);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_group);
        ButterKnife.bind(this);
        mGroupId = getCurrentIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0);
        mType = getCurrentIntent().getIntExtra("INTENT_KEY_GROUP_TYPE", 0);
        tvTitle.setText(R.string.name);
        String name = getCurrentIntent().getStringExtra("INTENT_KEY_GROUP_NAME");
        if (name != null) {
            ipvGroupName.setEtInputText(name);
        }
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        } else if (view.getId() == R.id.btnGroupSave) {
            String name = ipvGroupName.getInputText().trim();
            if (name.isEmpty()) {
                return;
            }
            showLoadingDialog();
            INameGroupPresenter presenter = new NameGroupPresenterImpl(this);
            if (mType == 1) {
                presenter.renameGroup(mGroupId, name);
            } else {
                presenter.createGroup(name, getCurrentIntent().getStringExtra("INTENT_KEY_PRODUCT_ID"),
                        getCurrentIntent().getStringArrayListExtra("INTENT_KEY_DEVICE_IDS"));
            }
        }
    }

    @Override
    public void notifyNameGroupState(String state) {
        hideLoadingDialog();
        if (!"SUCCESS".equalsIgnoreCase(state)) {
            ErrorHandleUtil.toastTuyaError(this, state);
        } else if (mType == 1) {
            finish();
        } else {
            YRXTuyaExtraManager.INSTANCE.gotoHome(ok -> {
                finish();
                return null;
            });
        }
    }
}
