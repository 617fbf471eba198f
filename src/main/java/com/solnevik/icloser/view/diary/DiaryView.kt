/*
 * Draws a one-month diary calendar over a light square grid and turns taps on its icons into
 * activity launches. onDraw paints the grid and then calls drawDate. drawDate lays out each day of
 * the month held in calendar in Monday-first columns, drawing a number or a today badge and up to
 * two mood icons taken from dataBean. It records each icon's square in titleIconRects,
 * lockIconRects or addIconRects, keyed by the day's date string, and addTouchItem then rebuilds
 * touchItemList. onTouchEvent stores the lift point before the default handling fires the click
 * listener, and clickView tests that point against the squares from the most recent draw;
 * updateCalendar and updateData change what is shown, but only updateCalendar schedules a redraw.
 */
package com.solnevik.icloser.view.diary

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.mc.fastkit.ext.dp2px
import com.solnevik.icloser.bean.DiaryHomeBean
import com.solnevik.icloser.bean.DiaryHomeDayBean
import com.solnevik.icloser.bean.EmotionBean
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.TouchDiaryItemBean
import com.solnevik.tomo.pages.diary.DiaryFoodActivity
import com.solnevik.tomo.pages.diary.DiaryFoodDetailActivity
import com.solnevik.tomo.pages.diary.helper.getDiaryBoyListMood
import com.solnevik.tomo.pages.diary.helper.getDiaryGrilListMood
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.TimeUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * 日记页面View
 */
class DiaryView(ctx: Context, attributeSet: AttributeSet) : View(ctx, attributeSet) {

    //行所有的列
    private val columnLines = 6

    //行数
    private val bigRows = 5

    /**
     * The month being displayed. Only its YEAR and MONTH fields are read when building per-day
     * calendars, and getActualMaximum on it gives the day count, e.g. 30 for a June value.
     */
    private val calendar = GregorianCalendar()

    //日记数据
    private var dataBean: DiaryHomeBean? = null

    //点击view的点击位置
    private var clickX = 0f

    /**
     * Together with clickX, holds the point of the last ACTION_UP in view coordinates; it stays
     * 0,0 until the first lift and is the point clickView hit-tests.
     */
    private var clickY = 0f

    /**
     * Holds two entries per day of the month, rebuilt by addTouchItem after every draw; every
     * entry gets a non-null rectF, which the !! in clickView relies on.
     */
    private var touchItemList = ArrayList<TouchDiaryItemBean>()

    /**
     * Emptied at the start of every draw by drawEmotion; clickView scans it for an entry matching
     * a tapped cell's date and ownership.
     */
    private var emotionList = ArrayList<DiaryHomeDayBean>()

    /**
     * Set from the constructor argument in init; used for dp conversion in drawIconWithSize and as
     * the Context that starts activities in clickView.
     */
    private lateinit var ctx: Context

    //画笔-----------------------------------------------------------------------------------------------------------------------
    private lateinit var linePaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var todayPaint: Paint
    private lateinit var squarePaint: Paint
    private lateinit var todayCirclePaint: Paint
    private lateinit var gridPaint: Paint
    private lateinit var imgPaint:Paint
    private lateinit var countTextPaint: Paint
    private lateinit var overlayPaint: Paint
    private lateinit var plusSignPaint: Paint
    private lateinit var countTextWhitePaint: Paint
    private lateinit var todayTextPaint: Paint
    
    /**
     * Decoded once at construction; getTitleIconBitmap returns this bitmap when decoding the
     * chosen mood resource yields null.
     */
    @Deprecated("使用 getTitleIconBitmap(emotionId) 替代")
    val titleIconBm = BitmapFactory.decodeResource(resources, R.mipmap.diary_mood_one, null)
    val lockIconBm = BitmapFactory.decodeResource(resources, R.mipmap.diary_mood_twee, null)
    /**
     * Drawn in the upper icon slot of a day that has no own entries and is not after today; its
     * square goes into addIconRects.
     */
    val addIconBm = BitmapFactory.decodeResource(resources, R.mipmap.diary_home_add, null)

    private val moodBitmapCache = mutableMapOf<Int, Bitmap>()

    init {

        // Clicks go through View's own click handling, so clickView runs after onTouchEvent has
        // stored the ACTION_UP coordinates.
        setOnClickListener {
            clickView()
        }
        this.ctx = ctx
        // Every paint must exist before the first onDraw, because lateinit properties throw if
        // read before assignment.
        initPaint()
    }


    /**
     * Returns the view's own calendar instance, not a copy; changing it alters which month the
     * next draw and click test use, but requests no redraw.
     */
    fun getCurrentCalendar() = calendar

