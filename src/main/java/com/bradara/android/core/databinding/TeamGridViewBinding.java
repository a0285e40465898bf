/*
 * A ViewBinding whose getRoot returns null, so callers get no root view.
 */
package com.bradara.android.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class TeamGridViewBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
