/*
 * Stores the arguments for TeamComponent, BracketMatchUnit, AudioShowCard or CoreGameContent and,
 * when invoked with a Composer and an Integer, calls that composable again. Each constructor fixes
 * the variant and packs its arguments into shared generic fields, so what a field means depends on
 * the variant. invoke casts the fields back to the target's parameter types, so a constructor and
 * its switch case must agree, or a cast fails at run time.
 */
package com.bradara.feature.common.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData;
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel;
import com.bradara.feature.match.ui.bracket.unit.BracketMatchUnitComponentKt;
import com.bradara.feature.match.ui.bracket.view.BracketViewComponentColors;
import com.bradara.feature.match.ui.data.BracketMatchUnitUiModel;
import com.bradara.feature.podcast.components.AudioShowCardComponentKt;
import com.bradara.calmetra.quizcore.core.ui.CoreGameKt;
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// The variant selects which composable is re-invoked; the Object fields hold that composable's arguments.
public final class ComponentContentLambda implements Function2 {
    /**
     * Only the constructors set it: 0 for TeamComponent, 1 for BracketMatchUnit, 2 for
     * AudioShowCard and 3 for CoreGameContent, which the default case also catches.
     */
    public final int variant;
    public final Modifier modifier;
    public final Object primary;
    /**
     * Variant 0 builds its flags from this value; the other variants hand it to their target as an
     * ordinary argument.
     */
    public final int intParam;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object secondary;
    public final Object tertiary;
    /**
     * Variants 0, 1 and 3 pass it through unchanged; variant 2 sets its lowest bit to form the
     * flags.
     */
    public final int bitmask;

    /**
     * Builds variant 1, with the model in primary, the colors in secondary and onClick in
     * tertiary.
     */
    public ComponentContentLambda(Modifier modifier, BracketMatchUnitUiModel model, int intParam, boolean firstFlag, boolean secondFlag, BracketViewComponentColors colors, Function0 onClick, int changed, int bitmask) {
        this.variant = 1;
        this.modifier = modifier;
        this.primary = model;
        this.intParam = intParam;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondary = colors;
        this.tertiary = onClick;
        this.bitmask = bitmask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // Casting obj2 to Integer and calling getClass() throws if obj2 is null or not an
                // Integer; its value is not otherwise used here.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags are intParam with bit 0 set, so 6 becomes 7; bitmask follows the
                // composer unchanged.
                int a = RecomposeScopeImplKt.a(this.intParam | 1);
                TeamComponentKt.TeamComponent(this.modifier, (String) this.primary, (ClubLogoData) this.secondary, this.firstFlag, this.secondFlag, (Function0) this.tertiary, composer, a, this.bitmask);
                return Unit.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here the flags come from the constant 385, while intParam is passed to
                // BracketMatchUnit between the two booleans and the colors.
                int a = RecomposeScopeImplKt.a(385);
                BracketMatchUnitComponentKt.BracketMatchUnit(this.modifier, (BracketMatchUnitUiModel) this.primary, this.intParam, this.firstFlag, this.secondFlag, (BracketViewComponentColors) this.secondary, (Function0) this.tertiary, composer, a, this.bitmask);
                return Unit.a;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The roles swap here: bitmask with bit 0 set forms the flags (4 becomes 5), and
                // intParam is a plain argument before the composer.
                AudioShowCardComponentKt.AudioShowCard(this.modifier, (String) this.primary, (CompetitionLabelUiModel) this.secondary, (String) this.tertiary, this.firstFlag, this.secondFlag, this.intParam, composer, RecomposeScopeImplKt.a(this.bitmask | 1));
                return Unit.a;
            }
            default:
                // CoreGameContent receives the raw Composer and Integer itself, and its result is
                // returned directly instead of a fixed value.
                return CoreGameKt.CoreGameContent(this.modifier, this.firstFlag, (NetworkStatus) this.secondary, (String) this.primary, this.secondFlag, (String) this.tertiary, this.intParam, this.bitmask, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Builds variant 3, putting the network status in secondary and the two strings in primary and
     * tertiary, in the order CoreGameContent reads them.
     */
    public ComponentContentLambda(Modifier modifier, boolean firstFlag, NetworkStatus networkStatus, String first, boolean secondFlag, String second, int intParam, int bitmask) {
        this.variant = 3;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondary = networkStatus;
        this.primary = first;
        this.secondFlag = secondFlag;
        this.tertiary = second;
        this.intParam = intParam;
        this.bitmask = bitmask;
    }

    /**
     * Builds variant 2, with the label in secondary and the strings in primary and tertiary,
     * matching AudioShowCard's argument order.
     */
    public ComponentContentLambda(Modifier modifier, String first, CompetitionLabelUiModel competitionLabel, String second, boolean firstFlag, boolean secondFlag, int intParam, int bitmask) {
        this.variant = 2;
        this.modifier = modifier;
        this.primary = first;
        this.secondary = competitionLabel;
        this.tertiary = second;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.intParam = intParam;
        this.bitmask = bitmask;
    }

    /**
     * Builds variant 0, with the name in primary, the club logo in secondary and the click action
     * in tertiary.
     */
    public ComponentContentLambda(Modifier modifier, String name, ClubLogoData clubLogo, boolean firstFlag, boolean secondFlag, Function0 onClick, int intParam, int bitmask) {
        this.variant = 0;
        this.modifier = modifier;
        this.primary = name;
        this.secondary = clubLogo;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.tertiary = onClick;
        this.intParam = intParam;
        this.bitmask = bitmask;
    }
}