    private fun initPaint() {

        linePaint = Paint()
        textPaint = Paint()
        todayPaint = Paint()
        squarePaint = Paint()
        todayCirclePaint = Paint()
        gridPaint = Paint()

        // linePaint is the 1dp line used by drawVerticalLine and the drawTitle*Line helpers; the
        // background squares drawn from onDraw use gridPaint instead.
        linePaint.color = Color.parseColor("#F7ECD1")
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.FILL
        linePaint.strokeWidth = 1.getDp2px()

        textPaint.color = Color.parseColor("#2E2D35")
        textPaint.textSize = 17.getDp2px()
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL

        todayPaint.color = Color.WHITE
        todayPaint.textSize = 14.getDp2px()
        todayPaint.isAntiAlias = true
        todayPaint.style = Paint.Style.FILL

        squarePaint.color = Color.parseColor("#FFF9E6")
        squarePaint.isAntiAlias = true
        squarePaint.style = Paint.Style.FILL
        squarePaint.strokeWidth = 1.getDp2px()

        // Solid black fill for the circle behind the today marker.
        todayCirclePaint.color = Color.parseColor("#000000")
        todayCirclePaint.isAntiAlias = true
        todayCirclePaint.style = Paint.Style.FILL

        // Thin 0.5dp lines for the background squares drawn by drawBackgroundGrid.
        gridPaint.color = Color.parseColor("#D9D9D9")
        gridPaint.isAntiAlias = true
        gridPaint.style = Paint.Style.STROKE
        gridPaint.strokeWidth = 0.5f.getDp2px()

        countTextPaint = Paint()
        countTextPaint.color = Color.parseColor("#2E2D35")
        countTextPaint.textSize = 12.getDp2px()
        countTextPaint.isAntiAlias = true
        countTextPaint.style = Paint.Style.FILL

        overlayPaint = Paint()
        // Black at 50% alpha (0x80), laid over an icon when a day has more than one entry of that
        // kind, so the white '+' and count stay readable.
        overlayPaint.color = Color.parseColor("#80000000")
        overlayPaint.isAntiAlias = true
        overlayPaint.style = Paint.Style.FILL

        // White paints for the count (12dp) and the '+' (16dp) drawn on that overlay; the two are
        // measured separately and placed side by side.
        countTextWhitePaint = Paint()
        countTextWhitePaint.color = Color.WHITE
        countTextWhitePaint.textSize = 12.getDp2px()
        countTextWhitePaint.isAntiAlias = true
        countTextWhitePaint.style = Paint.Style.FILL

        plusSignPaint = Paint()
        plusSignPaint.color = Color.WHITE
        plusSignPaint.textSize = 16.getDp2px()
        plusSignPaint.isAntiAlias = true
        plusSignPaint.style = Paint.Style.FILL

        // White 11dp text for the today character inside the black circle.
        todayTextPaint = Paint()
        todayTextPaint.color = Color.WHITE
        todayTextPaint.textSize = 11.getDp2px()
        todayTextPaint.isAntiAlias = true
        todayTextPaint.style = Paint.Style.FILL

        imgPaint = Paint()
        imgPaint.isAntiAlias = true

    }

    //画图---------------------------------------------------------------------------------------------------------------------------------------------
    override fun onDraw(canvas: Canvas) {
        // Order matters: the grid goes first so later icons and text cover it, drawDate refills
        // the icon maps that clickView reads, and addTouchItem runs last to rebuild the touch
        // cells from the current size.
        super.onDraw(canvas)
        // 画背景网格
        drawBackgroundGrid(canvas)
        drawEmotion(canvas)
        drawDate(canvas)
        addTouchItem()
    }

    // 画背景网格
    private fun drawBackgroundGrid(canvas: Canvas) {
        // Lines are 15dp apart, start at 0 and repeat while the coordinate stays within width or
        // height. For example, a 1080px-wide view at density 3 gets vertical lines at 0, 45, …,
        // 1080, 25 in total.
        val gridSize = 15.getDp2px()

        // 画垂直线
        var x = 0f
        while (x <= width) {
            canvas.drawLine(x, 0f, x, height.toFloat(), gridPaint)
            x += gridSize
        }

        // 画水平线
        var y = 0f
        while (y <= height) {
            canvas.drawLine(0f, y, width.toFloat(), y, gridPaint)
            y += gridSize
        }
    }


    /**
     * Splits the width left after 16dp padding on each side into seven equal columns and draws the
     * six inner dividers, using the same column maths as drawDate.
     */
    fun drawVerticalLine(canvas: Canvas) {

        val leftPadding = 16.getDp2px()
        val rightPadding = 16.getDp2px()

        val availableWidth = width - leftPadding - rightPadding
        //计算所有所有的列,默认6列一共7天
        val columnWidth = availableWidth / 7

        for (i in 1..6) {
            val x = leftPadding + i * columnWidth
            canvas.drawLine(x, 0f, x, height.toFloat(), linePaint)
        }
    }

