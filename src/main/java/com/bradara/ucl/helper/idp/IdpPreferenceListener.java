package com.bradara.ucl.helper.idp;

import android.content.SharedPreferences;

import kotlinx.coroutines.BuildersKt;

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
        IdpSyncController controller = this.controller;
        // Handles the changed key on the controller's coroutine scope
        BuildersKt.c(controller.scope, null, null, new IdpSyncController$preferenceChangeListener$1$1(controller, key, null), 3);
    }
}
