/*
 * Draws a horizontal progress bar with a gradient fill and a percentage label, and animates
 * changes of the value. The constructor reads XML attributes into fields, builds the paints from
 * them, and then creates the animator. onSizeChanged places the bar one third of the spare height
 * down. The animator's update listener writes `progress` and calls invalidate. onDraw fills the
 * bar and sets `progressRect.right`, which drawProgressText then reads to place the label, so the
 * label always follows the width drawn just before it.
 */
package com.zennevan.dsgroupandroid.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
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
import android.view.animation.AccelerateDecelerateInterpolator;

import com.zennevan.R;

public class ProgressView extends View {
    // 默认配置（可通过XML属性覆盖）
    private static final int DEFAULT_BG_COLOR = Color.parseColor("#E8ECF4");               // 背景填充色
    private static final int GRADIENT_START_COLOR = Color.parseColor("#44A3FF");         // 渐变起始色
    private static final int GRADIENT_END_COLOR = Color.parseColor("#3180FB");           // 渐变结束色
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;                           // 百分比文字颜色
    private static final float DEFAULT_PROGRESS = 0f;                                            // 默认进度
    /**
     * Although the comments say px, initAttrs passes these dimension fallbacks through dp2px, so a
     * height of 40 at density 2.0 becomes 80 px.
     */
    private static final float DEFAULT_TEXT_SIZE = 32f;                                   // 默认文字大小（px）
    private static final float DEFAULT_CORNER_RADIUS = 0f;                              // 默认圆角半径（px）
    private static final float DEFAULT_PROGRESS_HEIGHT = 40f;                            // 默认进度条高度（px）
    private static final float DEFAULT_TEXT_MARGIN = 8f;                                  // 文字与进度条间距（px）
    /**
     * Only setDecimalPlaces clamps this to 0–2; a value read from XML is used as it stands by
     * getFormattedProgressText.
     */
    private static final int DEFAULT_DECIMAL_PLACES = 1;                                 // 小数位数（如50.0%、75.0%）（最多两位）
    private static final int DEFAULT_ANIMATION_DURATION = 800;                           // 动画时长（ms）

    // 可配置属性（通过XML原生设置）
    private float progress = DEFAULT_PROGRESS;                                          // 进度值 0-100
    private int bgColor = DEFAULT_BG_COLOR;                                             // 线性背景的颜色
    private int textColor = DEFAULT_TEXT_COLOR;                                         // 百分比文字颜色
    private float textSize = DEFAULT_TEXT_SIZE;                                       // 文字大小（px）
    private float cornerRadius = DEFAULT_CORNER_RADIUS;                               // 圆角半径（px）
    private float progressHeight = DEFAULT_PROGRESS_HEIGHT;                             // 进度条高度（px）
    private float textMargin = DEFAULT_TEXT_MARGIN;                                     // 文字与进度条水平间距（px）
    private int decimalPlaces = DEFAULT_DECIMAL_PLACES;                                 // 小数位数（0-2位）

    // 动画相关
    private ValueAnimator progressAnimator;                                             // 进度动画
    /**
     * Holds the clamped final value of the last setProgress call, while `progress` steps toward it
     * during an animation.
     */
    private float targetProgress;                                                       // 目标进度值
    private int animationDuration = DEFAULT_ANIMATION_DURATION;                         // 动画时长

    // 绘图相关变量
    private Paint bgPaint;                                 // 背景画笔
    private Paint progressPaint;                           // 渐变进度画笔
    private Paint textPaint;                               // 百分比文字画笔
    private RectF bgRect;                                  // 背景矩形区域（固定）
    /**
     * Its left edge stays 0 and its right edge is rewritten by onDraw whenever progress is
     * positive; drawProgressText reads `right` to position the label.
     */
    private RectF progressRect;                            // 进度条矩形区域（动态）
    private Rect textBounds;                               // 百分比文字绘制尺寸

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法 - 初始化属性和画笔
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initPaints();
        // The order matters: initPaints needs the colours and text size read by initAttrs, and
        // initAnimator uses the `animationDuration` that initAttrs loaded.
        initAnimator();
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
        // The bounds are the tight box around the glyphs, not the font line height, so the label
        // is centred on the drawn ink.
        float textWidth = textBounds.width();
        float textHeight = textBounds.height();

