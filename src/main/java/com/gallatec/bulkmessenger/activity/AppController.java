package com.gallatec.bulkmessenger.activity;

import dialog.DialogUtil;

import android.app.Application;
import android.content.SharedPreferences;

import preferences.PreferencesHolder;

import settings.Settings;

public class AppController extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // instance is set first, so getInstance() returns this object from here on.
        instance = this;
        PreferencesHolder preferencesHolder = PreferencesHolder.getInstance();
        String centreId = DialogUtil.centreId;
        SharedPreferences preferences = preferencesHolder.preferences;
        // Stored preferences override the static values in DialogUtil. For centre_id and batch_size, the
        // current static values serve as fallbacks.
        DialogUtil.centreId = preferences.getString("centre_id", centreId);
        DialogUtil.simIndex = preferences.getInt("send_sim_index", 0);
        DialogUtil.serviceOn = preferences.getBoolean("service_on", false);
        DialogUtil.BATCH_LIMIT = preferences.getInt("batch_size", DialogUtil.BATCH_LIMIT);
    }

    public static AppController instance;
    public Settings settings;

    public static synchronized AppController getInstance() {
        return instance;
    }

}
