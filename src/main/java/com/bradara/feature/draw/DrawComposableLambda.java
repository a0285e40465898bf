/*
 * One Function2 class stands in for eleven composable lambdas that each capture a single boolean,
 * and $id picks the body when invoke runs with a Composer and an Integer. Ids 0, 2, 3, 6, 7, 8 and
 * 9 forward the flag to a section composable from another screen. Ids 1 and 4 draw directly: a
 * hint text whose color depends on the flag, or a play or pause icon. Id 5 and the default forward
 * to sections and return those sections' results as they are. The object is immutable once built.
 */
package com.bradara.feature.draw;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.bradara.android.core.component.ui.compose.dropdown.GenericDropdownKt;
import com.bradara.android.core.component.ui.compose.playerpill.PlayerPillComponentKt;
import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.DrawLeagueComponentsKt;
import com.bradara.feature.match.presentation.center.MatchDetailScreenKt;
import com.bradara.feature.pollgames.screens.PollGamesHomeScreenKt;
import com.bradara.feature.ticketing.ui.keysteps.KeyStepsComponentKt;
import com.bradara.calmetra.bracket.core.ui.groups.AdditionalQualifiersKt;
import com.bradara.calmetra.core.library.ui.availability.PlaceholderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawComposableLambda implements Function2 {
    /**
     * Selects the body in invoke. Values 0 to 9 pick a numbered case, and any other value,
     * negatives included, runs the default branch.
     */
    public final int $id;
    /**
     * The only captured value; every case either forwards it or branches on it.
     */
    public final boolean $flag;

    public DrawComposableLambda(boolean flag, int id) {
        this.$id = id;
        this.$flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The id selects which lambda body runs.
        switch (this.$id) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The constant 1, not the incoming Integer, goes through updateChangedFlags and
                // becomes the changed argument of the forwarded section.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                DrawDetailScreenKt.DrawDetailSection(this.$flag, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The guard gets the low bit and whether the low two bits differ from 2. For
                // example, 3 gives (1, true) and 6 gives (0, false). When the guard is false, the
                // else branch calls composer.l and draws nothing.
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    String hint = StringResources_androidKt.c(composer,
                            com.bradara.euro2016.R.string.hospitality_registration_access_code_hint);
                    TextStyle textStyle = UefaTheme.typography(composer).xs_130_System;
                    long color;
                    // A true flag colors the hint with the brand accent, and a false flag uses the
                    // neutral text02 color. Each branch passes its own constant to q before
                    // reading the theme.
                    if (this.$flag) {
                        composer.q(-201677317);
                        color = UefaTheme.colors(composer).brand.accent01;
                    } else {
                        composer.q(-201675977);
                        color = UefaTheme.colors(composer).neutral.text02;
                    }
                    composer.n();
                    TextKt.b(hint, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0,
                            65530);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                MatchDetailScreenKt.MatchDetailSection(this.$flag, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PollGamesHomeScreenKt.PollGamesSection(this.$flag, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    Modifier modifier = SizeKt.z(Modifier.Companion.a, null, 3);
                    Painter painter;
                    // A true flag shows play_icon and a false flag shows pause_icon, so the icon
                    // reflects the opposite of what the flag holds.
                    if (this.$flag) {
                        composer.q(-1360170035);
                        painter = PainterResources_androidKt.painterResource(com.bradara.euro2016.R.drawable.play_icon, composer, 0);
                        composer.n();
                    } else {
                        composer.q(-1360167762);
                        painter = PainterResources_androidKt.painterResource(com.bradara.euro2016.R.drawable.pause_icon, composer, 0);
                        composer.n();
                    }
                    ImageKt.Image(painter, null, modifier, null, ContentScale.Companion.a, 0.0F, null, composer, 25008,
                            104);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The incoming Integer is passed unchanged, and the callee's result is returned
                // instead of Unit.
                return AdditionalQualifiersKt.additionalQualifiersSection(this.$flag, composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                GenericDropdownKt.DropdownSection(this.$flag, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                KeyStepsComponentKt.KeyStepsSection(this.$flag, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other forwarding cases, this one passes 7 rather than 1 through
                // updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                DrawLeagueComponentsKt.LeagueSection(this.$flag, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PlayerPillComponentKt.PlayerPillSection(this.$flag, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Reached for any id outside 0 to 9. Like case 5, it passes the Integer through and
            // returns the callee's result.
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return PlaceholderKt.placeholderSection(this.$flag, composer, intValue);
            }
        }
    }

    /**
     * The changed argument is accepted but not stored, so an object built here behaves exactly
     * like one built by the two-argument constructor.
     */
    public DrawComposableLambda(boolean flag, int changed, int id) {
        this.$id = id;
        this.$flag = flag;
    }
}
