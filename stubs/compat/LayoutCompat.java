package compat;

import android.text.StaticLayout;
import android.text.TextPaint;

/** Stand-in for the StaticLayout.Builder helpers: line spacing 1/0 and no font padding, as the legacy constructor. */
public final class LayoutCompat {
    public static StaticLayout.Builder obtain(CharSequence text, int length, TextPaint paint, int width) {
        return StaticLayout.Builder.obtain(text, 0, length, paint, width);
    }

    public static StaticLayout.Builder applyFlags(StaticLayout.Builder builder) {
        return builder.setIncludePad(false);
    }

    public static StaticLayout.Builder applyOptions(StaticLayout.Builder builder) {
        return builder.setLineSpacing(0f, 1f);
    }
}
