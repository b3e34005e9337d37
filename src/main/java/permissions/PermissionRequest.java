package permissions;

import activity.ActivityHolder;

import com.gallatec.bulkmessenger.activity.MainActivity;

import java.util.ArrayList;

/** A permission request: the activity, the permissions, those granted so far, and who continues after the answer. */
public final class PermissionRequest {
    /** The requests made so far. */
    public static final ArrayList<PermissionRequest> pending = new ArrayList<>();

    public MainActivity activity;
    public String[] permissions;
    public ArrayList<String> granted;
    public ActivityHolder callback;
}
