package com.bradara.ucl.helper.idp;

import android.content.SharedPreferences;


/**
 * Forwards every SharedPreferences change to IdpSyncController, passing the changed key unchanged,
 * including a null key when preferences are cleared.
 */
public final class IdpPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final IdpSyncController controller;

    public IdpPreferenceListener(IdpSyncController controller) {
        this.controller = controller;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // The controller handles the changed key on its own coroutine scope
        controller.onPreferenceChanged(key);
    }
}
