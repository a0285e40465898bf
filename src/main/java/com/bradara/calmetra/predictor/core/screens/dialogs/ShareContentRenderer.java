/*
 * Stores the arguments of a composable call so invoke can rerun it with the Composer and int the
 * Compose runtime supplies. Selector 0 goes to the save-image helper and any other value to the
 * share helper. Each helper receives the same five stored values.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.viewmodel.ShareViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShareContentRenderer implements Function2 {
    // Selects which of the bundled lambda bodies runs.
    public final int classId;
    public final Object $bitmap;
    public final Function0 $onDismiss;
    public final ShareViewModel $shareViewModel;
    public final int $$changed;
    public final int $$default;

    /**
     * The selector is the last parameter. $bitmap is typed Object, so whatever the caller passes
     * is forwarded to the helper without a cast.
     */
    public ShareContentRenderer(Object obj, Function0 function0, ShareViewModel shareViewModel, int i, int i2, int i3) {
        this.classId = i3;
        this.$bitmap = obj;
        this.$onDismiss = function0;
        this.$shareViewModel = shareViewModel;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The second invoke argument is unboxed with intValue, so a null Integer throws
                // NullPointerException.
                return SaveImageKt.recomposeSaveImage(this.$bitmap, this.$onDismiss, this.$shareViewModel, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ShareKt.replayShare(this.$bitmap, this.$onDismiss, this.$shareViewModel, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
