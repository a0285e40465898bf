/*
 * Holds every argument a standings page composable needs so it can be called again on
 * recomposition; invoke casts its first argument to Composer, ignores the second, and dispatches
 * on kind to one of three page composables. Each branch passes the same captured values in the
 * same order plus a recomputed changed mask, then returns Unit.
 */
package standings.page.content;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.core.ads.models.IAdBannerModel;
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel;
import com.bradara.feature.standings.compose.all.model.StandingsNavigation;
import com.bradara.feature.standings.compose.all.model.TableConfig;
import com.bradara.feature.standings.compose.league.page.LeagueStandingsFullComponentKt;
import com.bradara.feature.standings.compose.league.page.LeagueStandingsSimplifiedComponentKt;
import com.bradara.feature.standings.compose.league.page.LeagueStandingsTiebreakerComponentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes one of the list-state standings pages, chosen by kind.
public final class StandingsPageContent implements Function2 {

    public final Modifier modifier;

    public final String title;

    public final LazyListState listState;

    public final TableConfig tableConfig;

    public final GroupStandingUIModel group;

    public final StandingsNavigation navigation;

    public final IAdBannerModel adBanner;

    public final String subtitle;

    /**
     * Changed mask from the original call; invoke ORs in bit 0 on each run without altering the
     * stored value, so repeated recompositions start from the same flags.
     */
    public final int changedFlags;

    public final List standings;

    /**
     * 0 selects the full keyed page, 1 the simplified column, and any other value the tiebreaker
     * layout.
     */
    public final int kind;

    /**
     * Fixes kind to 1, so instances built here always draw the simplified keyed column; subtitle
     * comes before standings in this parameter list.
     */
    public StandingsPageContent(
            Modifier modifier,
            String title,
            LazyListState listState,
            TableConfig tableConfig,
            GroupStandingUIModel group,
            StandingsNavigation navigation,
            IAdBannerModel adBanner,
            String subtitle,
            List standings,
            int changedFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.title = title;
        this.listState = listState;
        this.tableConfig = tableConfig;
        this.group = group;
        this.navigation = navigation;
        this.adBanner = adBanner;
        this.subtitle = subtitle;
        this.standings = standings;
        this.changedFlags = changedFlags;
    }

    /**
     * Lets the caller choose the layout through kind, and takes standings before subtitle, the
     * reverse of the other constructor.
     */
    public StandingsPageContent(
            Modifier modifier,
            String title,
            LazyListState listState,
            TableConfig tableConfig,
            GroupStandingUIModel group,
            StandingsNavigation navigation,
            IAdBannerModel adBanner,
            List standings,
            String subtitle,
            int changedFlags,
            int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.title = title;
        this.listState = listState;
        this.tableConfig = tableConfig;
        this.group = group;
        this.navigation = navigation;
        this.adBanner = adBanner;
        this.standings = standings;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0:
                // The first argument must be the Composer; the second is never read in any branch.
                Composer composer1 = (Composer) o;
                // For example, stored flags 6 become 7 before RecomposeScopeImplKt.a transforms
                // them.
                int changed1 = RecomposeScopeImplKt.a(changedFlags | 1);
                LeagueStandingsFullComponentKt.LeagueStandingsKeyedPage(changed1, listState, composer1, modifier, adBanner, group, navigation, tableConfig, title, subtitle,
                        standings);
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) o;
                int changed2 = RecomposeScopeImplKt.a(changedFlags | 1);
                LeagueStandingsSimplifiedComponentKt.KeyedStandingsColumn(changed2, listState, composer2, modifier, adBanner, group, navigation, tableConfig, title, subtitle,
                        standings);
                return Unit.a;
            // Every kind other than 0 and 1 reaches this tiebreaker branch, including negative
            // values.
            default:
                Composer composer3 = (Composer) o;
                int changed3 = RecomposeScopeImplKt.a(changedFlags | 1);
                LeagueStandingsTiebreakerComponentKt.LeagueStandingsTiebreakerWithListState(changed3, listState, composer3, modifier, adBanner, group, navigation,
                        tableConfig, title, subtitle, standings);
                return Unit.a;
        }
    }
}