    fun drawTitleFirstLine(canvas: Canvas) {

        //计算实际有的列
        val allHorizontal = height / bigRows

        // Band height uses Int division of height by bigRows, so any leftover pixels collect below
        // the last line; e.g. height 1502 gives 300px bands and lines at 300, 600, …, 1500.
        for (i in 1..bigRows) {
            var item = allHorizontal * i
            canvas.drawLine(0f, item.toFloat(), width.toFloat(), item.toFloat(), linePaint)
        }
    }

    fun drawTitleSecondLine(canvas: Canvas) {

        //计算实际有的列
        val allHorizontal = (height / bigRows).toFloat()

        // The title strip is 28/150 of a band: with 300px bands it is 56px, the same ratio that
        // drawDate and addTouchItem use for textHorizontal.
        val textHorizontal = allHorizontal * 28 / 150

        for (i in 0..bigRows - 1) {
            var item =  textHorizontal + allHorizontal * i
            canvas.drawLine(0f, item.toFloat(), width.toFloat(), item.toFloat(), linePaint)
        }

        // Half of the band height left below the title strip. With 300px bands, (300 − 56) / 2 =
        // 122, so the second set of lines falls at 178, 478 and so on, splitting each band's icon
        // area in two.
        val secondLocked = (allHorizontal.toFloat() - textHorizontal) / 2
        for (i in 0 until bigRows) {
            var item = textHorizontal + secondLocked + allHorizontal * i
            canvas.drawLine(0f, item, width.toFloat(), item, linePaint)
        }

    }

    // 绘制时，转换颜色为半透明
    fun tintBitmapToBlack50PercentWithMatrix(sourceBitmap: Bitmap?): Bitmap? {
        // Returns a new bitmap of the same size in which every pixel keeps its shape but becomes
        // black at half its original alpha; the source is not changed. Null or recycled input, and
        // any exception while creating or drawing, give null instead of throwing.
        try {
            if (sourceBitmap == null || sourceBitmap.isRecycled) {
                return null
            }

            val width = sourceBitmap.width
            val height = sourceBitmap.height
            // Keeps the source config where there is one and otherwise uses ARGB_8888, which has
            // the alpha channel needed for the halved transparency.
            val resultBitmap = Bitmap.createBitmap(width, height, sourceBitmap.config ?: Bitmap.Config.ARGB_8888)

            // 使用ColorMatrix来调整颜色，alpha值为0.5，颜色设为黑色
            val colorMatrix = ColorMatrix()
            // 设置颜色为黑色（RGB都设为0），alpha减半
            colorMatrix.setScale(0f, 0f, 0f, 0.5f) // 最后一个参数是alpha的缩放

            // The scale matrix multiplies red, green and blue by 0 and alpha by 0.5, so an opaque
            // pixel (alpha 255) becomes black with an alpha of about 128.
            val paint = Paint().apply {
                isAntiAlias = true
                colorFilter = ColorMatrixColorFilter(colorMatrix)
            }

            val canvas = Canvas(resultBitmap)
            canvas.drawBitmap(sourceBitmap, 0f, 0f, paint)
            return resultBitmap
        } catch (e: Exception) {
            return null
        }
    }

