package androidx.activity;

import kotlin.jvm.functions.Function1;

/** Stand-in for androidx.activity's SystemBarStyle: the scrims for light and dark mode. */
public final class D_2 {
    public final int lightScrim;
    public final int darkScrim;
    public final Function1 detectDarkMode;

    public D_2(int lightScrim, int darkScrim, Function1 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
