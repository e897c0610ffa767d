/*
 * Builds a multi-step troubleshooting panel for a device's light states (flashing blue, flashing
 * orange, solid blue, others) and shows one step at a time by switching which inflated container
 * is visible. Every view registered in initListener routes to the single onClick dispatcher, which
 * either switches containers or calls the host's OnUnableConnectClickListener; each listener call
 * is skipped while no listener is set. Two handler runnables make the flashing-blue and
 * flashing-orange buttons blink by flipping their tags and right-hand drawables; they are started
 * when the "other choices" step is shown and removed when leaving it, on close and in release. A
 * native feedback step holds an issue list filled by setupDorbevoIssueSpinner, a media grid filled
 * by setMediaAdapterData, and a send button enabled only for non-blank text. Hosts call release to
 * stop the runnables and destroy the manual WebView.
 */
package com.braderix.yrxipc.paring.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.sdk.api.network.base.bean.entity.FeedbackType;
import com.braderix.YRCXSDK;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.YRXIPCManager;
import com.braderix.yrxipc.paring.adapter.FeedbackAdapter;
import com.braderix.yrxipc.paring.adapter.MediaAddAdapter;

import java.util.ArrayList;
import java.util.List;

public class DoorbellLedNotTurnWhiteView extends LinearLayout implements View.OnClickListener {
    private ImageView ivChooseRight;
    private FButton btnChooseFlashBlue;
    private FButton btnChooseOthers;
    private View containerChoose;
    private View containerFlashBlueChoose;
    private View containerNeedMoreHelpChoose;
    private View containerFeedbackChoose;
    private ImageView ivFlashBlueChooseLeft;
    private TextView ivFlashBlueChooseTitle;
    private ImageView ivFlashBlueChooseRight;
    private TextView tvFlashBlueChooseInfo1;
    private TextView tvFlashBlueChooseInfo2;
    private TextView tvFlashBlueChooseInfo3;
    private TextView tvFlashBlueChooseInfo4;
    private ImageView ivFlashBlueChoose;
    private FButton btnFlashBlueChooseDone;
    private FButton btnFlashBlueChooseHelp;
    private ImageView ivNeedMoreHelpLeft;
    private TextView tvNeedMoreHelpTitle;
    private ImageView ivNeedMoreHelpRight;
    private RelativeLayout containerEmail;
    private TextView tvEmail;
    private RelativeLayout containerIssue;
    private RelativeLayout photoAndVideoTop;
    private TextView tvIssueTitle;
    private ImageView ivIssueSwitch;
    private RecyclerView rvIssue;
    private ImageView ivPhotoAndVideoTopAdd;
    private RecyclerView rvPhotoAndView;
    private AutoCompleteTextView etContent;
    private FButton btnSend;
    private ImageView ivOtherChooseLeft;
    private ImageView ivOtherChooseRight;
    private FButton btnFlashingBlue;
    private FButton btnFlashingOrange;
    private FButton btnSolidBlue;
    private View containerOtherChoose;
    private View containerFlashingBlueChoose;
    private ImageView ivFlashingBlueLeft;
    private ImageView ivFlashingBlueRight;
    private FButton btnFlashingBlueConnectWifi;
    private View containerFlashingOrangeChoose;
    private ImageView ivFlashingOrangeLeft;
    private ImageView ivFlashingOrangeRight;
    private FButton btnFlashingOrangeConnectWifi;
    private View containerSolidBlueChoose;
    private ImageView ivSolidBlueLeft;
    private ImageView ivSolidBlueRight;
    private FButton btnSolidBlueStartOver;
    private ImageView ivFeedbackLeft;
    private ImageView ivFeedbackLoading;
    private TextView tvFeedbackTitle;
    private ImageView ivFeedbackRight;
    private TextView tvFeedbackInfo;
    private FButton btnFeedback;
    private View containerUserManualChoose;
    private ImageView ivUserManualLeft;
    private ImageView ivUserManualRight;
    private WebView webView;

    private WebView feedbackWebView;
    /**
     * Issue id sent with feedback; it stays -1 until the user picks an issue row, even though the
     * title already shows the first issue name.
     */
    private int mFeedbackTypeId = -1;
    /**
     * Chooses between the native feedback form (true) and the feedback WebView (false) in
     * setupWebViewVisible; nothing in this class assigns it after construction.
     */
    private boolean mChinaApp = true;
    /**
     * Field initializers run in declaration order, so this reads mChinaApp's initial true and
     * starts as false, sending goFeedback to the native form.
     */
    private boolean openChatRobot = !mChinaApp;
    private MediaAddAdapter mMediaAddAdapter;
    private FeedbackAdapter mFeedBackIssueAdapter;
    private OnUnableConnectClickListener mListener;

