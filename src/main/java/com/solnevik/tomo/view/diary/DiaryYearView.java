/*
 * Draws one month grid of a year calendar, where a day with diary mood data shows a mood icon in
 * place of its day number. Construction decodes the mood images into a map keyed from 1 and
 * pre-scales each one into two size caches. The YearView base then calls the drawing hooks, which
 * read a YearDayData from each day's scheme object and draw two stacked icons, one centred icon,
 * or a small day number. An ACTION_DOWN touch is mapped to a grid cell using header and padding
 * sizes read by reflection from the library delegate; those sizes are cached until the next
 * measure pass.
 */
package com.solnevik.tomo.view.diary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.YearView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.utils.CacheUtils;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 年视图 - 用于显示年视图单个日期的自定义View
 * 基于CalendarView的YearView进行封装，加载并绘制表情
 */
public class DiaryYearView extends YearView {
    
    /**
     * One paint with anti-aliasing and bitmap filtering draws every mood icon, whatever its size.
     */
    private Paint mEmotionPaint;
    private Paint mNumberPaint;
    
    // 缓存表情资源
    private Map<Integer, Bitmap> mEmotionBitmaps;
    
    // 缓存缩放后的表情Bitmap，避免重复创建
    private Map<Integer, Bitmap> mScaledEmotionBitmaps15; // 15dp单个表情
    private Map<Integer, Bitmap> mScaledEmotionBitmaps10; // 10dp重叠表情

