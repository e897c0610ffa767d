/*
 * Draws a scrollable vertical timeline of recording fragments: two tracks, a fixed indicator line
 * with the time under it, and a card for the selected item showing thumbnail, title, start time,
 * type icons, info text and download state. setEventList and setData store fragments in
 * YREventBarViewRepository; once onMeasure knows the width, parseData turns them into
 * InnerScrollerItem records with absolute startY and endY. Drags, flings and taps move scrollY,
 * findRightScrollY snaps it, and checkSelectItem marks the item under the line for onDraw.
 * Follow-up work is posted as delayed runnables on a main-looper Handler, and a repeating step
 * task advances mStep, which scrolls long titles and icon rows.
 */
package com.braderix.xplayer.widget.eventbar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.Scroller

import androidx.core.content.ContextCompat

import com.mivizo.base.utils.CompatUtil
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.braderix.xplayer.R
import com.braderix.xplayer.bean.EventAllMsgModel
import com.braderix.xplayer.bean.EventMsgModel
import com.braderix.xplayer.widget.eventbar.base.DorbevoBaseRelativeLayout
import com.braderix.xplayer.widget.eventbar.bean.RecFragment
import com.braderix.xplayer.widget.imageloader.DorbevoImageLoader
import com.braderix.xplayer.widget.imageloader.bean.DorbevoLoadImgTask

import java.util.Locale

/**
 * All item geometry is held in content coordinates (absolute y inside the whole timeline), and the
 * visible window is selected with scrollY. Drawing therefore uses content y directly, while hit
 * tests on touch points add or subtract scrollY before comparing. The point on the timeline under
 * the indicator line is always BASELINE_OFFSET_PX + scrollY.
 */
class YREventBarView : DorbevoBaseRelativeLayout {
    private val TAG = YREventBarView::class.java.simpleName

    companion object {
        @JvmField
        val TYPE_0 = 0

        @JvmField
        val TYPE_4 = 4

        @JvmField
        val TYPE_8 = 8

        @JvmField
        val TYPE_9 = 9

        // 设置轨道宽度dp
        val TRACK_WIDTH_DP = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
        )

        // 默认时间字号 px
        val TIME_FONT_SIZE_PX = 60

        // 默认时间长度字号 px
        val DUR_FONT_SIZE_PX = 40