        // 计算文本位置：
        // 进度小于100时：文字在进度条内部末尾；
        // 进度达到100时：文字在进度条内部末尾（贴着末端）
        float textX;
        // Label placement has four cases: at or above 100, exactly 0, negative (no label), and
        // anything between 0 and 100.
        if (progress >= 100f) {
            // 等于100%时：文字位于进度条内部的最右端，留出margin避免超出进度条
            float progressEndX = progressRect.right;  // 进度条实际右端
            // 文字中心位置 = 进度条右端 - margin - 文字宽度/2（确保不超出进度条）
            textX = progressEndX - textMargin - textWidth / 2;
            // 确保文字不超出控件左边界（避免进度条过窄时文字溢出）
            float minTextX = textWidth / 2 + dp2px(4);
            // Clamps the centre between 4 dp from the view's left and 4 dp inside the bar's end.
            // With end 500, text width 60, margin 8 and density 1, this gives 500−8−30 = 462, and
            // the upper bound is 500−30−4 = 466, so the result is 462.
            textX = Math.max(minTextX, Math.min(textX, progressEndX - textWidth / 2 - dp2px(4)));
        } else if (progress == 0f) {
            // 进度为0时，文字位置基于进度条右端
            textX = progressRect.right - textMargin - textWidth / 2;
        } else if (progress < 0f) {
            // This returns before anything is drawn, so a negative value (possible from XML, which
            // is not clamped) shows no label.
            return; // 进度为负数不绘制文字
        } else {
            // 进度小于100时：文字在进度条内部末尾
            float progressEndX = progressRect.right;
            // textAlign is CENTER, so textX is the label's centre, placed `textMargin` left of
            // where the bar ends.
            textX = progressEndX - textMargin - textWidth / 2;
            textX = Math.max(progressRect.left + textWidth / 2 + dp2px(4), textX);
            // The min comes last, so on a bar narrower than the text plus 8 dp, the end bound
            // wins. With end 20, width 60 and density 1, the steps are −18, then 34, then −14.
            // safeTextX then lifts this to 34, so the text spans 4 to 64 px and runs past the bar.
            textX = Math.min(progressEndX - textWidth / 2 - dp2px(4), textX);
        }

        // 确保文字不超出整个控件左右边界
        float safeTextX = Math.max(textWidth / 2 + dp2px(4), Math.min(getWidth() - textWidth / 2 - dp2px(4), textX));