    // 绘制 日期 图标
    fun drawDate(canvas: Canvas){

        // The squares are rebuilt from scratch on every draw, so clickView only tests icons that
        // are visible now, and a day whose icon has gone can no longer be tapped.
        titleIconRects.clear()
        lockIconRects.clear()
        addIconRects.clear()

        // 计算基础参数
        val leftPadding = 16.getDp2px()
        val rightPadding = 16.getDp2px()
        val availableWidth = width - leftPadding - rightPadding
        // Same column maths as drawVerticalLine: with width 1080 at density 3, (1080 − 96) / 7 ≈
        // 140.6px per column.
        val columnWidth = availableWidth / 7
        val allHorizontal = (height / bigRows).toFloat()

        // 标题行高度（应与 drawTitleSecondLine 中的 textHorizontal 保持一致）
        val textHorizontal = allHorizontal * 28  / 150

        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // Each day reserves a vertical stack of number, 8dp gap, 40dp upper icon, 10dp gap and
        // 40dp lower icon, whether or not the icons are drawn; numberGap then separates one week
        // row from the next.
        val iconSize = 40.getDp2px()  // 图标大小
        val iconSpacing = 8.getDp2px()  // 日期文字与图标的距离
        val iconMargin = 10.getDp2px()  // 上下两个图标的距离
        val numberGap = 10.getDp2px()  // 与上一行底部的距离

        // Tracks the lowest y used so far by any day in each week row, rows 0 to 5. A 31-day month
        // whose 1st is a Sunday reaches position 36, which is row 5, so six slots cover every
        // month.
        var lastRightY = FloatArray(6) { 0f }

        // 获取FontMetrics用于精确计算
        val fontMetrics = textPaint.fontMetrics
        // Full font-box height from top to bottom; the number is centred on baseY using half of
        // this value.
        val textHeight = fontMetrics.bottom - fontMetrics.top // 文本总高度

        // Built from the current time with only year, month and day replaced, so DAY_OF_WEEK gives
        // the weekday of the 1st of the displayed month.
        val tempCalendar = GregorianCalendar()
        tempCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
        tempCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
        tempCalendar.set(Calendar.DAY_OF_MONTH, 1)
        val firstDayOfWeek = tempCalendar.get(Calendar.DAY_OF_WEEK)

        // 每周从周一开始
        val startPosition = when (firstDayOfWeek) {
            // Maps the weekday to a Monday-first column. A month whose 1st is a Wednesday gets
            // startPosition 2, so day 1 sits in column 2 of row 0.
            Calendar.MONDAY -> 0
            Calendar.TUESDAY -> 1
            Calendar.WEDNESDAY -> 2
            Calendar.THURSDAY -> 3
            Calendar.FRIDAY -> 4
            Calendar.SATURDAY -> 5
            Calendar.SUNDAY -> 6
            else -> 0
        }


        val textbottom = textPaint.fontMetrics.bottom
        val texttop = textPaint.fontMetrics.top
        val bottmestop = textPaint.fontMetrics.bottom

        // Days are visited in ascending order, so every day of a row is laid out before the first
        // day of the next row reads that row's final lastRightY value.
        for (day in 1..maxDay) {

            // 计算当前天的网格位置
            val position = startPosition + day - 1
            // With startPosition 2, day 6 has position 7, giving column 0 of row 1, and day 31 has
            // position 32, giving column 4 of row 4.
            val col = position % 7
            val row = position / 7

            // Horizontal centre of the column; the number, the today circle and both icons are
            // centred on it.
            val baseX = col * columnWidth + leftPadding + columnWidth / 2

            // 日期文字区域的顶部
            val baseY: Float = if (row == 0) {
                // The first row sits a fixed fraction into the title strip. Later rows start 10dp
                // below the lowest point reached by the row above, so rows are spaced by the icon
                // stacks and not by the band height.
                0.7f * textHorizontal
            } else {
                lastRightY[row - 1] + numberGap
            }

            // Same year and month as calendar with this day. The time of day is the current one,
            // which isFutureDate strips before comparing.
            val targetCalendar = GregorianCalendar()
            targetCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
            targetCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
            targetCalendar.set(Calendar.DAY_OF_MONTH, day)

            // This date string is the key for the dataBean lookup and for all three square maps,
            // so drawDate and clickView must both derive it through TimeUtils.milliToYearMonthDay.
            val year_month_day = TimeUtils.milliToYearMonthDay(targetCalendar.timeInMillis)

            val isFuture = isFutureDate(targetCalendar as GregorianCalendar)

            //当前行已占用的底部位置
            var nextLockTop = lastRightY[row]

            // Compares calendar's year and month with now and the loop day with today's day of
            // month; when true, the circle badge replaces the number drawn at the end of the loop.
            val isTodayValue = isToday(calendar as GregorianCalendar, day)
            // 绘制今天的标记
            if (isTodayValue) {
                // The circle is slightly larger than the number's font box: half its height plus
                // 2dp.
                val circleRadius = textHeight / 2 + 2.getDp2px()

                // This works out to the baseline a normal number would use plus the middle of
                // ascent and descent, i.e. the visual centre of the glyphs, so the badge sits
                // where the number would have been.
                val circleCenterY = (fontMetrics.ascent + fontMetrics.descent) / 2 + (baseY + textHeight / 2 - fontMetrics.bottom)

                canvas.drawCircle(baseX, circleCenterY, circleRadius, todayCirclePaint)

                val chineseText = "今"
                val textWidthToday = todayTextPaint.measureText(chineseText)

                // This baseline centres the today character on the circle by offsetting it by the
                // middle of its own ascent and descent.
                val todayTextY = circleCenterY - (todayTextPaint.fontMetrics.ascent + todayTextPaint.fontMetrics.descent) / 2

                canvas.drawText(chineseText, baseX - textWidthToday / 2, todayTextY, todayTextPaint)
            }

            // This local shadows the field of the same name. It holds the first entry in dataBean
            // whose date equals the key, or null when there is none.
            val dataBean = getEmotionBeanForDay(year_month_day)

            val selfList = dataBean?.selfEmotions
            val otherList = dataBean?.otherEmotions

            // Missing lists count as zero, so the '+N' overlay appears only when a list has at
            // least two entries.
            val safeSelfCount = selfList?.size ?: 0
            var safeOtherCount = otherList?.size ?: 0

            // The icon x is cut to whole pixels because drawIconWithSize takes Int coordinates;
            // the hit squares below use the same truncated x.
            var iconStartX = (baseX - iconSize / 2).toInt()
            // 上图标的顶部位置
            var iconTopY = baseY + textHeight / 2 + iconSpacing
            // iconTopY stays a Float for layout and hit squares; iconStartY is its truncated copy
            // for drawing.
            var iconStartY = iconTopY.toInt()

            // 上图标：本人心情，没有记录且不是未来日期时为添加图标
            val selfBitmap = if (!selfList.isNullOrEmpty()) {
                // Only the first emotion id picks the icon, whatever the list length.
                val emotionId = selfList?.firstOrNull() ?: 1
                getTitleIconBitmap(true,emotionId)
            } else if( !isFuture ){
                addIconBm
            } else null

            // 上图标（本人心情或添加图标）
            selfBitmap?.let { bitmap ->
                drawIconWithSize(
                    canvas,
                    bitmap,
                    iconStartX,
                    iconStartY,
                    iconSize.toInt(),
                    iconSize.toInt(),
                )

                // The hit area covers the full 40dp square, while drawIconWithSize draws inside it
                // with a 2dp inset.
                val iconRect = RectF(
                    iconStartX.toFloat(),
                    iconTopY,
                    iconStartX + iconSize,
                    iconTopY + iconSize
                )

                // When there are own entries, the square becomes a detail target. Otherwise the
                // square shows the add icon and goes into addIconRects.
                if (selfList != null && selfList?.isNotEmpty() == true){
                    titleIconRects[year_month_day] = iconRect

                    // 数量更多画一个遮罩，使用矩形
                    if(safeSelfCount > 1 ){

                        // The overlay darkens the same square as the hit area before the count is
                        // written on top; e.g. three entries show '+3'.
                        val rectF = RectF(
                            iconStartX.toFloat(),
                            iconTopY,
                            iconStartX + iconSize,
                            iconTopY + iconSize
                        )

                        canvas.drawRect(rectF, overlayPaint)

                        // 绘制数量文字和加号
                        val countText = "$safeSelfCount"
                        val plusText = "+"

                        val plusTextWidth = plusSignPaint.measureText(plusText)
                        val countTextWidth = countTextWhitePaint.measureText(countText)

                        // Centres the combined width of '+' and the count inside the icon square.
                        val startX = iconStartX + (iconSize - (plusTextWidth + countTextWidth)) / 2

                        // Each text gets its own baseline that puts the centre of its font box on
                        // the icon's vertical middle, since the two paints have different sizes.
                        val plusTextY = iconTopY + iconSize / 2 + (plusSignPaint.fontMetrics.bottom - plusSignPaint.fontMetrics.top) / 2 - plusSignPaint.fontMetrics.bottom

                        val countTextY = iconTopY + iconSize / 2 + (countTextWhitePaint.fontMetrics.bottom - countTextWhitePaint.fontMetrics.top) / 2 - countTextWhitePaint.fontMetrics.bottom

                        canvas.drawText(
                            plusText,
                            startX,
                            plusTextY,
                            plusSignPaint
                        )

                        canvas.drawText(
                            countText,
                            startX + plusTextWidth,
                            countTextY,
                            countTextWhitePaint
                        )
                    }
                } else {
                    addIconRects[year_month_day] = iconRect
                }
            }

            // Moves to the bottom of the upper slot even when no upper icon was drawn (a future
            // day with no entries), so both slots keep fixed positions.
            iconTopY += iconSize

            nextLockTop = maxOf(nextLockTop, iconTopY)

            // After the 10dp gap, iconTopY is the top of the lower slot.
            iconTopY += iconMargin

            // 下图标（对方心情）
            if (!otherList.isNullOrEmpty()) {
                // The lower slot shows the other person's first emotion; its square goes into
                // lockIconRects, which clickView opens with extra_ISSELF false.
                iconStartY = iconTopY.toInt()

                val emotionId = otherList?.firstOrNull() ?: 1
                val bitmap = getTitleIconBitmap(false,emotionId)
                drawIconWithSize(
                    canvas,
                    bitmap,
                    iconStartX,
                    iconStartY,
                    iconSize.toInt(),
                    iconSize.toInt(),
                )

                lockIconRects[year_month_day] = RectF(
                    iconStartX.toFloat(),
                    iconTopY,
                    iconStartX + iconSize,
                    iconTopY + iconSize
                )

                // Same '+N' overlay as on the upper icon, shown for two or more entries.
                if(safeOtherCount > 1 ){

                    val rectF = RectF(
                        iconStartX.toFloat(),
                        iconTopY,
                        iconStartX + iconSize,
                        iconTopY + iconSize
                    )

                    canvas.drawRect(rectF, overlayPaint)

                    // 绘制数量文字和加号
                    val countText = "$safeOtherCount"
                    val plusText = "+"

                    val countTextWidth = countTextWhitePaint.measureText(countText)
                    val plusTextWidth = plusSignPaint.measureText(plusText)

                    val startX = iconStartX + (iconSize - (plusTextWidth + countTextWidth)) / 2
                    val countTextY = iconTopY + iconSize / 2 + (countTextWhitePaint.fontMetrics.bottom - countTextWhitePaint.fontMetrics.top) / 2 - countTextWhitePaint.fontMetrics.bottom

                    val plusTextY = iconTopY + iconSize / 2 + (plusSignPaint.fontMetrics.bottom - plusSignPaint.fontMetrics.top) / 2 - plusSignPaint.fontMetrics.bottom

                    canvas.drawText(
                        plusText,
                        startX,
                        plusTextY,
                        plusSignPaint
                    )

                    canvas.drawText(
                        countText,
                        startX + plusTextWidth,
                        countTextY,
                        countTextWhitePaint
                    )
                }
            }

            // The bottom of the lower slot counts even when nothing was drawn there, so each day
            // reserves room for two icons. For example, with a 60px font box at density 3, a row
            // ends 30 + 24 + 120 + 30 + 120 = 324px below its baseY.
            lastRightY[row] = maxOf(nextLockTop, iconTopY + iconSize)

            // 如果不是今天，绘制普通的数字
            if (!isTodayValue) {
                // The baseline centres the font box on baseY, which is why the icons start half a
                // text height below baseY.
                val dayText = day.toString()
                val textWidthStr = textPaint.measureText(dayText)
                val textY = baseY + textHeight / 2 - fontMetrics.bottom
                canvas.drawText(dayText, baseX - textWidthStr / 2, textY, textPaint)
            }
        }
    }

