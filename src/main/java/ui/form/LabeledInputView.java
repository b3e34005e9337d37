package ui.form;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Size;
import android.view.View;
import android.widget.RelativeLayout;

import compat.LayoutCompat;
import widget.FocusListener;

/**
 * A view that can have an input box as a child. This view draws a label to explain what the input
 * box is for. Optionally, it can draw a small feedback view.
 *
 */
public final class LabeledInputView extends RelativeLayout {

    /**
     * Size of the feedback text relative to the label's text size.
     */
    private static final float HEIGHT_RATIO_BETWEEN_INNER_AND_OUTER = 0.8f;

    /** The text to show with the input. */
    public String text;

    /** The feedback text to show below the input box. */
    public String feedbackText;

    /** The paint used to draw the outline. */
    public Paint strokePaint;

    /** The paint used to draw text. */
    public TextPaint textPaint;

    /** The width of the stroke. */
    public float outlineWidth;

    /** The size of the text. */
    public float textSize;

    /** The text's boundary. */
    public RectF textRect;

    /** The outline's boundary. */
    public RectF borderRect;

    /** The feedback text's boundary. */
    public RectF feedbackRect;

    /** The border radius of the label relative to half the view's height. */
    public float relativeRadius;

    /** Whether the input box is focused. */
    public boolean focused;

    /** Whether the input is marked as invalid. */
    public boolean inputError;

    /** Whether to draw the border. */
    public boolean addOutline;

    /** Whether to draw the feedback text. */
    public boolean addFeedback;

    /** Color used to draw when the rectangle is focused. */
    public int focusColor;

    /** Color used to draw when the rectangle is unfocused. */
    public int unfocusColor;

    /** Color used to draw when the input is invalid. */
    public int errorColor;

    /** The measured size of the text. */
    public Size textBounds;

    /** The input box boundary. */
    public RectF inputBoxRect;

    /** This view requires a proper view layout to perform drawings. */
    public boolean layoutDone;

    /**
     * Fields are public and set directly by FormView. strokePaint and textPaint must be assigned
     * before setText, setTextSize, setOutlineWidth or measureText is called, or those calls throw.
     */
    public LabeledInputView(Context context) {
        super(context);
    }

    /**
     * Return {@code true} if the input box is selected, {@code false} otherwise.
     */
    @Override
    public final boolean isFocused() {
        return focused;
    }

    /**
     * Obtain the text content of the view.
     *
     * @return the text content of the view
     */
    public String getText() {
        return text;
    }

    /**
     * Obtain the feedback text content of the view.
     *
     * @return the feedback text content of the view
     */
    public String getFeedbackText() {
        return feedbackText;
    }

    /**
     * Obtain the child view that represents the input box.
     *
     * @return the view representing the input box
     */
    public View getInputBox() {
        if (getChildCount() == 0) {
            return null;
        }
        return getChildAt(0);
    }

    /**
     * Obtain the ratio between the radius of the outline and half the view height.
     *
     * @return the ratio between the radius of the outline and half the view's height
     */
    public float getRelativeRadius() {
        return relativeRadius;
    }

    /**
     * Get the color drawn when the view is in focus.
     *
     * @return the color drawn when the view is in focus
     */
    public int getFocusColor() {
        return focusColor;
    }

    /**
     * Get the color drawn when the view is not in focus.
     *
     * @return the color drawn when the view is not in focus
     */
    public int getUnfocusColor() {
        return unfocusColor;
    }

    /**
     * Get the color drawn when error input is detected.
     *
     * @return the color drawn when error input is detected
     */
    public int getErrorColor() {
        return errorColor;
    }

    /**
     * Get the outline's radius.
     *
     * @return the outline's radius
     */
    public float getRadius() {
        // With relativeRadius 0.25 and height 128, the radius is 16 px. It is 0 before the first
        // layout.
        return relativeRadius * getHeight() / 2f;
    }

    /**
     * Get the width of the outline's stroke.
     *
     * @return the width of the stroke
     */
    public float getOutlineWidth() {
        return outlineWidth;
    }

    /**
     * Get the text size.
     *
     * @return the text size
     */
    public float getTextSize() {
        return textSize;
    }

