/*
 * Defers one of three actions on a single captured target, and invoke casts target to the type the
 * chosen variant expects and returns that call's result.
 */
package com.bradara.calmetra.predictor.core.ui;

import com.bradara.calmetra.predictor.core.model.UserData;
import com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher;

import kotlin.jvm.functions.Function0;

public final class ThunkSupplier implements Function0 {
    public final int variant;
    public final Object target;

    public ThunkSupplier(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Any value other than 0 and 1 opens the points sheet, so target must then be a
        // BottomSheetDispatcher.
        switch (this.variant) {
            case 0:
                return ToastKt.onToastAction((ToastData) this.target);
            case 1:
                return AvatarKt.onAvatarClick((UserData) this.target);
            default:
                return GlobalPointsKt.openPointsSheet((BottomSheetDispatcher) this.target);
        }
    }
}
