/*
 * Presents a control-center screen with a back icon and three actions: adding a device, creating a
 * group and managing the home. Creating a group takes two steps. A click shows a loading dialog
 * and asks the presenter for the details of the currently selected home. The presenter answers
 * through notifyGetHomeDetailSuccess or notifyGetHomeDetailFailed, which hide the loading dialog
 * and then either open the group screen or report the problem. At most one create-group dialog is
 * held in mCreateGroupDialog, and it is dismissed on destroy.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.family.activity.HomeManagerActivity;
import com.dorbevo.home.tuya.group.activity.CreateGroupActivity;
import com.dorbevo.home.tuya.scan.presenter.ControlCenterPresenterImpl;
import com.dorbevo.home.tuya.scan.presenter.IControlCenterPresenter;
import com.dorbevo.home.tuya.scan.view.IControlCenterView;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;
import com.braderix.yrxtuya.helper.TyHomeManager;

public class ControlCenterActivity extends ThemeBaseActivity implements IControlCenterView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Created in initData with this activity as its view; it delivers the home-detail callbacks
     * below.
     */
    private IControlCenterPresenter mControlCenterPresenter;
    private AlertDialog mCreateGroupDialog;

    /**
     * Starts the screen from any context and logs which home is selected at launch time.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ControlCenterActivity.class);
        context.startActivity(intent);
        DorbevoLog.debug("-->> toControlCenterActivity " + TyHomeManager.INSTANCE.getSelectedHomeId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_center);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        hideCreateGroupDialog();
    }

    @OnClick({
        R.id.ivLeft, R.id.btnControlAddDevice, R.id.btnControlCreateGroup, R.id.btnControlManagerHome
    })
    public void onViewClick(View view) {
        int viewId = view.getId();
        // All four bound views land in this handler, so the action is chosen by view id.
        if(viewId == R.id.ivLeft) {
            finish();
        } else if(viewId == R.id.btnControlAddDevice) {
            TuYaDeviceAddSelectActivity.toTuYaDeviceAddSelectActivity(this);
        } else if(viewId == R.id.btnControlCreateGroup) {
            doCreateGroup();
        } else if(viewId == R.id.btnControlManagerHome) {
            HomeManagerActivity.toHomeManagerActivity(this, 37, 0L);
        }
    }

    private void initView() {
        tvTitle.setText(R.string.control_center);
    }

    private void initData() {
        mControlCenterPresenter = new ControlCenterPresenterImpl(this);
    }

    private void doCreateGroup() {
        // Without a presenter no request is made and no loading dialog is shown, so the spinner is
        // never left waiting for a callback that cannot come.
        if(mControlCenterPresenter != null) {
            showLoadingDialog();
            mControlCenterPresenter.getHomeDetail(TyHomeManager.INSTANCE.getSelectedHomeId());
        }
    }

    private void showCreateGroupDialog() {
        // Dismissing any earlier dialog first keeps only one on screen and in the field.
        hideCreateGroupDialog();
        mCreateGroupDialog = DialogNewStyleUtil.showConfirmDialog(this, getString(R.string.create_group), getString(R.string.create_group_middle_tip),
            getResources().getString(R.string.confirm), new DialogNewStyleUtil.OnClickSingleButtonListener() {
                @Override
                public void onClick() {

                }
            });
    }

    private void hideCreateGroupDialog() {
        // Reads the field once into a local, so the null check and the dismiss act on the same
        // dialog.
        Dialog createGroupDialog = mCreateGroupDialog;
        if(createGroupDialog != null) {
            createGroupDialog.dismiss();
            mCreateGroupDialog = null;
        }
    }

    @Override
    public void notifyGetHomeDetailFailed(String error) {
        // The request can finish after the user has left the screen; dialogs of a destroyed
        // activity are not touched.
        if(isDestroyed()) {
            return;
        }
        hideLoadingDialog();
        ErrorHandleUtil.toastRequestError(this);
    }

    @Override
    public void notifyGetHomeDetailSuccess(HomeBean homeBean) {
        if(isDestroyed()) {
            return;
        }
        hideLoadingDialog();
        // Grouping needs at least one device. A home with, for example, two devices opens the
        // group screen, while a null home, a null list or an empty list shows the explanatory
        // dialog instead.
        if(homeBean != null && homeBean.getDeviceList() != null && homeBean.getDeviceList().size() > 0) {
            CreateGroupActivity.toCreateCroupActivity(this);
        } else {
            showCreateGroupDialog();
        }
    }

}