    /**
     * 判断是否是今天
     */
    public fun isToday(compairCalendar: GregorianCalendar, day: Int): Boolean {
        // Only the day number is passed in; year and month come from the given calendar, and its
        // own day and time fields are ignored.
        val today = GregorianCalendar()
        return compairCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                compairCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                day == today.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * 判断是否是未来的日期（晚于今天）
     * @param dayCalendar 要检查的日期日历
     * @return true 如果是未来日期，false 否则
     */
    private fun isFutureDate(dayCalendar: GregorianCalendar): Boolean {
        // 获取今天的日期（不包含时间）
        val today = GregorianCalendar()
        // Both sides are cut to midnight so only the calendar day matters. Tomorrow at 00:00 is
        // after today at 00:00 and counts as future, while any time earlier today does not.
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MILLISECOND, 0)

        // 复制要检查的日期
        val checkDate = GregorianCalendar()
        // Copies the instant into a new calendar so that truncating does not change the caller's
        // object.
        checkDate.timeInMillis = dayCalendar.timeInMillis
        checkDate.set(Calendar.HOUR_OF_DAY, 0)
        checkDate.set(Calendar.MINUTE, 0)
        checkDate.set(Calendar.SECOND, 0)
        checkDate.set(Calendar.MILLISECOND, 0)

        // 如果检查日期晚于今天，则是未来日期
        return checkDate.after(today)
    }