    /**
     * Get the size of a single unit block.
     *
     * @return the size of a single unit block
     */
    public float getUnitSize() {
        // Integer division, so the result is truncated. A height of 130 with feedback gives 130 /
        // 8 = 16; a view not yet laid out gives 0.
        return getHeight() / (addFeedback ? 8 : 6);
    }

    /**
     * Set the text displayed along with the input box.
     *
     * @param text the text to display
     */
    public void setText(String text) {
        this.text = text;
        // Remeasured because the gap left in the top border is sized from textBounds.
        measureText();
    }

    /**
     * Set the feedback text displayed at the bottom. This only works when addFeedback flag is set.
     *
     * @param feedbackText the feedback text displayed at the bottom
     */
    public void setFeedbackText(String feedbackText) {
        // Does not invalidate; the new text shows on the next redraw.
        this.feedbackText = feedbackText;
    }

    /**
     * Set the ratio between the outline's radius and half the view height.
     *
     * @param ratio the ratio between the outline's radius and half the view height
     */
    public void setRelativeRadius(float ratio) {
        // Set required variables
        relativeRadius = ratio;

        // Invalidate view to request screen redraw
        updateLayout();
        invalidate();
    }

    /**
     * Set the input box's focus flag.
     *
     * @param newFocused the new focus state
     */
    public void setFocused(boolean newFocused) {
        boolean oldFocused = this.focused;
        this.focused = newFocused;

        // Need redraw if focus state changes
        if (oldFocused != newFocused) {
            invalidate();
        }
    }

    /**
     * Set the input box's error flag.
     *
     * @param error the new error state
     */
    public void setInputError(boolean error) {
        final boolean oldError = this.inputError;
        this.inputError = error;

        // Need redraw if error state changes
        if (oldError != error) {
            invalidate();
        }
    }

    /**
     * Set the thickness of the stroke drawn.
     *
     * @param width the thickness of the stroke drawn
     */
    public void setOutlineWidth(float width) {
        this.outlineWidth = width;
        this.strokePaint.setStrokeWidth(width);
    }

    /**
     * Set the color drawn when this component is in focus.
     *
     * @param color color drawn when this component is in focus
     */
    public void setFocusColor(int color) {
        this.focusColor = color;
        invalidate();
    }

    /**
     * Set the color drawn when this component is not in focus.
     *
     * @param color color drawn when this component is not in focus
     */
    public void setUnfocusColor(int color) {
        this.unfocusColor = color;
        invalidate();
    }

    /**
     * Set the color drawn when error input is detected.
     *
     * @param color color drawn when error input is detected
     */
    public void setErrorColor(int color) {
        // Does not invalidate; the color applies on the next redraw.
        this.errorColor = color;
    }

    /**
     * Set whether to add outline.
     *
     * @param flag whether to add outline
     */
    public void setAddOutline(boolean flag) {
        this.addOutline = flag;
        invalidate();
    }

    /**
     * Set whether to add feedback text.
     *
     * @param flag whether to add feedback text
     */
    public void setAddFeedback(boolean flag) {
        this.addFeedback = flag;
        updateLayout();
        invalidate();
    }

    /**
     * Set the text size.
     *
     * @param size the text size
     */
    public void setTextSize(float size) {
        // size is in sp and multiplied each time, so passing getTextSize() back in would scale it
        // twice. For example, 16 * 2.0 = 32 px.
        final float density = Resources.getSystem().getDisplayMetrics().scaledDensity;
        this.textSize = size * density;
        textPaint.setTextSize(textSize);
        measureText();
        updateLayout();
        invalidate();
    }

    /**
     * Override onViewAdded method to update the layout and listen for focus changes of the input
     * box.
     *
     * @param child the newly added child view
     */
    @Override
    public final void onViewAdded(View child) {
        super.onViewAdded(child);
        // The input box is always child 0. Each added child re-attaches a fresh listener to that
        // first child.
        View box = getInputBox();
        updateLayout();
        if (box != null) {
            box.setOnFocusChangeListener(new FocusListener(this, 1));
        }
        invalidate();
    }

