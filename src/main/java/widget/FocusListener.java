package widget;

import android.view.View;

import ui.form.LabeledInputView;

/** Focus changes of an input box; kind 1 shows them on its LabeledInputView. */
public final class FocusListener implements View.OnFocusChangeListener {
    public final View view;
    public final int kind;

    public FocusListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View focusedView, boolean hasFocus) {
        // Any other kind ignores focus changes. For kind 1, view must be a LabeledInputView.
        if (kind == 1) {
            ((LabeledInputView) view).setFocused(hasFocus);
        }
    }
}
