package k;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for appcompat's AppCompatTextView: the framework TextView. */
public class e0_2 extends TextView {
    public e0_2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
