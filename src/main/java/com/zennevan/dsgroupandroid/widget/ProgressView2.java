/*
 * Draws a non-animated horizontal progress bar: a rounded background, a gradient fill across the
 * first `progress` percent, and a percentage label near the fill's end. The constructor reads the
 * same XML attribute set as ProgressView, then builds paints from those values. onSizeChanged
 * centres the bar vertically. onDraw sets `progressRect.right` before calling drawProgressText,
 * which reads it to place the label. The setters clamp progress to 0–100 and decimals to 0–2, then
 * redraw.
 */
package com.zennevan.dsgroupandroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.zennevan.R;

public class ProgressView2 extends View {
    private static final int DEFAULT_BG_COLOR = Color.parseColor("#E8ECF4");               // 背景填充色
    private static final int GRADIENT_START_COLOR = Color.parseColor("#44A3FF");         // 渐变起始色
    private static final int GRADIENT_END_COLOR = Color.parseColor("#3180FB");           // 渐变结束色
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;                           // 百分比文字颜色
    private static final float DEFAULT_PROGRESS = 0f;                                            // 默认进度
    private static final float DEFAULT_TEXT_SIZE = 32f;                                   // 默认文字大小（px）
    private static final float DEFAULT_CORNER_RADIUS = 0f;                              // 默认圆角半径（px）
    /**
     * initAttrs scales this fallback by dp2px, so 40 at density 3.0 becomes 120 px.
     */
    private static final float DEFAULT_PROGRESS_HEIGHT = 40f;                            // 默认进度条高度（px）
    private static final float DEFAULT_TEXT_MARGIN = 8f;                                  // 文字与进度条间距（px）
    /**
     * XML values skip the 0–2 clamp that setDecimalPlaces applies.
     */
    private static final int DEFAULT_DECIMAL_PLACES = 1;                                 // 小数位数（如50.0%、75.0%）（最多两位）
    private static final int DEFAULT_ANIMATION_DURATION = 800;                           // 动画时长（ms）
    private float progress = DEFAULT_PROGRESS;                                          // 进度值 0-100
    private int bgColor = DEFAULT_BG_COLOR;                                             // 线性背景的颜色
    private int textColor = DEFAULT_TEXT_COLOR;                                         // 百分比文字颜色
    private float textSize = DEFAULT_TEXT_SIZE;                                       // 文字大小（px）
    private float cornerRadius = DEFAULT_CORNER_RADIUS;                               // 圆角半径（px）
    private float progressHeight = DEFAULT_PROGRESS_HEIGHT;                             // 进度条高度（px）
    private float textMargin = DEFAULT_TEXT_MARGIN;                                     // 文字与进度条水平间距（px）
    private int decimalPlaces = DEFAULT_DECIMAL_PLACES;                                 // 小数位数（0-2位）
    private Paint bgPaint;                                 // 背景画笔
    private Paint progressPaint;                           // 渐变进度画笔
    private Paint textPaint;                               // 百分比文字画笔
    private RectF bgRect;                                  // 背景矩形区域（固定）
    /**
     * Only `right` changes after onSizeChanged; it is written in onDraw and read in
     * drawProgressText.
     */
    private RectF progressRect;                            // 进度条矩形区域（动态）
    private Rect textBounds;                               // 百分比文字绘制尺寸

    public ProgressView2(Context context) {
        this(context, null);
    }

    public ProgressView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView2(Context context, AttributeSet attrs, int defStyleAttr) {
        // Paints are built after the attributes because they copy the colours and text size read
        // there.
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initPaints();
    }

    /**
     * 将 dp 单位转换为 px 单位
     *
     * @param dp 待转换的 dp 值
     * @return 转换为 px 后的值
     */
    private float dp2px(float dp) {
        // 获取屏幕密度
        float density = getResources().getDisplayMetrics().density;
        // 计算 px 值 = dp 值 * 屏幕密度
        return dp * density;
    }

