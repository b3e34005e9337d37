package base;

import android.content.Context;
import android.widget.FrameLayout;

/** The base of FormView: a container that holds the form's ScrollView. */
public class BaseView extends FrameLayout {
    /**
     * There is only a Context constructor, so this view is built in code.
     */
    public BaseView(Context context) {
        super(context);
    }
}
