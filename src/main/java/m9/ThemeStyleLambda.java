/*
 * Serves many small composable bodies and theme lookups from one Function2 class, with the branch
 * chosen by a selector fixed at construction. invoke expects a Composer and a boxed Integer.
 * Selectors 0 and 5 hand both straight to a singleton content function, and 1 to 3 only consult
 * the composer with bits of the Integer. Selectors 4 and 6 call a preview or loading composable,
 * while 7 to 28 and the default each read one UefaTheme value between a composer.q call and a
 * composer.n call. Callers must expect the return type of their case: Unit, TextStyle, Dp, or
 * whatever the delegate returns.
 */
package m9;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import com.bradara.feature.common.components.paneka.identifier.Configuration;
import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.feature.playerranking.ui.card.component.FastRaiserIndicatorComponentKt;
import com.bradara.feature.simulator.compose.SimulatorLoadingPageContentKt;
import com.bradara.calmetra.bracket.core.screens.dialogs.group_info.components.ComposableSingletons$StandingsKt;
import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.ComposableSingletons$BackNavigationIconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeStyleLambda implements Function2 {
    /**
     * Never changes after construction; values outside 0 to 28, negatives included, fall to the
     * default case.
     */
    public final int selector;

    /**
     * The selector alone decides which branch invoke takes, since nothing else is captured.
     */
    public ThemeStyleLambda(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Always false, so each ternary below reduces to the plain test (flags & 3) != 2.
        boolean fallback = false;
        switch (this.selector) {
            case 0:
                // The Composer and the boxed Integer go through unchanged, and the delegate's
                // result is returned as is rather than Unit.
                return ComposableSingletons$BackNavigationIconKt.arrowBackIconContent((Composer) obj, (Integer) obj2);
            case 1: {
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                // Passes the lowest bit of flags and whether the two low bits differ from 2; e.g.
                // flags 2 gives 0 and false, flags 3 gives 1 and true, and flags 0 gives 0 and
                // true.
                if (!composer.A(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    // Called only when composer.A returned false; otherwise the case returns
                    // without touching the composer again.
                    composer.l();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                // Same check as case 1; cases 1 to 3 behave identically and do nothing else before
                // returning Unit.
                if (!composer.A(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                if (!composer.A(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer) obj2).intValue();
                // With no captured flags to carry, the constant 1 goes to updateChangedFlags, and
                // its result becomes the preview's flags argument.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                FastRaiserIndicatorComponentKt.InformativePreview((Composer) obj, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5:
                // Delegates the way case 0 does, but to the standings content.
                return ComposableSingletons$StandingsKt.standingsContent((Composer) obj, (Integer) obj2);
            case 6: {
                ((Integer) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Same pattern as case 4, with the loading page content as the target.
                SimulatorLoadingPageContentKt.LoadingPageContent((Composer) obj, updatedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                // Each theme-reading case passes its own constant here, no two alike, then calls
                // composer.n exactly once after the read; keep this q, read, n order when adding
                // or editing a case.
                composer.q(169086931);
                // Cases 7, 9, 12, 15 and 28 all read l_130_SystemBold, and only the constant given
                // to composer.q differs among them.
                TextStyle textStyle = UefaTheme.getTypography(composer).l_130_SystemBold;
                composer.n();
                // The style is captured before composer.n and returned afterwards, so the read
                // stays between the two composer calls.
                return textStyle;
            }
            case 8: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(130659207);
                // s_150_SystemBold is shared by cases 8, 16, 20, 23 and 25.
                TextStyle textStyle = UefaTheme.getTypography(composer).s_150_SystemBold;
                composer.n();
                return textStyle;
            }
            case 9: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(1428052040);
                TextStyle textStyle = UefaTheme.getTypography(composer).l_130_SystemBold;
                composer.n();
                return textStyle;
            }
            case 10: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(1907310493);
                // m_130_SystemSemi is read here and in case 26 only.
                TextStyle textStyle = UefaTheme.getTypography(composer).m_130_SystemSemi;
                composer.n();
                return textStyle;
            }
            case 11: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(561576008);
                // xs_130_System is shared by cases 11, 13, 27 and the default.
                TextStyle textStyle = UefaTheme.getTypography(composer).xs_130_System;
                composer.n();
                return textStyle;
            }
            case 12: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(-1758073373);
                TextStyle textStyle = UefaTheme.getTypography(composer).l_130_SystemBold;
                composer.n();
                return textStyle;
            }
            case 13: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(-1765943016);
                TextStyle textStyle = UefaTheme.getTypography(composer).xs_130_System;
                composer.n();
                return textStyle;
            }
            case 14: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(1263513015);
                // Cases 14, 17, 18 and 21 read the m spacing size instead of a text style.
                float size = UefaTheme.getSizes(composer).spacing.m;
                composer.n();
                // The raw float is wrapped in Dp, so these cases return a Dp object rather than a
                // TextStyle; e.g. a spacing.m of 16 yields Dp(16).
                return new Dp(size);
            }
            case 15: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(1027778275);
                TextStyle textStyle = UefaTheme.getTypography(composer).l_130_SystemBold;
                composer.n();
                return textStyle;
            }
            case 16: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(1326734808);
                TextStyle textStyle = UefaTheme.getTypography(composer).s_150_SystemBold;
                composer.n();
                return textStyle;
            }
            case 17: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(2018366903);
                float size = UefaTheme.getSizes(composer).spacing.m;
                composer.n();
                return new Dp(size);
            }
            case 18: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(1825731198);
                float size = UefaTheme.getSizes(composer).spacing.m;
                composer.n();
                return new Dp(size);
            }
            case 19: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(386692132);
                // s_150_System, the non-bold variant, is read only here and in case 22.
                TextStyle textStyle = UefaTheme.getTypography(composer).s_150_System;
                composer.n();
                return textStyle;
            }
            case 20: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(685648665);
                TextStyle textStyle = UefaTheme.getTypography(composer).s_150_SystemBold;
                composer.n();
                return textStyle;
            }
            case 21: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(1377280760);
                float size = UefaTheme.getSizes(composer).spacing.m;
                composer.n();
                return new Dp(size);
            }
            case 22: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(835142570);
                TextStyle textStyle = UefaTheme.getTypography(composer).s_150_System;
                composer.n();
                return textStyle;
            }
            case 23: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(1134099103);
                TextStyle textStyle = UefaTheme.getTypography(composer).s_150_SystemBold;
                composer.n();
                return textStyle;
            }
            case 24: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(460702812);
                // xl_130_SystemBold appears only in this case.
                TextStyle textStyle = UefaTheme.getTypography(composer).xl_130_SystemBold;
                composer.n();
                return textStyle;
            }
            case 25: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(-885031673);
                TextStyle textStyle = UefaTheme.getTypography(composer).s_150_SystemBold;
                composer.n();
                return textStyle;
            }
            case 26: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(891619613);
                TextStyle textStyle = UefaTheme.getTypography(composer).m_130_SystemSemi;
                composer.n();
                return textStyle;
            }
            case 27: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(-454114872);
                TextStyle textStyle = UefaTheme.getTypography(composer).xs_130_System;
                composer.n();
                return textStyle;
            }
            case 28: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(1521203043);
                TextStyle textStyle = UefaTheme.getTypography(composer).l_130_SystemBold;
                composer.n();
                return textStyle;
            }
            // Any selector not matched above, such as 29 or -1, lands here and returns
            // xs_130_System.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int version = Configuration.version;
                composer.q(1513333400);
                TextStyle textStyle = UefaTheme.getTypography(composer).xs_130_System;
                composer.n();
                return textStyle;
            }
        }
    }

    /**
     * Only the second argument becomes the selector; e.g. ThemeStyleLambda(5, 2) behaves exactly
     * like ThemeStyleLambda(2).
     */
    public ThemeStyleLambda(int ignored, int selector) {
        this.selector = selector;
    }
}
