package main;

import android.view.View;
import android.widget.AdapterView;

import dialog.DialogUtil;

import preferences.PreferencesHolder;

/** The chosen spinner position is the SIM the next batch goes out through, and is stored. */
public final class SimSelectionListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is used as it is, so the spinner order must match the SIM order, with 0 as
        // the first SIM.
        DialogUtil.simIndex = position;
        PreferencesHolder.getInstance().preferences.edit().putInt("send_sim_index", position).apply();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
