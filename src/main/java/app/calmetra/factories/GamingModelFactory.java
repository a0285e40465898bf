/*
 * Acts as a zero-argument Kotlin function that returns one of 30 values picked by an int fixed at
 * construction. The values are string getters on GamerCardStringToOverviewCards, Unit, defaults
 * from LogicKt and LocalTranslationsKt, an OkHttp client, or enum serializers for the DeepLink
 * types. Callers create one instance per kind and call invoke when the value is needed. Every call
 * repeats the lookup or construction, so kind 23 builds a new client each time.
 */
package app.calmetra.factories;

import com.bradara.android.core.component.ui.compose.misc.PixelByPixelImageInterceptor;
import com.bradara.android.core.ui.helper.DeepLink;
import com.bradara.calmetra.uclfantasy.business.domain.overview.GamerCardStringToOverviewCards;
import com.bradara.calmetra.uclfantasy.business.domain.player.LogicKt;
import com.bradara.calmetra.uclfantasy.framework.helper.compose.LocalTranslationsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumsKt;

import okhttp3.OkHttpClient;

public final class GamingModelFactory implements Function0 {
    /**
     * Picks the branch in invoke. Values 0 to 20 are getters, 21 to 28 are the other explicit
     * cases, and any other value falls to the default.
     */
    public final int kind;

    public GamingModelFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: kind 4 returns getCheckFinalScoreText(), and kind 21 returns Unit.INSTANCE
        // itself as the value.
        switch (this.kind) {
            case 0:
                return GamerCardStringToOverviewCards.getPlayerOfTheMatchLabel();
            case 1:
                return GamerCardStringToOverviewCards.getLoginLabel();
            case 2:
                return GamerCardStringToOverviewCards.getEotJoinUsDescription();
            case 3:
                return GamerCardStringToOverviewCards.getEotReturnDescription();
            case 4:
                return GamerCardStringToOverviewCards.getCheckFinalScoreText();
            case 5:
                return GamerCardStringToOverviewCards.getEotTeamResultText();
            case 6:
                return GamerCardStringToOverviewCards.getViewTeamLabel();
            case 7:
                return GamerCardStringToOverviewCards.getBlankDismissibleLink();
            case 8:
                return GamerCardStringToOverviewCards.getBlankDismissibleHeader();
            case 9:
                return GamerCardStringToOverviewCards.getBlankDismissibleButton();
            case 10:
                return GamerCardStringToOverviewCards.getBlankDismissibleDescription();
            case 11:
                return GamerCardStringToOverviewCards.getSeePreviousWinnersLabel();
            case 12:
                return GamerCardStringToOverviewCards.getBlankDismissibleTitle();
            case 13:
                return GamerCardStringToOverviewCards.getBlankDismissibleSubtitle();
            case 14:
                return GamerCardStringToOverviewCards.getTransferDeadlineReminder();
            case 15:
                return GamerCardStringToOverviewCards.getTurnOnNotificationsLabel();
            case 16:
                return GamerCardStringToOverviewCards.getTotalPointsLabel();
            case 17:
                return GamerCardStringToOverviewCards.getGlobalRankLabel();
            case 18:
                return GamerCardStringToOverviewCards.getViewPointsLabel();
            case 19:
                return GamerCardStringToOverviewCards.getEotJoinUsTitle();
            case 20:
                return GamerCardStringToOverviewCards.getEotSeasonEndDescription();
            case 21:
                return Unit.INSTANCE;
            case 22:
                return LogicKt.defaultValue();
            case 23:
                // Builds a separate OkHttpClient on every invoke, with
                // PixelByPixelImageInterceptor added as an application interceptor. Each call
                // therefore gets its own connection pool and dispatcher unless the caller keeps
                // the result.
                return new OkHttpClient.Builder().addInterceptor(PixelByPixelImageInterceptor.INSTANCE).build();
            case 24:
                DeepLink.Companion companion = DeepLink.Companion;
                // The first argument becomes the descriptor's serial name, and values() supplies
                // the constants in declaration order, which sets each constant's element index.
                return EnumsKt.createSimpleEnumSerializer("com.bradara.android.core.ui.helper.DeepLink.Type", DeepLink.Type.values());
            case 25:
                DeepLink.Companion companion2 = DeepLink.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.bradara.android.core.ui.helper.DeepLink.SubType", DeepLink.SubType.values());
            case 26:
                return LocalTranslationsKt.defaultBundle();
            case 27:
                return LocalTranslationsKt.emptyTranslations();
            case 28:
                return LocalTranslationsKt.defaultCardConfig();
            default:
                // Reached by kind 29 and by any value outside 0 to 28, so an out-of-range kind
                // yields defaultPointsLabel() rather than an error.
                return LocalTranslationsKt.defaultPointsLabel();
        }
    }
}