    /**
     * 绘制进度文本（百分比）到画布上
     *
     * @param canvas 画布对象
     * @param progressWidth 进度条的宽度
     */
    private void drawProgressText(Canvas canvas, float progressWidth) {
        // 获取格式化后的进度文本
        String text = getFormattedProgressText();

        // 测量文本区域
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // These are tight glyph bounds, so the label centres on the visible ink rather than the
        // font's full line height.
        float textWidth = textBounds.width();
        float textHeight = textBounds.height();

        // 计算文本位置：
        // 进度小于100时：文字在进度条内部末尾；
        // 进度达到100时：文字在进度条内部末尾（贴着末端）
        float textX;
        // At 100 the label hugs the inner end of a full-width bar; the min/max keeps its centre at
        // least 4 dp from either the view's left or the bar's end.
        if (progress >= 100f) {
            // 等于100%时：文字位于进度条内部的最右端，留出margin避免超出进度条
            float progressEndX = progressRect.right;  // 进度条实际右端
            // 文字中心位置 = 进度条右端 - margin - 文字宽度/2（确保不超出进度条）
            textX = progressEndX - textMargin - textWidth / 2;
            // 确保文字不超出控件左边界（避免进度条过窄时文字溢出）
            float minTextX = textWidth / 2 + dp2px(4);
            textX = Math.max(minTextX, Math.min(textX, progressEndX - textWidth / 2 - dp2px(4)));
        } else if (progress <= 0) {
            // Zero and negative values draw no label, so an empty bar shows only the background.
            return; // 进度为0/负数不绘制文字
        } else {
            // 进度小于100时：文字在进度条内部末尾
            float progressEndX = progressRect.right;
            // The label is centred `textMargin` left of the bar end. For end 300, width 50 and
            // density 1, that is 300−8−25 = 267, then bounded to 29..271, giving 267.
            textX = progressEndX - textMargin - textWidth / 2;
            textX = Math.max(progressRect.left + textWidth / 2 + dp2px(4), textX);
            textX = Math.min(progressEndX - textWidth / 2 - dp2px(4), textX);
        }

        // 确保文字不超出整个控件左右边界
        float safeTextX = Math.max(textWidth / 2 + dp2px(4), Math.min(getWidth() - textWidth / 2 - dp2px(4), textX));

        // 垂直居中（基于背景矩形）
        float textY = bgRect.centerY() + textHeight / 2 - textBounds.bottom;
        // The baseline puts the glyph box centre on bgRect's centre. For centerY 40 and bounds
        // −20..5, this is 40+12.5−5 = 47.5.
        canvas.drawText(text, safeTextX, textY, textPaint);
    }

    /**
     * 格式化进度文本
     *
     * @return 格式化后的进度文本
     */
    private String getFormattedProgressText() {
        if (decimalPlaces <= 0) {
            // Formatting uses the default locale and rounds half up, so 12.25 with one decimal
            // place gives "12.3%" in an English locale.
            return String.format("%.0f%%", progress);
        } else {
            // 动态构建格式化字符串（如decimalPlaces=1 → "%.1f%%"）
            return String.format("%." + decimalPlaces + "f%%", progress);
        }
    }