    /**
     * Called from onTouchEvent at the press with the day under the finger; when null, touches only
     * reach the base class.
     */
    private OnDateClickListener mOnDateClickListener;

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.mOnDateClickListener = listener;
    }

    // 表情大小（dp）
    private int mSingleEmotionSize = 15;  // 单个表情大小
    /**
     * These dp sizes are converted to pixels once at construction to fill the caches and again on
     * each overlay draw, so the two stay in step only while these fields keep their values.
     */
    private int mOverlayEmotionSize = 10; // 重叠表情大小
    
    // 日期文字大小（sp）- 缩小显示
    private int mDateTextSize = 9;
    
    // 缓存计算结果，避免重复计算
    private int mCachedMonthViewTop = -1;
    private int mCachedPaddingLeft = -1;

    /**
     * The maps must exist before init() runs, because init() decodes and scales straight into
     * them.
     */
    public DiaryYearView(Context context) {
        super(context);
        mEmotionPaint = new Paint();
        mNumberPaint = new Paint();
        mEmotionBitmaps = new HashMap<>();
        mScaledEmotionBitmaps15 = new HashMap<>();
        mScaledEmotionBitmaps10 = new HashMap<>();
        init();
        // Setting a click listener makes the view clickable, so the base onTouchEvent claims
        // ACTION_DOWN and later events of the same gesture keep arriving here.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 空点击监听
            }
        });
    }

    public interface OnDateClickListener {
        void onDateClick(Calendar calendar);
    }

    private void init() {
        mEmotionPaint.setAntiAlias(true);
        mEmotionPaint.setFilterBitmap(true);
        
        mNumberPaint.setAntiAlias(true);
        mNumberPaint.setTextAlign(Paint.Align.CENTER);
        mNumberPaint.setColor(0xff474c38);
        mNumberPaint.setFakeBoldText(true);
        
        // 加载表情资源
        initEmotionBitmaps();
        
        // 预先缩放表情Bitmap（在初始化时创建，避免在绘制时重复创建）
        preScaleEmotionBitmaps();
    }

    private void initEmotionBitmaps() {
        // 根据用户性别选择表情资源顺序
        int[] emotionResIds;
        // The user's sex is read once, at construction, so the icon order stays fixed for the life
        // of this view; with sex 1, the images at positions 2 and 3 trade places compared with the
        // other list.
        if (CacheUtils.INSTANCE.getUser().getSex() == 1) {
            emotionResIds = new int[]{
                    R.mipmap.dia_mood_boy_one,
                    R.mipmap.dia_mood_boy_three,
                    R.mipmap.dia_mood_boy_twee,
                    R.mipmap.dia_mood_boy_four,
                    R.mipmap.dia_mood_boy_five,
                    R.mipmap.dia_mood_boy_six,
                    R.mipmap.dia_mood_boy_seven
            };
        } else {
            emotionResIds = new int[]{
                    R.mipmap.dia_mood_boy_one,
                    R.mipmap.dia_mood_boy_twee,
                    R.mipmap.dia_mood_boy_three,
                    R.mipmap.dia_mood_boy_four,
                    R.mipmap.dia_mood_boy_five,
                    R.mipmap.dia_mood_boy_six,
                    R.mipmap.dia_mood_boy_seven
            };
        }

        // Keys are position plus one, so ids run 1 to 7; a failed decode leaves its id missing,
        // and every draw path then skips that id.
        for (int i = 0; i < emotionResIds.length; i++) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), emotionResIds[i]);
                if (bitmap != null) {
                    // 存储原始Bitmap，key为表情ID（ID从1开始，索引+1）
                    mEmotionBitmaps.put(i + 1, bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 预先缩放表情Bitmap，避免在绘制时重复创建
     */
    private void preScaleEmotionBitmaps() {
        // Both sizes are in pixels for the current density, e.g. 15dp becomes 30px at a density of
        // 2.
        int size15Px = CalendarUtil.dipToPx(getContext(), mSingleEmotionSize);
        int size10Px = CalendarUtil.dipToPx(getContext(), mOverlayEmotionSize);
        
        for (Map.Entry<Integer, Bitmap> entry : mEmotionBitmaps.entrySet()) {
            Bitmap originalBitmap = entry.getValue();
            // Only live originals are scaled, so the caches never hold more keys than
            // mEmotionBitmaps.
            if (originalBitmap != null && !originalBitmap.isRecycled()) {
                // 预先缩放15dp大小的Bitmap（单个表情）
                Bitmap scaled15 = Bitmap.createScaledBitmap(originalBitmap, size15Px, size15Px, true);
                mScaledEmotionBitmaps15.put(entry.getKey(), scaled15);
                
                // 预先缩放10dp大小的Bitmap（重叠表情）
                Bitmap scaled10 = Bitmap.createScaledBitmap(originalBitmap, size10Px, size10Px, true);
                mScaledEmotionBitmaps10.put(entry.getKey(), scaled10);
            }
        }
    }
    
    /**
     * 清理缩放后的Bitmap
     */
    private void clearScaledBitmaps() {
        // Only the scaled copies are recycled; the originals stay in mEmotionBitmaps, so
        // drawOverlayEmotions can rebuild the cache entries lazily if the view draws again.
        for (Bitmap bitmap : mScaledEmotionBitmaps15.values()) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        mScaledEmotionBitmaps15.clear();
        
        for (Bitmap bitmap : mScaledEmotionBitmaps10.values()) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        mScaledEmotionBitmaps10.clear();
    }

    /**
     * Receives the cell's top-left corner, turns it into a centre point, and hands the data to the
     * shared icon routine.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // 检查数据是否存在
        if (calendar.getSchemeObj() == null) {
            return;
        }

        // The scheme object must be a YearDayData, or this cast throws.
        YearDayData data = (YearDayData) calendar.getSchemeObj();

        // 计算中心位置
        int centerX = x + mItemWidth / 2;
        int centerY = y + mItemHeight / 2;

        // 绘制表情
        drawEmotionsAndNumbers(canvas, data, centerX, centerY);
    }
    
    /**
     * 绘制已选中的日期
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // 检查数据是否存在
        if (calendar.getSchemeObj() == null) {
            // Without data nothing is drawn here, and true is still returned.
            return true;
        }

        YearDayData data = (YearDayData) calendar.getSchemeObj();

        // 计算中心位置
        int centerX = x + mItemWidth / 2;
        int centerY = y + mItemHeight / 2;

        // 绘制表情
        drawEmotionsAndNumbers(canvas, data, centerX, centerY);
        
        // A selected cell with data draws exactly like an unselected one, since both go through
        // drawEmotionsAndNumbers.
        return true;
    }
    
    /**
     * 绘制日期文字（覆盖默认的日期文字绘制）
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // 如果有日记表情数据，不绘制日期数字
        if (calendar.getSchemeObj() != null) {
            // Any list element counts here, even an id that the icon code will not draw; such a
            // cell therefore shows neither icon nor number.
            YearDayData data = (YearDayData) calendar.getSchemeObj();
            int selfCount = data.selfEmotions != null ? data.selfEmotions.size() : 0;
            int otherCount = data.otherEmotions != null ? data.otherEmotions.size() : 0;
            
            if (selfCount + otherCount > 0) {
                // 有日记数据，不绘制日期数字
                return;
            }
        }
        
        // 没有日记数据时，使用默认样式绘制日期文字，但使用更小的文字大小
        android.graphics.Paint textPaint;
        // The paint is chosen in the same order as the base look: selected first, then scheme,
        // then current day, current month or other month.
        if (isSelected) {
            textPaint = hasScheme ? mSchemeTextPaint : mSelectTextPaint;
        } else if (hasScheme) {
            textPaint = calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint;
        } else {
            textPaint = calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
        }
        
        // 临时修改文字大小（9sp）
        float originalSize = textPaint.getTextSize();
        // These paints belong to the base class and are shared with other cells, so the size is
        // changed only for this one call and set back afterwards.
        textPaint.setTextSize(CalendarUtil.spToPx(getContext(), mDateTextSize));
        
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        // Centred horizontally, because the base paints are expected to use centre alignment; the
        // baseline comes from the base class offset plus the cell top.
        canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, textPaint);
        
        // 恢复文字大小
        textPaint.setTextSize(originalSize);
    }

    @Override
    protected void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int w, int h) {
        // 绘制月份名称
        String monthTitle = getContext().getResources().getStringArray(com.haibin.calendarview.R.array.month_string_array)[month - 1];
        // The month number is 1-based, so month 1 reads index 0; the title sits half a cell width
        // in from x, moved 3dp to the left.
        canvas.drawText(monthTitle, x + mItemWidth / 2 - CalendarUtil.dipToPx(getContext(), 3f), y + mMonthTextBaseLine, mMonthTextPaint);
    }

    @Override
    protected void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height) {
        // 绘制星期标题
        canvas.drawText(getContext().getResources().getStringArray(com.haibin.calendarview.R.array.year_view_week_string_array)[week], x + width / 2, y + mWeekTextBaseLine, mWeekTextPaint);
    }

    /**
     * 绘制表情
     */
    private void drawEmotionsAndNumbers(Canvas canvas, YearDayData data, int centerX, int centerY) {
        // 获取表情列表
        List<Integer> selfEmotions = data.selfEmotions;
        List<Integer> otherEmotions = data.otherEmotions;

        // 计算总数
        int selfCount = selfEmotions != null ? selfEmotions.size() : 0;
        int otherCount = otherEmotions != null ? otherEmotions.size() : 0;
        int totalCount = selfCount + otherCount;

        // Both lists null or empty means nothing to draw, and onDrawText shows the day number
        // instead.
        if (totalCount == 0) {
            // 没有数据
            return;
        }

        // 获取表情（取第一个）
        int selfEmotionId = (selfEmotions != null && !selfEmotions.isEmpty()) ? selfEmotions.get(0) : -1;
        // Only the first element of each list is drawn; -1 marks a missing list, and only positive
        // ids count as icons.
        int otherEmotionId = (otherEmotions != null && !otherEmotions.isEmpty()) ? otherEmotions.get(0) : -1;

        // 判断是否重叠
        boolean isOverlap = (selfEmotionId > 0 && otherEmotionId > 0);
        // Exactly one positive id gives a single icon, e.g. self [3] and other [] draws id 3
        // centred; two non-positive ids draw nothing.
        boolean hasSingle = (selfEmotionId > 0 && otherEmotionId <= 0) || (selfEmotionId <= 0 && otherEmotionId > 0);

        if (isOverlap) {
            // 重叠显示：15dp + 10dp
            drawOverlayEmotions(canvas, selfEmotionId, otherEmotionId, centerX, centerY);
        } else if (hasSingle) {
            // 单个显示
            int emotionId = selfEmotionId > 0 ? selfEmotionId : otherEmotionId;
            drawCenterEmotion(canvas, emotionId, centerX, centerY);
        }
    }

    /**
     * 绘制重叠表情
     * 第一个表情15dp，第二个表情10dp居中叠在其上
     */
    private void drawOverlayEmotions(Canvas canvas, int selfEmotionId, int otherEmotionId, int centerX, int centerY) {
        int size15Px = CalendarUtil.dipToPx(getContext(), mSingleEmotionSize);
        int size10Px = CalendarUtil.dipToPx(getContext(), mOverlayEmotionSize);

        // 向上偏移8dp
        int adjustHeight = CalendarUtil.dipToPx(getContext(), 8f);

        // 水平居中
        int leftAlignPx = size15Px / 2;
        
        // 第一个表情15x15dp（从缓存中获取已缩放的Bitmap）
        Bitmap firstBitmap = mScaledEmotionBitmaps15.get(selfEmotionId);
        // A cache miss, for example after onDetachedFromWindow cleared the cache, rebuilds the
        // 15dp copy from the original and stores it for later draws.
        if (firstBitmap == null) {
            // 如果缓存中没有，则创建缩放后的Bitmap并缓存
            Bitmap original = mEmotionBitmaps.get(selfEmotionId);
            if (original != null && !original.isRecycled()) {
                firstBitmap = Bitmap.createScaledBitmap(original, size15Px, size15Px, true);
                mScaledEmotionBitmaps15.put(selfEmotionId, firstBitmap);
            }
        }
        // The smaller icon is drawn only when the larger one was drawn, so a missing self image
        // hides both icons.
        if (firstBitmap != null && !firstBitmap.isRecycled()) {
            canvas.drawBitmap(firstBitmap,
                    centerX - leftAlignPx,
                    centerY - (size15Px / 2) - adjustHeight,
                    mEmotionPaint);

            // 第二个表情10x10dp（从缓存中获取已缩放的Bitmap）
            Bitmap secondBitmap = mScaledEmotionBitmaps10.get(otherEmotionId);
            if (secondBitmap == null) {
                // 如果缓存中没有，则创建缩放后的Bitmap并缓存
                Bitmap original = mEmotionBitmaps.get(otherEmotionId);
                if (original != null && !original.isRecycled()) {
                    secondBitmap = Bitmap.createScaledBitmap(original, size10Px, size10Px, true);
                    mScaledEmotionBitmaps10.put(otherEmotionId, secondBitmap);
                }
            }
            if (secondBitmap != null && !secondBitmap.isRecycled()) {
                // 第二个表情在第一个表情的中心
                int offset = (size15Px - size10Px) / 2; // 居中偏移
                canvas.drawBitmap(secondBitmap,
                        centerX - leftAlignPx + offset,
                        centerY - (size15Px / 2) - adjustHeight + offset,
                        mEmotionPaint);
            }
        }
    }

    /**
     * 绘制中心单个表情（大小与日期文字相同）
     * 只显示表情，不显示日期数字
     */
    private void drawCenterEmotion(Canvas canvas, int emotionId, int centerX, int centerY) {
        // 使用dateTextSize作为表情大小，居中显示
        int sizePx = CalendarUtil.spToPx(getContext(), mDateTextSize);
        // The single icon is sized to the 9sp date text and is scaled from the original image on
        // each call, not taken from either cache.
        Bitmap emotion = null;
        if (mEmotionBitmaps.containsKey(emotionId)) {
            Bitmap original = mEmotionBitmaps.get(emotionId);
            if (original != null && !original.isRecycled()) {
                emotion = Bitmap.createScaledBitmap(original, sizePx, sizePx, true);
            }
        }
        if (emotion != null && !emotion.isRecycled()) {
            canvas.drawBitmap(emotion,
                    centerX - sizePx / 2,
                    centerY - sizePx / 2,
                    mEmotionPaint);
        }
    }

    /**
     * 处理触摸事件，交由父类处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener fires on the press itself, before the gesture ends, and the event still
        // goes on to the base class afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mOnDateClickListener != null) {
                // Touch coordinates are cut down to whole pixels before the grid lookup.
                Calendar calendar = getCalendarAtPosition((int) event.getX(), (int) event.getY());
                if (calendar != null) {
                    mOnDateClickListener.onDateClick(calendar);
                }
            }
        }
        return super.onTouchEvent(event);
    }
    
    /**
     * 根据触摸位置获取对应的日期
     * @param x 触摸X坐标
     * @param y 触摸Y坐标
     * @return 对应的Calendar对象，如果不在日期区域则返回null
     */
    private Calendar getCalendarAtPosition(int x, int y) {
        // Before the base has laid out items or the delegate is set, there is no grid to hit.
        if (mItems == null || mItems.isEmpty() || mDelegate == null) {
            return null;
        }
        
        // 计算月份视图的顶部位置（使用缓存优化）
        int monthViewTop = calculateMonthViewTop();
        
        // 检查y坐标是否在日期区域内
        if (y < monthViewTop || mItemWidth <= 0 || mItemHeight <= 0) {
            return null;
        }
        
        // 计算列索引和行索引
        int paddingLeft = getYearViewMonthPaddingLeft(); // 使用缓存
        // A 7-by-6 grid below the header, e.g. with an 8px left padding, 40px cells and a 172px
        // header, a touch at (130, 260) gives column 3, row 2 and index 17.
        int column = (x - paddingLeft) / mItemWidth;
        int row = (y - monthViewTop) / mItemHeight;
        
        // 检查索引是否有效
        if (column < 0 || column >= 7 || row < 0 || row >= 6) {
            return null;
        }
        
        // 计算在mItems中的索引
        int index = row * 7 + column;
        // mItems may hold fewer than 42 days, so a valid row and column can still fall past the
        // end.
        if (index < 0 || index >= mItems.size()) {
            return null;
        }
        
        Calendar calendar = mItems.get(index);
        return calendar;
    }
    
    /**
     * 通过反射或估算获取月份视图的顶部位置（使用缓存优化）
     */
    private int calculateMonthViewTop() {
        // -1 means not yet computed; any real height is zero or more.
        if (mCachedMonthViewTop >= 0) {
            return mCachedMonthViewTop;
        }
        
        // The four size getters are invoked by reflection on mDelegate and summed to give the top
        // of the day grid.
        try {
            // 尝试通过反射获取CalendarViewDelegate中的方法
            Class<?> delegateClass = Class.forName("com.haibin.calendarview.CalendarViewDelegate");
            
            // 获取方法
            Method paddingTopMethod = delegateClass.getDeclaredMethod("getYearViewMonthPaddingTop");
            paddingTopMethod.setAccessible(true);
            int paddingTop = (int) paddingTopMethod.invoke(mDelegate);
            
            Method monthHeightMethod = delegateClass.getDeclaredMethod("getYearViewMonthHeight");
            monthHeightMethod.setAccessible(true);
            int monthHeight = (int) monthHeightMethod.invoke(mDelegate);
            
            Method paddingBottomMethod = delegateClass.getDeclaredMethod("getYearViewMonthPaddingBottom");
            paddingBottomMethod.setAccessible(true);
            int paddingBottom = (int) paddingBottomMethod.invoke(mDelegate);
            
            Method weekHeightMethod = delegateClass.getDeclaredMethod("getYearViewWeekHeight");
            weekHeightMethod.setAccessible(true);
            int weekHeight = (int) weekHeightMethod.invoke(mDelegate);
            
            mCachedMonthViewTop = paddingTop + monthHeight + paddingBottom + weekHeight;
            return mCachedMonthViewTop;
        } catch (Exception e) {
            // 如果反射失败，使用估算值
            e.printStackTrace();
            // 估算：paddingTop(8dp) + monthHeight(40dp) + paddingBottom(8dp) + weekHeight(30dp)
            int monthHeight = CalendarUtil.dipToPx(getContext(), 40);
            int weekHeight = CalendarUtil.dipToPx(getContext(), 30);
            int paddingTop = CalendarUtil.dipToPx(getContext(), 8);
            int paddingBottom = CalendarUtil.dipToPx(getContext(), 8);
            // The estimate of 86dp in total is cached just as the reflected value is, so
            // reflection is not tried again until the next onMeasure.
            mCachedMonthViewTop = paddingTop + monthHeight + paddingBottom + weekHeight;
            return mCachedMonthViewTop;
        }
    }
    
    /**
     * 通过反射获取YearViewMonthPaddingLeft（使用缓存优化）
     */
    private int getYearViewMonthPaddingLeft() {
        // Same -1 sentinel as the header height; both are reset together in onMeasure.
        if (mCachedPaddingLeft >= 0) {
            return mCachedPaddingLeft;
        }
        
        try {
            Class<?> delegateClass = Class.forName("com.haibin.calendarview.CalendarViewDelegate");
            Method method = delegateClass.getDeclaredMethod("getYearViewMonthPaddingLeft");
            method.setAccessible(true);
            // The reflected value is used as pixels directly, with no dp conversion; only the 8dp
            // fallback is converted.
            mCachedPaddingLeft = (int) method.invoke(mDelegate);
            return mCachedPaddingLeft;
        } catch (Exception e) {
            e.printStackTrace();
            // 默认值
            mCachedPaddingLeft = CalendarUtil.dipToPx(getContext(), 8);
            return mCachedPaddingLeft;
        }
    }
    
    /**
     * 测量时清除缓存
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both cached sizes are reset after every measure pass, so the next touch reads them
        // again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 清除缓存，因为尺寸可能改变
        mCachedMonthViewTop = -1;
        mCachedPaddingLeft = -1;
    }
    
    /**
     * 视图从窗口分离时，清理Bitmap资源
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching frees only the scaled copies, while the originals stay alive until the view
        // itself is collected.
        clearScaledBitmaps();
    }

    /**
     * 数据类 - 用于封装年视图日期的表情数据
     */
    public static class YearDayData implements Serializable {
        // 本人日记表情列表
        public List<Integer> selfEmotions;
        // 他人日记表情列表
        public List<Integer> otherEmotions;
        
        /**
         * Stores the given lists as they are; either list may be null, which every reader treats
         * as empty.
         */
        public YearDayData(List<Integer> selfEmotions, List<Integer> otherEmotions) {
            this.selfEmotions = selfEmotions;
            this.otherEmotions = otherEmotions;
        }
    }

}
