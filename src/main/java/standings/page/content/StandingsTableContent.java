/*
 * Captures the arguments of a standings table composable so it can be called again later; invoke
 * casts its first argument to Composer, ignores the second, and by kind calls the full page, the
 * simplified group column or the tiebreaker table. Unlike the list-state page variant, no list
 * state or subtitle is passed, and the changed mask comes from a fixed constant rather than any
 * stored value.
 */
package standings.page.content;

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

// Recomposes one of the standings tables, chosen by kind.
public final class StandingsTableContent implements Function2 {

    public final Modifier modifier;

    public final GroupStandingUIModel group;

    public final TableConfig tableConfig;

    public final StandingsNavigation navigation;

    public final IAdBannerModel adBanner;

    public final String title;

    public final List standings;

    /**
     * 0 chooses the full page, 1 the simplified group column, and every other value the
     * tiebreaker.
     */
    public final int kind;

    /**
     * Fixes kind to 0, so instances built here always draw the full league page.
     */
    public StandingsTableContent(
            Modifier modifier,
            GroupStandingUIModel group,
            TableConfig tableConfig,
            StandingsNavigation navigation,
            IAdBannerModel adBanner,
            List standings,
            String title,
            int defaultFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.group = group;
        this.tableConfig = tableConfig;
        this.navigation = navigation;
        this.adBanner = adBanner;
        this.standings = standings;
        this.title = title;
    }

    /**
     * Takes tableConfig before group and standings before adBanner, unlike the other constructor,
     * and lets the caller pick the layout through kind.
     */
    public StandingsTableContent(
            Modifier modifier,
            TableConfig tableConfig,
            GroupStandingUIModel group,
            StandingsNavigation navigation,
            List standings,
            IAdBannerModel adBanner,
            String title,
            int defaultFlags,
            int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.tableConfig = tableConfig;
        this.group = group;
        this.navigation = navigation;
        this.standings = standings;
        this.adBanner = adBanner;
        this.title = title;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // Only the first argument is read, and it must be a Composer.
        switch (kind) {
            case 0:
                Composer composer1 = (Composer) o;
                // Every branch feeds the same constant char value to RecomposeScopeImplKt.a, so
                // the mask is identical on every call whatever the constructor received.
                int changed1 = RecomposeScopeImplKt.a((int) '\u0241');
                LeagueStandingsFullComponentKt.LeagueStandingsPage(changed1, composer1, modifier, adBanner, group, navigation, tableConfig, title, standings);
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) o;
                int changed2 = RecomposeScopeImplKt.a((int) '\u0241');
                LeagueStandingsSimplifiedComponentKt.GroupStandingsColumn(changed2, composer2, modifier, adBanner, group, navigation, tableConfig, title, standings);
                return Unit.a;
            // Reached for any kind other than 0 or 1.
            default:
                Composer composer3 = (Composer) o;
                int changed3 = RecomposeScopeImplKt.a((int) '\u0241');
                LeagueStandingsTiebreakerComponentKt.LeagueStandingsTiebreaker(changed3, composer3, modifier, adBanner, group, navigation, tableConfig, title, standings);
                return Unit.a;
        }
    }
}
