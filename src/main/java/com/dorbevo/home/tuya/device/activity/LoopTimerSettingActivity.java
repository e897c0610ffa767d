/*
 * Lets the user pick an on duration and an off duration for a loop timer and returns both to the
 * caller. The caller passes the current lengths in seconds through toLoopTimerSettingActivity.
 * initData reads them, swaps 0 for 300, builds a grid of six choices for each side and checks the
 * matching choice. Tapping a preset stores its length, and tapping the custom entry opens a popup
 * whose confirmed value replaces the stored length. The right toolbar icon returns both lengths as
 * a list with RESULT_OK, while the back icon returns nothing.
 */
package com.dorbevo.home.tuya.device.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.tuya.bean.TimerSelect;
import com.dorbevo.home.tuya.device.adapter.TimerSelectAdapter;
import com.dorbevo.home.tuya.widget.CustomTimerPopupWindows;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LoopTimerSettingActivity extends ThemeBaseActivity {
  /**
   * Passed to showPopWin to tell which side a confirmed custom time belongs to.
   */
  private static final int TYPE_ON = 1;
  private static final int TYPE_OFF = 0;
  private static final String INTENT_KEY_LOOP_ON = "INTENT_KEY_LOOP_ON";
  private static final String INTENT_KEY_LOOP_OFF = "INTENT_KEY_LOOP_OFF";
  private static final String INTENT_KEY_CUSTOM_TIME_LEN = "INTENT_KEY_CUSTOM_TIME_LEN";
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.ivRight)
  ImageView ivRight;
  @BindView(R.id.rcvOnSelectTimer)
  RecyclerView rcvOnSelectTimer;
  @BindView(R.id.rcvOffSelectTimer)
  RecyclerView rcvOffSelectTimer;
  private TimerSelectAdapter mOnTimerSelectAdapter;
  private TimerSelectAdapter mOffTimerSelectAdapter;
  private CustomTimerPopupWindows mPopWin;
  /**
   * Lengths in seconds for each side. They are what the result carries, whether set from a preset,
   * the popup or the incoming intent.
   */
  private int mOnCustomTimeLen = 0;
  private int mOffCustomTimeLen = 0;

  private void initView() {
    tvTitle.setText(R.string.loop_timer);
    ivRight.setImageResource(R.drawable.menu_bar_finish_black);
  }

  private void initData() {
    // Without an intent the activity closes before creating the adapters, so nothing in the else
    // branch runs.
    if (getCurrentIntent() == null) {
      finish();
    } else {
      // A missing extra reads as 0, which the defaults below turn into 300.
      mOnCustomTimeLen = getCurrentIntent().getIntExtra(INTENT_KEY_LOOP_ON, 0);
      mOffCustomTimeLen = getCurrentIntent().getIntExtra(INTENT_KEY_LOOP_OFF, 0);

      // time lengths are in seconds; default to 5 minutes
      if (mOnCustomTimeLen == 0) {
        mOnCustomTimeLen = 300;
      }
      if (mOffCustomTimeLen == 0) {
        mOffCustomTimeLen = 300;
      }

      // Both adapters must exist before setSelectTime, which marks a choice on each.
      setupOnTimerSelectView();
      setupOffTimerSelectView();
      setSelectTime();
    }
  }

  /**
   * Maps each length to its grid position: 300, 600, 900, 1200 and 3600 check positions 0 to 4.
   * Any other nonzero length, such as 1800, is shown as a custom time instead, and zero checks
   * nothing.
   */
  private void setSelectTime() {
    if (mOnCustomTimeLen != 0 && mOnCustomTimeLen == 300) {
      mOnTimerSelectAdapter.setChecked(0);
    } else if (mOnCustomTimeLen != 0 && mOnCustomTimeLen == 600) {
      mOnTimerSelectAdapter.setChecked(1);
    } else if (mOnCustomTimeLen != 0 && mOnCustomTimeLen == 900) {
      mOnTimerSelectAdapter.setChecked(2);
    } else if (mOnCustomTimeLen != 0 && mOnCustomTimeLen == 1200) {
      mOnTimerSelectAdapter.setChecked(3);
    } else if (mOnCustomTimeLen != 0 && mOnCustomTimeLen == 3600) {
      mOnTimerSelectAdapter.setChecked(4);
    } else if (mOnCustomTimeLen != 0) {
      mOnTimerSelectAdapter.setCustomTime(mOnCustomTimeLen);
    }

    if (mOffCustomTimeLen != 0 && mOffCustomTimeLen == 300) {
      mOffTimerSelectAdapter.setChecked(0);
    } else if (mOffCustomTimeLen != 0 && mOffCustomTimeLen == 600) {
      mOffTimerSelectAdapter.setChecked(1);
    } else if (mOffCustomTimeLen != 0 && mOffCustomTimeLen == 900) {
      mOffTimerSelectAdapter.setChecked(2);
    } else if (mOffCustomTimeLen != 0 && mOffCustomTimeLen == 1200) {
      mOffTimerSelectAdapter.setChecked(3);
    } else if (mOffCustomTimeLen != 0 && mOffCustomTimeLen == 3600) {
      mOffTimerSelectAdapter.setChecked(4);
    } else if (mOffCustomTimeLen != 0) {
      mOffTimerSelectAdapter.setCustomTime(mOffCustomTimeLen);
    }
  }

  /**
   * The result arrives in the caller's onActivityResult under the given request code.
   */
  public static void toLoopTimerSettingActivity(Activity context, int loopOn, int loopOff, int requestCode) {
    Intent intent = new Intent(context, LoopTimerSettingActivity.class);
    intent.putExtra(INTENT_KEY_LOOP_ON, loopOn);
    intent.putExtra(INTENT_KEY_LOOP_OFF, loopOff);
    context.startActivityForResult(intent, requestCode);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_loop_timer_setting);
    ButterKnife.bind(this);
    initView();
    initData();
  }

  @Override
  protected void onDestroy() {
    // An open popup is dismissed so it does not outlive the activity's window.
    if (mPopWin != null) {
      mPopWin.dismiss();
    }
    super.onDestroy();
  }

  @OnClick({R.id.ivLeft, R.id.ivRight})
  public void onViewClick(View view) {
    if (view.getId() == R.id.ivLeft) {
      finish();
    } else if (view.getId() == R.id.ivRight) {
      // The list order is fixed: on length first, off length second. The cast selects the
      // Serializable overload of putExtra.
      List<Integer> customLenList = new ArrayList<>();
      customLenList.add(mOnCustomTimeLen);
      customLenList.add(mOffCustomTimeLen);

      Intent intent = new Intent();
      intent.putExtra(INTENT_KEY_CUSTOM_TIME_LEN, (ArrayList) customLenList);
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  /**
   * Builds the off-side grid. The listener keeps the latest nonzero length chosen, and for the
   * last entry it opens the popup seeded with the current off length.
   */
  public void setupOffTimerSelectView() {
    mOffTimerSelectAdapter = new TimerSelectAdapter();
    mOffTimerSelectAdapter.setListener(new TimerSelectAdapter.OnTimerItemSelectListener() {
      @Override
      public void onItemSelect(int timeLen, boolean isLast) {
        // An item with length 0, such as the sixth entry below, leaves the stored length unchanged
        // rather than zeroing it.
        if (timeLen != 0) {
          mOffCustomTimeLen = timeLen;
        }

        if (isLast) {
          showPopWin(TYPE_OFF, mOffCustomTimeLen);
        }
      }
    });
    // Three columns, so the six entries fill two rows.
    GridLayoutManager manager = new GridLayoutManager(this, 3);
    rcvOffSelectTimer.setLayoutManager(manager);
    rcvOffSelectTimer.setAdapter(mOffTimerSelectAdapter);

    List<TimerSelect> dataList = new ArrayList<>();
    dataList.add(new TimerSelect(false, 300));
    dataList.add(new TimerSelect(false, 600));
    dataList.add(new TimerSelect(false, 900));
    dataList.add(new TimerSelect(false, 1200));
    dataList.add(new TimerSelect(false, 3600));
    // The sixth entry has length 0 and no preset value; picking it leads to the custom-time popup.
    dataList.add(new TimerSelect(false, 0));
    mOffTimerSelectAdapter.setData(dataList);
  }

  /**
   * Same setup as the off side, but it writes to mOnCustomTimeLen and opens the popup with
   * TYPE_ON.
   */
  public void setupOnTimerSelectView() {
    mOnTimerSelectAdapter = new TimerSelectAdapter();
    mOnTimerSelectAdapter.setListener(new TimerSelectAdapter.OnTimerItemSelectListener() {
      @Override
      public void onItemSelect(int timeLen, boolean isLast) {
        if (timeLen != 0) {
          mOnCustomTimeLen = timeLen;
        }

        if (isLast) {
          showPopWin(TYPE_ON, mOnCustomTimeLen);
        }
      }
    });
    GridLayoutManager manager = new GridLayoutManager(this, 3);
    rcvOnSelectTimer.setLayoutManager(manager);
    rcvOnSelectTimer.setAdapter(mOnTimerSelectAdapter);

    List<TimerSelect> dataList = new ArrayList<>();
    dataList.add(new TimerSelect(false, 300));
    dataList.add(new TimerSelect(false, 600));
    dataList.add(new TimerSelect(false, 900));
    dataList.add(new TimerSelect(false, 1200));
    dataList.add(new TimerSelect(false, 3600));
    dataList.add(new TimerSelect(false, 0));
    mOnTimerSelectAdapter.setData(dataList);
  }


  /**
   * Opens the custom-time popup seeded with timeLen. On confirm, the chosen value replaces the
   * stored length and is shown in the adapter of the side named by type.
   */
  public void showPopWin(final int type, int timeLen) {
    mPopWin = new CustomTimerPopupWindows(this, timeLen, new CustomTimerPopupWindows.OnCustomTimeListener() {
      @Override
      public void onConfirmClick(int customTime) {
        if (type == TYPE_ON && mOnTimerSelectAdapter != null) {
          mOnCustomTimeLen = customTime;
          mOnTimerSelectAdapter.setCustomTime(customTime);
        } else if (mOffTimerSelectAdapter != null) {
          mOffCustomTimeLen = customTime;
          mOffTimerSelectAdapter.setCustomTime(customTime);
        }
      }
    });
    // Clearing the reference on dismiss keeps onDestroy from dismissing a popup that is already
    // closed.
    mPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        mPopWin = null;
      }
    });
    // Shown at the bottom center of the screen's container view, with no offset.
    mPopWin.showAtLocation((View) findViewById(R.id.containerTimerSetting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
  }
}
