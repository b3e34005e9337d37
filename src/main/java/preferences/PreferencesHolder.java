package preferences;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gallatec.bulkmessenger.activity.AppController;

/** Holds the running AppController's SharedPreferences. */
public final class PreferencesHolder {
    public static PreferencesHolder instance;

    public final AppController context;

    public final SharedPreferences preferences;

    public PreferencesHolder(AppController context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static synchronized PreferencesHolder getInstance() {
        // Rebuilt whenever the running AppController changes, so preferences are never read
        // through an earlier controller's context.
        if (instance == null || instance.context != AppController.getInstance()) {
            instance = new PreferencesHolder(AppController.getInstance());
        }
        return instance;
    }
}
