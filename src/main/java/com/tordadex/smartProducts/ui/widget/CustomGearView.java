/*
 * Horizontal level selector drawn as a rounded bar with a left-to-right color gradient, split into
 * totalLevels equal segments. The constructor reads colors, level counts and flags from XML
 * attributes and builds the paints. onSizeChanged derives the outline, gradient and segment width
 * from the new size. onDraw paints the gradient, covers the part right of the current level with
 * the fill color, and draws the dividers. Touch, setLevel and advanceLevel all change
 * currentLevel, request a redraw and report the change to the listener.
 */
package com.tordadex.smartProducts.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import level.LevelChangeHandler;

import listener.LevelChangeListener;

import styleable.GearViewAttrs;

/**
 * 단계(Gear)를 구간으로 나누어 표시하고 터치로 선택하는 위젯입니다.
 */
public class CustomGearView extends View {
    /**
     * Must be a LevelChangeHandler when set, because every notification casts it to that type.
     */
    public LevelChangeListener levelChangeListener;
    public boolean touchEnabled;
    // 기본값
    public boolean wrapAround = false;
    /**
     * Pixel width of one level, e.g. 600 / 6 = 100; it stays 0 until the first onSizeChanged.
     */
    public float segmentWidth;
    public int currentLevel = 3;
    public int totalLevels = 6;
    public int startColor = Color.rgb(173, 216, 230);
    public int endColor = Color.rgb(25, 25, 112);
    public int strokeColor = Color.rgb(0, 0, 0);
    public int fillColor = Color.rgb(255, 255, 255);
    public Paint gradientPaint;
    public Paint fillPaint;
    public Paint gridPaint;
    public RectF rect;
    public Path path;

