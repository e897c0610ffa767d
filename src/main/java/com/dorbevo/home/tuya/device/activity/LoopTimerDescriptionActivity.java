/*
 * Shows a static explanation of the loop timer: a title, a looping animation and a sample sentence
 * whose two time parts are colored differently. onCreate inflates the layout and binds the views
 * through ButterKnife. initView then fills the title, builds the colored sample and starts the
 * animation. Both the back icon and the done button simply finish the screen, and nothing is
 * returned to the caller.
 */
package com.dorbevo.home.tuya.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.base.utils.YRActivityManager;
import com.dorbevo.home.tuya.widget.BaseLoopAnimView;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;

/**
 * Explains the loop timer with an animated example and a highlighted sample text.
 * */
public class LoopTimerDescriptionActivity extends ThemeBaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLoopTimerDescExample)
    TextView tvLoopTimerDescExample;
    @BindView(R.id.blvLoopTimer)
    BaseLoopAnimView blvLoopTimer;

    private void initView() {
        tvTitle.setText(R.string.loop_timer);

        setupExampleView();

        // The view is configured with its mode key before startLoop, so the loop runs the
        // create-loop animation.
        blvLoopTimer.setupAnimView("BEAN_TYPE_CREATE_LOOPER");
        blvLoopTimer.startLoop();
    }

    private void setupExampleView() {
        // Both parts are inserted into the detail template by String.format and must appear in the
        // formatted text, because each span is placed by searching for that part's own text.
        String timeLenExamplePart1 = getResources().getString(R.string.loop_timer_description_exmaple_first);
        String timeLenExamplePart2 = getResources().getString(R.string.loop_timer_description_exmaple_second);

        String createLoopTimerDetail = String.format(getResources().getString(R.string.create_loop_timer_detail), timeLenExamplePart1, timeLenExamplePart2);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(createLoopTimerDetail);

        ForegroundColorSpan onLoopTimeColor = new ForegroundColorSpan(ContextCompat.getColor(YRActivityManager.INSTANCE.getApplication(), R.color.yrxtuya_theme_blue));
        // The first part is found with lastIndexOf, so if its text also occurs earlier in the
        // template, only the last occurrence turns blue. A part found at index 10 with length 5
        // colors indices 10 to 14.
        builder.setSpan(onLoopTimeColor, createLoopTimerDetail.lastIndexOf(timeLenExamplePart1), createLoopTimerDetail.lastIndexOf(timeLenExamplePart1) + timeLenExamplePart1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan offLoopTimeColor = new ForegroundColorSpan(ContextCompat.getColor(YRActivityManager.INSTANCE.getApplication(), R.color.yrxtuya_theme_text));
        // The second part uses indexOf, so its first occurrence gets the theme text color.
        // EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge.
        builder.setSpan(offLoopTimeColor, createLoopTimerDetail.indexOf(timeLenExamplePart2), createLoopTimerDetail.indexOf(timeLenExamplePart2) + timeLenExamplePart2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvLoopTimerDescExample.setMovementMethod(LinkMovementMethod.getInstance());
        tvLoopTimerDescExample.setText(builder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loop_timer_description);
        // Binding must happen before initView, since the annotated fields are null until
        // ButterKnife assigns them.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.ivLeft, R.id.btnLoopTimerDescDone})
    public void onViewClick(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        } else if (view.getId() == R.id.btnLoopTimerDescDone) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * to start this activity.
     * */
    public static void toLoopTimerDescriptionActivity(Context context) {
        // No extras are added, so the screen needs no input from the caller.
        Intent intent = new Intent(context, LoopTimerDescriptionActivity.class);
        context.startActivity(intent);
    }
}
