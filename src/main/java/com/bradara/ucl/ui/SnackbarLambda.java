/*
 * Compose lambda that shows a snackbar for MainActivity inside a competition theme. The first time
 * composer.G returns the Empty object, it resolves the theme from the activity's theme provider,
 * using the text field as the competition, and stores the result with composer.B. It then provides
 * that theme around a new EcoSnackbarComposable built from both paddings, the snackbar data and
 * the activity. If composer.A returns false it calls composer.l instead.
 */
package com.bradara.ucl.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.bradara.feature.common.components.snackbar.SnackbarData;
import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.core.panenka.compose.UefaThemeKt;
import com.bradara.feature.eventcompanion.subscreens.EcoSnackbarComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarLambda implements Function2 {
    public final MainActivity activity;
    public final String text;
    public final float paddingStart;
    public final float paddingEnd;
    /**
     * All five fields are set once in the constructor and passed on unchanged to the theme lookup
     * or the snackbar content.
     */
    public final SnackbarData snackbarData;

    public SnackbarLambda(MainActivity activity, String text, float paddingStart, float paddingEnd, SnackbarData snackbarData) {
        this.activity = activity;
        this.text = text;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.snackbarData = snackbarData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // composer.A gets the int's low bit and whether its low two bits differ from 2; an int of
        // 2, for example, passes (0, false).
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            Object cached = composer.G();
            Composer$Companion$Empty$1 empty = Composer.Companion.a;
            MainActivity activity = this.activity;
            // The theme is resolved once and kept across recompositions
            if (cached == empty) {
                // No composer.I check covers text, so the only thing that triggers this lookup is
                // getting the Empty object back from composer.G.
                cached = UefaThemeKt.getThemeForCompetition(activity.getThemeProvider(), text, null, 6);
                composer.B(cached);
            }
            // A fresh EcoSnackbarComposable is built on every pass that reaches here and passed to
            // ComposableLambdaKt.c with a fixed key and the composer.
            UefaThemeKt.provideTheme((Theme) cached,
                    ComposableLambdaKt.c(-2124605209, composer,
                    new EcoSnackbarComposable(paddingStart, paddingEnd, snackbarData, activity)), composer, 48);
        } else {
            composer.l();
        }
        return Unit.INSTANCE;
    }
}
