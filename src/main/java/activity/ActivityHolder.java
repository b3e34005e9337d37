package activity;

import com.gallatec.bulkmessenger.activity.MainActivity;

/** Holds the main activity for the tasks and dialogs that act on it. */
public final class ActivityHolder {
    /**
     * Read when a task or dialog runs, not when it is created.
     */
    public MainActivity activity;
}