    /**
     * Scans the list in order, so if several entries share a date only the first is used; null
     * data or a null list gives null.
     */
    private fun getEmotionBeanForDay(dayKey: String): EmotionBean? {
        return dataBean?.dataMap?.firstOrNull { it.date == dayKey }
    }

    /**
     * Hit squares from the last drawDate, keyed by date string, for own-mood, other-person and add
     * icons. They are initialised after the init block in declaration order, and nothing in init
     * touches them.
     */
    private val titleIconRects = mutableMapOf<String, RectF>()
    private val lockIconRects = mutableMapOf<String, RectF>()
    private val addIconRects = mutableMapOf<String, RectF>()

    /**
     * Builds two stacked cells per day from the band layout. Below the 28/150 title strip, each
     * half of the rest of the band becomes one cell; e.g. 300px bands give cells from 56 to 178
     * and from 178 to 300 in row 0.
     */
    fun addTouchItem() {
        touchItemList.clear()
        val leftPadding = 16.getDp2px()
        val rightPadding = 16.getDp2px()
        val availableWidth = width - leftPadding - rightPadding
        val columnWidth = availableWidth / 7
        val allHorizontal = (height / bigRows).toFloat()
        val textHorizontal = allHorizontal * 28 / 150
        // 只计算当前月份的天数
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        val rowHeight = allHorizontal
        val halfHeight = (rowHeight - textHorizontal) / 2

        for (day in 1..maxDay) {
            val tempCalendar = GregorianCalendar()
            tempCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
            tempCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
            tempCalendar.set(Calendar.DAY_OF_MONTH, day)

            var date = TimeUtils.milliToYearMonthDay(tempCalendar.timeInMillis)

            // Column and row come from day − 1 alone, so day 1 is always in column 0 here.
            val position = day - 1
            val col = position % 7
            val row = position / 7

            val left = col * columnWidth + leftPadding
            val right = left + columnWidth
            val topSelf = row * allHorizontal + textHorizontal
            val bottomSelf = topSelf + halfHeight
            val topOther = bottomSelf
            val bottomOther = topOther + halfHeight

            // The upper cell is stored with isMine false and the lower one with isMine true;
            // clickView compares this flag with each emotionList entry's is_mine.
            val touchSelf = TouchDiaryItemBean()
            touchSelf.rectF = RectF(left, topSelf, right, bottomSelf)
            touchSelf.date = date
            touchSelf.isMine = false

            val touchOther = TouchDiaryItemBean()
            touchOther.rectF = RectF(left, topOther, right, bottomOther)
            touchOther.date = date
            touchOther.isMine = true

            touchItemList.add(touchSelf)
            touchItemList.add(touchOther)
        }
    }

