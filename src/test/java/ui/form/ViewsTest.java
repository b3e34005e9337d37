package ui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.zenvotro.nicev.NiceRoundLabel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** What the views and the settings form draw. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void fieldShowsFocusAndErrorColoursAndLeavesAGapForItsLabel() {
        FormView form = new FormView(activity);
        form.addField("Centre ID", "", "");
        form.addField("Batch Size", "", "");
        String prefix = LabeledInputView.class.getCanonicalName() + "_";
        // Fields are keyed by class name, "_" and their index in the order they were added, for
        // example "…LabeledInputView_0".
        LabeledInputView field = (LabeledInputView) form.builder.fields.get(prefix + "0");
        assertTrue(form.builder.fields.get(prefix + "1") instanceof LabeledInputView);
        field.setOutlineWidth(4f);
        layout(field, 400, 64);
        // top lies on the border line. The gap point is 5 px left of the label text, inside the
        // break in the border. The line point is 20 px in from the right edge.
        int top = (int) field.borderRect.top;
        int gap = (int) field.textRect.left - 5;
        int line = (int) field.borderRect.right - 20;

        Bitmap unfocused = draw(field);
        assertEquals(Color.DKGRAY, unfocused.getPixel(line, top));
        // Transparent: the border is not drawn behind the label.
        assertEquals(0, unfocused.getPixel(gap, top));
        View input = field.getInputBox();
        input.getOnFocusChangeListener().onFocusChange(input, true);
        assertEquals(Color.parseColor("#303F9F"), draw(field).getPixel(line, top));
        field.setInputError(true);
        // The error colour wins over the focus colour.
        assertEquals(Color.RED, draw(field).getPixel(line, top));

        float labelWidth = field.textBounds.getWidth();
        field.setFeedbackText("Required");
        draw(field);
        field.setText("Centre ID");
        // Feedback text and setting the same label again must not change the label's measured
        // width.
        assertEquals(labelWidth, field.textBounds.getWidth(), 0f);
    }

    @Test
    public void roundLabelIsInsetByHalfItsOutlineAndDrawsNothingUnder4Px() {
        NiceRoundLabel label = new NiceRoundLabel(activity, Robolectric.buildAttributeSet().build());
        label.setFillColor(Color.RED);
        // An edge colour of 0 hides the edge, so only the fill shows.
        label.setEdgeColor(0);
        label.setOutlineWidth(4f);
        label.setText("7");
        layout(label, 100, 40);
        Bitmap bitmap = draw(label);
        assertEquals(0, bitmap.getPixel(50, 1));
        // With an outline of 4 the shape is inset by 2: row 1 is empty and row 2 is filled. The
        // same holds for columns 1 and 3.
        assertEquals(Color.RED, bitmap.getPixel(50, 2));
        assertEquals(0, bitmap.getPixel(1, 20));
        assertEquals(Color.RED, bitmap.getPixel(3, 20));
        // A corner point outside the rounded shape stays empty.
        assertEquals(0, bitmap.getPixel(95, 35));

        label.setEdgeColor(Color.BLUE);
        label.setOutlineWidth(8f);
        // An 8 px edge is centred on a 4 px inset, so it covers the outer columns.
        assertEquals(Color.BLUE, draw(label).getPixel(1, 20));

        layout(label, 3, 40);
        Bitmap thin = draw(label);
        // A width of 3 is under 4 px, so nothing is drawn.
        assertEquals(0, thin.getPixel(1, 20));
    }

    public static void layout(View view, int width, int height) {
        // EXACTLY forces the given size, whatever the view asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    public static Bitmap draw(View view) {
        // A new ARGB_8888 bitmap starts transparent, so pixels that are not drawn read 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
