package com.zenvotro.nicev;

import app.styles.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Draws its text centred, with a horizontal line on each side. When the text is empty, it draws
 * one full-width line instead.
 */
public class LineTextView extends AppCompatTextView {
    public int lineWidth;
    public final TextPaint textPaint;

    public LineTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.lineWidth = 4;
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableIds.attrsMain);
        try {
            // Index 19 of StyleableIds.attrsMain holds the line width. The default of 4 stays when
            // that attribute is unset.
            this.lineWidth = obtainStyledAttributes.getInteger(19, this.lineWidth);
        } finally {
            obtainStyledAttributes.recycle();
        }
        TextPaint textPaint = new TextPaint();
        this.textPaint = textPaint;
        textPaint.setAntiAlias(true);
    }

    public int getLineWidth() {
        return this.lineWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        this.textPaint.setColor(getCurrentTextColor());
        this.textPaint.setTextSize(getTextSize());
        this.textPaint.setTypeface(getTypeface());
        // One paint draws both the lines and the text. Its style is switched to FILL just before
        // drawText.
        this.textPaint.setStrokeWidth((float) this.lineWidth);
        this.textPaint.setStyle(Paint.Style.STROKE);
        float measuredWidth = (float) getMeasuredWidth();
        float measuredHeight = (float) getMeasuredHeight();
        if (getText() != null && !("" + getText()).isEmpty()) {
            String str = "" + getText();
            Rect rect = new Rect();
            this.textPaint.getTextBounds(str, 0, str.length(), rect);
            // Centres the text box. Example: a view 200 wide with text 80 wide gives left = 60.
            float width = (measuredWidth - rect.width()) / 2.0f;
            float height = (measuredHeight - rect.height()) / 2.0f;
            RectF rectF = new RectF(width, height, ((float) rect.width()) + width, ((float) rect.height()) + height);
            // Both side lines sit at half the height plus half the stroke width. They stop 12 px
            // short of the text box; the right line starts 12 px past it.
            RectF rectF2 = new RectF(0.0f, (measuredHeight / 2.0f) + (((float) this.lineWidth) / 2.0f), rectF.left - 12.0f, (measuredHeight / 2.0f) + (((float) this.lineWidth) / 2.0f));
            RectF rectF3 = new RectF(rectF.right + 12.0f, (measuredHeight / 2.0f) + (((float) this.lineWidth) / 2.0f), measuredWidth, (measuredHeight / 2.0f) + (((float) this.lineWidth) / 2.0f));
            canvas.drawLine(rectF2.left, rectF2.top, rectF2.right, rectF2.top, this.textPaint);
            canvas.drawLine(rectF3.left, rectF3.top, rectF3.right, rectF3.top, this.textPaint);
            this.textPaint.setStyle(Paint.Style.FILL);
            // drawText treats y as the baseline, so the bottom of the text box is used as the
            // baseline.
            canvas.drawText(str, rectF.left, rectF.bottom, this.textPaint);
            return;
        }
        // The empty-text line sits exactly at mid-height, without the half-stroke offset used
        // above.
        canvas.drawLine(0.0f, measuredHeight / 2.0f, measuredWidth, measuredHeight / 2.0f, this.textPaint);
    }

    public void setLineWidth(int i) {
        this.lineWidth = i;
    }
}
