/*
 * Compose lambda with three unrelated bodies, chosen by caseIndex, each set by its own
 * constructor. Case 0 draws CheckBadge from a Modifier, two floats and a Shape. Case 1 draws
 * SponsorBanner and returns its result. The default case draws a SnackbarComponent padded from
 * below by the two floats plus a theme spacing, with an action handler bound to MainActivity.
 * contentOrData and shapeOrActivity are typed Object and cast per case, so each constructor must
 * pair with its own case.
 */
package com.bradara.feature.eventcompanion.subscreens;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.bradara.feature.common.components.snackbar.SnackbarComponentKt;
import com.bradara.feature.common.components.snackbar.SnackbarData;
import com.bradara.feature.common.components.snackbar.SnackbarState;
import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchScreenKt;
import com.bradara.ucl.ui.MainActivity;
import com.bradara.ucl.ui.MainActivityEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EcoSnackbarComposable implements Function2 {
    public final int caseIndex;
    /**
     * In the snackbar body this is added to offsetBottom and the theme spacing to give the bottom
     * padding; CheckBadge and SponsorBanner receive it as their first float.
     */
    public final float offsetTop;
    public final float offsetBottom;
    public final Object contentOrData;
    public final Object shapeOrActivity;

    /**
     * Always selects the default branch, the snackbar body.
     */
    public EcoSnackbarComposable(float offsetTop, float offsetBottom, SnackbarData data, MainActivity activity) {
        this.caseIndex = 2;
        this.offsetTop = offsetTop;
        this.offsetBottom = offsetBottom;
        this.contentOrData = data;
        this.shapeOrActivity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                Modifier modifier = (Modifier) this.contentOrData;
                Shape shape = (Shape) this.shapeOrActivity;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ECOSelectHostCityScreenKt.CheckBadge(modifier, this.offsetTop, this.offsetBottom, shape, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Sponsor sponsor = (Sponsor) this.contentOrData;
                Function1 onSponsorClick = (Function1) this.shapeOrActivity;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Unlike the other cases, this one passes changedArg through unchanged and returns
                // SponsorBanner's own result instead of Unit.INSTANCE.
                return MatchScreenKt.SponsorBanner(sponsor, onSponsorClick, this.offsetTop, this.offsetBottom, composer, changed);
            }
            default: {
                SnackbarData data = (SnackbarData) this.contentOrData;
                MainActivity activity = (MainActivity) this.shapeOrActivity;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    float startPadding = UefaTheme.dimensions(composer).spacing.m;
                    float endPadding = UefaTheme.dimensions(composer).spacing.m;
                    float spacing = UefaTheme.dimensions(composer).spacing.m;
                    // Example: offsetTop 8, offsetBottom 56 and a theme spacing of 16 give a
                    // bottom padding of 80. All three reads use the same theme field, so the start
                    // padding, the end padding and the spacing term are equal.
                    float bottomPadding = this.offsetTop + spacing + this.offsetBottom;
                    Modifier modifier = PaddingKt.j(Modifier.Companion.a, startPadding, 0.0F, endPadding, bottomPadding, 2);
                    // A new SnackbarState wrapping SnapshotStateKt.g(true) is built every time
                    // this branch runs.
                    SnackbarState state = new SnackbarState(SnapshotStateKt.g(Boolean.TRUE));
                    boolean activityChanged = composer.I(activity);
                    Object onAction = composer.G();
                    // A new MainActivityEventHandler built from the activity and 5 is handed to
                    // composer.B only when composer.I returns true for the activity or composer.G
                    // returns Composer.Companion.a; otherwise the object from composer.G is reused
                    // as the action handler.
                    if (activityChanged || onAction == Composer.Companion.a) {
                        onAction = new MainActivityEventHandler(activity, 5);
                        composer.B(onAction);
                    }
                    SnackbarComponentKt.SnackbarComponent(modifier, data, state, null, (Function1) onAction, composer, 576, 8);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
        }
    }
    /**
     * Always selects case 1, the sponsor banner.
     */
    public EcoSnackbarComposable(Sponsor sponsor, Function1 onSponsorClick, float offsetTop, float offsetBottom) {
        this.caseIndex = 1;
        this.contentOrData = sponsor;
        this.shapeOrActivity = onSponsorClick;
        this.offsetTop = offsetTop;
        this.offsetBottom = offsetBottom;
    }

    /**
     * Always selects case 0, the check badge.
     */
    public EcoSnackbarComposable(Modifier modifier, float offsetTop, float offsetBottom, Shape shape, int flags) {
        this.caseIndex = 0;
        this.contentOrData = modifier;
        this.shapeOrActivity = shape;
        this.offsetTop = offsetTop;
        this.offsetBottom = offsetBottom;
    }
}
