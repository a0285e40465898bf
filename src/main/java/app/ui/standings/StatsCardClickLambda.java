/*
 * Wraps one card click as a no-argument function. It pairs a top-performer stats model or a member
 * item with a one-argument handler, and invoke forwards both to the matching card's click function
 * and returns that function's result. The constructor used fixes the variant: 0 for the stats
 * model and 1 for the member.
 */
package app.ui.standings;

import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.TopPerformerStatsCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.model.OverallStatsCardUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.standing.StandingCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.MemberUiItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StatsCardClickLambda implements Function0 {
    public final int variant;
    /**
     * Typed as Object so that both card kinds fit; invoke casts it back according to variant, so
     * the two stay paired only through the constructors.
     */
    public final Object item;
    public final Function1 onClick;

    public StatsCardClickLambda(final OverallStatsCardUiModel.TopPerformerStatsCardUiModel model, final Function1 onClick) {
        this.item = model;
        this.onClick = onClick;
        this.variant = 0;
    }

    /**
     * Takes the handler first, the reverse of the stats-model constructor, and argument types
     * alone select the member variant.
     */
    public StatsCardClickLambda(Function1 onClick, final MemberUiItem member) {
        this.onClick = onClick;
        this.item = member;
        this.variant = 1;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        // Any variant other than 0, which from the constructors can only be 1, treats the item as
        // a member.
        switch (variant) {
            case 0:
                return TopPerformerStatsCardKt.onTopPerformerClicked((OverallStatsCardUiModel.TopPerformerStatsCardUiModel) this.item, this.onClick);
            default:
                MemberUiItem member = (MemberUiItem) this.item;
                return StandingCardKt.onMemberClicked(this.onClick, member);
        }
    }
}
