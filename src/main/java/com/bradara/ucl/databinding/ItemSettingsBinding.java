/*
 * ViewBinding for a settings item. Its getRoot() returns null rather than a view.
 */
package com.bradara.ucl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemSettingsBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
