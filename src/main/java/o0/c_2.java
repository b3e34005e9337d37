package o0;

import activity.ActivityHolder;

import com.gallatec.bulkmessenger.activity.MainActivity;

import java.util.ArrayList;

/** A permission request: the activity, the permissions, those granted so far, and who continues after the answer. */
public final class c_2 {
    /** The requests made so far. */
    public static final ArrayList<c_2> e = new ArrayList<>();

    public MainActivity a;
    public String[] b;
    public ArrayList<String> c;
    public ActivityHolder d;
}