    public CustomGearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchEnabled = true;
        if (attrs != null) {
            // Each attribute is read by index from GearViewAttrs.GEAR_VIEW and falls back to the
            // field's default when the XML does not set it; the array is recycled once read.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, GearViewAttrs.GEAR_VIEW);
            this.startColor = typedArray.getColor(4, this.startColor);
            this.endColor = typedArray.getColor(2, this.endColor);
            this.fillColor = typedArray.getColor(6, this.fillColor);
            this.strokeColor = typedArray.getColor(1, this.strokeColor);
            this.currentLevel = typedArray.getInt(0, this.currentLevel);
            this.totalLevels = typedArray.getInt(5, this.totalLevels);
            this.touchEnabled = typedArray.getBoolean(7, this.touchEnabled);
            this.wrapAround = typedArray.getBoolean(3, this.wrapAround);
            typedArray.recycle();
        }
        this.gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.gridPaint.setColor(Color.WHITE);
        this.gridPaint.setStrokeWidth(5.0f);
        this.gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.gradientPaint.setStyle(Paint.Style.FILL);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setColor(this.fillColor);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.gridPaint.setColor(this.strokeColor);
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setStrokeWidth(3.0f);
        this.path = new Path();
        this.rect = new RectF();
    }

    /**
     * Stores the level without a range check and redraws. It notifies the listener with the given
     * flag every time, even when the level is unchanged.
     */
    public final void setLevel(int level, boolean between) {
        this.currentLevel = level;
        invalidate();
        LevelChangeListener levelChangeListener = this.levelChangeListener;
        if (levelChangeListener == null) {
            return;
        }
        ((LevelChangeHandler) levelChangeListener).onLevelChanged(level, between);
    }

    public void setLevelChangeListener(LevelChangeListener levelChangeListener) {
        this.levelChangeListener = levelChangeListener;
    }

    public int getCurrentLevel() {
        return this.currentLevel;
    }

    public int getTotalLevels() {
        return this.totalLevels;
    }

    /**
     * Moves one level forward. At totalLevels it goes to 0 if wrapAround is set and to 1
     * otherwise; with 6 levels, 6 becomes 0 or 1, while 4 becomes 5.
     */
    public final void advanceLevel() {
        int level = this.currentLevel;
        if (level == this.totalLevels) {
            if (this.wrapAround) {
                level = 0;
            } else {
                setLevel(1, true);
                return;
            }
        } else {
            level++;
            this.currentLevel = level;
        }
        setLevel(level, true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(this.path, this.gradientPaint);
        // At totalLevels, or with a negative level, the whole gradient stays visible. Otherwise
        // two shapes cover the bar right of the current level: with width 600, 6 levels and level
        // 3, the rectangle spans x 302 to 550 and the rounded rectangle x 305 to 598. The
        // rectangle stays 50 px clear of the right end, and at level 0 of the left end too,
        // matching the corner radius of 50.
        if (this.currentLevel >= 0 && this.currentLevel != this.totalLevels) {
            float left = (this.currentLevel * this.segmentWidth) + (this.currentLevel == 0 ? 50.0f : 2.0f);
            canvas.drawRect(left, 2.0f, getWidth() - 50, getHeight() - 2, this.fillPaint);
            canvas.drawRoundRect(5.0f + (this.currentLevel * this.segmentWidth), 2.0f, getWidth() - 2, getHeight() - 2, 50.0f, 50.0f, this.fillPaint);
        }
        int i = 1;
        // Dividers sit at i * segmentWidth for i from 1 to totalLevels - 1, so 6 levels on a width
        // of 600 give lines at 100 through 500; fewer than two levels draw none.
        int lastDivider = this.totalLevels - 1;
        if (lastDivider < 1) {
            return;
        }
        while (true) {
            canvas.drawLine(i * this.segmentWidth, 0.0f, i * this.segmentWidth, getHeight(), this.gridPaint);
            if (i == lastDivider) {
                return;
            } else {
                i++;
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The outline covers the whole view with a corner radius of 50, and the gradient runs
        // across the full width and is clamped at both ends.
        this.rect.set(0.0f, 0.0f, w, h);
        this.path.reset();
        this.path.addRoundRect(this.rect, 50.0f, 50.0f, Path.Direction.CW);
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, w, 0.0f, this.startColor, this.endColor, Shader.TileMode.CLAMP);
        this.gradientPaint.setShader(linearGradient);
        // segmentWidth is computed here and again when the total level count changes.
        this.segmentWidth = ((float) w) / this.totalLevels;
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        // Even when disabled the view consumes every event, so the gesture is not handed on.
        if (!this.touchEnabled) {
            return true;
        }
        // Maps x to a 1-based level, e.g. x 250 on width 600 with 6 levels gives 3. Touch never
        // selects level 0; x equal to the width gives 7 and is ignored, as is x more than one
        // segment left of the view.
        int segment = (int) ((event.getX() / getWidth()) * this.totalLevels);
        int level = segment + 1;
        if (level < 1 || level > this.totalLevels) {
            return true;
        }
        // A press always notifies the listener, even on the level already selected; a drag
        // notifies only when the level actually changes.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (level != this.currentLevel) {
                this.currentLevel = level;
                invalidate();
            }
            LevelChangeListener levelChangeListener = this.levelChangeListener;
            if (levelChangeListener != null) {
                ((LevelChangeHandler) levelChangeListener).onLevelChanged(this.currentLevel, true);
            }
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (level != this.currentLevel) {
                this.currentLevel = level;
                invalidate();
                LevelChangeListener levelChangeListener = this.levelChangeListener;
                if (levelChangeListener != null) {
                    ((LevelChangeHandler) levelChangeListener).onLevelChanged(this.currentLevel, true);
                }
            }
            return true;
        }
        // Other actions, such as ACTION_UP, fall through to View's default handling.
        return super.onTouchEvent(event);
    }

    /**
     * Uses the current width; before layout getWidth() is 0, so segmentWidth stays 0 until
     * onSizeChanged recomputes it.
     */
    public void setTotalLevels(int totalLevels) {
        this.totalLevels = totalLevels;
        this.segmentWidth = ((float) getWidth()) / totalLevels;
        invalidate();
    }
}
