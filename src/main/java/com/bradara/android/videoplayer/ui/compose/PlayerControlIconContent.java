/*
 * Draws one fixed icon image per variant when Compose invokes it. Variant 0 draws the navigation
 * close icon, 1 the rewind control, and any other value the forward control. Each icon comes from
 * the euro2016 drawable resources with a null content description and the modifier from SizeKt.z.
 */
package com.bradara.android.videoplayer.ui.compose;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerControlIconContent implements Function2 {
    public final int variant;

    public PlayerControlIconContent(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.variant;
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        switch (i) {
            case 0:
                // Composer.A receives bit 0 of the change mask and whether the low two bits differ
                // from binary 10. For example, changed 2 passes false and 3 passes true. When A
                // returns false, l is called instead of drawing.
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = SizeKt.z(Modifier.Companion.$$INSTANCE, null, 3);
                    // This icon passes null for ContentScale with flag arguments 432 and 120.
                    // Rewind and forward pass ContentScale.Companion.a with 25008 and 104.
                    ImageKt.Image(PainterResources_androidKt.painterResource(com.bradara.euro2016.R.drawable.mvp_navigation_close, composer, 0), null, modifier, null, null, 0.0f, null, composer, 432, 120);
                    break;
                } else {
                    composer.l();
                    break;
                }
            case 1:
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = SizeKt.z(Modifier.Companion.$$INSTANCE, null, 3);
                    // Rewind and forward differ only in the drawable they load.
                    ImageKt.Image(PainterResources_androidKt.painterResource(com.bradara.euro2016.R.drawable.rewind_control, composer, 0), null, modifier, null, ContentScale.Companion.a, 0.0f, null, composer, 25008, 104);
                    break;
                } else {
                    composer.l();
                    break;
                }
            default:
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = SizeKt.z(Modifier.Companion.$$INSTANCE, null, 3);
                    ImageKt.Image(PainterResources_androidKt.painterResource(com.bradara.euro2016.R.drawable.forward_control, composer, 0), null, modifier, null, ContentScale.Companion.a, 0.0f, null, composer, 25008, 104);
                    break;
                } else {
                    composer.l();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
