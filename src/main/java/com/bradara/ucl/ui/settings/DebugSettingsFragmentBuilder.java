/*
 * Creates a DebugSettingsFragment and hands it this builder's arguments Bundle, which callers fill
 * before calling build.
 */
package com.bradara.ucl.ui.settings;

import android.os.Bundle;

public final class DebugSettingsFragmentBuilder {
    public final Bundle arguments = new Bundle();

    public DebugSettingsFragment build() {
        DebugSettingsFragment fragment = new DebugSettingsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
