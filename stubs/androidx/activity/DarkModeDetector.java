package androidx.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** Stand-in for androidx.activity's system bar defaults: tells from Resources whether night mode is on. */
public final class DarkModeDetector {
    public static final Function1 FROM_RESOURCES = resources -> (((Resources) resources).getConfiguration().uiMode
            & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
}
