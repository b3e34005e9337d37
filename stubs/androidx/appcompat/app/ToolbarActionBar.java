package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for appcompat's ToolbarActionBar: the Toolbar shows the title and the activity's
 * options menu, and its item clicks go to the activity.
 */
public final class ToolbarActionBar extends ActionBar {
    /** Fills the Toolbar's menu from the activity's options menu. */
    public final Runnable q;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppCompatWindowCallback callback) {
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(item -> callback.wrapped.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
        this.q = () -> {
            Menu menu = toolbar.getMenu();
            menu.clear();
            callback.wrapped.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
            callback.wrapped.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        };
    }
}
