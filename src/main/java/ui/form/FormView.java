/*
 * Builds a scrollable form of labeled single-line text inputs. The constructor fills the shared
 * FormBuilder with a theme-wrapped context, an empty field map, a 4 dp unit and a vertical root
 * layout inside a ScrollView, then opens the first row. Each addField call configures a
 * LabeledInputView, gives it an EditText child, picks a key, puts it in the builder's current row
 * and records it in builder.fields, so the constructor must run before any field is added.
 */
package ui.form;

import base.BaseView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.Size;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.util.HashMap;

import widget.FocusListener;

/**
 * Custom view to display a form layouted automatically.
 *
 */
public final class FormView extends BaseView {

    /** The form builder utility object. */
    public FormBuilder builder;

    public FormView(Context context) {
        super(context);
        float density = Resources.getSystem().getDisplayMetrics().density;
        builder = new FormBuilder();
        builder.context = new ContextThemeWrapper(context, context.getTheme());
        builder.fields = new HashMap<>();
        // Unit of 4 dp in pixels; at density 2 this is 8 px, which gives each row 32 px side
        // margins and a 16 px top margin through addRow.
        builder.unitSize = 4f * density;
        builder.focusColor = Color.parseColor("#303F9F");
        builder.root = new LinearLayout(builder.context);
        builder.root.setOrientation(LinearLayout.VERTICAL);
        builder.scrollView = new ScrollView(builder.context);
        builder.scrollView.addView(builder.root);
        addView(builder.scrollView);
        // The first row starts empty with remainingWeight 1, so the first addField uses it without
        // opening another.
        builder.addRow();
    }

    /**
     * Add new text field to the form.
     * @param name the name of the field
     * @param defaultValue the default value of the field
     * @param key the identifier that can be used to obtain the field; a unique one is generated when empty
     */
    public final void addField(String name, String defaultValue, String key) {
        FormBuilder builder = this.builder;
        int height = (int) (Resources.getSystem().getDisplayMetrics().density * 64f);
        ContextThemeWrapper context = builder.context;

        // Create and initialize the labeled input view
        LabeledInputView newField = new LabeledInputView(context);
        newField.feedbackText = "";
        newField.unfocusColor = Color.DKGRAY;
        newField.focusColor = Color.parseColor("#303F9F");
        newField.errorColor = Color.RED;
        newField.focused = false;
        newField.inputError = false;
        newField.relativeRadius = 0.25f;
        newField.addOutline = true;
        newField.addFeedback = true;
        newField.outlineWidth = 1f;
        newField.text = "";
        newField.textSize = 14f;
        newField.layoutDone = false;
        newField.textBounds = new Size(0, 0);
        newField.textSize *= Resources.getSystem().getDisplayMetrics().scaledDensity;
        float density = Resources.getSystem().getDisplayMetrics().density;
        newField.outlineWidth *= density;
        newField.strokePaint = new Paint();
        newField.strokePaint.setAntiAlias(true);
        newField.strokePaint.setStrokeWidth(newField.outlineWidth);
        newField.textPaint = new TextPaint();
        newField.textPaint.setAntiAlias(true);
        newField.textPaint.setTextSize(newField.textSize);
        newField.measureText();
        View inputBox = newField.getInputBox();
        // The view has zero width and height here, so these rectangles are placeholders until
        // onSizeChanged or the first onDraw lays it out again.
        newField.updateLayout();
        // No child has been added yet, so the box is null here; the focus listener is attached
        // once the EditText is added and onViewAdded runs.
        if (inputBox != null) {
            inputBox.setOnFocusChangeListener(new FocusListener(newField, 1));
        }
        newField.setWillNotDraw(false);
        newField.setFocusColor(builder.focusColor);
        newField.setUnfocusColor(Color.DKGRAY);
        newField.setErrorColor(Color.RED);
        // The 100 px width is replaced by a zero width and a weight once the field joins its row.
        newField.setLayoutParams(new LinearLayout.LayoutParams(100, height));

        // Create the input box
        EditText editText = new EditText(context);
        editText.setTextSize(16f);
        editText.setText(defaultValue);
        editText.setBackground(null);
        editText.setTextColor(Color.BLACK);
        editText.setMaxLines(1);
        newField.setText(name);
        // Replaces the 14 sp label size: the raw 16 is scaled by scaledDensity again and the label
        // is measured again.
        newField.setTextSize(16f);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(80, RelativeLayout.LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(params);
        // Adding the child triggers onViewAdded, which recomputes the layout and listens for the
        // EditText's focus; the 80 px width is overwritten by layoutInputBox when the view is
        // sized.
        newField.addView(editText, params);

        // Generate a unique key when none is given
        if (key.length() == 0) {
            String prefix = LabeledInputView.class.getCanonicalName() + "_";
            int index;
            for (index = 0; builder.fields.containsKey(prefix + index); index++) {}
            key = prefix + index;
        }

        // Start a new row if needed
        if (builder.currentRow.getChildCount() > 0) {
            builder.addRow();
        }
        if (1f > builder.remainingWeight) {
            builder.addRow();
        }

        // Add the field to the current row
        builder.currentRow.addView(newField);
        // These are the LinearLayout params set earlier; width 0 with weight 100 against the row's
        // weight sum of 100 makes the field span the whole row.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) newField.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.weight = 100f;
        layoutParams.rightMargin = layoutParams.leftMargin = (int) builder.unitSize;
        newField.setLayoutParams(layoutParams);
        builder.remainingWeight -= 1f;
        builder.fields.put(key, newField);
    }
}
