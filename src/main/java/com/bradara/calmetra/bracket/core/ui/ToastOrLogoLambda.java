/*
 * Re-runs one of two composables as a two-argument callback given a Composer and an integer flag.
 * Each constructor fixes the kind itself. The one taking ToastData sets 0, and invoke then calls
 * ToastKt.recomposeToast. The one taking a String url sets 1, and invoke then calls
 * RemoteTeamLogoKt.recomposeRemoteTeamLogo. Both payloads share the data field, so the kind
 * decides how it is cast.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ToastOrLogoLambda implements Function2 {
    public final int kind;
    /**
     * Holds ToastData for kind 0 and the url String for kind 1; it is typed Object to hold both.
     */
    public final Object data;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ToastOrLogoLambda(Modifier modifier, ToastData toastData, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.data = toastData;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The parameter order differs from the toast constructor, with the Modifier third and the url
     * last. Invoke still passes the modifier before the url to the helper.
     */
    public ToastOrLogoLambda(int changed, int defaults, Modifier modifier, String url) {
        this.kind = 1;
        this.data = url;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object forceArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int force = ((Integer) forceArg).intValue();
                Modifier modifier = this.modifier;
                ToastData toastData = (ToastData) this.data;
                int changed = this.changed;
                int defaults = this.defaults;
                return ToastKt.recomposeToast(modifier, toastData, changed, defaults, composer, force);
            }
            // Reached only through the url constructor, because kind is final and the two
            // constructors set it only to 0 or 1.
            default: {
                Composer composer = (Composer) composerArg;
                int force = ((Integer) forceArg).intValue();
                String url = (String) this.data;
                Modifier modifier = this.modifier;
                int changed = this.changed;
                int defaults = this.defaults;
                return RemoteTeamLogoKt.recomposeRemoteTeamLogo(modifier, url, changed, defaults, composer, force);
            }
        }
    }
}
