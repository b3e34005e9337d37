package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for appcompat's AppCompatTextView: the framework TextView. */
public class AppCompatTextView extends TextView {
    public AppCompatTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
