/*
 * Compose lambda of a Composer and an int that draws an alert dialog's content. If composer.A
 * returns true it calls AlertDialogContent with the stored data, and otherwise it calls
 * composer.l. The mode picks a branch, but both branches are identical, so any mode gives the same
 * result.
 */
package com.bradara.ucl.ui;

import androidx.compose.runtime.Composer;

import com.bradara.feature.common.components.dialog.AlertDialogComposeComponentKt;
import com.bradara.feature.common.components.dialog.AlertDialogComposeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertDialogLambda implements Function2 {

    public final int mode;
    public final AlertDialogComposeData data;

    public AlertDialogLambda(AlertDialogComposeData data, int i) {
        this.mode = i;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (mode) {
            case 0:
                // composer.A gets the int's low bit and whether its low two bits differ from 2: an
                // int of 2 gives (0, false), and 3 gives (1, true).
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogComposeComponentKt.AlertDialogContent(data, null, composer, 8, 2);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            default:
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogComposeComponentKt.AlertDialogContent(data, null, composer, 8, 2);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
        }
    }
}
