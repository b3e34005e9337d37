package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for appcompat's Toolbar: the framework Toolbar. */
public class Toolbar extends android.widget.Toolbar {
    public boolean backInvokedCallbackEnabled;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackInvokedCallbackEnabled(boolean enabled) {
        this.backInvokedCallbackEnabled = enabled;
    }
}