    /**
     * 初始化自定义属性（从XML中获取）
     *
     * @param context
     * @param attrs
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // This uses the ProgressView styleable, so both views accept the same pv_ attributes;
        // pv_animationDuration is not read here.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);
        // 可配置属性
        progress = typedArray.getFloat(R.styleable.ProgressView_pv_progress, DEFAULT_PROGRESS);
        bgColor = typedArray.getColor(R.styleable.ProgressView_pv_backgroundColor, DEFAULT_BG_COLOR);
        textColor = typedArray.getColor(R.styleable.ProgressView_pv_textColor, DEFAULT_TEXT_COLOR);
        textSize = typedArray.getDimension(R.styleable.ProgressView_pv_textSize, dp2px(DEFAULT_TEXT_SIZE));
        cornerRadius = typedArray.getDimension(R.styleable.ProgressView_pv_cornerRadius, dp2px(DEFAULT_CORNER_RADIUS));
        // Attribute dimensions arrive in px; only the fallback passes through dp2px.
        progressHeight = typedArray.getDimension(R.styleable.ProgressView_pv_progressHeight, dp2px(DEFAULT_PROGRESS_HEIGHT));
        textMargin = typedArray.getDimension(R.styleable.ProgressView_pv_textMargin, dp2px(DEFAULT_TEXT_MARGIN));
        decimalPlaces = typedArray.getInt(R.styleable.ProgressView_pv_decimalPlaces, DEFAULT_DECIMAL_PLACES);
        // 释放TypedArray（必须调用）
        typedArray.recycle();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        // 背景画笔
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);

        // 进度画笔
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);

        // 文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // With CENTER alignment, the x given to drawText is the label's centre, which the clamps
        // rely on.
        textPaint.setTextAlign(Paint.Align.CENTER); // 文字居中

        // 初始化文字尺寸对象
        textBounds = new Rect();
    }

    /**
     * 计算控件尺寸变化时更新矩形区域
     *
     * @param w
     * @param h
     * @param oldw
     * @param oldh
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 背景/进度矩形都垂直居中
        float progressHeightPx = progressHeight;
        // The spare height is split equally above and below. For h = 100 and a height of 40, top
        // is 30 and bottom is 70.
        float rectTop = (h - progressHeightPx) / 2;
        float rectBottom = rectTop + progressHeightPx;
        // 背景矩形：占满控件宽度（fill+wrap），高度按配置，垂直居中
        bgRect = new RectF(0, rectTop, w, rectBottom);
        //进度条：从左侧开始，无色块但宽度按进度设置
        progressRect = new RectF(0, rectTop, 0, rectBottom);
    }

    /**
     * 绘制设置进度
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 1. 绘制固定背景（线性）
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, bgPaint);
        // 2. 绘制动态渐变进度条
        float progressRight = 0f;
        if (progress > 0) {
            float bgContentWidth = bgRect.width();
            // For a background 400 px wide and progress 25, this is 100 px. XML values above 100
            // extend past the background.
            progressRight = bgContentWidth * (progress / 100);
            // 进度条右端位置：背景最左 + 自定义内容可能超出的宽度
            progressRect.right = bgRect.left + progressRight; // 允许超出bgRect的右端
            // 渐变范围：完全基于进度条绘制矩形（可能超出背景）
            LinearGradient gradient = new LinearGradient(
                    progressRect.left, 0f,
                    progressRect.right, 0f,  // 渐变结束点跟随自定义位置（可能超出）
                    GRADIENT_START_COLOR, GRADIENT_END_COLOR,
                    Shader.TileMode.CLAMP);
            // A fresh gradient spans exactly the filled width each frame, so the full start-to-end
            // colour range is always visible however short the bar.
            progressPaint.setShader(gradient);
            // 绘制矩形（可能超出背景）
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);

        }
        // 4. 绘制百分比文字
        drawProgressText(canvas, progressRight);
    }

    // ---------------------- 对外提供的接口（可动态修改） ----------------------

    /**
     * 设置进度值（0-100）
     *
     * @param progress
     */
    public void setProgress(float progress) {
        // Clamping here means values set from code always stay within 0–100.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        // The value jumps straight to the new progress and takes effect on the next draw.
        this.progress = progress;
        invalidate();
    }

    /**
     * 设置进度和小数点位数
     *
     * @param progress
     * @param decimalPlaces
     */
    public void setProgress(float progress, int decimalPlaces) {
        // The progress is set first, but both changes show together, since text is formatted at
        // draw time.
        setProgress(progress);
        setDecimalPlaces(decimalPlaces);
    }

    /**
     * 设置背景颜色
     *
     * @param bgColor
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        bgPaint.setColor(bgColor);
        invalidate();
    }

    /**
     * 设置百分比文字颜色
     *
     * @param textColor
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }


    /**
     * 设置进度条高度（dp）
     *
     * @param height
     */
    public void setProgressHeight(float height) {
        // Takes dp, while setTextSize takes px. Once laid out, the rects are rebuilt here with the
        // current size.
        this.progressHeight = dp2px(height);
        // bgRect is null until the first onSizeChanged. Skipping the rebuild then avoids a null
        // bgRect, and layout will call onSizeChanged with the new height later.
        if (bgRect != null) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
        // 触发重新布局
        requestLayout();
        // A rebuilt progressRect has right = 0 until this redraw recomputes it from `progress`.
        invalidate();
    }

    /**
     * 设置文字大小（px）
     *
     * @param textSize
     */
    public void setTextSize(float textSize) {
        // Takes px directly, with no density conversion, unlike setProgressHeight.
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        invalidate();
    }

    /**
     * 设置百分比样式
     *
     * @param typeface
     */
    public void setTextTypeface(Typeface typeface) {
        // Changing the typeface alters the measured glyph bounds and therefore the label position.
        textPaint.setTypeface(typeface);
        invalidate();
    }

    /**
     * 设置小数位数（0-2位）
     *
     * @param decimalPlaces 小数位数
     */
    public void setDecimalPlaces(int decimalPlaces) {
        // 限制范围（0-2位）
        if (decimalPlaces < 0) {
            decimalPlaces = 0;
        }
        if (decimalPlaces > 2) {
            // Out-of-range counts are pinned, so 4 becomes 2.
            decimalPlaces = 2;
        }
        this.decimalPlaces = decimalPlaces;
        // 重绘文字
        invalidate();
    }

    /**
     * 获取当前小数位数
     *
     * @return
     */
    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    /**
     * 获取当前进度
     *
     * @return 当前进度
     */
    public float getProgress() {
        // With no animation in this class, this is always the last value set, clamped, or the XML
        // value.
        return progress;
    }
}
