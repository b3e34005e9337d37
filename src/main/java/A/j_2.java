package A;

import android.preference.PreferenceManager;

import com.gallatec.bulkmessenger.activity.AppController;

/** Holds the running AppController's SharedPreferences. */
public final class j_2 {
    public static j_2 instance;

    public final AppController context;

    /** The SharedPreferences. */
    public final Object b;

    public j_2(AppController context) {
        this.context = context;
        this.b = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static synchronized j_2 y() {
        if (instance == null || instance.context != AppController.getInstance()) {
            instance = new j_2(AppController.getInstance());
        }
        return instance;
    }
}
