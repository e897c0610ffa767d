/*
 * Shows the settings screen for one home: its name, a rename entry and a remove button, with
 * rename and remove offered only to an admin, as passed in the launch intent. onCreate binds the
 * views, then initData reads the home id and admin flag, builds the presenter and fills in the
 * name from the SDK's cached home. Clicks go through onViewClick: renaming opens NameHomeActivity,
 * whose result updates the shown name and marks the screen changed, and removal asks for
 * confirmation before calling the presenter. The presenter reports back through the three notify
 * methods, and leaving by the back icon passes RESULT_OK to the caller only after a change.
 */
package com.dorbevo.home.tuya.family.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.logger.YRLog;
import com.mivizo.quickui.button.FButton;
import com.dorbevo.home.tuya.family.presenter.HomeSettingPresenterImpl;
import com.dorbevo.home.tuya.family.presenter.IHomeSettingPresenter;
import com.dorbevo.home.tuya.family.view.IHomeSettingView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;
import com.braderix.yrxtuya.helper.TyHomeManager;
import com.braderix.yrxtuya.helper.YRXTuyaExtraManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HomeSettingActivity extends ThemeBaseActivity implements IHomeSettingView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.homeNameBar)
    View homeNameBar;
    @BindView(R.id.tvHomeName)
    TextView tvHomeName;
    @BindView(R.id.ivRightarrow)
    ImageView ivRightArrow;
    @BindView(R.id.btnHomeRemove)
    FButton btnHomeRemove;

    /**
     * Kept so it can be dismissed before a new one is shown and when the activity is destroyed.
     */
    private AlertDialog mRemoveDialog;

    private IHomeSettingPresenter mHomeSettingPresenter;
    /**
     * Zero when the intent carries no home id.
     */
    private long mHomeId;
    /**
     * Set when a rename result comes back; it decides whether the back icon reports RESULT_OK.
     */
    private boolean mIsChange;
    private boolean mIsAdmin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_setting);
        // Binding must follow setContentView so the views exist, and precede initView and
        // initData, which use the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        hideRemoveDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 34 is the request code used when opening NameHomeActivity
        if (resultCode == RESULT_OK && null != data && requestCode == 34) {
            mIsChange = true;
            String homeName = data.getStringExtra("INTENT_KEY_HOME_NAME");
            YRLog.INSTANCE.info("HomeSettingActivity", "-->> onActivityResult homeName: " + homeName);
            tvHomeName.setText(homeName);
        }
    }

    private void initData() {
        // Without an intent there is no home to show, so the screen closes before the presenter is
        // created.
        if (null == getCurrentIntent()) {
            finish();
            return;
        }
        // Missing extras fall back to home id 0 and a non-admin user.
        mHomeId = getCurrentIntent().getLongExtra("INTENT_KEY_HOME_ID", 0L);
        mIsAdmin = getCurrentIntent().getBooleanExtra("INTENT_KEY_IS_HOME_ADMIN", false);
        initUi(mIsAdmin);
        mHomeSettingPresenter = new HomeSettingPresenterImpl(this);
        // If the SDK has no cached home for this id, updateUI receives null and leaves the name
        // view as inflated.
        HomeBean currentHome = ThingHomeSdk.getDataInstance().getHomeBean(mHomeId);
        updateUI(currentHome);
        mIsChange = false;
    }

    private void initUi(boolean isAdmin) {
        // INVISIBLE rather than GONE keeps the hidden button and arrow taking up their space, so
        // the layout does not shift between admin and non-admin users.
        int visibility = isAdmin ? View.VISIBLE : View.INVISIBLE;
        btnHomeRemove.setVisibility(visibility);

        visibility = isAdmin ? View.VISIBLE : View.INVISIBLE;
        ivRightArrow.setVisibility(visibility);
    }

    private void initView() {
        tvTitle.setText(R.string.home_settings);
    }

    private void updateUI(HomeBean homeBean) {
        if (null != homeBean) {
            String name = homeBean.getName();
            tvHomeName.setText(name);
        }
    }

    private void hideRemoveDialog() {
        if (null != mRemoveDialog) {
            mRemoveDialog.dismiss();
            mRemoveDialog = null;
        }
    }

    private void showRemoveDialog() {
        // Dismissing any open dialog first keeps at most one remove dialog on screen and
        // mRemoveDialog pointing at it.
        hideRemoveDialog();
        mRemoveDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(this, R.string.remove_home, R.string.home_remove_tip, R.string.cancel_upper_case, R.string.confirm_upper_case, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onClickLeft() {
            }

            @Override
            public void onClickRight() {
                // The loading dialog stays up until notifyRemoveHomeState hides it, whether the
                // removal succeeds or fails.
                showLoadingDialog();
                mHomeSettingPresenter.removeHome(mHomeId);
            }
        });
    }

    /**
     * The caller receives the result in its onActivityResult under the requestCode given here;
     * RESULT_OK means the name was changed before the user left by the back icon.
     */
    public static void toHomeSettingActivity(Activity activity, int requestCode, long homeId, boolean isAdmin) {
        Intent intent = new Intent(activity, HomeSettingActivity.class);
        intent.putExtra("INTENT_KEY_HOME_ID", homeId);
        intent.putExtra("INTENT_KEY_IS_HOME_ADMIN", isAdmin);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.homeNameBar, R.id.btnHomeRemove, R.id.ivLeft})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            // Without a rename no result is set, so the caller sees Android's default cancelled
            // result.
            if (mIsChange) {
                setResult(RESULT_OK, new Intent());
            }
            finish();
        } else if (id == R.id.homeNameBar) {
            // For non-admins the tap does nothing; for admins the name currently shown is passed
            // on to the rename screen along with the home id.
            if (mIsAdmin) {
                NameHomeActivity.toNameHomeActivity(this, 34, mHomeId, tvHomeName.getText().toString());
            }
        } else if (id == R.id.btnHomeRemove) {
            showRemoveDialog();
        }
    }

    @Override
    public void notifyUpdateHomeState(String errorCode) {
        // Callbacks can arrive after the activity is destroyed, so each one returns early instead
        // of touching views.
        if (isDestroyed()) {
            return;
        }
        // A successful update triggers a refresh, and any other code is ignored here without a
        // message.
        if ("SUCCESS".equalsIgnoreCase(errorCode)) {
            mHomeSettingPresenter.refreshHome();
        }
    }

    @Override
    public void notifyRefreshHomeState(String errorCode) {
        if (isDestroyed()) {
            return;
        }
        if ("SUCCESS".equalsIgnoreCase(errorCode)) {
            // The name shown comes from TyHomeManager's selected home bean.
            updateUI(TyHomeManager.INSTANCE.getSelectedHomeBean());
        }
    }

    @Override
    public void notifyRemoveHomeState(String errorCode) {
        if (isDestroyed()) {
            return;
        }
        // Hidden before the branch so the loading state ends on both success and failure.
        hideLoadingDialog();
        if ("SUCCESS".equalsIgnoreCase(errorCode)) {
            // The activity finishes only after gotoHome calls back, and the Boolean it passes is
            // not used.
            YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {
                    finish();
                    return null;
                }
            });
        } else {
            ErrorHandleUtil.toastTuyaError(this, errorCode);
        }
    }
}