        // 垂直居中（基于背景矩形）
        float textY = bgRect.centerY() + textHeight / 2 - textBounds.bottom;
        // textY is a baseline chosen so the glyph box centre meets bgRect's centre. With centerY
        // 50 and bounds top −22, bottom 6 (height 28), the baseline is 50+14−6 = 58, and the ink
        // spans 36 to 64.
        canvas.drawText(text, safeTextX, textY, textPaint);
    }

    /**
     * 格式化进度文本
     *
     * @return 格式化后的进度文本
     */
    private String getFormattedProgressText() {
        if (decimalPlaces <= 0) {
            // String.format uses the default locale, so the decimal separator can be a comma. It
            // rounds half up, so 66.666 with two places gives "66.67%".
            return String.format("%.0f%%", progress);
        } else {
            // 动态构建格式化字符串（如decimalPlaces=1 → "%.1f%%"）
            return String.format("%." + decimalPlaces + "f%%", progress);
        }
    }

    /**
     * 初始化动画器
     */
    private void initAnimator() {
        // Created once per view, and only the setters below change its duration and interpolator;
        // onDetachedFromWindow sets it to null.
        progressAnimator = new ValueAnimator();
        progressAnimator.setDuration(animationDuration);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the interpolated value straight into `progress`, so
                // getProgress returns the in-between value during an animation.
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    /**
     * 初始化自定义属性（从XML中获取）
     *
     * @param context
     * @param attrs
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // No default style resource is passed here, so only attributes set in XML or a theme
        // override the defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);
        // 可配置属性
        progress = typedArray.getFloat(R.styleable.ProgressView_pv_progress, DEFAULT_PROGRESS);
        bgColor = typedArray.getColor(R.styleable.ProgressView_pv_backgroundColor, DEFAULT_BG_COLOR);
        textColor = typedArray.getColor(R.styleable.ProgressView_pv_textColor, DEFAULT_TEXT_COLOR);
        // Dimension attributes come back already in px. Only the fallbacks are scaled by density
        // here.
        textSize = typedArray.getDimension(R.styleable.ProgressView_pv_textSize, dp2px(DEFAULT_TEXT_SIZE));
        cornerRadius = typedArray.getDimension(R.styleable.ProgressView_pv_cornerRadius, dp2px(DEFAULT_CORNER_RADIUS));
        progressHeight = typedArray.getDimension(R.styleable.ProgressView_pv_progressHeight, dp2px(DEFAULT_PROGRESS_HEIGHT));
        textMargin = typedArray.getDimension(R.styleable.ProgressView_pv_textMargin, dp2px(DEFAULT_TEXT_MARGIN));
        decimalPlaces = typedArray.getInt(R.styleable.ProgressView_pv_decimalPlaces, DEFAULT_DECIMAL_PLACES);

        // 初始化目标进度
        targetProgress = progress;

        // 获取动画时长配置
        animationDuration = typedArray.getInt(R.styleable.ProgressView_pv_animationDuration, DEFAULT_ANIMATION_DURATION);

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
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // 文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // With CENTER alignment, the x given to drawText is the text's horizontal centre, which
        // every clamp in drawProgressText assumes.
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
        // 背景/进度矩形上方留出剩余高度的1/3
        float progressHeightPx = progressHeight;
        // This puts a third of the spare height above the bar and two thirds below it. With h =
        // 120 and a height of 60, top is 20 and bottom is 80.
        float rectTop = (h - progressHeightPx) / 3;
        float rectBottom = rectTop + progressHeightPx;

        // 背景矩形：占满控件宽度，高度按配置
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

        // 2. 绘制动态渐变进度条（禁止超出背景宽度）
        if(progress>0){
            // Below 1.8 percent, the full rounded background shape is drawn through a clip, so the
            // bar's ends follow the background's corner outline instead of a rounded rect only a
            // few pixels wide.
            if (progress < 1.8f) {
                float bgContentWidth = bgRect.width();
                // With a background 500 px wide and progress 1, the bar is 5 px wide.
                float progressRight = bgContentWidth * (progress / 100);

                // 3. 裁剪：限制绘制区域（只在进度范围内绘制）
                int saveCount = canvas.save();  // 保存画布状态
                RectF clipRect = new RectF(
                        bgRect.left,                  // 裁剪左边界（从背景起点开始）
                        bgRect.top,                   // 裁剪上边界
                        bgRect.left + progressRight,  // 裁剪右边界（进度结束位置）
                        bgRect.bottom                 // 裁剪下边界
                );
                // This is updated even on the clipped path, so the label and the gradient both use
                // the current bar end.
                progressRect.right = bgRect.left + progressRight;
                // save/restoreToCount brackets the clip so it does not affect the label drawn
                // afterwards.
                canvas.clipRect(clipRect);  // 只允许在clipRect内绘制

                // 4. 绘制渐变进度条（此时只会在进度范围内显示，超出部分被裁剪）
                LinearGradient gradient = new LinearGradient(
                        progressRect.left, 0f,
                        progressRect.right, 0f,
                        GRADIENT_START_COLOR, GRADIENT_END_COLOR,
                        Shader.TileMode.CLAMP);
                // progressRect.right is updated above, so the gradient spans the current progress
                // width.
                progressPaint.setShader(gradient);

                // 绘制与背景相同大小的圆角矩形（实际显示会被clipRect裁剪）
                canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, progressPaint);

                // 5. 恢复画布状态（移除裁剪）
                canvas.restoreToCount(saveCount);
            } else {
                // 无限制：直接绘制渐变（可能超出背景）
                float bgContentWidth = bgRect.width();
                // With a 500 px background and progress 50, the right edge is 250. Values above
                // 100 (possible from XML) extend past the background.
                float progressRight = bgContentWidth * (progress / 100); // 直接不按100%限制
                // 进度条右端位置：背景最左 + 自定义内容可能超出的宽度
                progressRect.right = bgRect.left + progressRight; // 允许超出bgRect的右端
                // 渐变范围：完全基于进度条绘制矩形（可能超出背景）
                LinearGradient gradient = new LinearGradient(
                        progressRect.left, 0f,
                        progressRect.right, 0f,  // 渐变结束点跟随自定义位置（可能超出）
                        GRADIENT_START_COLOR, GRADIENT_END_COLOR,
                        Shader.TileMode.CLAMP);
                // A new gradient is built each frame because its end point follows the moving bar
                // edge. CLAMP holds the end colour past that point.
                progressPaint.setShader(gradient);
                // 绘制矩形（可能超出背景）
                canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
            }
        }
        // 4. 绘制百分比文字
        drawProgressText(canvas, bgRect.width() * (progress / 100));
    }

    // ---------------------- 对外提供的接口（可动态修改） ----------------------

    public void setProgress(float progress, boolean animated) {
        // 限制0-100
        if (progress < 0) {
            // The setter clamps to 0–100, so only a value from XML can be negative or above 100.
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        this.targetProgress = progress;

        // 动画器在脱离窗口后已被释放，此时直接设置进度
        if (animated && progressAnimator != null) {
            // 取消之前的动画
            if (progressAnimator != null && progressAnimator.isRunning()) {
                // Cancelling first lets the new animation start from wherever the old one stopped,
                // since the start value below is the current `progress`.
                progressAnimator.cancel();
            }
            // 设置动画参数并启动
            progressAnimator.setFloatValues(this.progress, targetProgress);
            // This animates from the currently shown value, possibly a value mid-animation, to the
            // clamped target, over `animationDuration` with the current interpolator.
            progressAnimator.start();
        } else {
            // This path runs when animated is false or after the animator has been released on
            // detach. The value then jumps immediately.
            this.progress = targetProgress;
            invalidate();
        }
    }

    /**
     * 设置进度值（0-100）
     *
     * @param progress
     */
    public void setProgress(float progress) {
        // Single-argument calls always animate.
        setProgress(progress, true);
    }

    /**
     * 设置进度和小数点位数
     *
     * @param progress
     * @param decimalPlaces
     */
    public void setProgress(float progress, int decimalPlaces) {
        // The progress animation starts first, but the new decimal count applies from the next
        // frame, because formatting reads the field at draw time.
        setProgress(progress);
        setDecimalPlaces(decimalPlaces);
    }

    /**
     * 设置进度、小数点位数及是否使用动画
     *
     * @param progress
     * @param decimalPlaces
     * @param animated
     */
    public void setProgress(float progress, int decimalPlaces, boolean animated) {
        // The decimal count is set before the progress, so the first animated frame already uses
        // it.
        setDecimalPlaces(decimalPlaces);
        setProgress(progress, animated);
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
        // Takes dp, while setTextSize takes px. The rects are rebuilt here with the current size.
        this.progressHeight = dp2px(height);
        // This rebuilds both rects with the current size. It also resets `progressRect.right` to 0
        // until the next onDraw with positive progress sets it.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        requestLayout(); // 高度变化触发重新布局
        invalidate();
    }

    /**
     * 设置文字大小（px）
     *
     * @param textSize
     */
    public void setTextSize(float textSize) {
        // Unlike setProgressHeight, this takes px and does no density conversion.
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
        // The typeface changes the glyph bounds measured in drawProgressText, and so the label
        // placement.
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
            // Out-of-range values are pinned, so 5 becomes 2 and −1 becomes 0.
            decimalPlaces = 2;
        }
        this.decimalPlaces = decimalPlaces;
        invalidate(); // 重绘文字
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
     * @return
     */
    public float getProgress() {
        // During an animation this is the frame's value, not the final one; getTargetProgress
        // gives the final one.
        return progress;
    }

    /**
     * 设置动画时长
     */
    public void setAnimationDuration(int duration) {
        // The field is always stored, but it reaches the animator only while one exists; after
        // detach the value is kept but not used.
        this.animationDuration = duration;
        if (progressAnimator != null) {
            progressAnimator.setDuration(duration);
        }
    }

    /**
     * 设置动画插值器
     *
     * @param interpolator
     */
    public void setAnimationInterpolator(TimeInterpolator interpolator) {
        // This has no effect once the animator has been released on detach, and the interpolator
        // is not kept anywhere else.
        if (progressAnimator != null) {
            progressAnimator.setInterpolator(interpolator);
        }
    }

    /**
     * 获取目标进度
     *
     * @return
     */
    public float getTargetProgress() {
        return targetProgress;
    }

    /**
     * 控件脱离窗口时销毁动画器
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (progressAnimator != null) {
            // Cancelling stops further update callbacks writing to `progress`. After the animator
            // is set to null, setProgress with animated true sets the value immediately.
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }
}
