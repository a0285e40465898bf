/*
 * Exposes view-model operations as zero-argument callbacks chosen by id. Id 0 clears the cache and
 * returns Unit. Ids 1 to 3 return the base URL, the device id and the environment. Id 4 returns
 * the user id. Any other id treats the target as a Function0, invokes it and returns Unit.
 */
package com.bradara.ucl.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebugSettingsViewModelAction implements Function0 {
    public final int id;
    public final Object target;

    public DebugSettingsViewModelAction(Object obj, int i6) {
        this.id = i6;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((DebugSettingsViewModel) this.target).cacheCleaner.clear();
                return Unit.INSTANCE;
            case 1:
                return ((DebugSettingsViewModel) this.target).configRepository.getBaseUrl();
            case 2:
                return ((DebugSettingsViewModel) this.target).deviceInfoProvider.getDeviceId();
            case 3:
                return ((DebugSettingsViewModel) this.target).configRepository.getEnvironment();
            case 4:
                String m10 = ((DebugSettingsViewModel) this.target).userStore.getUserId();
                // A null user id becomes the empty string, so this case always returns a String.
                return m10 == null ? "" : m10;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