    /** Measure the text rectangle. */
    public final void measureText() {
        // Nothing to measure when there is no text
        if (text == null) {
            textBounds = new Size(0, 0);
            return;
        }

        // Measure required pixels to render text
        Rect rect = new Rect();
        // At the label's size: drawText may have left the paint at the feedback's smaller size.
        textPaint.setTextSize(textSize);
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // Adds 16 px of horizontal padding, e.g. 100 px of text gives 116. This width sets the gap
        // cut into the top border.
        textBounds = new Size(rect.width() + 16, rect.height());
    }

    /**
     * Draws the text on canvas.
     *
     * @param canvas the canvas to draw
     * @param color the text color
     * @param rect the rectangle to draw the text in
     * @param text the text to draw
     * @param scale the size of the text's relative to the paint's defined text size
     */
    public final void drawText(Canvas canvas, int color, RectF rect, String text, float scale) {
        // Cannot render empty text
        if (text == null || text.length() == 0) {
            return;
        }

        // Update textPaint instance
        textPaint.setTextSize(getTextSize() * scale);
        textPaint.setColor(color);

        // Create the static layout
        StaticLayout textLayout;
        int width = (int) rect.width();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textLayout = LayoutCompat
                    .applyOptions(LayoutCompat
                            .applyFlags(LayoutCompat.obtain(text, text.length(), textPaint, width))
                            .setAlignment(Layout.Alignment.ALIGN_NORMAL))
                    .build();
        } else {
            textLayout =
                    new StaticLayout(
                            text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        }

        // Render text to the center left of the text rectangle
        int height = textLayout.getHeight();
        int left = (int) rect.left;
        // Centers the text vertically. A rect 32 px high holding a 20 px layout starts 6 px below
        // rect.top.
        int top = (int) (rect.top + (rect.height() - height) / 2f);
        canvas.save();
        canvas.translate(left, top);
        textLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Handles the position the size of the input box.
     *
     * @param oldw the previous width of the view
     * @param oldh the previous height of the view
     * @param w the current width of the view
     * @param h the current height of the view
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Unit size and radius depend on the height, so the box position is recomputed on every
        // resize.
        layoutInputBox();
        invalidate();
    }

