/*
 * Reads a home id and an optional name from the intent and fills the input with the name. On Done
 * it sends a create request when the id is 0 and an update request otherwise. Both success
 * callbacks end in finishWithName, which reads the input again at that moment. Failures close the
 * loading dialog and toast the error code while the screen stays open.
 */
package com.dorbevo.home.tuya.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.home.tuya.family.presenter.INameHomePresenter;
import com.dorbevo.home.tuya.family.presenter.NameHomePresenterImpl;
import com.dorbevo.home.tuya.family.view.INameHomeView;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

import java.util.ArrayList;

/**
 * Names a home: home id 0 creates a new home, any other id renames that home. The new name goes
 * back to the caller under INTENT_KEY_HOME_NAME with RESULT_OK.
 */
public class NameHomeActivity extends ThemeBaseActivity implements INameHomeView {
    TextView tvTitle;
    InputFrameView ipvHomeName;
    FButton btnDone;

    private INameHomePresenter mPresenter;
    /**
     * 0 when the extra is missing, which makes Done create a home instead of renaming one.
     */
    private long mHomeId;

    public static void toNameHomeActivity(Activity activity, int requestCode, long homeId, String homeName) {
        Intent intent = new Intent(activity, NameHomeActivity.class);
        intent.putExtra("INTENT_KEY_HOME_ID", homeId);
        intent.putExtra("INTENT_KEY_HOME_NAME", homeName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_home);
        ButterKnife.bind(this);
        mHomeId = getCurrentIntent().getLongExtra("INTENT_KEY_HOME_ID", 0L);
        tvTitle.setText(R.string.home_settings);
        ipvHomeName.setInputTitle(getString(R.string.name)).setInputBtn(R.drawable.close_icon_state_list);
        String homeName = getCurrentIntent().getStringExtra("INTENT_KEY_HOME_NAME");
        // Without a name extra the field is not touched.
        if (homeName != null) {
            ipvHomeName.setEtInputText(homeName);
        }
        mPresenter = new NameHomePresenterImpl(this);
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.btnDone) {
            String name = ipvHomeName.getInputText();
            // An empty name returns quietly: no loading dialog, no request and no message.
            if (TextUtils.isEmpty(name)) {
                return;
            }
            showLoadingDialog();
            if (mHomeId == 0L) {
                // Creation passes the name and a new, empty list.
                mPresenter.createHome(name, new ArrayList<>());
            } else {
                mPresenter.updateHome(mHomeId, name);
            }
        }
    }

    /**
     * Reads the field at finish time, so the returned name is what the input holds when the
     * request answers, not necessarily what it held when Done was pressed.
     */
    private void finishWithName() {
        Intent data = new Intent();
        data.putExtra("INTENT_KEY_HOME_NAME", ipvHomeName.getInputText());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void notifyCreateHomeSuccess(HomeBean bean) {
        if (isDestroyed()) return;
        hideLoadingDialog();
        finishWithName();
    }

    @Override
    public void notifyCreateHomeFailed(String errorCode) {
        if (isDestroyed()) return;
        hideLoadingDialog();
        ErrorHandleUtil.toastTuyaError(this, errorCode);
    }

    @Override
    public void notifyUpdateHomeState(String errorCode) {
        if (isDestroyed()) return;
        hideLoadingDialog();
        // Updates report one code string: only SUCCESS, in any case, finishes, and anything else
        // is toasted with the screen left open.
        if ("SUCCESS".equalsIgnoreCase(errorCode)) {
            finishWithName();
        } else {
            ErrorHandleUtil.toastTuyaError(this, errorCode);
        }
    }
}