    /**
     * Bound to the looper of the thread that constructs the view, so both flashing runnables run
     * on that thread and may touch the buttons directly.
     */
    private Handler mHandler=new Handler(Looper.myLooper());
    /**
     * Issue name currently shown in tvIssueTitle: the first non-empty FeedbackType name, replaced
     * by whatever row the user taps.
     */
    private String mIssueString;
    /**
     * Values stored as the tag of ivIssueSwitch to record whether the issue list is expanded
     * (OPEN) or collapsed (CLOSE).
     */
    private static final int FEEDBACK_TYPE_OPEN = 1;
    private static int FEEDBACK_TYPE_CLOSE = 0;

    public DoorbellLedNotTurnWhiteView(Context context) {
        this(context, null);
    }

    /**
     * Order matters: init must come first because every later call uses views found there.
     * setupDorbevoIssueSpinner(null) only puts the closed tag on the issue arrow, which
     * toggleIssueContainer unboxes. Listeners are attached last, once all state is set.
     */
    public DoorbellLedNotTurnWhiteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        setupDorbevoIssueSpinner(null);
        setupPhotoAndVideo();
        setupWebViewVisible();
        initListener();
    }
    /**
     * Loaded once in init with explicit bounds; setCompoundDrawables draws a drawable at its own
     * bounds, so without setBounds they would be zero-sized.
     */
    private Drawable mFlashingBlueOnDrawable;
    private Drawable mFlashingBlueOffDrawable;
    private Drawable mFlashingOrangeOnDrawable;
    private Drawable mFlashingOrangeOffDrawable;
    private Drawable mSolidBlueDrawable;
    /**
     * Tag values on btnFlashingBlue and btnFlashingOrange that record which drawable each button
     * currently shows; the runnables read them to decide the next frame.
     */
    private static final int BLUE_LIGHT_ON=1;
    private static final int BLUE_LIGHT_OFF=2;
    private static final int ORANGE_LIGHT_ON=3;
    private static final int ORANGE_LIGHT_OFF=4;
    /**
     * Delay in milliseconds between frames: blue flips every 500 ms (a full on-off cycle of 1000
     * ms), orange every 1000 ms (2000 ms per cycle), so the two blink at visibly different rates.
     */
    private static final int BLUE_LIGHT_DELAY_TIME=500;
    private static final int ORANGE_LIGHT_DELAY_TIME=1000;
    /**
     * Inflates with attachToRoot false so all children can be looked up and configured before the
     * single addView at the end.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.yrxipc_layout_doorbell_led_not_turn_white, this, false);
        containerChoose = layout.findViewById(R.id.containerChoose);
        ivChooseRight = layout.findViewById(R.id.ivChooseRight);
        btnChooseFlashBlue = layout.findViewById(R.id.btnChooseFlashBlue);
        btnChooseOthers = layout.findViewById(R.id.btnChooseOthers);
        containerFlashBlueChoose = layout.findViewById(R.id.containerFlashBlueChoose);
        ivFlashBlueChooseLeft = layout.findViewById(R.id.ivFlashBlueChooseLeft);
        ivFlashBlueChooseTitle = layout.findViewById(R.id.ivFlashBlueChooseTitle);
        ivFlashBlueChooseRight = layout.findViewById(R.id.ivFlashBlueChooseRight);
        tvFlashBlueChooseInfo1 = layout.findViewById(R.id.tvFlashBlueChooseInfo1);
        tvFlashBlueChooseInfo2 = layout.findViewById(R.id.tvFlashBlueChooseInfo2);
        tvFlashBlueChooseInfo3 = layout.findViewById(R.id.tvFlashBlueChooseInfo3);
        tvFlashBlueChooseInfo4 = layout.findViewById(R.id.tvFlashBlueChooseInfo4);
        ivFlashBlueChoose = layout.findViewById(R.id.ivFlashBlueChoose);
        btnFlashBlueChooseDone = layout.findViewById(R.id.btnFlashBlueChooseDone);
        btnFlashBlueChooseHelp = layout.findViewById(R.id.btnFlashBlueChooseHelp);
        containerNeedMoreHelpChoose = layout.findViewById(R.id.containerNeedMoreHelpChoose);
        ivNeedMoreHelpLeft = layout.findViewById(R.id.ivNeedMoreHelpLeft);
        tvNeedMoreHelpTitle = layout.findViewById(R.id.tvNeedMoreHelpTitle);
        ivNeedMoreHelpRight = layout.findViewById(R.id.ivNeedMoreHelpRight);
        // feedbackWebView must be looked up before setupFeedbackContentListener runs below, along
        // with etContent and btnSend, which that method uses.
        feedbackWebView = layout.findViewById(R.id.feedbackWebView);
        containerEmail = layout.findViewById(R.id.containerEmail);
        tvEmail = layout.findViewById(R.id.tvEmail);
        containerIssue = layout.findViewById(R.id.containerIssue);
        photoAndVideoTop = layout.findViewById(R.id.photoAndVideoTop);
        tvIssueTitle = layout.findViewById(R.id.tvIssueTitle);
        ivIssueSwitch = layout.findViewById(R.id.ivIssueSwitch);
        rvIssue = layout.findViewById(R.id.rvIssue);
        ivPhotoAndVideoTopAdd = layout.findViewById(R.id.ivPhotoAndVideoTopAdd);
        rvPhotoAndView = layout.findViewById(R.id.rvPhotoAndView);
        etContent = layout.findViewById(R.id.etContent);
        btnSend = layout.findViewById(R.id.btnSend);
        // Until the host calls setEmail, the email row shows this value, and it is what
        // onEmailClick and onSendFeedbackClick receive.
        tvEmail.setText(YRCXSDK.INSTANCE.getUserCountryCode());
        setupFeedbackContentListener();
        // Color 0 is fully transparent; the alpha call also clears the background drawable that
        // setBackgroundColor installs.
        feedbackWebView.setBackgroundColor(0);
        feedbackWebView.getBackground().setAlpha(0);
        // If any drawable fails to load, the remaining fields stay null and the buttons below get
        // no right-hand drawable instead of crashing init.
        try {
            mFlashingBlueOnDrawable=ContextCompat.getDrawable(context, R.drawable.doorbell_flashing_blue_on);
            mFlashingBlueOnDrawable.setBounds(0, 0, mFlashingBlueOnDrawable.getMinimumWidth(), mFlashingBlueOnDrawable.getMinimumHeight());
            mFlashingBlueOffDrawable=ContextCompat.getDrawable(context, R.drawable.doorbell_flashing_blue_off);
            mFlashingBlueOffDrawable.setBounds(0, 0, mFlashingBlueOffDrawable.getMinimumWidth(), mFlashingBlueOffDrawable.getMinimumHeight());
            mFlashingOrangeOnDrawable=ContextCompat.getDrawable(context, R.drawable.doorbell_flashing_orange_on);
            mFlashingOrangeOnDrawable.setBounds(0, 0, mFlashingOrangeOnDrawable.getMinimumWidth(), mFlashingOrangeOnDrawable.getMinimumHeight());
            mFlashingOrangeOffDrawable=ContextCompat.getDrawable(context, R.drawable.doorbell_flashing_orange_off);
            mFlashingOrangeOffDrawable.setBounds(0, 0, mFlashingOrangeOffDrawable.getMinimumWidth(), mFlashingOrangeOffDrawable.getMinimumHeight());
            // The solid-blue button reuses the flashing-blue "on" image, as a separate Drawable
            // field that the runnables never swap.
            mSolidBlueDrawable=ContextCompat.getDrawable(context, R.drawable.doorbell_flashing_blue_on);
            mSolidBlueDrawable.setBounds(0, 0, mSolidBlueDrawable.getMinimumWidth(), mSolidBlueDrawable.getMinimumHeight());
        }catch (Exception e){
            e.printStackTrace();
        }
        containerOtherChoose = layout.findViewById(R.id.containerOtherChoose);
        ivOtherChooseLeft = layout.findViewById(R.id.ivOtherChooseLeft);
        ivOtherChooseRight = layout.findViewById(R.id.ivOtherChooseRight);
        btnFlashingBlue = layout.findViewById(R.id.btnFlashingBlue);
        btnFlashingOrange = layout.findViewById(R.id.btnFlashingOrange);
        btnSolidBlue = layout.findViewById(R.id.btnSolidBlue);
        btnFlashingBlue.setCompoundDrawables(null, null, mFlashingBlueOnDrawable, null);
        btnFlashingOrange.setCompoundDrawables(null, null, mFlashingOrangeOnDrawable, null);
        btnSolidBlue.setCompoundDrawables(null, null, mSolidBlueDrawable, null);
        // Both tags must be set before any runnable runs, because the runnables unbox the tag with
        // an int cast and a null tag would throw.
        btnFlashingBlue.setTag(BLUE_LIGHT_ON);
        btnFlashingOrange.setTag(ORANGE_LIGHT_ON);
        containerFlashingBlueChoose = layout.findViewById(R.id.containerFlashingBlueChoose);
        ivFlashingBlueLeft = layout.findViewById(R.id.ivFlashingBlueLeft);
        ivFlashingBlueRight = layout.findViewById(R.id.ivFlashingBlueRight);
        btnFlashingBlueConnectWifi = layout.findViewById(R.id.btnFlashingBlueConnectWifi);
        containerFlashingOrangeChoose = layout.findViewById(R.id.containerFlashingOrangeChoose);
        ivFlashingOrangeLeft = layout.findViewById(R.id.ivFlashingOrangeLeft);
        ivFlashingOrangeRight = layout.findViewById(R.id.ivFlashingOrangeRight);
        btnFlashingOrangeConnectWifi = layout.findViewById(R.id.btnFlashingOrangeConnectWifi);
        containerSolidBlueChoose = layout.findViewById(R.id.containerSolidBlueChoose);
        ivSolidBlueLeft = layout.findViewById(R.id.ivSolidBlueLeft);
        ivSolidBlueRight = layout.findViewById(R.id.ivSolidBlueRight);
        btnSolidBlueStartOver = layout.findViewById(R.id.btnSolidBlueStartOver);
        containerFeedbackChoose = layout.findViewById(R.id.containerFeedbackChoose);
        ivFeedbackLeft = layout.findViewById(R.id.ivFeedbackLeft);
        ivFeedbackLoading = layout.findViewById(R.id.ivFeedbackLoading);
        tvFeedbackTitle = layout.findViewById(R.id.tvFeedbackTitle);
        ivFeedbackRight = layout.findViewById(R.id.ivFeedbackRight);
        tvFeedbackInfo = layout.findViewById(R.id.tvFeedbackInfo);
        btnFeedback = layout.findViewById(R.id.btnFeedback);
        containerUserManualChoose = layout.findViewById(R.id.containerUserManualChoose);
        ivUserManualLeft = layout.findViewById(R.id.ivUserManualLeft);
        ivUserManualRight = layout.findViewById(R.id.ivUserManualRight);
        webView = layout.findViewById(R.id.webView);
        setupClickableTv();
        // minimum panel height: screen height minus a 60dp bar and the status bar, at least 1573px
        int h = Math.max(1573, DisplayUtil.screenHeight - DisplayUtil.dpToPx(YRXIPCManager.INSTANCE.getApplication(), 60.0F) - DisplayUtil.getStatusBarHeight(YRXIPCManager.INSTANCE.getApplication()));
        // Only the first two steps get this minimum height; other containers size to their
        // content.
        containerChoose.setMinimumHeight(h);
        containerFlashBlueChoose.setMinimumHeight(h);
        addView(layout);
    }
    /**
     * Attaches this view as the click listener for every clickable child; onClick tells them apart
     * by view id.
     */
    private void initListener(){
        ivChooseRight.setOnClickListener(this);
        btnChooseFlashBlue.setOnClickListener(this);
        btnChooseOthers.setOnClickListener(this);
        ivNeedMoreHelpLeft.setOnClickListener(this);
        ivNeedMoreHelpRight.setOnClickListener(this);
        containerEmail.setOnClickListener(this);
        containerIssue.setOnClickListener(this);
        ivPhotoAndVideoTopAdd.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        ivFlashBlueChooseLeft.setOnClickListener(this);
        ivFlashBlueChooseRight.setOnClickListener(this);
        btnFlashBlueChooseDone.setOnClickListener(this);
        btnFlashBlueChooseHelp.setOnClickListener(this);
        ivOtherChooseLeft.setOnClickListener(this);
        ivOtherChooseRight.setOnClickListener(this);
        btnFlashingBlue.setOnClickListener(this);
        btnFlashingOrange.setOnClickListener(this);
        btnSolidBlue.setOnClickListener(this);
        ivFlashingBlueLeft.setOnClickListener(this);
        ivFlashingBlueRight.setOnClickListener(this);
        btnFlashingBlueConnectWifi.setOnClickListener(this);
        ivFlashingOrangeLeft.setOnClickListener(this);
        ivFlashingOrangeRight.setOnClickListener(this);
        btnFlashingOrangeConnectWifi.setOnClickListener(this);
        containerSolidBlueChoose.setOnClickListener(this);
        ivSolidBlueLeft.setOnClickListener(this);
        ivSolidBlueRight.setOnClickListener(this);
        btnSolidBlueStartOver.setOnClickListener(this);
        ivFeedbackLeft.setOnClickListener(this);
        ivFeedbackRight.setOnClickListener(this);
        btnFeedback.setOnClickListener(this);
        ivUserManualLeft.setOnClickListener(this);
        ivUserManualRight.setOnClickListener(this);
    }
    /**
     * Exposes the feedback WebView so the host can load its page; this class never loads a URL
     * into it.
     */
    public WebView getFeedBackWebView() {
        return feedbackWebView;
    }
    /**
     * Re-checks the send button after every edit and once right away, so the button starts
     * disabled while the field is empty.
     */
    private void setupFeedbackContentListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBtnEnable();
            }
        });
        checkBtnEnable();
    }

    /**
     * Trims before testing, so text made only of spaces, such as "   ", still leaves the send
     * button disabled.
     */
    private void checkBtnEnable() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            btnSend.setEnabled(false);
        } else {
            btnSend.setEnabled(true);
        }
    }

    /**
     * Builds the feedback success text by inserting the user-manual label into a format string,
     * then makes that label blue and clickable. The formatted text must contain the label, since
     * indexOf would return -1 and setSpan rejects a negative start. Only the first occurrence is
     * linked.
     */
    private void setupClickableTv() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String userManual = YRXIPCManager.INSTANCE.getApplication().getResources().getString(R.string.user_manuals);
        String info = String.format(YRXIPCManager.INSTANCE.getApplication().getResources().getString(R.string.doorbell_feedback_success_info), userManual);
        builder.append(info);
        ClickableSpan userManualClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                containerFeedbackChoose.setVisibility(GONE);
                containerUserManualChoose.setVisibility(VISIBLE);
            }
        };
        builder.setSpan(userManualClickSpan, info.indexOf(userManual), info.indexOf(userManual) + userManual.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFeedbackInfo.setText(builder);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(YRXIPCManager.INSTANCE.getApplication(), R.color.theme_blue)), info.indexOf(userManual), info.indexOf(userManual) + userManual.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
        tvFeedbackInfo.setMovementMethod(LinkMovementMethod.getInstance());
        tvFeedbackInfo.setText(builder);
    }

    /**
     * Wires the media grid: its delete and add callbacks are passed to the host listener, which
     * picks or removes files and then feeds results back through setMediaAdapterData.
     */
    private void setupPhotoAndVideo() {
        mMediaAddAdapter = new MediaAddAdapter(YRXIPCManager.INSTANCE.getApplication());
        GridLayoutManager gridLayoutManager = MediaAddAdapter.createGridLayoutManager(YRXIPCManager.INSTANCE.getApplication(), 4);
        mMediaAddAdapter.setListener(new MediaAddAdapter.MediaAddListener() {
            @Override
            public void onMediaDelete(String mediaPath) {
                if (mListener != null) {
                    mListener.onDeletePictureClick(mediaPath);
                }
            }

            @Override
            public void onMediaAdd() {
                if (mListener != null) {
                    mListener.onSelectPictureClick();
                }
            }
        });
        rvPhotoAndView.setLayoutManager(gridLayoutManager);
        rvPhotoAndView.setAdapter(mMediaAddAdapter);
    }

    /**
     * Null input only marks the issue arrow as closed and leaves the list unset. Otherwise the
     * names shown are the FeedbackType names that are non-empty, in list order; for types named
     * "", "Video" and "Audio" the title becomes "Video" and the list shows two rows. Each call
     * builds a new adapter.
     */
    public void setupDorbevoIssueSpinner(List<FeedbackType> feedbackTypeList) {
        ivIssueSwitch.setTag(FEEDBACK_TYPE_CLOSE);
        if (feedbackTypeList == null) {
            return;
        }

        List<String> issueStrings = new ArrayList<>();
        for (FeedbackType feedbackType : CollectionUtil.safeList(feedbackTypeList)) {
            if (!TextUtils.isEmpty(feedbackType.getName())) {
                issueStrings.add(feedbackType.getName());
            }
        }
        // An empty or all-blank list leaves the title as "" and the list with no rows.
        mIssueString = (CollectionUtil.isNotEmpty(issueStrings) ? issueStrings.get(0) : "");
        tvIssueTitle.setText(mIssueString);
        mFeedBackIssueAdapter = new FeedbackAdapter(YRXIPCManager.INSTANCE.getApplication());
        mFeedBackIssueAdapter.setListener(new FeedbackAdapter.OnFeedbackItemClickListener() {
            @Override
            public void onItemClick(int position, String item) {
                // Maps the tapped name back to an id case-insensitively; when several types share
                // a name, the first one's id wins, and an unmatched name keeps the previous id.
                for (FeedbackType type : CollectionUtil.safeList(feedbackTypeList)) {
                    if (type != null && item.equalsIgnoreCase(type.getName())) {
                        mFeedbackTypeId = type.getId();
                        break;
                    }
                }
                mIssueString = item;
                tvIssueTitle.setText(mIssueString);
                // Selecting a row also collapses the list, since the tag is OPEN whenever a row is
                // visible to tap.
                toggleIssueContainer();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(YRXIPCManager.INSTANCE.getApplication());
        // Collapsed initially to match the CLOSE tag set at the top of this method.
        rvIssue.setVisibility(GONE);
        rvIssue.setLayoutManager(layoutManager);
        rvIssue.setAdapter(mFeedBackIssueAdapter);
        mFeedBackIssueAdapter.setData(issueStrings);
    }

    /**
     * With mChinaApp true, the native email, issue and photo rows show and the feedback WebView is
     * hidden; with false it is the reverse.
     */
    private void setupWebViewVisible() {
        feedbackWebView.setVisibility(mChinaApp ? GONE : VISIBLE);
        containerEmail.setVisibility(mChinaApp ? VISIBLE : GONE);
        containerIssue.setVisibility(mChinaApp ? VISIBLE : GONE);
        photoAndVideoTop.setVisibility(mChinaApp ? VISIBLE : GONE);
    }

    /**
     * The tag holds the open or closed state. It must already be set (see setupDorbevoIssueSpinner),
     * because a null tag fails when unboxed in the comparison.
     */
    public void toggleIssueContainer() {
        Integer viewTag = (Integer) ivIssueSwitch.getTag();
        if (viewTag == FEEDBACK_TYPE_CLOSE) {
            ivIssueSwitch.setTag(FEEDBACK_TYPE_OPEN);
            rotateFeedbackArrow(ivIssueSwitch, 0f, 90f);
            rvIssue.setVisibility(VISIBLE);
        } else {
            ivIssueSwitch.setTag(FEEDBACK_TYPE_CLOSE);
            rotateFeedbackArrow(ivIssueSwitch, 90f, 0f);
            rvIssue.setVisibility(GONE);
        }
    }

    /**
     * Animates the arrow's rotation property over 300 ms; toggleIssueContainer passes 0 to 90
     * degrees to open and 90 to 0 to close.
     */
    public void rotateFeedbackArrow(View view, float currentValue, float targetValue) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", currentValue, targetValue);
        animator.setDuration(300L);
        animator.start();
    }

    /**
     * Dispatches by view id; the order of the else-if chain does not matter because each id is
     * distinct.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivChooseRight || id == R.id.ivNeedMoreHelpRight
                || id == R.id.ivOtherChooseRight
                || id == R.id.ivFlashBlueChooseRight
                || id == R.id.ivFlashingBlueRight
                || id == R.id.ivFlashingOrangeRight
                || id == R.id.ivSolidBlueRight
                || id == R.id.ivFeedbackRight
                || id == R.id.btnFeedback) {
            // Flashing must be stopped before closing, or the runnables keep reposting themselves
            // on the handler after the panel is dismissed.
            removeFlashRunnable();
            if (mListener != null) {
                mListener.onCloseClick();
            }
        } else if (id == R.id.ivUserManualRight) {
            if (mListener != null) {
                mListener.onCloseClick();
            }
        } else if (id == R.id.btnChooseFlashBlue) {
            containerChoose.setVisibility(View.GONE);
            containerFlashBlueChoose.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivFlashBlueChooseLeft) {
            containerChoose.setVisibility(View.VISIBLE);
            containerFlashBlueChoose.setVisibility(View.GONE);
        } else if (id == R.id.btnFlashBlueChooseDone) {
            if (mListener != null) {
                // Reports that the user finished the reset step; what follows is decided by the
                // host.
                mListener.checkChildClick();
            }
        } else if (id == R.id.btnFlashBlueChooseHelp) {
            goFeedback();
        } else if (id == R.id.ivNeedMoreHelpLeft) {
            containerFlashBlueChoose.setVisibility(View.VISIBLE);
            containerNeedMoreHelpChoose.setVisibility(View.GONE);
        } else if (id == R.id.containerEmail) {
            if (mListener != null) {
                // Passes the current email row text, from setEmail or the country code set in
                // init.
                mListener.onEmailClick(tvEmail.getText().toString());
            }
        } else if (id == R.id.containerIssue) {
            toggleIssueContainer();
        } else if (id == R.id.ivPhotoAndVideoTopAdd) {
            if (mListener != null) {
                mListener.onSelectPictureClick();
            }
        } else if (id == R.id.btnSend) {
            if (mListener != null) {
                // Sends the email row text, the selected issue id (-1 if no row was tapped) and
                // the trimmed message; the send button is enabled only when that message is
                // non-empty.
                mListener.onSendFeedbackClick(tvEmail.getText().toString(),
                        mFeedbackTypeId, etContent.getText().toString().trim());
            }
        } else if (id == R.id.btnChooseOthers) {
            showOtherChooseView();
        } else if (id == R.id.ivOtherChooseLeft) {
            // hideOtherChooseView also hides containerChoose, so it must run first and the next
            // line shows it again.
            hideOtherChooseView();
            containerChoose.setVisibility(View.VISIBLE);
        } else if (id == R.id.btnFlashingBlue) {
            // Entering a light-specific step stops the blinking, since those buttons are no longer
            // visible.
            hideOtherChooseView();
            containerFlashingBlueChoose.setVisibility(View.VISIBLE);
        } else if (id == R.id.btnFlashingOrange) {
            hideOtherChooseView();
            containerFlashingOrangeChoose.setVisibility(View.VISIBLE);
        } else if (id == R.id.btnSolidBlue) {
            hideOtherChooseView();
            containerSolidBlueChoose.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivFlashingBlueLeft) {
            onClickIvFlashingBlueLeft();
        } else if (id == R.id.btnFlashingBlueConnectWifi) {
            if (mListener != null) {
                // The runnables are removed only when a listener exists, inside the same check as
                // the callback.
                removeFlashRunnable();
                mListener.onFlashingBlueConnectWifiClick();
            }
        } else if (id == R.id.ivFlashingOrangeLeft) {
            onClickIvFlashingOrangeLeft();
        } else if (id == R.id.btnFlashingOrangeConnectWifi) {
            if (mListener != null) {
                removeFlashRunnable();
                mListener.onFlashingOrangeConnectWifiClick();
            }
        } else if (id == R.id.ivSolidBlueLeft) {
            onClickIvSolidBlueLeft();
        } else if (id == R.id.btnSolidBlueStartOver) {
            if (mListener != null) {
                removeFlashRunnable();
                mListener.onStartOverClick();
            }
        } else if (id == R.id.ivFeedbackLeft) {
            containerFeedbackChoose.setVisibility(View.GONE);
            containerNeedMoreHelpChoose.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivUserManualLeft) {
            containerFeedbackChoose.setVisibility(View.VISIBLE);
            containerUserManualChoose.setVisibility(View.GONE);
        }
    }

    /**
     * The native form (mChinaApp), whose email, photo and send events the host handles, is the
     * "need more help" step; without it help goes to the host's chat robot.
     */
    private void goFeedback() {
        if (openChatRobot) {
            if (mListener != null) {
                mListener.onOpenChatRobot();
            }
        } else {
            containerFlashBlueChoose.setVisibility(View.GONE);
            containerNeedMoreHelpChoose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) for the add-media button, so
     * the host can hide it, for example once enough media is attached.
     */
    public void setIvPhotoAndVideoTopAddVisible(int visible){
        ivPhotoAndVideoTopAdd.setVisibility(visible);
    }
    /**
     * Appends one item to the media grid; before setupPhotoAndVideo has run, the adapter is null
     * and the call does nothing.
     */
    public void setMediaAdapterData(MediaAddAdapter.MediaInfo data){
        if(mMediaAddAdapter!=null){
            mMediaAddAdapter.addData(data);
        }
    }
    /**
     * Shows the feedback success step, hiding the form and the user-manual step, typically after
     * the host reports a successful send.
     */
    public void gotoFeedbackSuccessView() {
        containerNeedMoreHelpChoose.setVisibility(View.GONE);
        containerFeedbackChoose.setVisibility(View.VISIBLE);
        containerUserManualChoose.setVisibility(View.GONE);
    }
    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView(String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setBackgroundColor(ContextCompat.getColor(YRXIPCManager.INSTANCE.getApplication(), R.color.transparent));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Holds one listener; a later call replaces it and null disables every host callback.
     */
    public void setUnableConnectClickListener(OnUnableConnectClickListener listener) {
        mListener = listener;
    }

    /**
     * The loading image's drawable must be an AnimationDrawable, or the cast throws; starting only
     * when not running makes repeated calls harmless.
     */
    public void showWebViewLoading() {
        ivFeedbackLoading.setVisibility(VISIBLE);
        AnimationDrawable drawable = (AnimationDrawable) ivFeedbackLoading.getDrawable();
        if (drawable != null && !drawable.isRunning()) {
            drawable.start();
        }
    }

    /**
     * Mirrors showWebViewLoading, stopping the animation only when it is running.
     */
    public void hideWebViewLoading() {
        ivFeedbackLoading.setVisibility(GONE);
        AnimationDrawable drawable = (AnimationDrawable) ivFeedbackLoading.getDrawable();
        if (drawable != null && drawable.isRunning()) {
            drawable.stop();
        }
    }

    /**
     * True swaps in the other device's instructions and reset image and hides the first two info
     * lines; false restores the default texts. The help button is shown either way.
     */
    public void initSubDeviceView(boolean isSuperCam) {
        tvFlashBlueChooseInfo1.setVisibility(isSuperCam ? GONE : VISIBLE);
        tvFlashBlueChooseInfo2.setVisibility(isSuperCam ? GONE : VISIBLE);
        btnFlashBlueChooseHelp.setVisibility(VISIBLE);
        tvFlashBlueChooseInfo3.setText(isSuperCam ? YRXIPCManager.INSTANCE.getApplication().getString(R.string.super_cam_led_not_turn_white_info1) : YRXIPCManager.INSTANCE.getApplication().getString(R.string.doorbell_led_not_turn_white_info6));
        tvFlashBlueChooseInfo4.setText(isSuperCam ? YRXIPCManager.INSTANCE.getApplication().getString(R.string.super_cam_led_not_turn_white_info2) : YRXIPCManager.INSTANCE.getApplication().getString(R.string.doorbell_led_not_turn_white_info7));
        ivFlashBlueChoose.setImageResource(isSuperCam ? R.drawable.supercam_reset : R.drawable.doorbell_reset);
    }

    /**
     * Returns the add-media button's visibility constant as set through
     * setIvPhotoAndVideoTopAddVisible or the layout.
     */
    public int getIvPhotoAndVideoTopAddVisible() {
        return ivPhotoAndVideoTopAdd.getVisibility();
    }

    public void setEmail(String email) {
        // Null and "" both show an empty email row.
        tvEmail.setText(TextUtils.isEmpty(email) ? "" : email);
    }

    /**
     * True jumps straight to the feedback form as the first screen: the back arrow is made
     * INVISIBLE, so it cannot be tapped but keeps its space, and both the form and the success
     * step get a close icon and a "send a message" title. False returns to the first step without
     * undoing those changes.
     */
    public void setNeedHelp(boolean needHelp) {
        if (needHelp) {
            containerNeedMoreHelpChoose.setVisibility(View.VISIBLE);
            containerChoose.setVisibility(View.GONE);
            ivNeedMoreHelpLeft.setVisibility(View.INVISIBLE);
            ivNeedMoreHelpRight.setImageResource(R.drawable.close_icon_black);
            ivFeedbackRight.setImageResource(R.drawable.close_icon_black);
            tvNeedMoreHelpTitle.setText(getContext().getString(R.string.alert_title_send_a_message));
            tvFeedbackTitle.setText(getContext().getString(R.string.alert_title_send_a_message));
        } else {
            containerNeedMoreHelpChoose.setVisibility(View.GONE);
            containerChoose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets both tags to the ON state before starting, so each button's first frame is OFF and
     * the blinking always starts from the same phase.
     */
    private void showOtherChooseView(){
        containerChoose.setVisibility(View.GONE);
        containerOtherChoose.setVisibility(View.VISIBLE);
        containerFlashingBlueChoose.setVisibility(View.GONE);
        containerFlashingOrangeChoose.setVisibility(View.GONE);
        containerSolidBlueChoose.setVisibility(View.GONE);
        btnFlashingBlue.setTag(BLUE_LIGHT_ON);
        btnFlashingOrange.setTag(ORANGE_LIGHT_ON);
        startFlashRunable();
    }
    /**
     * Removes both runnables, so the blinking stops whenever the user leaves the "other choices"
     * step.
     */
    private void hideOtherChooseView(){
        containerChoose.setVisibility(View.GONE);
        containerOtherChoose.setVisibility(View.GONE);
        removeFlashRunnable();
    }


    /**
     * Posts both runnables for immediate execution; each then keeps itself going by reposting with
     * its own delay.
     */
    private void startFlashRunable(){
        if(mHandler!=null){
            mHandler.post(mBlueFlashing);
            mHandler.post(mOrangeFlashing);
        }
    }
    /**
     * removeCallbacks drops every pending post of each runnable, which ends both self-reposting
     * chains.
     */
    private void removeFlashRunnable(){
        if(mHandler!=null){
            mHandler.removeCallbacks(mBlueFlashing);
            mHandler.removeCallbacks(mOrangeFlashing);
        }
    }

    /**
     * Each back arrow from a light-specific step reopens the "other choices" step and restarts the
     * blinking stopped on entry.
     */
    private void onClickIvFlashingBlueLeft(){
        containerOtherChoose.setVisibility(View.VISIBLE);
        containerFlashingBlueChoose.setVisibility(View.GONE);
        startFlashRunable();
    }

    private void onClickIvFlashingOrangeLeft(){
        containerOtherChoose.setVisibility(View.VISIBLE);
        containerFlashingOrangeChoose.setVisibility(View.GONE);
        startFlashRunable();
    }
    private void onClickIvSolidBlueLeft(){
        containerOtherChoose.setVisibility(View.VISIBLE);
        containerSolidBlueChoose.setVisibility(View.GONE);
        startFlashRunable();
    }

    /**
     * Each run shows the opposite frame and reschedules itself 500 ms later. Starting from ON at 0
     * ms, the button shows OFF at 0 ms, ON at 500 ms and OFF at 1000 ms, until removeFlashRunnable
     * is called.
     */
    private Runnable mBlueFlashing=new Runnable() {
        @Override
        public void run() {
            if((int)btnFlashingBlue.getTag()==BLUE_LIGHT_ON){
                btnFlashingBlue.setTag(BLUE_LIGHT_OFF);
                btnFlashingBlue.setCompoundDrawables(null, null, mFlashingBlueOffDrawable, null);
            }else{
                btnFlashingBlue.setTag(BLUE_LIGHT_ON);
                btnFlashingBlue.setCompoundDrawables(null, null, mFlashingBlueOnDrawable, null);
            }
            mHandler.postDelayed(mBlueFlashing,BLUE_LIGHT_DELAY_TIME);
        }
    };
    /**
     * Same toggle as mBlueFlashing, but on a 1000 ms step: OFF at 0 ms, ON at 1000 ms and OFF at
     * 2000 ms.
     */
    private Runnable mOrangeFlashing=new Runnable() {
        @Override
        public void run() {
            if((int)btnFlashingOrange.getTag()==ORANGE_LIGHT_ON){
                btnFlashingOrange.setTag(ORANGE_LIGHT_OFF);
                btnFlashingOrange.setCompoundDrawables(null, null, mFlashingOrangeOffDrawable, null);
            }else{
                btnFlashingOrange.setTag(ORANGE_LIGHT_ON);
                btnFlashingOrange.setCompoundDrawables(null, null, mFlashingOrangeOnDrawable, null);
            }
            mHandler.postDelayed(mOrangeFlashing,ORANGE_LIGHT_DELAY_TIME);
        }
    };

    /**
     * Stops the blinking and tears down webView, nulling the field so a second call skips the
     * WebView; any exception there is printed and swallowed. feedbackWebView is not destroyed
     * here.
     */
    public void release() {
        removeFlashRunnable();
        if (webView != null) {
            try {
                if (webView.getSettings() != null) {
                    webView.getSettings().setJavaScriptEnabled(false);
                }
                webView.destroy();
                webView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Host callbacks fired from onClick and the media adapter; each is called on the handler's
     * thread and only while a listener is set.
     */
    public interface OnUnableConnectClickListener {
        void checkChildClick();

        void onFlashingBlueConnectWifiClick();

        void onFlashingOrangeConnectWifiClick();

        void onStartOverClick();

        void onCloseClick();

        void onEmailClick(String email);

        void onSelectPictureClick();

        void onDeletePictureClick(String mediaPath);

        /**
         * issueID is -1 when the user has not picked an issue row; content is already trimmed.
         */
        void onSendFeedbackClick(String email, int issueID, String content);

        /**
         * Called from goFeedback only when openChatRobot is true.
         */
        void onOpenChatRobot();
    }
}