    fun drawEmotion(canvas: Canvas){

        // emotionList is reset here on every draw, before drawDate runs.
        emotionList.clear()

        // 计算基础参数
        val leftPadding = 16.getDp2px()
        val availableWidth = width
        val allHorizontal = height / bigRows
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        dataBean?.dataMap?.let {
            for (day in 1..maxDay) {
                val tempCalendar = GregorianCalendar()
                tempCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
                tempCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
                tempCalendar.set(Calendar.DAY_OF_MONTH, day)
            }
        }
    }

    /**
     * Draws at the bitmap's own pixel size with its top-left corner at x, y, unlike
     * drawIconWithSize, which scales into a box.
     */
    fun drawIcon(canvas: Canvas, bitmap: Bitmap, x: Float, y: Float,) {
        canvas.drawBitmap(bitmap, x, y,imgPaint)
    }

    // 在指定尺寸的列
    fun drawIconWithSize(canvas: Canvas, bitmap: Bitmap, x: Int, y: Int, columnWith: Int, columnHeight: Int) {
        // Scales the whole bitmap into a box whose left, top and bottom are inset by 2dp; only an
        // oversize bitmap that is taller than the box keeps its aspect ratio.
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height

        // 源矩形（原图的实际尺寸）
        val srcRect = Rect(0, 0, bitmapWidth, bitmapHeight)

        // 目标矩形（显示区域）
        val insetPx = ctx.dp2px(2f)
        val leftF = x.toFloat() + insetPx
        val topF = y.toFloat() + insetPx
        // A bitmap taller than the box is narrowed in proportion, using Int arithmetic, and
        // otherwise the full box width is used. With a 120px box at density 3 and a 200 by 300
        // bitmap, 120 * 200 / 300 = 80, giving left x+6, top y+6, right x+80, bottom y+114.
        val renderWidth = if (bitmap.width > columnWith || bitmap.height > columnHeight) {
            if (bitmap.height > columnHeight) {
                columnHeight * bitmap.width / bitmap.height
            } else {
                columnWith
            }
        } else {
            columnWith
        }

        val left = leftF.toInt()
        val top = topF.toInt()
        // The right edge is measured from x, not from the inset left edge, and gets no inset.
        val right = x + renderWidth
        val bottom = ((y + columnHeight).toFloat() - insetPx).toInt()

        val dstRect = Rect(left, top, right, bottom)

        canvas.drawBitmap(bitmap, srcRect, dstRect,imgPaint)
    }


    fun updateCalendar(calendar: GregorianCalendar) {
        // Copies only the instant and keeps this view's own calendar instance; postInvalidate
        // schedules onDraw, which rebuilds the layout and hit squares for the new month.
        this.calendar.timeInMillis = calendar.timeInMillis
        postInvalidate()
    }

    fun updateData(dataObj: DiaryHomeDayBean?) {

        // Wraps the day list in a new DiaryHomeBean; null input leaves dataMap null, so days show
        // no mood icons and get add icons up to today. No redraw is requested, so the change
        // appears on the next onDraw, such as one triggered by updateCalendar.
        var newDataBean = DiaryHomeBean()
        newDataBean.dataMap = dataObj?.list
        dataBean = newDataBean
    }

