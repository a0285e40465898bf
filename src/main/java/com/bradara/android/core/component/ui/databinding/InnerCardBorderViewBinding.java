/*
 * Implements ViewBinding with a getRoot that returns null, so callers get no root view.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class InnerCardBorderViewBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
