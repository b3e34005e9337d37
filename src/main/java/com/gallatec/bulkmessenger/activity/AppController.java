package com.gallatec.bulkmessenger.activity;

import A.j_2;

import dialog.DialogUtil;

import android.app.Application;
import android.content.SharedPreferences;

import l0.k_2;

public class AppController extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // instance is set first, so getInstance() returns this object from here on.
        instance = this;
        j_2 preferencesHolder = j_2.y();
        String centreId = DialogUtil.k_3;
        SharedPreferences preferences = (SharedPreferences) preferencesHolder.b;
        // Stored preferences override the static values in DialogUtil. For centre_id and batch_size, the
        // current static values serve as fallbacks.
        DialogUtil.k_3 = preferences.getString("centre_id", centreId);
        DialogUtil.simIndex = preferences.getInt("send_sim_index", 0);
        DialogUtil.j = preferences.getBoolean("service_on", false);
        DialogUtil.BATCH_LIMIT = preferences.getInt("batch_size", DialogUtil.BATCH_LIMIT);
    }

    public static AppController instance;
    public k_2 settings;

    public static synchronized AppController getInstance() {
        return instance;
    }

}