    fun clickView() {

        // Walks the month's days and stops at the first square containing the last lift point,
        // checking own, other and add squares in that order for each day; the bounds are inclusive
        // on every side.
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        for (day in 1..maxDay) {
            val tempCalendar = GregorianCalendar()
            tempCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
            tempCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
            tempCalendar.set(Calendar.DAY_OF_MONTH, day)

            val yearMonthDay = TimeUtils.milliToYearMonthDay(tempCalendar.timeInMillis)
            // Activities receive the date formatted as yyyy-MM-dd under the extra_date key.
            val displayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(tempCalendar.time)

            // An own-mood icon opens the detail screen with extra_ISSELF true; the return keeps
            // later checks from also firing.
            titleIconRects[yearMonthDay]?.let { rect ->
                if (clickX >= rect.left && clickX <= rect.right &&
                    clickY >= rect.top && clickY <= rect.bottom) {
                    val intent = Intent(ctx, DiaryFoodDetailActivity::class.java)
                    intent.putExtra("extra_date", displayDate)
                    intent.putExtra("extra_ISSELF", true)
                    ctx.startActivity(intent)
                    return
                }
            }

            lockIconRects[yearMonthDay]?.let { rect ->
                if (clickX >= rect.left && clickX <= rect.right &&
                    clickY >= rect.top && clickY <= rect.bottom) {
                    val intent = Intent(ctx, DiaryFoodDetailActivity::class.java)
                    intent.putExtra("extra_date", displayDate)
                    intent.putExtra("extra_ISSELF", false)
                    ctx.startActivity(intent)
                    return
                }
            }

            addIconRects[yearMonthDay]?.let { rect ->
                if (clickX >= rect.left && clickX <= rect.right &&
                    clickY >= rect.top && clickY <= rect.bottom) {

                    val checkCalendar = GregorianCalendar()
                    checkCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
                    checkCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
                    checkCalendar.set(Calendar.DAY_OF_MONTH, day)

                    // drawDate never gives a future day an add square, but the date is checked
                    // again before the entry screen is opened.
                    if (!isFutureDate(checkCalendar)) {
                        val intent = Intent(ctx, DiaryFoodActivity::class.java)
                        intent.putExtra("extra_date", displayDate)
                        ctx.startActivity(intent)
                    }
                    return
                }
            }
        }

        // Reached only when no icon square matched, for example before the first draw, when all
        // three maps are empty.
        val clickCalendar = GregorianCalendar()

        for (item in touchItemList) {
            item.rectF!!.run {
                if (clickX > left && clickX < right && clickY < bottom && clickY > top) {

                    if (item.date.isNullOrEmpty()) return
                    if(TimeUtils.dateToMillis(item.date!!) > clickCalendar.timeInMillis) return

                    for (dian in emotionList) {
                        if (!dian?.date.isNullOrEmpty()) {
                            if (item.date!! == dian.date && item.isMine == dian.is_mine) {
                                return
                            }
                        }
                    }
                    return
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Only the lift position is kept. It is stored before super.onTouchEvent because that
        // default handling is what triggers the click listener and clickView.
        if (event.action == MotionEvent.ACTION_UP) {
            clickX = event.x
            clickY = event.y
        }
        // Returns the default result, which for a clickable view consumes the gesture so that
        // ACTION_UP is delivered.
        return super.onTouchEvent(event)
    }

    private fun getTitleIconBitmap(isSelf: Boolean, emotionId: Int): Bitmap {
        // Ids 1 to 7 index the mood lists at emotionId − 1, so id 3 takes the third image; any
        // other id uses a default image chosen by the current user's sex.
        val iconResId = if (emotionId in 1..7) {
            // 如果有情绪ID，根据情绪ID从对应的列表中获取图标
            if (isSelf) {
                // 自己的情绪ID，根据当前用户性别从对应列表中获取
                if (CacheUtils.getUser().sex == 1) {
                    // Sex value 1 selects the boy list, and any other value selects the girl list.
                    context.getDiaryBoyListMood()[emotionId - 1]
                } else {
                    context.getDiaryGrilListMood()[emotionId - 1]
                }
            } else {
                // 对方的情绪ID，根据对方性别从对应列表中获取
                if (CacheUtils.getUser().matchInfo?.otherUser?.sex == 1) {
                    // For the other person, a missing matchInfo or otherUser makes this comparison
                    // false and selects the girl list.
                    context.getDiaryBoyListMood()[emotionId - 1]
                } else {
                    context.getDiaryGrilListMood()[emotionId - 1]
                }
            }
        } else {
            // 没有有效的情绪ID，使用默认图标
            if (CacheUtils.getUser().sex == 1){
                R.mipmap.dia_mood_boy_one
            }else{
                R.mipmap.dia_mood_girl_one
            }
        }
         // Decodes a new bitmap from resources on each call, and drawDate calls it for every day
         // with entries on every draw; a null result falls back to titleIconBm.
         var bitmap = BitmapFactory.decodeResource(resources, iconResId, null)
         if(bitmap == null){
             bitmap = titleIconBm
         }
         return bitmap
    }

}

/** dp → px as a Float, for paint sizes. */
private fun Number.getDp2px(): Float = dp2px(toFloat())