    /**
     * Draw the entire view object.
     *
     * @param canvas canvas used to draw the view
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Cannot draw very small views
        if (getWidth() < 4 || getHeight() < 4) {
            return;
        }

        // Update layout if needed
        if (!layoutDone) {
            // The first draw forces a layout, in case no size change has positioned the box yet.
            layoutInputBox();
            layoutDone = true;
        }

        // Determine stroke color
        final int color;
        // Error color takes priority over focus color, which takes priority over the unfocused
        // color.
        if (inputError) {
            color = this.errorColor;
        } else if (focused) {
            color = this.focusColor;
        } else {
            color = this.unfocusColor;
        }

        // Set stroke paint
        strokePaint.setColor(color);

        if (addOutline) {
            // Draw border
            strokePaint.setStyle(Paint.Style.STROKE);
            final RectF rect = borderRect;

            // Initialize a path object
            final Path path = new Path();
            final float r = getRadius();
            final float textWidth = textBounds.getWidth();
            // Without text the outline is a closed rounded rect. Otherwise the top edge is broken
            // where the label sits.
            if (text == null || text.length() == 0) {
                path.addRoundRect(rect, r, r, Path.Direction.CW);
            } else {
                final float d = r * 2f;
                final float left = rect.left, top = rect.top;
                final float width = rect.width(), height = rect.height();

                // Path movement indicator
                RectF dummyRect = new RectF(left, top, left + d, top + d);

                // Draw partial border
                // Move to left-bot position
                path.moveTo(left, top + height - r);

                // Draw left line upward
                // Move to left-top position
                path.lineTo(left, top + r);

                // Draw top-left horizontal line
                path.arcTo(dummyRect, 180f, 90f);
                // The left segment stops 10 px before the label but never ends before the top-left
                // arc.
                path.lineTo(Math.max((left + r), (textRect.left - 10f)), top);

                // Skip the gap occupied by the label text
                path.moveTo(Math.min((rect.right - r), (textRect.left + textWidth + 2f)), rect.top);

                // Draw top-right horizontal line
                path.lineTo(rect.right - r, rect.top);
                float dummyWidth = dummyRect.width();
                // The arc rect is reused: it keeps its width d and is shifted to the right edge
                // for the top-right corner.
                dummyRect.left = rect.right - d;
                dummyRect.right = dummyRect.left + dummyWidth;
                path.arcTo(dummyRect, 270f, 90f);

                // Draw rect.right vertical line
                path.lineTo(rect.right, rect.bottom - r);
                float dummyHeight = dummyRect.height();
                // Shifted down to the bottom edge for the bottom-right corner.
                dummyRect.top = rect.bottom - d;
                dummyRect.bottom = dummyRect.top + dummyHeight;
                path.arcTo(dummyRect, 0f, 90f);

                // Draw bot-right horizontal line
                path.lineTo(rect.left + r, rect.bottom);
                dummyWidth = dummyRect.width();
                // Shifted back to the left edge for the bottom-left corner. The path stays open at
                // the bottom-left.
                dummyRect.left = rect.left;
                dummyRect.right = dummyRect.left + dummyWidth;
                path.arcTo(dummyRect, 90f, 90f);
            }

            // Draw on canvas
            canvas.drawPath(path, strokePaint);
        }
        // Draw the label text in the designated region
        if (textBounds.getWidth() > 0) {
            // An empty string still has width 16 here; drawText returns early for it.
            drawText(canvas, color, textRect, text, 1f);
        }
        // Draw feedback text if necessary
        if (addFeedback && feedbackText != null && feedbackText.length() > 0) {
            // Feedback is drawn at 0.8 of the label size, in the same state color.
            drawText(canvas, color, feedbackRect, feedbackText, HEIGHT_RATIO_BETWEEN_INNER_AND_OUTER);
        }
    }

    /**
     * Update layout related variables.
     */
    public final void updateLayout() {
        // Initialize border rectangle dimensions
        int width = getWidth();
        int height = getHeight();
        float startY = getUnitSize();
        // Example: unit 16, radius 16, outline 2 gives max(16, 18) + 12 = 30 px, so the label
        // clears the rounded corner.
        float textStartX = Math.max(startY, getRadius() + outlineWidth) + 12f;
        // The border is inset by 1 + outlineWidth on each side so the stroke is not clipped. It
        // spans from 1 unit to 6 units minus 1 px, e.g. 16 to 95.
        borderRect =
                new RectF(
                        1f + outlineWidth,
                        startY,
                        width - (1f + outlineWidth),
                        startY * 5f - 1f + startY);
        // The label band is the top 2 units, centered on the border's top edge at 1 unit, so the
        // text sits across the line.
        textRect = new RectF(textStartX, 0f, width, startY * 2f);
        // The feedback band is the last 2 units. With feedback the height is 8 units, so it starts
        // right below the border.
        feedbackRect = new RectF(outlineWidth, height - startY * 2, width, height);

        // Compute size and dimension of input box
        if (getInputBox() == null) {
            inputBoxRect = new RectF();
            return;
        }
        View child = getInputBox();
        float left = getUnitSize();
        // Centers the child vertically inside the border. The measured height is 0 before the
        // child has been measured.
        float top = startY + (borderRect.height() - child.getMeasuredHeight()) / 2f;
        float right = getWidth() - 2 * getUnitSize();
        // The box runs from 1 unit to 1 unit short of the right edge. With width 400 and unit 16
        // that is 16 to 384.
        inputBoxRect = new RectF(left, top, left + right, top + child.getMeasuredHeight());
    }

    /**
     * Layout the input box based on the view's size.
     */
    public final void layoutInputBox() {
        // Update internal dimension variables
        View view = getInputBox();
        // Runs before the null check so the border and text rects exist even without a child.
        updateLayout();

        // Do not layout if no box added
        if (view == null) {
            return;
        }

        // Move the input uiElement to appropriate position
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = (int) inputBoxRect.left;
        params.topMargin = (int) inputBoxRect.top;
        params.width = (int) inputBoxRect.width();
        view.setLayoutParams(params);
    }
}
