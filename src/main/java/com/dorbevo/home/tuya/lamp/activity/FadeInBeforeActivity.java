/*
 * Lets the user pick one length from a three-column grid of preset values and returns that pick to
 * the calling screen. The caller starts it through toFadeInBeforeActivity with a schedule type, a
 * time type and the current length as intent extras. onCreate binds the views, initData reads the
 * extras, and initView chooses the texts and fills the grid. Each tap on a grid item overwrites
 * the stored length, and the right icon hands that length back with RESULT_OK.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.tuya.bean.TimerSelect;
import com.dorbevo.home.tuya.lamp.adapter.LampTimerSelectAdapter;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FadeInBeforeActivity extends ThemeBaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.rcvSelectTimer)
    RecyclerView rcvSelectTimer;

    private int mScheduleTyppe;
    private int mTimeType;
    private int mCustomTimeLen;

    private LampTimerSelectAdapter mTimerSelectAdapter;

    /**
     * Builds the preset list and marks as selected the entry equal to mCustomTimeLen. A stored 0
     * selects the 5 entry, and a length matching no preset, such as 45, leaves nothing selected.
     * Time types 0 and 1 both get the six values 5, 10, 15, 20, 30 and 60, and any other time type
     * yields an empty grid.
     */
    private List<TimerSelect> getTimer() {
        List<TimerSelect> list = new ArrayList<>();
        if (mTimeType == 0 || mTimeType == 1) {
            list.add(new TimerSelect(mCustomTimeLen == 0 || mCustomTimeLen == 5, 5));
            list.add(new TimerSelect(mCustomTimeLen == 10, 10));
            list.add(new TimerSelect(mCustomTimeLen == 15, 15));
            list.add(new TimerSelect(mCustomTimeLen == 20, 20));
            list.add(new TimerSelect(mCustomTimeLen == 30, 30));
            list.add(new TimerSelect(mCustomTimeLen == 60, 60));
        } else if (mTimeType == 1) {
            list.add(new TimerSelect(mCustomTimeLen == 0 || mCustomTimeLen == 5, 5));
            list.add(new TimerSelect(mCustomTimeLen == 10, 10));
            list.add(new TimerSelect(mCustomTimeLen == 15, 15));
            list.add(new TimerSelect(mCustomTimeLen == 20, 20));
            list.add(new TimerSelect(mCustomTimeLen == 30, 30));
            list.add(new TimerSelect(mCustomTimeLen == 120, 120));
        }
        return list;
    }

    private void initData() {
        // A null intent finishes the screen, but onCreate still goes on to initView with all three
        // fields at zero. When an extra is absent, the defaults are schedule type 1, time type 0
        // and length 5.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mScheduleTyppe = getCurrentIntent().getIntExtra("INTENT_KEY_DATA_PARAM_1", 1);
        mTimeType = getCurrentIntent().getIntExtra("INTENT_KEY_DATA_PARAM_2", 0);
        mCustomTimeLen = getCurrentIntent().getIntExtra("INTENT_KEY_DATA_PARAM_3", 5);
    }

    private void initView() {
        // Schedule type 1 with time type 0 or 1 gets the wake-up title and its own info text.
        // Every other combination, including schedule type 2 with either time type, gets the sleep
        // title and the same sleep info text.
        if (mScheduleTyppe == 1 && mTimeType == 0) {
            tvTitle.setText(R.string.wake_up);
            tvInfo.setText(R.string.lamp_wake_up_fede_in_before_info);
        } else if (mScheduleTyppe == 1 && mTimeType == 1) {
            tvTitle.setText(R.string.wake_up);
            tvInfo.setText(R.string.lamp_wake_up_turn_off_after_info);
        } else if (mScheduleTyppe == 2 && mTimeType == 1) {
            tvTitle.setText(R.string.sleep_tight);
            tvInfo.setText(R.string.lamp_sleep_fede_in_before_info);
        } else {
            tvTitle.setText(R.string.sleep_tight);
            tvInfo.setText(R.string.lamp_sleep_fede_in_before_info);
        }

        ivRight.setImageResource(R.drawable.menu_finish_icon_state_list);
        // Must run after initData, because the grid's initial selection is computed from
        // mCustomTimeLen.
        setupTimerSelectView();
    }

    /**
     * The three values travel under the same extra keys that initData reads. The picked length
     * comes back to the given activity's onActivityResult under INTENT_KEY_CUSTOM_TIME_LEN.
     */
    public static void toFadeInBeforeActivity(Activity activity, int scheduleTyppe, int timeType, int customTimeLen, int requestCode) {
        Intent intent = new Intent(activity, FadeInBeforeActivity.class);
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", scheduleTyppe);
        intent.putExtra("INTENT_KEY_DATA_PARAM_2", timeType);
        intent.putExtra("INTENT_KEY_DATA_PARAM_3", customTimeLen);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fede_in_before);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onViewClick(View view) {
        int id = view.getId();
        // The back icon finishes without calling setResult, so the caller receives RESULT_CANCELED
        // with no data.
        if (id ==  R.id.ivLeft) {
            finish();
        } else if (id ==  R.id.ivRight) {
            Intent intent = new Intent();
            // Returns the length stored now: the last tapped preset, or the incoming extra if
            // nothing was tapped.
            intent.putExtra("INTENT_KEY_CUSTOM_TIME_LEN", mCustomTimeLen);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void setupTimerSelectView() {
        mTimerSelectAdapter = new LampTimerSelectAdapter();
        // Each tap replaces the stored length; the needSend flag is not used on this screen.
        mTimerSelectAdapter.setListener(new LampTimerSelectAdapter.OnTimerItemSelectListener() {
            @Override
            public void onItemSelect(int customTimeLen, boolean needSend) {
                mCustomTimeLen = customTimeLen;
            }
        });

        // With three columns, the six presets form two rows of three.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rcvSelectTimer.setLayoutManager(layoutManager);
        rcvSelectTimer.setAdapter(mTimerSelectAdapter);
        mTimerSelectAdapter.setData(getTimer());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Spreads leftRight across the columns of a vertical grid, or topBottom across the rows of a
     * horizontal one, so that the outer edges and the gaps between neighbours come out equal. It
     * casts the layout manager and the item params to the grid types, so it works only under a
     * GridLayoutManager.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int leftRight;  //左右间距
        private int topBottom;  //上下间距

        public SpaceItemDecoration(int leftRightSpace, int topBottomSpace) {
            this.leftRight = leftRightSpace;
            this.topBottom = topBottomSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int itemPos = parent.getChildAdapterPosition(view);
            int spanCount = manager.getSpanCount();
            if (manager.getOrientation() == GridLayoutManager.VERTICAL) {
                //竖向排列，第一行有上间距
                int groupIndex = manager.getSpanSizeLookup().getSpanGroupIndex(itemPos, spanCount);
                if (groupIndex == 0) {
                    outRect.top = topBottom;
                }
                //竖向排列，默认下间距
                outRect.bottom = topBottom;

                //item占满整行时，左右间距相同
                if (params.getSpanSize() == spanCount) {
                    outRect.right = outRect.left = leftRight;
                } else {
                    //根据当前item所在的列计算左间距
                    int spanIndex = params.getSpanIndex();
                    // Each item receives space*(spanCount+1)/spanCount in total, and its left
                    // share shrinks with the column. With spanCount 3 and leftRight 30, the three
                    // columns get left/right insets of 30/10, 20/20 and 10/30. Each
                    // right-plus-left pair between neighbours then sums to 30, matching both outer
                    // edges. The int casts can lose a pixel when the division is not exact.
                    float num = spanCount - spanIndex;
                    float space = leftRight;
                    float numSpace = spanCount;
                    outRect.left = (int) ((num / numSpace) * space);
                    //右间距为每个item分到的总间距减去左间距
                    outRect.right = (int) ((space * (spanCount + 1) / numSpace) - outRect.left);
                }
            } else {
                //横向排列，第一列有左间距
                int groupIndex = manager.getSpanSizeLookup().getSpanGroupIndex(itemPos, spanCount);
                if (groupIndex == 0) {
                    outRect.left = leftRight;
                }
                //横向排列，默认右间距
                outRect.right = leftRight;

                //item占满整列时，上下间距相同
                if (params.getSpanSize() == spanCount) {
                    outRect.bottom = outRect.top = topBottom;
                } else {
                    //根据当前item所在的行计算上间距
                    int spanIndex = params.getSpanIndex();
                    // Applies the same split to rows. With spanCount 3 and topBottom 12, the rows
                    // get top/bottom insets of 12/4, 8/8 and 4/12, which leaves 12 between each
                    // pair of rows and at both edges.
                    float num = spanCount - spanIndex;
                    float space = topBottom;
                    float numSpace = spanCount;
                    outRect.top = (int) ((num / numSpace) * space);
                    //下间距为每个item分到的总间距减去上间距
                    outRect.bottom = (int) ((space * (spanCount + 1) / numSpace) - outRect.top);
                }
            }
        }
    }
}
