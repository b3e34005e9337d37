package ui.form;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.HashMap;

/**
 * Utility builder class for FormView.
 *
 */
public final class FormBuilder {
    /** The form layout. */
    public LinearLayout root;

    /** The layout that draws the entire form. */
    public ScrollView scrollView;

    /** The current row. */
    public LinearLayout currentRow;

    /** The context of the application. */
    public ContextThemeWrapper context;

    /** The form field map. */
    public HashMap<String, View> fields;

    /** The base unit. */
    public float unitSize;

    /** The remaining weight of the current row. */
    public float remainingWeight;

    /** The default focus color. */
    public int focusColor;

    /**
     * Add a new row to the form.
     */
    public final void addRow() {
        // Create horizontal linear layout
        LinearLayout newRow = new LinearLayout(context);
        newRow.setOrientation(LinearLayout.HORIZONTAL);
        // The sum of 100 matches the weight of 100 that addField gives each field, so one field
        // spans the full row.
        newRow.setWeightSum(100f);

        // Add to root layout
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = (int) unitSize;
        // Side margins are 4 units and the top margin is 2 units; with unitSize 8 that is 32 px
        // and 16 px.
        params.rightMargin = params.leftMargin = 4 * margin;
        params.topMargin = 2 * margin;
        root.addView(newRow, params);
        newRow.setLayoutParams(params);

        // Update current builder state
        currentRow = newRow;
        // Resets the row's budget. Each addField call consumes 1.
        remainingWeight = 1f;
    }
}
