package com.zenvotro.nicev;

import app.styles.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Paints a rounded rectangle, with an optional outline, underneath the text that the superclass
 * draws.
 */
public class NiceRoundLabel extends AppCompatTextView {
    public float relativeRadius;
    public final Paint paint;
    public int fillColor;
    public int edgeColor;
    public float outlineWidth;

    public NiceRoundLabel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.fillColor = Color.GREEN;
        this.edgeColor = Color.DKGRAY;
        this.outlineWidth = 0.0f;
        this.relativeRadius = 1.0f;
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableIds.attrsMain);
        try {
            this.fillColor = obtainStyledAttributes.getColor(10, this.fillColor);
            this.edgeColor = obtainStyledAttributes.getColor(5, this.edgeColor);
            this.outlineWidth = obtainStyledAttributes.getDimension(24, this.outlineWidth);
            // relativeRadius scales the corner diameter against the shorter side. At 1.0 the short
            // ends become fully round.
            this.relativeRadius = obtainStyledAttributes.getFloat(28, this.relativeRadius);
        } finally {
            obtainStyledAttributes.recycle();
        }
        Paint paint = new Paint();
        this.paint = paint;
        paint.setColor(this.fillColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.BUTT);
    }

    public int getEdgeColor() {
        return this.edgeColor;
    }

    public int getFillColor() {
        return this.fillColor;
    }

    public float getOutlineWidth() {
        return this.outlineWidth;
    }

    public float getRelativeRadius() {
        return this.relativeRadius;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // A view under 4 px in either direction draws nothing, not even its text, because
        // super.onDraw sits inside this check.
        if (getWidth() >= 4 && getHeight() >= 4) {
            Path path = new Path();
            // The shape is inset by half of outlineWidth on each side. Example: 100x40 with
            // outline 4 gives f = 2, a 96x36 box and a min of 36, so the corner radius is 18.
            float f = this.outlineWidth / 2.0f;
            float width = ((float) getWidth()) - (f * 2.0f);
            float height = ((float) getHeight()) - (f * 2.0f);
            float min = Math.min(width, height) * this.relativeRadius;
            path.addRoundRect(new RectF(f, f, width + f, height + f), min / 2.0f, min / 2.0f, Path.Direction.CCW);
            path.close();
            this.paint.setColor(this.fillColor);
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, this.paint);
            // The outline is drawn only with a non-zero edgeColor and a positive outlineWidth.
            if (this.edgeColor != 0 && this.outlineWidth > 0.0f) {
                this.paint.setColor(this.edgeColor);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(this.outlineWidth);
                canvas.drawPath(path, this.paint);
            }
            // The text is drawn last so it sits on top of the fill.
            super.onDraw(canvas);
        }
    }

    public void setEdgeColor(int i) {
        this.edgeColor = i;
    }

    public void setFillColor(int i) {
        this.fillColor = i;
    }

    public void setOutlineWidth(float f) {
        this.outlineWidth = f;
    }

    public void setRelativeRadius(float f) {
        this.relativeRadius = f;
    }
}
