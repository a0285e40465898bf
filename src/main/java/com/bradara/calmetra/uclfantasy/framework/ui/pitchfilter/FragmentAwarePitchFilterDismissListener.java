/*
 * Runs one of two actions when a PopupWindow is dismissed, chosen by the construction index. Index
 * 0 casts the target to Function0 and hands it to FragmentAwarePitchFilterPopupHelper.runCallback.
 * Any other index casts it to c_2 and passes it to k.b.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter;

import android.widget.PopupWindow;

import com.pushwoosh.n.k;

import kotlin.jvm.functions.Function0;

// Shared dismiss listener: caseIndex selects which handler runs.
public final class FragmentAwarePitchFilterDismissListener implements PopupWindow.OnDismissListener {
    public final int caseIndex;
    /**
     * Its runtime type must match the index, since each branch casts it before use.
     */
    public final Object target;

    public FragmentAwarePitchFilterDismissListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        int n = this.caseIndex;
        if (n != 0) {
            k.b((com.pushwoosh.l.c_2)this.target);
            return;
        }
        FragmentAwarePitchFilterPopupHelper.runCallback((Function0)this.target);
    }
}
