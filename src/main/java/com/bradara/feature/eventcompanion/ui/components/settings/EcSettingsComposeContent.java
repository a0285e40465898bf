/*
 * Bundles two ints, one Object and a kind into a Function2 that renders one of eight composables
 * when invoked with a Composer and its flag int. Kind 0 draws the empty matches state, and kinds 1
 * and 2 draw a score text directly. Kinds 3 to 6, plus every other value, hand the stored values
 * to a renderer elsewhere and return its result. The three constructors differ only in parameter
 * order and all fill the same fields, so callers must pick the kind that matches the type stored
 * in content.
 */
package com.bradara.feature.eventcompanion.ui.components.settings;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TabIndicatorScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcYourMatchesUiModel;
import com.bradara.feature.match.ui.match.matchunit.MatchSize;
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitScoreComponentKt;
import com.bradara.calmetra.bracket.core.screens.LeaderboardKt;
import com.bradara.calmetra.predictor.core.screens.dialogs.TotalScoresKt;
import com.bradara.calmetra.predictor.core.ui.IndicatorKt;
import com.bradara.calmetra.predictor.core.ui.card.MatchKt;
import com.bradara.calmetra.predictor.core.viewmodel.TotalScoresViewModel;
import com.bradara.calmetra.ui.rail.ItemsKt;
import com.bradara.calmetra.ui.rail.RailViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EcSettingsComposeContent implements Function2 {
    // Selects which composable is invoked.
    public final int kind;

    /**
     * Passed to every target. In kinds 1 and 2, labelRes and changed become the third and fourth
     * arguments of ScoreText rather than flag values.
     */
    public final int labelRes;
    public final int changed;
    /**
     * Its type depends on kind: translations, TextStyle, MatchSize, List, TotalScoresViewModel,
     * TabIndicatorScope, RailViewModel or Integer. The cast in invoke throws ClassCastException
     * when the type does not match.
     */
    public final Object content;

    @Override
    public final Object invoke(Object composer, Object changedFlag) {
        switch (this.kind) {
            case 0 -> {
                EcYourMatchesUiModel.EcSettingTranslations ecSettingTranslations = (EcYourMatchesUiModel.EcSettingTranslations) this.content;
                Composer composer2 = (Composer) composer;

                // Kind 0 ignores the changedFlag argument and derives flags from the stored
                // changed with bit 0 set.
                int _changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EcSettingsYourMatchesComponentKt.EmptyMatchesState(this.labelRes, ecSettingTranslations, composer2, _changed);

                return Unit.INSTANCE;
            }
            case 1 -> {
                TextStyle textStyle = (TextStyle) this.content;
                Composer composer2 = (Composer) composer;
                int changedFlag2 = ((Integer) changedFlag).intValue();

                // The body runs only when composer2.A returns true for the low bit and the test
                // that the two low bits are not exactly 2; otherwise only composer2.l is called.
                // Example: a flag of 2 gives the arguments 0 and false, while a flag of 3 gives 1
                // and true.
                if (composer2.A(changedFlag2 & 1, (changedFlag2 & 3) != 2)) {
                    MatchUnitScoreComponentKt.ScoreText(SizeKt.z(Modifier.Companion.a, null, 3), MatchUnitScoreComponentKt.scoreCardColor(0.0f, composer2, 1), this.labelRes, this.changed, textStyle, composer2, 6);
                } else {
                    composer2.l();
                }

                return Unit.INSTANCE;
            }
            case 2 -> {
                MatchSize matchSize = (MatchSize) this.content;
                Composer composer2 = (Composer) composer;
                int changedFlag2 = ((Integer) changedFlag).intValue();
                if (composer2.A(changedFlag2 & 1, (changedFlag2 & 3) != 2)) {
                    Modifier baseModifier = Modifier.Companion.a;
                    Modifier modifier = SizeKt.z(baseModifier, null, 3);

                    // Unlike kind 1, the background comes from the theme's elevation01 colour
                    // instead of scoreCardColor.
                    long background = UefaTheme.getColors(composer2).elevation.elevation01;
                    TextStyle textStyle;
                    // MatchSize.M selects the xl2 style; every other size, and null, falls to the
                    // m style.
                    if (matchSize == MatchSize.M) {
                        // Each branch calls composer2.q with its own constant, and both then reach
                        // the single composer2.n call below, so every path through this if calls q
                        // once before n.
                        composer2.q(-817336896);
                        textStyle = UefaTheme.getTypography(composer2).xl2_110_SystemBold;
                    } else {
                        composer2.q(-817335518);
                        textStyle = UefaTheme.getTypography(composer2).m_110_SystemBold;
                    }

                    composer2.n();
                    MatchUnitScoreComponentKt.ScoreText(modifier, background, this.labelRes, this.changed, textStyle, composer2, 6);
                } else {
                    composer2.l();
                }

                return Unit.INSTANCE;
            }
            case 3 -> {
                List list = (List) this.content;
                Composer composer2 = (Composer) composer;
                int changedFlag2 = ((Integer) changedFlag).intValue();

                // Kinds 3 to 6 and the default pass the incoming flag int through and return
                // whatever the callee returns rather than Unit.
                Object it = LeaderboardKt.renderItem(this.labelRes, list, this.changed, composer2, changedFlag2);

                return it;
            }
            case 4 -> {
                TotalScoresViewModel totalScoresViewModel = (TotalScoresViewModel) this.content;
                Composer composer2 = (Composer) composer;
                int changedFlag2 = ((Integer) changedFlag).intValue();

                Object it = TotalScoresKt.renderTotalScores(totalScoresViewModel, this.labelRes, this.changed, composer2, changedFlag2);

                return it;
            }
            case 5 -> {
                TabIndicatorScope tabIndicatorScope = (TabIndicatorScope) this.content;
                Composer composer2 = (Composer) composer;
                int changedFlag2 = ((Integer) changedFlag).intValue();

                Object it = IndicatorKt.invokeIndicator(tabIndicatorScope, this.labelRes, this.changed, composer2, changedFlag2);

                return it;
            }
            case 6 -> {
                RailViewModel railViewModel = (RailViewModel) this.content;
                Composer composer2 = (Composer) composer;
                int changedFlag2 = ((Integer) changedFlag).intValue();

                Object it = ItemsKt.invokeItems(railViewModel, this.labelRes, this.changed, composer2, changedFlag2);

                return it;
            }
            default -> {
                // Reached by kind 7 or any value outside 0 to 6; content must be an Integer or
                // null.
                Integer num = (Integer) this.content;
                Composer composer2 = (Composer) composer;
                int changedFlag2 = ((Integer) changedFlag).intValue();

                Object it = MatchKt.invokeScoreInput(num, this.labelRes, this.changed, composer2, changedFlag2);

                return it;
            }
        }
    }

    /**
     * The three constructors accept the same values in different orders; the overloads are told
     * apart only by where the Object sits.
     */
    public EcSettingsComposeContent(int labelRes, int changed, Object x1, int kind) {
        this.kind = kind;
        this.labelRes = labelRes;
        this.changed = changed;
        this.content = x1;
    }

    public EcSettingsComposeContent(int labelRes, Object x1, int changed, int kind) {
        this.kind = kind;
        this.labelRes = labelRes;
        this.content = x1;
        this.changed = changed;
    }

    public EcSettingsComposeContent(Object x1, int labelRes, int changed, int i4) {
        this.kind = i4;
        this.content = x1;
        this.labelRes = labelRes;
        this.changed = changed;
    }
}