        // 默认时长尺（1秒一个长度单位）
        val DUR_SCALE_PX = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics
        ).toInt()

        // 门铃设备上的默认时长尺 px
        val HUB_SCALE_PX = 4

        // 缩略图 圆角高度占比 1/总高度
        val THUMBNAIL_RADIUS_HEIGHT_RATIO = 8.0f

        // 缩略图宽高比 16:9
        val THUMBNAIL_W_H_RATIO = 16f / 9f

        // 文本高度调低dp
        val TEXT_HEIGHT_POOR_DP = 9

        // 当前选中时间字号
        val CURRENT_TIME_FONT_SIZE = 30
        /**
         * Used as 20 * 1.4 = 28 px: the selected-time label baseline sits that far below the
         * indicator line.
         */
        val CURRENT_TIME_VERTICAL_INTERVAL = 20
    }

    /**
     * Millisecond base for the whole list; item start times are seconds relative to it. For
     * example timeBase 86_400_000 and startTime 3600 give the absolute time 90_000_000 ms, which
     * is both the card's HH:mm:ss text and the download-key lookup.
     */
    var timeBase: Long = 0

    // 相关画笔定义
    private var trackPaint: Paint? = null // 默认轨道画笔
    private var selectedTrackPaint: Paint? = null // 选中轨道画笔
    private var timeBgPaint: Paint? = null // 时间轨道画笔
    /**
     * Fills each recorded fragment on the full-time track; init sets it to black, then the styled
     * attribute track1_color replaces that when attributes are present.
     */
    private var trackSdPaint: Paint? = null // 录像轨道画笔

    private var selectTimePaint: Paint? = null // 选中画笔
    private var selectDurPaint: Paint? = null
    private var normalTimePaint: Paint? = null // 未选中画笔
    private var normalDurPaint: Paint? = null
    /**
     * Draws the HH:mm:ss label under the indicator line; its size is CURRENT_TIME_FONT_SIZE and
     * its colour is overwritten by select_color when attributes are present.
     */
    private var curTimePaint: Paint? = null // 当前时间画笔
    /**
     * Set in calcTrackFrame as the track centre plus half of curTimeTextW.
     */
    private var curTimeTextX = 0f // 当前时间文本x坐标
    private var curTimeTextW = 0f // 当前时间文本宽度

    /**
     * Card title paint; with eventTextPaint (start time) and eventMultiTextPaint (wrapped info
     * text) it is recoloured by text_default_color when attributes are present.
     */
    private var eventTitlePaint: Paint? = null
    private var eventTextPaint: TextPaint? = null
    private var eventMultiTextPaint: TextPaint? = null
    private var imgPaint: Paint? = null
    /**
     * Fills the rounded card background behind the selected item.
     */
    private var imgCardPaint: Paint? = null
    /**
     * Used for the AI type icons and the download icons on the card.
     */
    private var iconPaint: Paint? = null
    private var eventStartTimePaint: Paint? = null

    // 下载进度背景颜色
    private var mProgressBgColor = 0

    // 下载进度颜色
    private var mProgressColor = 0

    private var hourNoRecordPaint: Paint? = null // 0状态（无录像）下标尺画笔
    private var hourNoRecordTrackPaint: Paint? = null // 0状态（无录像）下轨道画笔
    private var linePaint: Paint? = null // 选中指示线画笔
    /**
     * Progress ring paint shared by both ring-drawing methods; each call switches its colour from
     * mProgressBgColor to mProgressColor, so its colour at any moment is whatever the last drawing
     * left.
     */
    private var mPaintRound: Paint? = null
    /**
     * Shared by every event bar: convertEventTrackPaint recolours it per item just before drawing,
     * so its colour is only meaningful right after that call.
     */
    private var eventTrackPaint: Paint? = null // 事件轨道画笔
    /**
     * Besides the onDraw null check, clickItem uses its right edge as the boundary: only taps to
     * the right of it select items.
     */
    private var trackRt // 轨道矩形
            : Rect? = null
    /**
     * A 55 dp strip along the right edge, spanning the same vertical range as the tracks.
     */
    private var trackTimeRt // 轨道矩形文本区域
            : Rect? = null
    /**
     * The event column, placed trackSpace to the right of the full-time column with the same
     * width.
     */
    private var eventTrackRt // 事件轨道矩形
            : Rect? = null

    /**
     * Same bounds as trackRt; drawAllTimeEvent takes its horizontal extent for the full-time
     * column.
     */
    private var allTimeTrackRt // 轨道矩形
            : Rect? = null
    private var trackWidth // 轨道宽度
            = 0
    /**
     * Inset applied on both sides of each column when filling recorded and event bars, so the bars
     * are narrower than the grey column behind them.
     */
    private var trackPadding // 轨道内部间距
            = 0
    private var durFontSize // 时长字号
            = 0
    private var timeFontSize // 时间字号
            = 0
    /**
     * Corner radius divisor: radius = height / ratio, so the default 8 on a 216 px tall image
     * gives a 27 px radius.
     */
    private var thumbnailHeightRatio = 0f // 缩略图圆角高度占比
    private var thumbnailWHRatio = 0f // 缩略图宽高比
    /**
     * parseData recomputes THUMBNAIL_WIDTH and both *_IMAGE values from the measured width; the
     * *_IMAGE pair is the size requested from the image loader.
     */
    var THUMBNAIL_WIDTH = 385 // 缩略图宽
    var THUMBNAIL_HEIGHT = 216 // 缩略图高
    var THUMBNAIL_WIDTH_IMAGE = 385 // 缩略图宽
    var THUMBNAIL_HEIGHT_IMAGE = 216 // 缩略图高

    /**
     * Pixels per second of recording. getSelectTime and getCurrentOffset divide by it, so it must
     * not be zero; setData forces HUB_SCALE_PX for doorbell lists, and onTouchEvent also reuses it
     * as the tap slop in pixels.
     */
    var DURATION_SCALE = 0
    /**
     * Converted to BASELINE_OFFSET_PX in init; the indicator line is drawn that many pixels below
     * the top of the visible window.
     */
    var BASELINE_OFFSET_DP = 80

    // 基线偏移量
    var BASELINE_OFFSET_PX = 0

    val DUR_HOUR_NO_RECORD_DP = 30
    val DUR_HOUR_NO_RECORD_LINE_DP = 10

    // 0状态（无录像）下时长
    var DUR_HOUR_NO_RECORD_PX = 0
    /**
     * DUR_HOUR_NO_RECORD_PX * 24 is added below the last item for mRealHeight and bounds the fling
     * range.
     */
    var DUR_HOUR_NO_RECORD_LINE_PX = 0
    var FULL_HOUR_RECORD_INTERVAL_MIN_DP = 1
    var FULL_HOUR_RECORD_INTERVAL_MAX_DP = 3
    var FULL_HOUR_RECORD_INTERVAL_MIN_PX = 0
    var FULL_HOUR_RECORD_INTERVAL_MAX_PX = 0
    /**
     * Reassigned in init from 4 dp.
     */
    var RECORD_INTERVAL_MAX_PX = 60 // 临近两条录像最小间隔长度

    var DEFALUT_VERTICAL_INTERVAL = 30
    var DEFALUT_VERTICAL_INTERVAL_PX = 0
    val DEFALUT_HOUR_NO_RECORD_FULL_HOUR_RECORD_INTERVAL_DP =
        5 // 一小时无录像和一整小时录像临近一半的间隔长度dp
    var DEFALUT_HOUR_NO_RECORD_FULL_HOUR_RECORD_INTERVAL_PX = 0
    /**
     * Gate for parseData, which only rebuilds while this is false. init and parseData set it;
     * setData and a width change in onMeasure clear it.
     */
    private var isCalculated = false
    /**
     * Caps both walks in loadThumbnail at 20 items each way; the listener is asked for 20 * 3 + 10
     * = 70 thumbnails per request.
     */
    val THUMBNAIL_LOAD_SIZE_PER_TIME = 20 // 每次加载的缩略图的个数
    /**
     * Every delayed runnable goes through this one Handler, which lets clearData and ACTION_DOWN
     * cancel pending work with removeCallbacks.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mContext: Context? = null

    /**
     * Drawn in the card whenever the selected item has no cached thumbnail; defaultBmpRt is its
     * full source rectangle.
     */
    private var defaultBmp: Bitmap? = null
    private var defaultBmpRt: Rect? = null
    /**
     * Total content height in pixels; -1 until parseData computes it, and never less than the view
     * height afterwards.
     */
    private var mRealHeight = -1
    private var textX = 0f
    /**
     * Font height of normalTimePaint minus TEXT_HEIGHT_POOR_DP converted; the card uses it to
     * place the title, start time and info text.
     */
    private var timeTextH = 0f
    private var durTextH = 0f
    /**
     * A LinkedHashMap from thumbnailKey to loaded bitmap, filled by the image loader callback and
     * read by drawAllTimeEvent.
     */
    private var mThumbnailList // 缩略图缓存集合
            : MutableMap<String, Bitmap>? =
        null
    /**
     * Cached keys in insertion order; clearThumbnail evicts from its front, so the oldest loads
     * leave first.
     */
    private var mKeyList: MutableList<String> = ArrayList()
    /**
     * Culling margin: a bar is drawn while its range lies within this many pixels above or below
     * the window.
     */
    private var drawOverflow = 0
    /**
     * Left edge of the full-time column, set to one eighth of the width in onMeasure (1080 px wide
     * gives 135).
     */
    private var trackX = 0
    private var lineWidth = 0
    private var SDCARD_DURATION_SCALE = 1.0
    private var mDownY = 0f
    private var mLastY = 0f
    private var mCurrentOffset = 0
    var mSelectedTimeOffset = 0
    /**
     * True from the start of a fling until computeScroll sees the Scroller finish; that sees it
     * snap once and then clear the flag.
     */
    private var mIsFastScroll = false
    private var mHeight = 0
    private var mWidth = 0

    // 获取手机的分辨率密度，用于转化长度单位
    private var SCREEN_DENSITY = 0f
    /**
     * Horizontal gap between the full-time column and the event column.
     */
    private val trackSpace =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5F, Resources.getSystem().displayMetrics
        ).toInt()

    private val selectedEventCardMarginLeft = 20
    private val selectedEventCardMarginRight = 20
    /**
     * The card's thumbnail area keeps a 4:3 width-to-height ratio.
     */
    private val selectedEventCardThumbnailRatio = 4f / 3f
    /**
     * Content-space rectangle of the download button, rewritten on every draw and read by
     * onTouchEvent.
     */
    private var allTimeDownloadAreaRect: RectF? = null
    /**
     * Content-space rectangle of the card; set to null when no visible item is selected, so taps
     * cannot hit a card that is not drawn.
     */
    private var allTimeEventAreaRect: RectF? = null

    // 选中指示线宽度
    private var lineHeight = 2

    /**
     * updateRecListThumbnail writes to the entry at the same index as a matching item.
     */
    private var mSrcList: MutableList<RecFragment> = ArrayList()
    /**
     * Built by parseData with one item per fragment in the same order, so index i here matches
     * sourcePlaybackVideoList[i]; setValue and the download tap path rely on that.
     */
    var mInnerScrollerItemList: MutableList<InnerScrollerItem> = ArrayList()
    /**
     * Download record keys; checkDownloadKeyExist matches an item's start time as a prefix of
     * these.
     */
    private val mDownloadKeyList: MutableList<String> = ArrayList()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * init runs after the superclass constructor, so every paint, size and the Scroller exist
     * before the first measure or draw.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * 计算绘制轨道矩形
     */
    private fun calcTrackFrame() {
        // 时间显示区域x坐标
        textX = (trackX - normalTimePaint!!.measureText("88:88")) / 2f + TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
        )
        // Vertical extent from two view heights above the baseline offset to two heights past the
        // content, so the column covers every reachable scroll position including overscroll.
        trackRt = Rect(
            trackX,
            -BASELINE_OFFSET_PX - mHeight * 2,
            trackX + trackWidth,
            mHeight * 2 + mRealHeight
        )
        // Spans 55 dp from the right edge over the same vertical range as the tracks.
        trackTimeRt = Rect(
            mWidth - EventBarHelper.dpToPx(
                context, 55f
            ),
            -BASELINE_OFFSET_PX - mHeight * 2,
            mWidth,
            mHeight * 2 + mRealHeight
        )
        // Uses trackRt, so trackRt has to be built before this line.
        curTimeTextX = trackRt!!.centerX() + curTimeTextW / 2f

        allTimeTrackRt = Rect(
            trackX,
            -BASELINE_OFFSET_PX - mHeight * 2,
            trackX + trackWidth,
            mHeight * 2 + mRealHeight
        )

        // Example with width 1080, trackWidth 24 and trackSpace 15: trackX is 135, the full-time
        // column spans 135 to 159 and the event column 174 to 198.
        val eventTrackLeft = allTimeTrackRt!!.right + trackSpace
        eventTrackRt = Rect(
            eventTrackLeft,
            -BASELINE_OFFSET_PX - mHeight * 2,
            eventTrackLeft + trackWidth,
            mHeight * 2 + mRealHeight
        )
    }

    /**
     * postInvalidate queues the redraw, so this may be called from any thread.
     */
    fun refreshUI() {
        postInvalidate()
    }

    /**
     * Stores the filter set in the repository, which drawAllTimeEvent reads on every frame to hide
     * items and choose bar colours.
     */
    fun refreshUIOnFilterEventChanged(eventTypeList: Set<Int>) {
        YREventBarViewRepository.updateFilterEventTypeList(eventTypeList)
        refreshUI()
    }

    /**
     * Recolours the shared paint and returns the same instance, so the caller must draw before
     * converting another item.
     */
    private fun convertEventTrackPaint(eventAllType: Set<Int>?): Paint? {
        eventTrackPaint?.color = convertTrackColor(eventAllType)
        return eventTrackPaint
    }

    /**
     * Picks the bar colour from the first type, in the order cry, human, face, package, vehicle,
     * animal, motion, PIR, sound, that the item has and the filter does not hide. For types
     * {MOTION, HUMAN} with HUMAN filtered, motion's colour wins; null or no match keeps the
     * default track colour.
     */
    private fun convertTrackColor(eventAllType: Set<Int>?): Int {
        var color = CompatUtil.getColor(context, R.color.xp_event_bar_track_background_color)
        if (eventAllType != null) {
            if (eventAllType.contains(YREventBarConstant.EVENT_TYPE_CRY) && !YREventBarViewRepository.filterEventTypeList.contains(
                    YREventBarConstant.EVENT_TYPE_CRY
                )
            ) {
                color = CompatUtil.getColor(
                    context.applicationContext, R.color.yr_xplayer_event_bar_track_color_cry
                )
            } else if (eventAllType.contains(YREventBarConstant.EVENT_TYPE_HUMAN) && !YREventBarViewRepository.filterEventTypeList.contains(
                    YREventBarConstant.EVENT_TYPE_HUMAN
                )
            ) {
                color = CompatUtil.getColor(
                    context.applicationContext, R.color.yr_xplayer_event_bar_track_color_human
                )
            } else if (eventAllType.contains(YREventBarConstant.EVENT_TYPE_FACE) && !YREventBarViewRepository.filterEventTypeList.contains(
                    YREventBarConstant.EVENT_TYPE_FACE
                )
            ) {
                color = CompatUtil.getColor(
                    context.applicationContext, R.color.yr_xplayer_event_bar_track_color_face
                )
            } else if (eventAllType.contains(YREventBarConstant.EVENT_TYPE_PKG) && !YREventBarViewRepository.filterEventTypeList.contains(
                    YREventBarConstant.EVENT_TYPE_PKG
                )
            ) {
                color = CompatUtil.getColor(
                    context.applicationContext, R.color.yr_xplayer_event_bar_track_color_pkg
                )
            } else if (eventAllType.contains(YREventBarConstant.EVENT_TYPE_VEHICLE) && !YREventBarViewRepository.filterEventTypeList.contains(
                    YREventBarConstant.EVENT_TYPE_VEHICLE
                )
            ) {
                color = CompatUtil.getColor(
                    context.applicationContext, R.color.yr_xplayer_event_bar_track_color_vehicle
                )
            } else if (eventAllType.contains(YREventBarConstant.EVENT_TYPE_ANIMAL) && !YREventBarViewRepository.filterEventTypeList.contains(
                    YREventBarConstant.EVENT_TYPE_ANIMAL
                )
            ) {
                color = CompatUtil.getColor(
                    context.applicationContext,
                    R.color.yr_xplayer_event_bar_track_color_animal
                )
            } else if (eventAllType.contains(YREventBarConstant.EVENT_TYPE_MOTION) && !YREventBarViewRepository.filterEventTypeList.contains(
                    YREventBarConstant.EVENT_TYPE_MOTION
                )
            ) {
                color = CompatUtil.getColor(
                    context.applicationContext,
                    R.color.yr_xplayer_event_bar_track_color_motion
                )
            } else if (eventAllType.contains(YREventBarConstant.EVENT_TYPE_PIR) && !YREventBarViewRepository.filterEventTypeList.contains(
                    YREventBarConstant.EVENT_TYPE_PIR
                )
            ) {
                color = CompatUtil.getColor(
                    context.applicationContext, R.color.yr_xplayer_event_bar_track_color_pir
                )
            } else if (eventAllType.contains(YREventBarConstant.EVENT_TYPE_SOUND) && !YREventBarViewRepository.filterEventTypeList.contains(
                    YREventBarConstant.EVENT_TYPE_SOUND
                )
            ) {
                color = CompatUtil.getColor(
                    context.applicationContext, R.color.yr_xplayer_event_bar_track_color_sound
                )
            }
        }
        return color
    }

    /**
     * The area rectangle is in content space while the touch point is in view space, so scrollY is
     * taken off its top and bottom. With scrollY 500 and a card from 620 to 900, touches between y
     * 120 and 400 inclusive hit.
     */
    private fun checkPointInAllTimeEventArea(
        x: Float,
        y: Float,
        areaRect: RectF
    ): Boolean {
        // Logs every check at error level.
        YRLog.xplayerService.e(
            TAG,
            "-->> checkPointInAllTimeEventArea x $x y $y scrollY $scrollY \n left ${areaRect.left} top ${areaRect.top} right ${areaRect.right} bottom ${areaRect.bottom} \n " +
                    "realTop ${areaRect.top - scrollY} realBotton ${areaRect.bottom - scrollY}"
        )
        return x in areaRect.left..areaRect.right && y in (areaRect.top - scrollY)..(areaRect.bottom - scrollY)
    }

    /**
     * Same test as the event area, applied to the download button rectangle.
     */
    private fun checkPointInAllTimeDownloadArea(
        x: Float,
        y: Float,
        areaRect: RectF
    ): Boolean {
        YRLog.xplayerService.e(
            TAG,
            "-->> checkPointInAllTimeDownloadArea x $x y $y scrollY $scrollY \n left ${areaRect.left} top ${areaRect.top} right ${areaRect.right} bottom ${areaRect.bottom} \n " +
                    "realTop ${areaRect.top - scrollY} realBotton ${areaRect.bottom - scrollY}"
        )
        return x in areaRect.left..areaRect.right && y in (areaRect.top - scrollY)..(areaRect.bottom - scrollY)
    }


    private var mStepTask: Runnable? = null
    /**
     * Removes the pending step runnable, if any, without discarding it, so runStepTask can post it
     * again.
     */
    private fun canStepTask() {
        mStepTask?.let {
            removeCallbacks(it)
        }
    }

    private var mMaxStep = 10
    private var mStep = 0
    /**
     * Every 230 ms the runnable advances mStep and redraws, then reposts itself. With mMaxStep 12
     * the values run 1, 2 … 13, then wrap to 1, because the reset to 0 happens only after mStep
     * exceeds the maximum.
     */
    private fun runStepTask() {
        if (mStepTask == null) {
            mStepTask = Runnable {
                if (mStep > mMaxStep) {
                    mStep = 0
                }
                mStep++
                postInvalidate()
                runStepTask()
            }
        }
        // Cancelling before posting keeps at most one pending runnable, however often this is
        // called.
        canStepTask()
        postDelayed(mStepTask, 230L)
    }

    /**
     * Draws everything in content space for the current scrollY: both column backgrounds, recorded
     * bars, filtered event bars, the selected item's card, the selected time label and the
     * indicator line. It also rewrites both hit areas that onTouchEvent reads.
     */
    private fun drawAllTimeEvent(canvas: Canvas) {
        if (allTimeTrackRt == null || eventTrackRt == null || trackPaint == null || eventTitlePaint == null || eventMultiTextPaint == null || eventTextPaint == null || iconPaint == null) {
            return
        }
        // Background runs from one view height above the window to two below, so it covers the
        // visible part at any scroll position.
        val allTimeAxisRect = Rect(
            allTimeTrackRt!!.left,
            scrollY - mHeight, allTimeTrackRt!!.right, scrollY + 2 * mHeight
        )
        canvas.drawRect(allTimeAxisRect, trackPaint!!)
        val allTrackAreaRect = Rect(
            eventTrackRt!!.left,
            scrollY - mHeight, eventTrackRt!!.right, scrollY + 2 * mHeight
        )
        canvas.drawRect(allTrackAreaRect, trackPaint!!)
        val trackLeftLineLeft = allTimeTrackRt!!.left + trackPadding.toFloat()
        val trackLeftLineRight = allTimeTrackRt!!.right - trackPadding.toFloat()

        // 根据集合item绘制
        mInnerScrollerItemList.forEach { eventItem ->
            if (eventItem.endY
                    .minus(scrollY) >= -drawOverflow && eventItem.startY
                    .minus(scrollY) <= mHeight + drawOverflow
            ) {
                // An item is drawn while endY - scrollY >= -drawOverflow and startY - scrollY <=
                // mHeight + drawOverflow; all items are recorded bars here, filtered or not.
                canvas.drawRect(
                    RectF(
                        trackLeftLineLeft,
                        eventItem.startY.toFloat(),
                        trackLeftLineRight,
                        eventItem.endY.toFloat()
                    ), trackSdPaint!!
                )
            }
        }

        val eventTrackLineLeft = eventTrackRt!!.left + trackPadding.toFloat()
        val eventTrackLineRight = eventTrackRt!!.right - trackPadding.toFloat()
        // With an empty filter this returns the full list, including items without types.
        val filterEventTypeItemList =
            filterEventItemList(mInnerScrollerItemList, YREventBarViewRepository.filterEventTypeList)
        filterEventTypeItemList.forEach { eventItem ->
            if (eventItem.endY
                    .minus(scrollY) >= -drawOverflow && eventItem.startY
                    .minus(scrollY) <= mHeight + drawOverflow
            ) {
                convertEventTrackPaint(eventItem.eventAllType)?.let {
                    canvas.drawRect(
                        RectF(
                            eventTrackLineLeft,
                            eventItem.startY.toFloat(),
                            eventTrackLineRight,
                            eventItem.endY.toFloat()
                        ), it
                    )
                }
            }
        }

        // Example width 1080 with eventTrackRt.right 198: the card spans 218 to 1060, the image
        // ends at 639, and the card is 421 / (4/3) ≈ 315.75 px tall, starting half the baseline
        // offset below the window top.
        val eventCardLeft = eventTrackRt!!.right + selectedEventCardMarginLeft.toFloat()
        val eventCardTop = (scrollY + BASELINE_OFFSET_PX / 2).toFloat()
        val eventCardRight = mWidth - selectedEventCardMarginRight.toFloat()
        // 卡片左半部分为缩略图
        val eventImageRight = eventCardLeft + (eventCardRight - eventCardLeft) * 0.5f
        val eventCardBottom =
            eventCardTop + (eventCardRight - eventCardLeft) * 0.5f / selectedEventCardThumbnailRatio
        val eventCardRectF = RectF(
            eventCardLeft, eventCardTop, eventImageRight, eventCardBottom
        )
        val buttonTopMargin =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4F, Resources.getSystem().displayMetrics
            )
        val allTimeDownloadBtnSize =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 22F, Resources.getSystem().displayMetrics
            )
        // The 22 dp download button sits 4 dp inside the card's top-right corner.
        val allTimeDownloadRight = eventCardRight - allTimeDownloadBtnSize - buttonTopMargin

        allTimeDownloadAreaRect = RectF(
            allTimeDownloadRight, eventCardTop + buttonTopMargin,
            allTimeDownloadRight + allTimeDownloadBtnSize,
            eventCardTop + buttonTopMargin + allTimeDownloadBtnSize
        )
        // Text column starts 4 dp right of the image; its width for the title stops at the
        // download button when downloads are supported, otherwise 4 dp before the card edge.
        val allTimeShareRight = eventImageRight + buttonTopMargin
        val allTimeShareRightPath = if (isSupportDownloadVideo) {
            allTimeDownloadRight - allTimeShareRight
        } else {
            eventCardRight - allTimeShareRight - buttonTopMargin
        }
        // Title baseline sits 1.4 text heights below the top margin; the start time is drawn half
        // a text height plus a margin above the card bottom.
        val eventTitleTop = eventCardTop + buttonTopMargin + timeTextH * 1.4f
        val eventCreateAT = eventCardBottom - timeTextH / 2f - buttonTopMargin
        val allTimeEventRectF = RectF(
            eventCardLeft, eventCardTop, eventCardRight, eventCardBottom
        )
        allTimeEventAreaRect = allTimeEventRectF
        // The first selected item that the filter keeps; filterEventItem rejects items without
        // types, so those never get a card even when selected.
        val selectedItem = mInnerScrollerItemList.firstOrNull {
            it.selected && filterEventItem(
                it, YREventBarViewRepository.filterEventTypeList
            )
        }
        if (selectedItem == null) allTimeEventAreaRect = null
        selectedItem?.let { selectedEventItem ->
            canvas.drawRoundRect(
                RectF(
                    eventCardLeft, eventCardTop, eventCardRight, eventCardBottom
                ), 10f, 10f, imgCardPaint!!
            )
            drawText(
                canvas,
                selectedEventItem.eventTitle,
                allTimeShareRight,
                allTimeShareRightPath,
                eventTitleTop,
                eventTitlePaint!!
            )
            val eventTime = timeBase + selectedEventItem.startTime * 1000L
            val allTimeEventStartTime = DateTimeUtil.getUtcTimeString(
                eventTime, "HH:mm:ss"
            )
            canvas.drawText(
                allTimeEventStartTime, allTimeShareRight, eventCreateAT, eventTextPaint!!
            )
            // Looks up the cache by thumbnailKey and crops on every draw; a missing entry falls
            // back to defaultBmp.
            val eventImage = mThumbnailList!![selectedEventItem.thumbnailKey]?.let {
                EventBarHelper.imageCardCrop(it)
            }
            imgPaint?.setColor(Color.YELLOW)
            eventImage?.let {
                val srcRect = Rect(
                    0, 0, it.width, it.height
                )
                canvas.drawBitmap(it, srcRect, eventCardRectF, imgPaint)
            } ?: kotlin.run {
                defaultBmp?.let {
                    canvas.drawBitmap(it, defaultBmpRt, eventCardRectF, imgPaint)
                }
            }
            // With downloads supported, the button shows the finished icon when downloaded, the
            // download icon while progress is 0, and otherwise a progress ring; each icon is
            // decoded from resources at draw time.
            if (isSupportDownloadVideo) {
                if (selectedEventItem.download) {
                    // 已下载
                    val srcRect = BitmapFactory.decodeResource(
                        resources, R.drawable.xp_event_download_finish
                    )
                    canvas.drawBitmap(
                        srcRect,
                        Rect(0, 0, srcRect.width, srcRect.height),
                        allTimeDownloadAreaRect!!,
                        iconPaint
                    )
                } else if (selectedEventItem.currentProgress == 0) {
                    //点击下载
                    val srcRect = BitmapFactory.decodeResource(
                        resources, R.drawable.xp_event_download
                    )
                    canvas.drawBitmap(
                        srcRect,
                        Rect(0, 0, srcRect.width, srcRect.height),
                        allTimeDownloadAreaRect!!,
                        iconPaint
                    )
                } else {
                    // 显示下载进度
                    drawAllTimeDownloadProgress(
                        canvas, selectedEventItem, allTimeDownloadAreaRect!!
                    )
                }
            }
            //绘制识别标签
            val eventAITypeIconList = selectedEventItem.eventAITypeIcons ?: emptyList()
            // Icons are centred on the card's vertical middle and limited to the width right of
            // the image.
            drawEventAIIcon(
                canvas,
                eventAITypeIconList,
                allTimeShareRight,
                eventCardTop + (eventCardBottom - eventCardTop) / 2f,
                eventCardRight - eventImageRight,
                iconPaint!!
            )

            canvas.let {
                // Info text goes below the card, starting one button margin under it, wrapped to
                // the card width less 8 px and cut to at most three lines.
                drawMultiText(
                    it,
                    allTimeEventRectF.left + 4f,
                    allTimeEventRectF.bottom + buttonTopMargin,
                    allTimeEventRectF.right - 4f,
                    allTimeEventRectF.bottom + timeTextH * 4f,
                    selectedEventItem.eventInfo,
                    eventMultiTextPaint!!,
                    allTimeEventRectF.right - allTimeEventRectF.left - 8f,
                    3
                )
            }
        }

        //绘制当前选中时间
        val selectTime = getSelectTime(scrollY)
        // getSelectTime returns null when nothing is selected, so no label is drawn then.
        selectTime?.let {
            canvas.drawText(
                it, textX, scrollY + BASELINE_OFFSET_PX + CURRENT_TIME_VERTICAL_INTERVAL * 1.4f,
                curTimePaint!!
            )
        }
        val rectF = allTimeEventAreaRect
        // With a card on screen the indicator line is split into two parts, left and right of the
        // card; otherwise it crosses the full width.
        if (selectTime != null && rectF != null && selectedItem != null) {
            // 指示线绕开事件卡片
            canvas.drawLine(
                0f,
                (scrollY + BASELINE_OFFSET_PX).toFloat(),
                rectF.left,
                (scrollY + BASELINE_OFFSET_PX).toFloat(),
                linePaint!!
            )
            canvas.drawLine(
                rectF.right,
                (scrollY + BASELINE_OFFSET_PX).toFloat(),
                mWidth.toFloat(),
                (scrollY + BASELINE_OFFSET_PX).toFloat(),
                linePaint!!
            )
        } else {
            canvas.drawLine(
                0f,
                (scrollY + BASELINE_OFFSET_PX).toFloat(),
                mWidth.toFloat(),
                (scrollY + BASELINE_OFFSET_PX).toFloat(),
                linePaint!!
            )
        }
    }

    /**
     * Draws a filled background circle across the button square, then a clockwise arc from 0°
     * whose sweep is currentProgress * 360 / maxProgress in integer maths; 30 of 120 gives 90°.
     */
    @SuppressLint("ResourceAsColor")
    private fun drawAllTimeDownloadProgress(
        canvas: Canvas,
        eventItem: InnerScrollerItem,
        downloadAreaRect: RectF
    ) {
        if (mPaintRound == null) {
            return
        }
        mPaintRound?.color = mProgressBgColor
        val bigCircleX = (downloadAreaRect.left + downloadAreaRect.right) / 2
        val bigCircleY = (downloadAreaRect.top + downloadAreaRect.bottom) / 2
        val bigCircleRadius = (downloadAreaRect.right - downloadAreaRect.left) / 2

        // draw big circle
        canvas.drawCircle(
            bigCircleX.toFloat(), bigCircleY.toFloat(), bigCircleRadius.toFloat(), mPaintRound!!
        )
        mPaintRound?.color = mProgressColor
        // Same centre and radius as the background circle, expressed as its bounding square for
        // drawArc.
        val rectF = RectF(
            (downloadAreaRect.left + downloadAreaRect.right) / 2 - (downloadAreaRect.right - downloadAreaRect.left) / 2.toFloat(),
            (downloadAreaRect.top + downloadAreaRect.bottom) / 2 - (downloadAreaRect.right - downloadAreaRect.left) / 2.toFloat(),
            (downloadAreaRect.left + downloadAreaRect.right) / 2 + (downloadAreaRect.right - downloadAreaRect.left) / 2.toFloat(),
            (downloadAreaRect.top + downloadAreaRect.bottom) / 2 + (downloadAreaRect.right - downloadAreaRect.left) / 2.toFloat()
        )
        if (mPaintRound != null) {
            mPaintRound!!.style = Paint.Style.STROKE
        }
        // A zero maximum leaves only the background circle and avoids dividing by zero.
        if (eventItem.maxProgress == 0) {
            return
        }
        val sweepAngle = eventItem.currentProgress * 360 / eventItem.maxProgress
        canvas.drawArc(rectF, 0f, sweepAngle.toFloat(), false, mPaintRound!!)
    }

    /**
     * Lays the icons in a row from left, each sized like the first decoded icon, vertically
     * centred on the given bottom value, with a gap of a tenth of an icon width. Decode failure of
     * the first icon falls back to sizes derived from the thumbnail constants.
     */
    private fun drawEventAIIcon(
        canvas: Canvas, iconList: List<Int>, left: Float, bottom: Float, measuredWidth: Float, paint: Paint
    ) {
        if (iconList.isEmpty()) {
            return
        }
        var iconBitMap = BitmapFactory.decodeResource(resources, iconList[0])
        val itemIconWidth = iconBitMap?.width?.toFloat() ?: THUMBNAIL_WIDTH / 10f
        val itemIconHeight = iconBitMap?.height?.toFloat() ?: THUMBNAIL_HEIGHT_IMAGE / 3f
        val gap = itemIconWidth / 10f
        var left = left
        var right = left + itemIconWidth
        val marginHeight = itemIconHeight / 2f
        val top = bottom - marginHeight
        val bottom = bottom + marginHeight

        val offset = 4
        val lastItemCount = iconList.size
        // Once mStep reaches 5 and is below the icon count, the row starts mStep - 4 icons in, so
        // long rows scroll with the step task; 8 icons with mStep 6 start at index 2.
        val startIndex = if (mStep in 5 until lastItemCount) {
            mStep - offset
        } else {
            0
        }
        // Width is checked before each draw, starting at one icon: with 40 px icons, a 4 px gap
        // and 100 px available, the running total goes 40, 84, then 128 stops the loop after two
        // icons.
        var lastIconLen = itemIconWidth
        for (i in startIndex until lastItemCount) {
            if (lastIconLen > measuredWidth) {
                break
            }
            iconBitMap = BitmapFactory.decodeResource(resources, iconList[i])
            iconBitMap?.let {
                canvas.drawBitmap(it, Rect(0, 0, it.width, it.height),
                    RectF(left, top, right, bottom), iconPaint)
                lastIconLen += gap + itemIconWidth
                left = right + gap
                right = left + itemIconWidth
            }
        }
    }

    /**
     * Same ring as drawAllTimeDownloadProgress but inside item.thumbnailDownLoadRt, which must be
     * non-null or the !! calls throw.
     */
    @SuppressLint("ResourceAsColor")
    private fun drawRoundProgress(canvas: Canvas, item: InnerScrollerItem) {
        if (mPaintRound == null) {
            return
        }
        mPaintRound?.color = mProgressBgColor
        var bigCircleX =
            (item.thumbnailDownLoadRt!!.left + item.thumbnailDownLoadRt!!.right) / 2.toFloat()
        val bigCircleY =
            (item.thumbnailDownLoadRt!!.top + item.thumbnailDownLoadRt!!.bottom) / 2.toFloat()
        val bigCircleRadius =
            (item.thumbnailDownLoadRt!!.right - item.thumbnailDownLoadRt!!.left) / 2.toFloat()
        // draw big circle
        canvas.drawCircle(bigCircleX, bigCircleY, bigCircleRadius, mPaintRound!!)
        mPaintRound?.color = mProgressColor
        bigCircleX =
            ((item.thumbnailDownLoadRt!!.left + item.thumbnailDownLoadRt!!.right) / 2).toFloat()
        var rectF = RectF(
            bigCircleX - (item.thumbnailDownLoadRt!!.right - item.thumbnailDownLoadRt!!.left) / 2,
            ((item.thumbnailDownLoadRt!!.top + item.thumbnailDownLoadRt!!.bottom) / 2).toFloat() - (item.thumbnailDownLoadRt!!.right - item.thumbnailDownLoadRt!!.left) / 2,
            bigCircleX + (item.thumbnailDownLoadRt!!.right - item.thumbnailDownLoadRt!!.left) / 2,
            ((item.thumbnailDownLoadRt!!.top + item.thumbnailDownLoadRt!!.bottom) / 2).toFloat() + (item.thumbnailDownLoadRt!!.right - item.thumbnailDownLoadRt!!.left) / 2
        )
        if (mPaintRound != null) {
            mPaintRound!!.style = Paint.Style.STROKE
        }
        if (item.maxProgress == 0) {
            return
        }
        val sweepAngle = item.currentProgress * 360 / item.maxProgress
        canvas.drawArc(rectF, 0f, sweepAngle.toFloat(), false, mPaintRound!!)
    }

    /**
     * Shortens the text with an end ellipsis when its single-line width exceeds textLineWidth *
     * lines, then wraps it with a StaticLayout at the rectangle width and draws it translated to
     * the rectangle's top-left. Lines of 834 px times 3 give a 2502 px budget.
     */
    private fun drawMultiText(
        canvas: Canvas,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        text: String,
        textPaint: TextPaint,
        textLineWidth: Float = 0f,
        lines: Int = 0
    ) {
        if (text.isEmpty()) {
            return
        }

        var multiText = text
        val textMeasureLength =
            textPaint.measureText(text)// return text display width, char count * text size
        YRLog.xplayerService.e(
            TAG, "-->> drawMultiText text $text textLineWidth textMeasureLength $textMeasureLength $textLineWidth lines $lines"
        )
        if (textMeasureLength > (textLineWidth * lines)) {
            multiText = TextUtils.ellipsize(
                text, textPaint, textLineWidth * lines, TextUtils.TruncateAt.END
            ).toString()
            YRLog.xplayerService.e(TAG, "-->> drawMultiText multiText $multiText ")
        }
        val rect = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        val staticLayout = StaticLayout(
            multiText, textPaint, rect.width(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true
        )

        // save and restore keep the translation from leaking into later drawing on the same
        // canvas.
        canvas.save()
        textPaint.textAlign = Paint.Align.LEFT
        canvas.translate(rect.left.toFloat(), rect.top.toFloat())
        staticLayout.draw(canvas)
        canvas.restore()
    }

    /**
     * Text that fits is drawn at left; longer text shows a window of characters starting at mStep,
     * so it scrolls as the step task runs. A negative left is clamped to 0.
     */
    private fun drawText(
        canvas: Canvas,
        text: String,
        left: Float,
        measuredWidth: Float,
        maxTextHeight: Float,
        paint: Paint
    ) {
        val textMeasureLength =
            paint.measureText(text)// return text display width, char count * text size
        if (measuredWidth < textMeasureLength) {
            // 文本过长时按 mStep 滚动显示
            val offsetTextWidth = if (left < 0) 0F else left
            // Window size is proportional: 30 characters measuring 600 px in 300 px give 15
            // characters, so mStep 4 draws indices 4 to 19, with the end clamped to the text
            // length.
            val charCount = (text.length * (measuredWidth / textMeasureLength)).toInt()
            var endIndex = mStep + charCount
            var startIndex = mStep
            // Past the last character the window restarts at index 0.
            if (startIndex > text.length - 1) {
                startIndex = 0
                endIndex = charCount + startIndex
            }
            canvas.drawText(
                text, startIndex, if (endIndex > text.length) text.length else endIndex,
                offsetTextWidth, maxTextHeight, paint
            )
        } else {
            canvas.drawText(text, left, maxTextHeight, paint)
        }
    }

    /**
     * Keeps an item only when it has at least one type and the filter does not hide all of them:
     * types {HUMAN, MOTION} stay under filter {MOTION} and go under {HUMAN, MOTION}. An empty
     * filter keeps every typed item.
     */
    private fun filterEventItem(
        item: InnerScrollerItem,
        filterEvents: Set<Int>
    ): Boolean {
        return if (item.eventAllType.isNullOrEmpty()) {
            false
        } else {
            if (containsAllSet(item.eventAllType, filterEvents)) {
                false
            } else {
                true
            }
        }
    }

    private fun filterEventItemList(
        itemList: MutableList<InnerScrollerItem>,
        filterEvents: Set<Int>
    ): MutableList<InnerScrollerItem> {
        // Returns the original list instance, not a copy, when either input is empty.
        if (itemList.isNullOrEmpty() || filterEvents.isNullOrEmpty()) {
            return itemList
        } else {
            val filterList = mutableListOf<InnerScrollerItem>()
            itemList.forEach {
                if (filterEventItem(it, filterEvents)) {
                    filterList.add(it)
                }
            }
            return filterList
        }
    }

    private fun containsAllSet(
        eventAllType: Set<Int>?,
        filterEvents: Set<Int>
    ): Boolean {
        // A null type set counts as fully filtered.
        if (eventAllType != null) {
            return filterEvents.containsAll(eventAllType)
        } else {
            return true
        }
    }

    private fun isSdPlayOrAllTime(type: Int): Boolean {
        return type == TYPE_0 || type == TYPE_8
    }

    /**
     * Scroll limits are -BASELINE_OFFSET_PX - 24 * DUR_HOUR_NO_RECORD_PX and mRealHeight -
     * BASELINE_OFFSET_PX - 24 * DUR_HOUR_NO_RECORD_PX; the velocity arrives already negated by
     * onTouchEvent.
     */
    private fun flingY(velocityY: Int) {
        mScroller!!.fling(
            scrollX, scrollY, 0, velocityY, 0, 0, -
                    BASELINE_OFFSET_PX - DUR_HOUR_NO_RECORD_PX * 24, mRealHeight - BASELINE_OFFSET_PX - DUR_HOUR_NO_RECORD_PX * 24
        )
        // 执行awakenScrollBars这句代码之前再执行invalidate()方法，无效
        awakenScrollBars(mScroller!!.duration)
        invalidate()
    }

    /**
     * Maps the baseline position inside the first selected item to seconds, with times falling as
     * y grows: startTime 3600, duration 120, startY 1000, baseline 1060 and scale 3 give 3700,
     * formatted "01:01:40". It also reports the offset through onDrawTime on every call, which is
     * every frame.
     */
    private fun getSelectTime(scrollY: Int): String? {
        val yLocation = BASELINE_OFFSET_PX + scrollY
        val selectItemIndex =
            mInnerScrollerItemList.firstOrNull { return@firstOrNull it.selected }

        var currentTimeOffset: Int

        if (selectItemIndex != null) {
            currentTimeOffset =
                selectItemIndex.startTime + selectItemIndex.duration - (((yLocation)) - selectItemIndex.startY) / DURATION_SCALE
            val hour = currentTimeOffset / 3600
            val min = (currentTimeOffset - hour * 3600) / 60
            val sec = currentTimeOffset % 60
            currentTimeOffset.let {
                mListener?.onDrawTime(it)
            }
            return String.format(Locale.US, "%02d:%02d:%02d", hour, min, sec)
        } else {
            return null
        }
    }

    /**
     * 初始化一些变量和画笔配置
     *
     * @param context 上下文环境
     */
    @SuppressLint("ResourceAsColor")
    private fun init(context: Context, attrs: AttributeSet?) {
        // Creates all paints first, then converts dp sizes, then applies either styled attributes
        // or defaults; the later branches only recolour paints that already exist.
        mContext = context
        // 初始化画笔变量
        trackPaint = Paint()
        trackPaint!!.isAntiAlias = true
        trackPaint!!.strokeWidth = 5.0f
        timeBgPaint = Paint()
        timeBgPaint!!.isAntiAlias = true
        timeBgPaint!!.strokeWidth = 5.0f

        trackSdPaint = Paint()
        trackSdPaint!!.isAntiAlias = true
        trackSdPaint!!.strokeWidth = 5.0f
        trackSdPaint?.color = Color.parseColor("#000000")

        selectedTrackPaint = Paint()
        selectedTrackPaint!!.isAntiAlias = true
        selectedTrackPaint!!.style = Paint.Style.FILL

        // 选中指示线
        linePaint = Paint()
        linePaint!!.isAntiAlias = true
        linePaint!!.strokeWidth = lineHeight.toFloat()
        selectTimePaint = Paint()
        selectTimePaint!!.isAntiAlias = true
        selectDurPaint = Paint()
        selectDurPaint!!.isAntiAlias = true
        normalTimePaint = Paint()
        normalTimePaint!!.isAntiAlias = true
        eventTitlePaint = Paint()
        eventTitlePaint!!.isAntiAlias = true
        eventTitlePaint!!.textSize = 40f
        eventTitlePaint!!.color = Color.WHITE
        eventMultiTextPaint = TextPaint()
        eventMultiTextPaint!!.isAntiAlias = true
        eventMultiTextPaint!!.textSize = 32f
        eventMultiTextPaint!!.color = Color.WHITE

        eventTextPaint = TextPaint()
        eventTextPaint!!.isAntiAlias = true
        eventTextPaint!!.textSize = 32f
        eventTextPaint!!.color = Color.WHITE

        eventStartTimePaint = Paint()
        eventStartTimePaint!!.isAntiAlias = true
        eventStartTimePaint!!.textSize = 32f
        eventStartTimePaint!!.color = ContextCompat.getColor(context, R.color.event_start_time_color)

        iconPaint = Paint()
        iconPaint!!.isAntiAlias = true
        iconPaint!!.textSize = 40f
        iconPaint!!.color = ContextCompat.getColor(context, R.color.icon_default_color)

        normalDurPaint = Paint()
        normalDurPaint!!.isAntiAlias = true
        curTimePaint = Paint()
        curTimePaint!!.isAntiAlias = true
        curTimePaint!!.color = Color.parseColor("#4A6ACE")
        curTimePaint!!.textSize = CURRENT_TIME_FONT_SIZE.toFloat()
        hourNoRecordPaint = Paint()
        hourNoRecordPaint!!.isAntiAlias = true
        hourNoRecordPaint!!.color = Color.parseColor("#7f7f7f")
        hourNoRecordPaint!!.textSize = CURRENT_TIME_FONT_SIZE.toFloat()

        hourNoRecordTrackPaint = Paint()
        hourNoRecordTrackPaint!!.isAntiAlias = true

        linePaint!!.strokeWidth = lineHeight.toFloat()

        imgPaint = Paint()
        imgPaint!!.isAntiAlias = true
        imgPaint!!.color = Color.BLACK

        imgCardPaint = Paint()
        imgCardPaint!!.isAntiAlias = true
        imgCardPaint!!.color = ContextCompat.getColor(context, R.color.card_bg_default_color)


        mPaintRound = Paint()
        mPaintRound!!.color = R.color.round_color
        mPaintRound!!.style = Paint.Style.STROKE
        mPaintRound!!.strokeWidth = EventBarHelper.dpToPx(context, 3f).toFloat()
        mPaintRound!!.isAntiAlias = true


        eventTrackPaint = Paint() // 初始化画笔
        eventTrackPaint!!.isAntiAlias = true // 设置是否抗锯齿
        eventTrackPaint!!.color = Color.parseColor("#4A6ACE")

        RECORD_INTERVAL_MAX_PX = EventBarHelper.dpToPx(context, 4f)
        BASELINE_OFFSET_PX = EventBarHelper.dpToPx(context, BASELINE_OFFSET_DP.toFloat())
        DUR_HOUR_NO_RECORD_PX = EventBarHelper.dpToPx(context, DUR_HOUR_NO_RECORD_DP)
        DUR_HOUR_NO_RECORD_LINE_PX = EventBarHelper.dpToPx(context, DUR_HOUR_NO_RECORD_LINE_DP)
        DEFALUT_VERTICAL_INTERVAL_PX = EventBarHelper.dpToPx(context, DEFALUT_VERTICAL_INTERVAL)
        DEFALUT_HOUR_NO_RECORD_FULL_HOUR_RECORD_INTERVAL_PX = EventBarHelper.dpToPx(
            context,
            DEFALUT_HOUR_NO_RECORD_FULL_HOUR_RECORD_INTERVAL_DP
        )
        FULL_HOUR_RECORD_INTERVAL_MAX_PX = EventBarHelper.dpToPx(
            context, FULL_HOUR_RECORD_INTERVAL_MAX_DP
        )
        FULL_HOUR_RECORD_INTERVAL_MIN_PX = EventBarHelper.dpToPx(
            context, FULL_HOUR_RECORD_INTERVAL_MIN_DP
        )
        FULL_HOUR_RECORD_INTERVAL_MIN_PX = 1

        // 自定义属性配置
        val mTypedArray =
            if (attrs != null) context.obtainStyledAttributes(
                attrs,
                R.styleable.DorbevoVerticalScrollWidget
            ) else null
        // Attribute branch: every size, colour and the default thumbnail come from the
        // DorbevoVerticalScrollWidget styleable, each with a fallback.
        if (mTypedArray != null) {
            trackWidth = mTypedArray.getDimensionPixelSize(
                R.styleable.DorbevoVerticalScrollWidget_track_width,
                EventBarHelper.dpToPx(context, TRACK_WIDTH_DP)
            ) // 轨道宽度
            trackPadding = mTypedArray.getDimensionPixelSize(
                R.styleable.DorbevoVerticalScrollWidget_track_padding, 0
            ) // 轨道内部间距
            timeFontSize = mTypedArray.getDimensionPixelSize(
                R.styleable.DorbevoVerticalScrollWidget_time_font_size, TIME_FONT_SIZE_PX
            ) // 时间字号
            durFontSize = mTypedArray.getDimensionPixelSize(
                R.styleable.DorbevoVerticalScrollWidget_duration_font_size, DUR_FONT_SIZE_PX
            ) // 时长字号
            DURATION_SCALE = mTypedArray.getDimensionPixelSize(
                R.styleable.DorbevoVerticalScrollWidget_len_px_per_sec, DUR_SCALE_PX
            ) // 时长尺
            thumbnailHeightRatio = mTypedArray.getFloat(
                R.styleable.DorbevoVerticalScrollWidget_thumbnail_radius_height_ratio,
                THUMBNAIL_RADIUS_HEIGHT_RATIO
            ) // 圆角高度占比 1/总高度
            thumbnailWHRatio = mTypedArray.getFloat(
                R.styleable.DorbevoVerticalScrollWidget_thumbnail_width_height_ratio,
                THUMBNAIL_W_H_RATIO
            ) // 宽高比
            // One attribute colours both column backgrounds.
            val trackBgColor = mTypedArray.getColor(
                R.styleable.DorbevoVerticalScrollWidget_track_background_color,
                ContextCompat.getColor(context, R.color.track_default_color)
            )
            trackPaint!!.color = trackBgColor // 轨道背景颜色
            eventTrackPaint!!.color = trackBgColor
            val track1Color = mTypedArray.getColor(
                R.styleable.DorbevoVerticalScrollWidget_track1_color,
                ContextCompat.getColor(context, R.color.track1_default_color)
            )
            trackSdPaint!!.color = track1Color // 轨道1颜色
            val track2Color = mTypedArray.getColor(
                R.styleable.DorbevoVerticalScrollWidget_track2_color,
                ContextCompat.getColor(context, R.color.track2_default_color)
            )
            selectedTrackPaint!!.color = track2Color // 轨道2颜色
            val selectColor = mTypedArray.getColor(
                R.styleable.DorbevoVerticalScrollWidget_select_color,
                ContextCompat.getColor(context, R.color.select_default_color)
            )
            linePaint!!.color = selectColor // 选中指示线与时间、时长颜色
            selectTimePaint!!.color = selectColor // 选中时间
            selectTimePaint!!.textSize = timeFontSize.toFloat() // 选中时间字号
            selectDurPaint!!.color = selectColor // 选中时长
            selectDurPaint!!.textSize = durFontSize.toFloat() // 选中时长字号
            curTimePaint!!.color = selectColor // 当前时间
            val normalColor = mTypedArray.getColor(
                R.styleable.DorbevoVerticalScrollWidget_normal_color,
                ContextCompat.getColor(context, R.color.normal_default_color)
            )
            normalTimePaint!!.color = normalColor // 正常显示时间颜色
            normalTimePaint!!.textSize = timeFontSize.toFloat() // 正常显示时间字号
            val normalDurColor = mTypedArray.getColor(
                R.styleable.DorbevoVerticalScrollWidget_normal_dur_color,
                ContextCompat.getColor(context, R.color.normal_dur_default_color)
            )
            normalDurPaint!!.color = normalDurColor // 正常显示时长颜色
            normalDurPaint!!.textSize = durFontSize.toFloat() // 正常显示时长字号

            val timeBgColor = mTypedArray.getColor(
                R.styleable.DorbevoVerticalScrollWidget_time_bg_color,
                ContextCompat.getColor(context, R.color.time_bg_default_color)
            )
            timeBgPaint!!.color = timeBgColor // 选中项

            val cardBgColor = mTypedArray.getColor(
                R.styleable.DorbevoVerticalScrollWidget_card_bg_color,
                ContextCompat.getColor(context, R.color.card_bg_default_color)
            )
            imgCardPaint!!.color = cardBgColor // txt区域背景

            val textColor = mTypedArray.getColor(
                R.styleable.DorbevoVerticalScrollWidget_text_default_color,
                ContextCompat.getColor(context, R.color.text_default_color)
            )
            eventTitlePaint!!.color = textColor
            eventMultiTextPaint!!.color = textColor
            eventTextPaint!!.color = textColor
            eventStartTimePaint!!.color = textColor


            val iconColor = mTypedArray.getColor(
                R.styleable.DorbevoVerticalScrollWidget_icon_default_color,
                ContextCompat.getColor(context, R.color.icon_default_color)
            )
            iconPaint!!.color = iconColor

            // A resource id of 0 or less falls back to the built-in thumbnail.
            val thumBitmapResource = mTypedArray.getResourceId(
                R.styleable.DorbevoVerticalScrollWidget_default_thumbnail,
                R.drawable.xp_event_thumbnail
            )
            val defaultThumbnailResourceId =
                if (thumBitmapResource > 0) thumBitmapResource else R.drawable.xp_event_thumbnail


            mProgressBgColor = mTypedArray.getColor(
                R.styleable.DorbevoVerticalScrollWidget_process_bg_color,
                CompatUtil.getColor(context, R.color.round_color)
            )

            mProgressColor = mTypedArray.getColor(
                R.styleable.DorbevoVerticalScrollWidget_process_color,
                Color.WHITE
            )

            // init thumbnail bitmap
            loadDefaultThumbnail(defaultThumbnailResourceId)
            // Recycled only after every attribute is read, including the thumbnail load that uses
            // thumbnailWHRatio and thumbnailHeightRatio set above.
            mTypedArray.recycle()
        } else {
            // 不需要一一设置
            trackWidth = EventBarHelper.dpToPx(context, TRACK_WIDTH_DP)
            // Default branch: paints not touched here keep their init colours, such as black
            // trackSdPaint and the default card colour.
            timeFontSize = TIME_FONT_SIZE_PX
            durFontSize = DUR_FONT_SIZE_PX
            DURATION_SCALE = DUR_SCALE_PX
            thumbnailHeightRatio = THUMBNAIL_RADIUS_HEIGHT_RATIO
            thumbnailWHRatio = THUMBNAIL_W_H_RATIO

            trackPaint!!.color = ContextCompat.getColor(context, R.color.track_default_color)
            eventTrackPaint!!.color = ContextCompat.getColor(context, R.color.track_default_color)
            timeBgPaint!!.color = ContextCompat.getColor(context, R.color.track_default_color)
            selectedTrackPaint!!.color = ContextCompat.getColor(context, R.color.track2_default_color)
            linePaint!!.color = ContextCompat.getColor(context, R.color.select_default_color)
            selectTimePaint!!.color = ContextCompat.getColor(context, R.color.select_default_color)
            selectDurPaint!!.color = ContextCompat.getColor(context, R.color.select_default_color)
            normalTimePaint!!.color = ContextCompat.getColor(context, R.color.normal_default_color)

            normalDurPaint!!.color = ContextCompat.getColor(context, R.color.normal_dur_default_color)
            normalDurPaint!!.textSize = durFontSize.toFloat()
            normalTimePaint!!.textSize = timeFontSize.toFloat()
            selectDurPaint!!.textSize = durFontSize.toFloat()
            selectTimePaint!!.textSize = timeFontSize.toFloat()

            mProgressBgColor = CompatUtil.getColor(context, R.color.round_color)

            mProgressColor = Color.WHITE

            loadDefaultThumbnail(R.drawable.xp_event_thumbnail)
        }
        // The Scroller drives flings; the slop and fling velocities come from the platform
        // configuration for this context.
        mScroller = Scroller(context)
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
        mMinimumVelocity = configuration.scaledMinimumFlingVelocity
        mMaximumVelocity = configuration.scaledMaximumFlingVelocity
        // timeTextH is read by the card layout, so it is set here once rather than per frame.
        if (normalTimePaint != null) {
            val fontMetrics = normalTimePaint!!.fontMetrics
            timeTextH =
                fontMetrics.descent - fontMetrics.ascent - EventBarHelper.dpToPx(
                    context, TEXT_HEIGHT_POOR_DP
                )
        }
        // init durTextH
        if (normalDurPaint != null) {
            val fontMetrics = normalDurPaint!!.fontMetrics
            durTextH = fontMetrics.descent - fontMetrics.ascent - EventBarHelper.dpToPx(
                context, TEXT_HEIGHT_POOR_DP
            )
        }
        // init curTimeTextW
        curTimeTextW = if (curTimePaint != null) curTimePaint!!.measureText("00:00:00") else 0f

        // init 缩略图缓存
        mThumbnailList = LinkedHashMap()
        // bitmap绘制越界阈值
        drawOverflow =
            EventBarHelper.dpToPx(context, DURATION_SCALE) + EventBarHelper.dpToPx(context,
                THUMBNAIL_WIDTH
            )

        // Display density is read from the default display's metrics.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        SCREEN_DENSITY = dm.density

        // Blocks parseData until setData or a width change clears the flag; the first onMeasure
        // always clears it because mWidth starts at 0.
        isCalculated = true
    }

    /**
     * Two-pass decode: bounds only, then a sample size that keeps the image near 480 px tall. A
     * 1920×1080 landscape with ratio 16/9 gives 1920 / 853.3 = 2; a 1080×1920 portrait gives 1920
     * / 480 = 4. The result is cropped, given rounded corners and the intermediate bitmap
     * recycled.
     */
    private fun loadDefaultThumbnail(resId: Int) {
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, resId, opts)
        val outWidth = opts.outWidth
        val outHeight = opts.outHeight

        val finalSize = 480f
        var sampleSize = 1
        if (outWidth > outHeight && outWidth > finalSize * thumbnailWHRatio) {
            sampleSize = (outWidth / (finalSize * thumbnailWHRatio)).toInt()
        } else if (outWidth < outHeight && outHeight > finalSize) {
            sampleSize = (outHeight / finalSize).toInt()
        }
        if (sampleSize > 0) {
            opts.inSampleSize = sampleSize
        } else {
            opts.inSampleSize = 1
        }
        opts.inJustDecodeBounds = false
        var newInput = BitmapFactory.decodeResource(resources, resId, opts)
        newInput = newInput?.let { EventBarHelper.imageCrop(it) }
        if (newInput != null) {
            defaultBmp =
                EventBarHelper.getRoundedCornerBitmap(newInput, newInput.height / thumbnailHeightRatio)
        }
        newInput?.let {
            if (!newInput.isRecycled) {
                it.recycle()
            }
        }
        defaultBmpRt = Rect(0, 0, defaultBmp!!.width, defaultBmp!!.height)
    }

    /**
     * Trims the cache, cancels the loader's pending tasks, then queues one task per item whose key
     * is not cached. Results are stored only when they succeed and the key is still absent, and a
     * redraw is posted immediately plus once 200 ms after the last arriving bitmap.
     */
    private fun loadThumbnailAction(items: MutableList<InnerScrollerItem>?) {
        if (items.isNullOrEmpty()) {
            return
        }
        clearThumbnail()
        val loader = DorbevoImageLoader.getInstance(mContext!!.applicationContext)
        loader.cleanAllTask()
        items.forEach {
            val item = it
            YRLog.xplayerService.debug(TAG, " loadThumbnailAction item $item")
            if (mThumbnailList?.containsKey(item.thumbnailKey) == false) {
                val loadingUrl: String? = item.thumbnail
                YRLog.xplayerService.log(
                    TAG,
                    "start load key:" + item.thumbnailKey + " thumbnail size:[" + THUMBNAIL_WIDTH_IMAGE + ", " + THUMBNAIL_HEIGHT_IMAGE + "]"
                )
                val task = DorbevoLoadImgTask(
                    item.thumbnailKey,
                    loadingUrl,
                    THUMBNAIL_WIDTH_IMAGE,
                    THUMBNAIL_HEIGHT_IMAGE
                )
                // Corners are rounded by ratio, matching the default thumbnail.
                task.isNeedRadius = true
                task.radius = 0
                task.radiusRatio = thumbnailHeightRatio
                loader.loadImage(task) { loadSucc, msg, uid, bitmap ->
                    if (loadSucc && uid != null && bitmap != null && mThumbnailList?.containsKey(uid) == false) {
                        mThumbnailList?.put(uid, bitmap)
                        YRLog.xplayerService.log(
                            TAG,
                            "loadThumbnailAction put key $uid"
                        )
                        mKeyList.add(uid)
                        // Removing before posting debounces the redraw: a burst of bitmaps
                        // triggers one invalidate 200 ms after the last.
                        mHandler.removeCallbacks(postInvalidateRunnable)
                        mHandler.postDelayed(postInvalidateRunnable, 200)
                    }
                    YRLog.xplayerService.log(
                        TAG,
                        "end load result:" + (if (loadSucc) "succ" else "falid") + " key:" + uid + " bitmap:" + bitmap
                    )
                }
            }
        }
        // post
        mHandler.removeCallbacks(postInvalidateRunnable)
        mHandler.post(postInvalidateRunnable)
    }

    // post 刷新
    private val postInvalidateRunnable: Runnable = PostInvalidateRunner(this)

    /**
     * 检测所有item是否被选中
     *
     * @param scrollY 当前Y位置
     */
    fun checkSelectItem(scrollY: Int): Int {
        // Marks every item whose inclusive range contains the baseline position and clears the
        // rest, returning the last matching index or -1. If one item's endY equals the next item's
        // startY, both end up selected, and firstOrNull callers take the earlier.
        val yLocation = BASELINE_OFFSET_PX + scrollY
        var selectedItemIndex = -1
        mInnerScrollerItemList.forEachIndexed { index, item ->
            if (yLocation >= item.startY && yLocation <= item.endY) {
                selectedItemIndex = index
                mInnerScrollerItemList[index].selected = true
            } else {
                mInnerScrollerItemList[index].selected = false
            }
        }
        return selectedItemIndex
    }

    /**
     * Needs a measured width and a cleared isCalculated; it rebuilds every item, sets mRealHeight
     * and schedules the position restore and thumbnail load.
     */
    private fun parseData(list: List<RecFragment>) {
        if (mWidth == 0) {
            return
        }
        if (isCalculated) {
            return
        }
        mInnerScrollerItemList.clear()
        var preTotalDurOverlapCount = 0
        val measurePadding =
            trackX + trackWidth + EventBarHelper.dpToPx(context, 15f)
        // Example width 1080, trackX 135, trackWidth 24, trackSpace 15: THUMBNAIL_WIDTH_IMAGE is
        // (1080 - 135 - 24 - 15 - 24 - 20 - 20) * 0.5 = 421, height 421 / (4/3) = 315, and
        // THUMBNAIL_HEIGHT 315 * 2.2 = 693.
        THUMBNAIL_WIDTH = ((mWidth - measurePadding) * 0.85).toInt()
        THUMBNAIL_WIDTH_IMAGE =
            ((mWidth - trackX - trackWidth - trackSpace - trackWidth - selectedEventCardMarginLeft - selectedEventCardMarginRight) * 0.5f).toInt()
        THUMBNAIL_HEIGHT_IMAGE =
            (THUMBNAIL_WIDTH_IMAGE / selectedEventCardThumbnailRatio).toInt()
        THUMBNAIL_HEIGHT = (THUMBNAIL_HEIGHT_IMAGE * 2.2f).toInt()
        var preItemDuration = 0
        list.forEachIndexed { index, item ->
            val durHourNoRecord = if (index == 0) {
                // The first item's gap is the hours from its start hour to 23; startTime 7200
                // gives 21.
                23 - item.startTime / 3600
            } else {
                // Later items count the whole empty hours since the previous start, assuming
                // descending times: hour 10 then hour 5 gives 4, which also accumulates in
                // preTotalDurOverlapCount.
                val startHour = list[index - 1].startTime / 3600
                val endHour = item.startTime / 3600
                val noRecordHours = if (startHour > endHour) {
                    startHour - endHour - 1
                } else {
                    0
                }
                preTotalDurOverlapCount += noRecordHours
                noRecordHours
            }
            // Each item receives the previous one, so its geometry is computed from the earlier
            // item.
            val innerItem = InnerScrollerItem(
                this,
                index,
                item.title,
                item.startTime,
                item.duration,
                item.type,
                preItemDuration,
                measurePadding,
                item.thumbnail,
                item.thumbnailCacheKey,
                mWidth,
                durHourNoRecord,
                preTotalDurOverlapCount,
                if (index == 0) null else mInnerScrollerItemList[index - 1],
                item.isLowPowerDevice,
                item.eventAITypeIconList,
                item.eventAllType,
                item.eventType
            )

            // Marked downloaded when a download key starts with this item's UTC start time.
            innerItem.download = checkDownloadKeyExist(
                (timeBase + innerItem.startTime * 1000L)
            )

            mInnerScrollerItemList.add(innerItem)
            preItemDuration += item.duration
        }

        // Content ends 24 hours of empty scale below the last item, and is at least one view
        // height.
        mRealHeight = if (mInnerScrollerItemList.size > 0) {
            mInnerScrollerItemList[mInnerScrollerItemList.size - 1].endY + DUR_HOUR_NO_RECORD_PX * 24
        } else {
            DUR_HOUR_NO_RECORD_PX * 24
        }
        mRealHeight = Math.max(mHeight.toDouble(), mRealHeight.toDouble()).toInt()
        // Both follow-ups are debounced, so repeated parses leave one pending of each.
        mHandler.removeCallbacks(postRestoreLastPosRunnable)
        mHandler.postDelayed(postRestoreLastPosRunnable, 100)

        mHandler.removeCallbacks(startLoadThumbnailRunner)
        mHandler.postDelayed(startLoadThumbnailRunner, 200)
        isCalculated = true
    }

    /**
     * Places content y 0 on the indicator line by scrolling to -BASELINE_OFFSET_PX; once
     * mHaveMeasured is true it does nothing, so later data keeps the current scroll.
     */
    private fun setBaseOffset() {
        val baseOffset = -BASELINE_OFFSET_PX
        if (!mHaveMeasured) {
            scrollTo(0, baseOffset)
            checkSelectItem(baseOffset)
            mHaveMeasured = true
        }
    }

    private var mHaveMeasured = false
    var mListener: EventBarScrollListener? = null
    private var mTouchSlop = 0
    private var mMinimumVelocity = 0
    private var mMaximumVelocity = 0
    /**
     * Created in init and used with !! everywhere.
     */
    private var mScroller: Scroller? = null
    private var mVelocityTracker: VelocityTracker? = null

    /**
     * Cancels four pending runnables, trims the thumbnail cache, clears download keys, the
     * repository list and all items, redraws, and cancels every queued image load.
     */
    fun clearData() {
        mHandler.removeCallbacks(gotoRightPosRunnable)
        mHandler.removeCallbacks(postCallbackRunnable)
        mHandler.removeCallbacks(postInvalidateRunnable)
        mHandler.removeCallbacks(startLoadThumbnailRunner)
        clearThumbnail()
        clearDownloadList()
        if (defaultBmp != null) {
            if (defaultBmp!!.isRecycled) {
                defaultBmp!!.recycle()
                defaultBmp = null
            }
        }
        YREventBarViewRepository.clearVideoList()
        mInnerScrollerItemList.clear()
        invalidate()
        DorbevoImageLoader.getInstance(context.applicationContext).cleanAllTask()
    }

    /**
     * While the Scroller runs, the view follows it and updates the selection each frame. After a
     * fling ends, it snaps once to an item boundary, then debounces the thumbnail load and
     * listener runnables by 200 ms.
     */
    override fun computeScroll() {
        if (mScroller!!.computeScrollOffset()) {
            val currY = mScroller!!.currY
            scrollTo(0, currY)
            checkSelectItem(currY)
            postInvalidate()
        } else if (mIsFastScroll) {
            var tmpY = mScroller!!.currY
            // 减去基线偏移后判断
            tmpY = findRightScrollY(tmpY)
            scrollTo(0, tmpY)
            checkSelectItem(tmpY)
            postInvalidate()
            mIsFastScroll = false

            //加载缩略图
            YRLog.xplayerService.log(
                TAG,
                "post the load thumbnail runner"
            )
            mHandler.removeCallbacks(startLoadThumbnailRunner)
            mHandler.postDelayed(startLoadThumbnailRunner, 200)
            mHandler.removeCallbacks(postCallbackRunnable)
            mHandler.postDelayed(postCallbackRunnable, 200)
        }
    }

    /**
     * Returns a scrollY that puts the baseline on a sensible spot. Above the start it jumps to the
     * first item's endY, past the end to mRealHeight; inside an item it keeps the position, in a
     * gap it takes the endY of the nearer item, and past the last item that item's endY.
     */
    fun findRightScrollY(scrollY: Int): Int {
        var scrollY = scrollY
        val offset: Int
        offset = if (scrollY < -BASELINE_OFFSET_PX) {
            return if (mInnerScrollerItemList.size > 0) {
                mInnerScrollerItemList[0].endY - BASELINE_OFFSET_PX
            } else {
                -BASELINE_OFFSET_PX
            }
        } else if (scrollY > mRealHeight - BASELINE_OFFSET_PX) {
            return mRealHeight - BASELINE_OFFSET_PX
        } else {
            scrollY + BASELINE_OFFSET_PX
        }
        // 判断y位置落在哪个item里面
        // 如果不在item里面时，判断scrollY距前一个item和后一个item的距离，返回小的那个距离
        if (mInnerScrollerItemList.isEmpty()) {
            return offset - BASELINE_OFFSET_PX
        }
        val leng = mInnerScrollerItemList.size
        val size = mInnerScrollerItemList.size
        var lastEvent: InnerScrollerItem? = null
        for (i in 0 until size) {
            val event = mInnerScrollerItemList[i]
            if (offset >= event.startY && offset <= event.endY) {
                return offset - BASELINE_OFFSET_PX
            } else if (lastEvent != null && lastEvent.endY < offset && offset < event.startY) {
                // Gap from 500 to 600 with the baseline at 530: 30 is not greater than 70, so it
                // goes to 500; at 580 it goes to the later item's endY.
                scrollY =
                    if (Math.abs((offset - lastEvent.endY).toDouble()) > Math.abs(
                            (event.startY - offset).toDouble()
                        )
                    ) {
                        event.endY
                    } else {
                        lastEvent.endY
                    }
                return scrollY - BASELINE_OFFSET_PX
            }
            if (i == leng - 1 && offset > event.endY) {
                scrollY = event.endY
                return scrollY - BASELINE_OFFSET_PX
            }
            lastEvent = event
        }
        return offset - BASELINE_OFFSET_PX
    }

    fun getCurrentOffset(): Int {
        // Same first-selected choice as getSelectTime, but without notifying the listener.
        val selectItemIndex =
            mInnerScrollerItemList.firstOrNull { return@firstOrNull it.selected }
        if (selectItemIndex != null) {
            val yLocation = BASELINE_OFFSET_PX + scrollY
            // This uses the same mapping as getSelectTime, with time falling as y grows. With
            // startTime 3600, duration 120, startY 1000, baseline at 1030 and DURATION_SCALE 3,
            // it returns 3710. With no selected item it returns 0.
            return selectItemIndex.startTime + selectItemIndex.duration - ((yLocation) - selectItemIndex.startY) / DURATION_SCALE
        }
        return 0
    }

    /**
     * 加载显示的item的缩略图
     */
    fun loadThumbnail() {
        // Walks down from the first selected item, including it, for up to 20 items, then up from
        // it for up to 20. Items with a URL are queued for loading; items without one are counted,
        // and the last such item in the downward walk supplies the time sent to the listener.
        clearThumbnail()
        val loader = DorbevoImageLoader.getInstance(mContext!!.applicationContext)
        loader.cleanAllTask()
        val items = arrayListOf<InnerScrollerItem>()

        var selectedIndex = -1

        var thumbnailLength = 0
        var upThumbnailLength = 0
        var downloadLength = 0
        var startLoadThumbnailTime = 0
        var reallyStartTime = 0
        for (index in 0 until mInnerScrollerItemList.size) {
            val it = mInnerScrollerItemList[index]
            if (it.selected) {
                selectedIndex = index
                YRLog.xplayerService.debug(
                    TAG, "-->> onNeedLoadThumbnail selected item $it"
                )
            }
            if (selectedIndex != -1) {
                if (thumbnailLength >= THUMBNAIL_LOAD_SIZE_PER_TIME) {
                    break
                }
                if (TextUtils.isEmpty(it.thumbnail)) {
                    // 记录需要请求缩略图的位置
                    startLoadThumbnailTime = it.startTime
                    reallyStartTime = it.reallyStartTime
                    downloadLength++
                    YRLog.xplayerService.debug(
                        TAG, "-->> onNeedLoadThumbnail startLoadThumbnailTime $startLoadThumbnailTime" +
                                " reallyStartTime:$reallyStartTime"
                    )
                } else {
                    items.add(it)
                    YRLog.xplayerService.debug(
                        TAG, "-->> onNeedLoadThumbnail down item $it"
                    )
                }
                thumbnailLength++
            }
        }
        if (selectedIndex != -1) {
            for (i in selectedIndex downTo 0) {
                if (upThumbnailLength >= THUMBNAIL_LOAD_SIZE_PER_TIME) {
                    break
                }
                val it = mInnerScrollerItemList[i]
                if (TextUtils.isEmpty(it.thumbnail)) {
                    downloadLength++
                } else {
                    items.add(it)
                    YRLog.xplayerService.debug(
                        TAG, "-->> onNeedLoadThumbnail up item $it"
                    )
                }
                upThumbnailLength++
            }
        }
        //先加载缓存好的图片，再去加载图片
        loadThumbnailAction(items)
        // Any item without a URL asks the listener for 70 thumbnails from that time, converted to
        // seconds on the base.
        if (downloadLength >= 1) {
            mListener?.onNeedLoadThumbnail(
                startLoadThumbnailTime + (timeBase / 1000).toInt(),
                reallyStartTime,
                THUMBNAIL_LOAD_SIZE_PER_TIME * 3 + 10,
                YREventBarViewRepository.sourcePlaybackVideoList
            )
        }
    }

    private fun obtainVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
    }

    private fun releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker!!.recycle()
            mVelocityTracker = null
        }
    }


    /**
     * Only with more than 10 cached keys, the 10 oldest are evicted and their bitmaps recycled; 25
     * keys leave 15, and 10 or fewer are untouched.
     */
    private fun clearThumbnail() {
        val size = mKeyList.size

        // clean mThumbnailList
        if (size > 10) {
            for (i in 0..9) {
                if (mKeyList.size <= 0) {
                    break
                }
                var bm: Bitmap? = null
                if (mThumbnailList != null) {
                    bm = mThumbnailList!!.remove(mKeyList[0])
                }
                if (bm != null && !bm.isRecycled) {
                    bm.recycle()
                }
                mKeyList.removeAt(0)
            }
        }
    }

    /**
     * EXACTLY takes the given size; any other mode uses 200 dp wide and the screen height. A width
     * change clears isCalculated, then parseData, setBaseOffset and calcTrackFrame run in that
     * order because the frame uses mRealHeight from the parse.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width: Int
        val height: Int

        //获取宽度测量模式
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        //获取测试宽度的有效值
        if (wMode == MeasureSpec.EXACTLY) {
            //match_parent, accurate
            width = MeasureSpec.getSize(widthMeasureSpec)
        } else {
            //wrap_content
            width = (200 * mContext!!.resources.displayMetrics.density + 0.5).toInt()
        }
        //获取高度测量模式
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        //获取测量高度的有效值
        if (hMode == MeasureSpec.EXACTLY) {
            //match_parent accurate
            height = MeasureSpec.getSize(heightMeasureSpec)
        } else {
            //wrap_content
            height = mContext!!.resources.displayMetrics.heightPixels
        }
        //设置测量宽度和高度
        setMeasuredDimension(width, height)
        if (width != mWidth) isCalculated = false
        mWidth = width
        mHeight = height
        trackX = width / 8
        parseData(YREventBarViewRepository.sourcePlaybackVideoList)
        setBaseOffset()
        calcTrackFrame()
        // Taken from the first item's thumbnail right edge, or 7/8 of the width when there are no
        // items.
        lineWidth = mInnerScrollerItemList.firstOrNull()?.thumbnailRt?.right?.toInt()
            ?: (mWidth * 7 / 8)
    }

    /**
     * 自定义View中必须重写的方法，即绘制自己View的方法
     *
     * @param canvas
     * ：画布，绘制的内容都在这上面
     */
    @SuppressLint("ResourceAsColor", "DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Drawing is skipped until the track frame and the text and icon paints exist.
        if (trackRt != null && trackPaint != null && eventTitlePaint != null && eventMultiTextPaint != null && eventTextPaint != null && iconPaint != null) {
            drawAllTimeEvent(canvas)
        }
    }

    /**
     * DOWN cancels pending follow-ups and stops any fling; MOVE scrolls by the finger delta; UP or
     * CANCEL checks card and download taps, then a short tap, otherwise a fling or snap. Every
     * event returns true, so the view keeps the whole gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        obtainVelocityTracker()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mHandler.removeCallbacks(gotoRightPosRunnable)
                mHandler.removeCallbacks(startLoadThumbnailRunner)
                mHandler.removeCallbacks(postCallbackRunnable)
                mDownY = event.y
                mLastY = mDownY
                if (!mScroller!!.isFinished) {
                    mScroller!!.abortAnimation()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                mIsFastScroll = false
                val y = event.y
                // A finger moving down makes the delta positive and lowers scrollY, so the content
                // follows the finger.
                mCurrentOffset = (y - mLastY).toInt()
                // y轴方向与native方向相反
                scrollTo(0, scrollY - mCurrentOffset)
                checkSelectItem(scrollY)
                mLastY = y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                YRLog.xplayerService.debug(
                    TAG, "-->> onScroll event y " + event.y + " mDownY " + mDownY + " scroll valid " + (Math.abs(
                        event.y - mDownY
                    ) < DURATION_SCALE)
                )
                var allTimeEventClicked = false
                allTimeEventAreaRect?.let {
                    allTimeEventClicked =
                        checkPointInAllTimeEventArea(event.x, event.y, it)

                }
                allTimeDownloadAreaRect?.let {
                    val allTimeDownloadClicked =
                        checkPointInAllTimeDownloadArea(event.x, event.y, it)
                    YRLog.xplayerService.e(
                        TAG, "-->> onTouchEvent allTimeDownloadClicked $allTimeDownloadClicked"
                    )
                    if (allTimeDownloadClicked) {
                        // Starts a download only for the selected item that is not downloaded and
                        // has progress 0, and only when the repository knows its key.
                        mInnerScrollerItemList.firstOrNull { item ->
                            item.selected && !item.download && (item.currentProgress == 0)
                        }?.let { selectedItem ->
                            YREventBarViewRepository.getVideoItem(selectedItem.thumbnailKey)?.let { videoItem ->
                                if (isSupportDownloadVideo)
                                    mListener?.onDownloadVideo(timeBase, videoItem, 0)
                            }
                        }
                    }
                }

                YRLog.xplayerService.e(
                    TAG, "-->> onTouchEvent allTimeEventClicked:$allTimeEventClicked "
                )
                // A card tap skips tap and drag handling and only schedules the two delayed
                // runnables.
                if (allTimeEventClicked) {
                    mHandler.removeCallbacks(postCallbackRunnable)
                    mHandler.postDelayed(postCallbackRunnable, 200)
                    mHandler.removeCallbacks(gotoRightPosRunnable)
                    mHandler.postDelayed(gotoRightPosRunnable, 800)
                    // 释放VelocityTracker
                    releaseVelocityTracker()
                } else if (Math.abs(event.y - mDownY) < DURATION_SCALE) {
                    val selectItem = clickItem(event.x.toInt(), event.y.toInt())
                    // -1000 means the selected item's thumbnail row was tapped; the tap is
                    // consumed without scrolling.
                    if (selectItem == -1000) {
                        return true
                    }
                    // clickItem codes: -1 nothing hit, values of 0 or more are an item's endY + 2,
                    // and other negatives are -(endY + 2) for a download icon.
                    if (selectItem == -1 || selectItem >= 0) {
                        // 点击录像，进行滚动调整
                        if (selectItem != -1) {
                            // endY + 2 - BASELINE_OFFSET_PX - 2 puts the baseline exactly on the
                            // item's endY before snapping.
                            var moveTo = selectItem - BASELINE_OFFSET_PX - 2
                            moveTo = findRightScrollY(moveTo)
                            if (moveTo < -BASELINE_OFFSET_PX) {
                                moveTo = -BASELINE_OFFSET_PX + BASELINE_OFFSET_PX
                            } else if (moveTo > mRealHeight - BASELINE_OFFSET_PX) {
                                moveTo = mRealHeight - BASELINE_OFFSET_PX + BASELINE_OFFSET_PX
                            }
                            scrollTo(0, moveTo)
                            checkSelectItem(moveTo)
                            mHandler.removeCallbacks(postCallbackRunnable)
                            mHandler.postDelayed(postCallbackRunnable, 200)
                        }
                    } else {
                        var moveTo = -selectItem - 2 - BASELINE_OFFSET_PX
                        moveTo = findRightScrollY(moveTo)
                        if (moveTo < -BASELINE_OFFSET_PX) {
                            moveTo = -BASELINE_OFFSET_PX + BASELINE_OFFSET_PX
                        } else if (moveTo > mRealHeight - BASELINE_OFFSET_PX) {
                            moveTo = mRealHeight - BASELINE_OFFSET_PX + BASELINE_OFFSET_PX
                        }
                        // The item is found at the snapped position without scrolling there.
                        val index = checkClickDownloadItem(moveTo)
                        if (mListener != null && index >= 0 && !mInnerScrollerItemList[index].download &&
                            (mInnerScrollerItemList[index].currentProgress == 0)
                        ) {
                            val item =
                                if (index < YREventBarViewRepository.sourcePlaybackVideoList.size) {
                                    YREventBarViewRepository.sourcePlaybackVideoList[index]
                                } else {
                                    null
                                }
                            if (isSupportDownloadVideo)
                                mListener!!.onDownloadVideo(timeBase, item, index)
                        }
                    }
                    // 释放VelocityTracker
                    releaseVelocityTracker()
                } else {
                    // 计算速度
                    mVelocityTracker!!.computeCurrentVelocity(1000, mMaximumVelocity.toFloat())
                    // Velocity is in pixels per second, capped at the platform maximum.
                    val yVelocity = mVelocityTracker!!.yVelocity.toInt()
                    // 判断是否需要滚动
                    if (Math.abs(yVelocity.toDouble()) > mMinimumVelocity) {
                        // An upward swipe has negative velocity but must raise scrollY, hence the
                        // sign flip.
                        mIsFastScroll = true
                        flingY(-yVelocity)
                    } else {
                        val lastY = findRightScrollY(scrollY)
                        var movePosY = lastY
                        //小于0 大于最大
                        if (lastY < -BASELINE_OFFSET_PX) {
                            movePosY = -BASELINE_OFFSET_PX + BASELINE_OFFSET_PX
                        } else if (lastY > mRealHeight - BASELINE_OFFSET_PX) {
                            movePosY = mRealHeight - BASELINE_OFFSET_PX + BASELINE_OFFSET_PX
                        }
                        scrollTo(0, movePosY)
                        checkSelectItem(movePosY)
                        mHandler.removeCallbacks(postCallbackRunnable)
                        mHandler.postDelayed(postCallbackRunnable, 200)
                    }

                    mHandler.removeCallbacks(gotoRightPosRunnable)
                    mHandler.postDelayed(gotoRightPosRunnable, 800)
                    // 释放VelocityTracker
                    releaseVelocityTracker()
                }
            }
        }
        // Movements are recorded after handling, so the tracker must exist even after the release
        // above.
        if (mVelocityTracker != null) {
            mVelocityTracker!!.addMovement(event)
        }
        return true
    }

    fun setVerticalScrollListener(listener: EventBarScrollListener?) {
        mListener = listener
    }

    /**
     * Finds the fragment containing the time and places the baseline at startY + (startTime +
     * duration - t) * scale: startY 1000, startTime 3600, duration 120, t 3650, scale 3 give 1210.
     * Overlapping fragments use the item's endY; no match or a negative time uses 0.
     */
    fun setValue(timeOffset: Int) {
        val bestLocation = run {
            if (timeOffset >= 0) {
                var lastItem: RecFragment? = null
                for (i in 0 until YREventBarViewRepository.sourcePlaybackVideoList.size) {
                    val item = YREventBarViewRepository.sourcePlaybackVideoList[i]
                    if (item.startTime <= timeOffset && (item.startTime + item.duration) >= timeOffset) {
                        var location = 0
                        if (mInnerScrollerItemList.size > i) {
                            val innerScrollerItem = mInnerScrollerItemList[i]
                            location = innerScrollerItem.startY + (innerScrollerItem.startTime + innerScrollerItem.duration - timeOffset) * DURATION_SCALE
                        }
                        mSelectedTimeOffset = timeOffset
                        return@run location
                    } else if (lastItem != null && (lastItem.startTime + lastItem.duration) > timeOffset && item.startTime < timeOffset) {
                        var location = 0
                        if (mInnerScrollerItemList.size > i) {
                            val innerScrollerItem = mInnerScrollerItemList[i]
                            location = innerScrollerItem.endY
                        }
                        mSelectedTimeOffset = timeOffset
                        return@run location
                    }
                    lastItem = item
                }
            }
            0
        }
        val moveTo = bestLocation - BASELINE_OFFSET_PX
        scrollTo(0, moveTo)
        checkSelectItem(moveTo)
        mHandler.removeCallbacks(startLoadThumbnailRunner)
        mHandler.postDelayed(startLoadThumbnailRunner, 150)
        postInvalidate()
    }

    /**
     * Order matters: the filter and download keys are reset and refilled before setData, so
     * parseData can mark downloaded items; the step task starts last.
     */
    fun setEventList(
        recordList: MutableList<RecFragment>?,
        timeBase: Long,
        isCloudPlayback: Boolean,
        doorbellDevice: Boolean,
        step: Int,
        downloadKeyList: List<String>? = null,
        isSupportDownloadVideo: Boolean = false,
        videoType: Int = YREventBarConstant.VIDEO_TYPE_SD_ALL_TIME
    ) {
        this.videoType = videoType
        this.isSupportDownloadVideo = isSupportDownloadVideo
        YREventBarViewRepository.updateFilterEventTypeList(emptySet())
        clearDownloadList()
        updateDownloadList(downloadKeyList, true)
        setData(recordList, timeBase, isCloudPlayback, doorbellDevice)
        startRunStepTask(step)
    }



    /**
     * The repository is always updated, but item fields are copied by key only for non-cloud
     * lists; the step task restarts with a maximum of 12.
     */
    fun updateAllEventMsg(eventAllMsgList: MutableList<EventAllMsgModel>, isCloud: Boolean = false) {
        if (eventAllMsgList.isEmpty()) {
            return
        }
        YREventBarViewRepository.updateVideoListByAllMsgList(eventAllMsgList, isCloud)
        val videoList = YREventBarViewRepository.getVideoListMap()
        val items = mutableListOf<InnerScrollerItem>()
        mInnerScrollerItemList.forEach {
            if ((it.thumbnailKey.length > 0)) {
                items.add(it)
            }
        }
        items.forEach {
            videoList[it.thumbnailKey]?.let { fragment ->
                if (!isCloud) {
                    it.eventType = fragment.eventType
                    it.eventTitle = fragment.title
                    it.eventAITypeIcons = fragment.eventAITypeIconList
                    it.eventAllType = fragment.eventAllType
                }
            }
        }
        startRunStepTask(12)
        postInvalidate()

    }

    //cloud 和 sd 统一用这个方法更新缩略图
    fun updateThumbnails(eventMsgList: MutableList<EventMsgModel>, isCloud: Boolean = false) {
        // Fills empty thumbnail URLs and, for cloud lists, empty info text on items matched by
        // key, then reloads every matched item.
        if (eventMsgList.isEmpty()) {
            return
        }

        YREventBarViewRepository.updateVideoListByMsgList(eventMsgList, isCloud)

        val videoList = YREventBarViewRepository.getVideoListMap()

        //thumbnail 拉到了，更新过期图片url
        val updateItems = mutableListOf<InnerScrollerItem>()
        val allItems = mutableListOf<InnerScrollerItem>()
        mInnerScrollerItemList.forEach {
            if ((it.thumbnailKey.length > 0)) {
                allItems.add(it)
            }
        }
        allItems.forEach {
            videoList[it.thumbnailKey]?.let { fragment ->
                if (it.thumbnail.isEmpty() && fragment.thumbnail.isNotEmpty()) {
                    it.thumbnail = fragment.thumbnail
                }
                if (isCloud && it.eventInfo.isEmpty()) {
                    it.eventInfo = fragment.eventInfo
                }
                updateItems.add(it)
            }
        }
        loadThumbnailAction(updateItems)
    }

    /**
     * sd卡 已经过期的 thumbnail,  刷新
     * @param keyToUrlMap
     */
    fun updateRecListThumbnail(keyToUrlMap: Map<String, String>?) {
        YRLog.xplayerService.e(TAG, "-->> updateRecListThumbnail keyToUrlMap $keyToUrlMap")
        if (keyToUrlMap.isNullOrEmpty()) {
            return
        }
        // A copy whose matched keys are removed, so the loop ends once every key is used; each key
        // updates only the first item carrying it.
        val reMap = keyToUrlMap.toMutableMap()
        val items = arrayListOf<InnerScrollerItem>()
        val size = mInnerScrollerItemList.size
        for (i in 0 until size) {
            val item = mInnerScrollerItemList[i]
            YRLog.xplayerService.debug(TAG, "-->> updateRecListThumbnail item key " + item.thumbnailKey)
            if (reMap.isEmpty()) {
                break
            }
            if (reMap.containsKey(item.thumbnailKey)) {
                mInnerScrollerItemList[i].thumbnail = reMap[item.thumbnailKey] ?: ""
                if (i < mSrcList.size) {
                    val rec = mSrcList[i]
                    rec.thumbnail = reMap[item.thumbnailKey] ?: ""
                }
                reMap.remove(item.thumbnailKey)
                items.add(item)
            }
        }
        loadThumbnailAction(items)
    }

    @Synchronized
    fun setCurrentProgress(
        currentProgress: Int,
        eventItem: RecFragment,
        position: Int
    ) {
        val downloadPositon = findDownloadPosition(eventItem)
        if (mInnerScrollerItemList.isNullOrEmpty() || downloadPositon < 0 || downloadPositon > (mInnerScrollerItemList.size - 1)) {
            return
        }
        mInnerScrollerItemList[downloadPositon].currentProgress = currentProgress
        postInvalidate()
        YREventBarViewRepository.updateVideItem(102, eventItem, currentProgress)
    }

    @Synchronized
    fun setMax(maxProgress: Int, eventItem: RecFragment?, position: Int)
    {
        // Negative maximums are rejected; no redraw follows, since the ring only changes once
        // progress arrives.
        if (maxProgress < 0) {
            YRLog.xplayerService.debug(TAG, "-->> max not less than 0");
            return
        }
        if (eventItem == null) {
            return;
        }
        val downloadPositon = findDownloadPosition(eventItem)
        if (mInnerScrollerItemList.isNullOrEmpty() || downloadPositon < 0 || downloadPositon > (mInnerScrollerItemList.size - 1)) {
            return
        }
        mInnerScrollerItemList[downloadPositon].maxProgress = maxProgress
        YREventBarViewRepository.updateVideItem(101, eventItem, maxProgress)
    }

    @Synchronized
    fun setDownFinish(
        currentProgress: Int,
        eventItem: RecFragment,
        position: Int,
        downloadIsSuccess: Boolean = false,
    ) {
        val downloadPositon = findDownloadPosition(eventItem)
        if (mInnerScrollerItemList.isNullOrEmpty() || downloadPositon < 0 || downloadPositon > (mInnerScrollerItemList.size - 1)) {
            return
        }

        // This key has the same UTC format that checkDownloadKeyExist matches against, so a later
        // parse sees a successfully downloaded item as downloaded.
        val key = DateTimeUtil.getUtcTimeString(
            (timeBase + eventItem.startTime * 1000L),
            "yyyyMMdd_HHmmss"
        )
        if (downloadIsSuccess) updateDownloadList(mutableListOf(key), false)

        // A failed download resets the item to not downloaded with the given progress.
        mInnerScrollerItemList[downloadPositon].currentProgress = currentProgress
        mInnerScrollerItemList[downloadPositon].download = downloadIsSuccess
        postInvalidate()
        YREventBarViewRepository.updateVideItem(103, eventItem, downloadIsSuccess)
    }

    private fun clearDownloadList() {
        mDownloadKeyList.clear()
    }

    /**
     * With isClear the list is emptied first; a null or empty input then leaves it empty.
     */
    private fun updateDownloadList(
        downloadKeyList: List<String>?,
        isClear: Boolean
    ) {
        if (isClear) {
            mDownloadKeyList.clear()
        }
        if (downloadKeyList.isNullOrEmpty()) {
            return
        }
        mDownloadKeyList.addAll(downloadKeyList)
    }

    // 下载记录的key以录像开始时间(yyyyMMdd_HHmmss)开头
    private fun checkDownloadKeyExist(time: Long): Boolean {
        // A prefix match against the start time formatted as yyyyMMdd_HHmmss in UTC; blank keys
        // are skipped.
        mDownloadKeyList.forEach {
            if (it.isNullOrEmpty()) {
                return@forEach
            }
            if (it.startsWith(DateTimeUtil.getUtcTimeString(time, "yyyyMMdd_HHmmss"))) {
                return true
            }
        }
        return false
    }


    /**
     * Matches the fragment's startTime against each item's reallyStartTime and returns the first
     * index, or -1 for null or no match.
     */
    private fun findDownloadPosition(
        eventItem: RecFragment?,
    ): Int {
        if (eventItem == null) {
            return -1
        }
        for (i in 0 until mInnerScrollerItemList.size) {
            if (eventItem.startTime == mInnerScrollerItemList[i].reallyStartTime) {
                return i
            }
        }
        return -1
    }

    /**
     * Returns the first index whose range contains the baseline, while checkSelectItem keeps the
     * last.
     */
    private fun checkClickDownloadItem(scrollY: Int): Int {
        val yLocation = BASELINE_OFFSET_PX + scrollY
        for (i in 0 until mInnerScrollerItemList.size) {
            val item = mInnerScrollerItemList[i]
            if (yLocation >= item.startY && yLocation <= item.endY) {
                return i
            }
        }
        return -1
    }

    /**
     * Runs only on the main thread and ignores a null list. A doorbell list switches the scale to
     * HUB_SCALE_PX, and nothing here restores it. Clearing isCalculated forces a rebuild; with no
     * width yet, parseData returns and onMeasure builds later.
     */
    private fun setData(
        recordings: MutableList<RecFragment>?,
        timeBase: Long,
        isCloudPlayback: Boolean,
        doorbellDevice: Boolean
    ) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            YRLog.xplayerService.debug(TAG, "Please In Main thread to use this API")
            return
        }

        if (recordings == null) {
            return
        }

        if (doorbellDevice) {
            DURATION_SCALE = HUB_SCALE_PX
        }
        SDCARD_DURATION_SCALE = if (isCloudPlayback) 1.0 else 0.5
        mSelectedTimeOffset = 0
        if (recordings.isNotEmpty()) {
            mSelectedTimeOffset = recordings[0].startTime
        }
        isCalculated = false
        YRLog.xplayerService.log(
            TAG,
            "set data >>"
        )
        this.timeBase = timeBase
        YREventBarViewRepository.updateVideoList(recordings)

        parseData(YREventBarViewRepository.sourcePlaybackVideoList)
        setBaseOffset()
        calcTrackFrame()
        invalidate()
        YRLog.xplayerService.log(
            TAG,
            "set data <<"
        )
    }


    /**
     * Keeps the list from the last index whose start time is higher than the previous one; starts
     * [500, 300, 400, 200] give [400, 200]. The result is a view over the original list.
     */
    private fun filterInvalidRecord(list: MutableList<RecFragment>): MutableList<RecFragment> {
        var findIndex = -1
        for (i in 0 until list.size) {
            if (i > 0 && list[i].startTime > list[i - 1].startTime) {
                XLogHelper.debug(
                    TAG,
                    " -->> InnerScrollerItem initData findIndex:$i"
                )
                findIndex = i
            }
        }
        return if (findIndex == -1) list else list.subList(findIndex, list.size)
    }

    private val postRestoreLastPosRunnable: Runnable = PostRestoreLastPosRunner(this)

    private val postCallbackRunnable: Runnable = PostCallbackRunner(this)
    private val gotoRightPosRunnable: Runnable = GotoRightPosRunner(this)
    private val startLoadThumbnailRunner: Runnable = StartLoadThumbRunner(this)
    private var videoType: Int = YREventBarConstant.VIDEO_TYPE_SD_ALL_TIME
    private var isSupportDownloadVideo: Boolean = false
    /**
     * Compares in content y and walks items in order, checking each for the download icon, the
     * selected thumbnail row, the first item from above, a hit inside the item, and a gap from the
     * previous item. Only taps right of trackRt reach the last three checks.
     */
    private fun clickItem(clickX: Int, clickY: Int): Int {
        run {
            val clickYLocation = clickY + scrollY
            var lastEvent: InnerScrollerItem? = null
            for (i in 0 until mInnerScrollerItemList.size) {
                val eventItem = mInnerScrollerItemList[i]
                if (isSupportDownloadVideo && eventItem.thumbnailDownLoadRt != null &&
                    eventItem.thumbnailDownLoadRt!!.contains(
                        clickX.toFloat(),
                        clickYLocation.toFloat()
                    )
                ) {
                    eventItem.print()
                    return -(eventItem.endY + 2)
                }
                if ((eventItem.thumbnailRt != null) && (clickYLocation >= (eventItem.thumbnailRt!!.top)) && (clickYLocation <= eventItem.thumbnailRt!!.bottom) && eventItem.selected) {
                    return -1000
                }
                if ((clickX > trackRt!!.right) && i == 0 && (clickYLocation < eventItem.startY)) {
                    eventItem.print()
                    return eventItem.endY + 2
                }
                if ((clickX > trackRt!!.right) && clickYLocation >= eventItem.startY && clickYLocation <= eventItem.endY) {
                    eventItem.print()
                    return eventItem.endY + 2
                } else if (clickX > trackRt!!.right && i > 0 && lastEvent != null && EventBarHelper.haveIntersection(
                        clickYLocation,
                        lastEvent.endY,
                        eventItem.startY
                    )
                ) {
                    // In a gap the nearer edge picks the item, but the result is that item's endY
                    // + 2 either way.
                    return if (Math.abs((clickYLocation - lastEvent.endY).toDouble()) < Math.abs(
                            (eventItem.startY - clickYLocation).toDouble()
                        )
                    ) {
                        lastEvent.print()
                        lastEvent.endY + 2
                    } else {
                        eventItem.print()
                        eventItem.endY + 2
                    }
                }
                lastEvent = eventItem
            }
        }
        return -1
    }

    private fun stopRunStepTask() {
        canStepTask()
        mMaxStep = 10
        mStep = 0
    }

    /**
     * Steps below 11 stop the task and reset mStep to 0, so titles and icon rows stay at their
     * start; otherwise the step becomes the wrap limit and the task restarts.
     */
    private fun startRunStepTask(step: Int): Boolean {
        XLogHelper.debug(TAG, "-->> startRunStepTask step:$step ")
        if (step < 11) {
            stopRunStepTask()
        } else {
            mMaxStep = step
            mStep = 0
            runStepTask()
            return true
        }
        return false
    }

}
