/*
 * One Function0 class whose kind number picks the value invoke produces. Kinds 0 to 2 start from
 * GlobalContext.INSTANCE: kind 2 returns the result of its a() call, kind 1 the Scope reached from
 * that result, and kind 0 that Scope wrapped in a ComposeContextWrapper. Kinds 3 to 28 and the
 * default return kotlinx.serialization serializers, except kind 15, which throws, and kind 16,
 * which returns InfoPromptDataModel's default dismiss value. The second constructor discards both
 * arguments and fixes kind 15.
 */
package app.privavo;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import com.bradara.feature.common.datamodels.eventcompanion.CityMapSettings;
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity;
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel;
import com.bradara.calmetra.predictor.core.api.request.PredictionData;
import com.bradara.calmetra.predictor.core.api.response.ErrorDetailed;
import com.bradara.calmetra.predictor.core.api.response.ErrorDetails;
import com.bradara.calmetra.predictor.core.api.response.Leaderboard;
import com.bradara.calmetra.predictor.core.api.response.LeaderboardLeague;
import com.bradara.calmetra.predictor.core.api.response.LeagueUsers;
import com.bradara.calmetra.predictor.core.api.response.Leagues;
import com.bradara.calmetra.predictor.core.api.response.MatchDays;
import com.bradara.calmetra.predictor.core.api.response.MatchScores;
import com.bradara.calmetra.predictor.core.api.response.Matches;
import com.bradara.calmetra.predictor.core.api.response.ScoresData;
import com.bradara.calmetra.predictor.core.api.response.ScoresGroup;

import de.obsavo.android.play_by_ear.sdk.client.main.data.UserConnectData;
import de.obsavo.android.play_by_ear.sdk.core.data.JsonLivestream;
import de.obsavo.android.play_by_ear.sdk.livestream.loader.data.GetLivestreamResponse;
import de.obsavo.android.play_by_ear.sdk.livestream.spot.data.JsonLivestreamSpotConfig;
import de.obsavo.android.play_by_ear.sdk.livestream.spot.data.JsonSpot;
import de.obsavo.android.play_by_ear.sdk.livestream.spot.data.JsonSpotGroup;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;

import org.koin.compose.ComposeContextWrapper;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.instance.ResolutionContext;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.scope.Scope;

public final class KoinLookupProvider implements Function0 {
    /**
     * Final, so one instance yields the same branch on every call.
     */
    public final int kind;

    public KoinLookupProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        GlobalContext globalContext = GlobalContext.INSTANCE;
        // Kinds 0 through 28 each have a case; any other value, negatives included, falls to the
        // default branch.
        switch (this.kind) {
            case 0: {
                DynamicProvidableCompositionLocal compositionLocal = KoinApplicationKt.a;
                Scope scope = globalContext.a().c.d;
                // The wrapper gets the Scope read just now plus a new kind-1 provider, which walks
                // the same path from GlobalContext again on each call instead of reusing this
                // captured Scope.
                return new ComposeContextWrapper(scope, new KoinLookupProvider(1));
            }
            case 1: {
                DynamicProvidableCompositionLocal compositionLocal = KoinApplicationKt.a;
                return globalContext.a().c.d;
            }
            case 2: {
                DynamicProvidableCompositionLocal compositionLocal = KoinApplicationKt.a;
                // This is the object from which kinds 0 and 1 reach their Scope.
                return globalContext.a();
            }
            case 3: {
                UserConnectData.Companion companion = UserConnectData.Companion;
                // Kinds 3 and 4 return the same kind of value: a new ArrayListSerializer over
                // JsonLivestream elements, built afresh on every call.
                return new ArrayListSerializer(JsonLivestream.$serializer.a);
            }
            case 4: {
                GetLivestreamResponse.Companion companion = GetLivestreamResponse.Companion;
                return new ArrayListSerializer(JsonLivestream.$serializer.a);
            }
            case 5: {
                JsonLivestreamSpotConfig.Companion companion = JsonLivestreamSpotConfig.Companion;
                // Kinds 5, 6, 7 and 9 each return a new list serializer over JsonSpot; kind 8
                // returns one over JsonSpotGroup.
                return new ArrayListSerializer(JsonSpot.$serializer.a);
            }
            case 6: {
                JsonLivestreamSpotConfig.Companion companion = JsonLivestreamSpotConfig.Companion;
                return new ArrayListSerializer(JsonSpot.$serializer.a);
            }
            case 7: {
                JsonLivestreamSpotConfig.Companion companion = JsonLivestreamSpotConfig.Companion;
                return new ArrayListSerializer(JsonSpot.$serializer.a);
            }
            case 8: {
                JsonLivestreamSpotConfig.Companion companion = JsonLivestreamSpotConfig.Companion;
                return new ArrayListSerializer(JsonSpotGroup.$serializer.a);
            }
            case 9: {
                JsonSpotGroup.Companion companion = JsonSpotGroup.Companion;
                return new ArrayListSerializer(JsonSpot.$serializer.a);
            }
            case 10:
                // From kind 10 on, each branch delegates to a static factory on a model class, so
                // the element types are decided there.
                return CityMapSettings.secondChildSerializer();
            case 11:
                return CityMapSettings.firstChildSerializer();
            case 12:
                return EventCompanionCity.getLanguageMapSerializer();
            case 13:
                return EventCompanionCity.getStringMapSerializer();
            case 14:
                return PredictionData.predictionListSerializer();
            case 15:
                // Throwing null raises a NullPointerException, so invoking a kind-15 instance
                // always fails with that exception.
                throw null;
            case 16:
                // Unlike its neighbours, this branch does not return a serializer but whatever
                // default dismiss value InfoPromptDataModel supplies.
                return InfoPromptDataModel.defaultOnDismiss();
            case 17:
                return ErrorDetailed.childSerializer();
            case 18:
                return ErrorDetails.failedRulesSerializer();
            case 19:
                return Leaderboard.leaderboardNearbySerializer();
            case 20:
                return Leaderboard.itemsSerializer();
            case 21:
                return LeaderboardLeague.typeSerializer();
            case 22:
                return LeagueUsers.itemsSerializer();
            case 23:
                return Leagues.privateLeaguesSerializer();
            case 24:
                return Leagues.publicLeaguesSerializer();
            case 25:
                return MatchDays.childSerializer();
            case 26:
                return MatchScores.childSerializer();
            case 27:
                return Matches.childSerializer();
            case 28:
                return ScoresData.itemsSerializer();
            default:
                // Reached by any kind above 28 or below 0.
                return ScoresGroup.pointsSerializer();
        }
    }

    /**
     * Neither the factory nor the resolution context is kept; the instance is fixed to kind 15, so
     * its invoke throws.
     */
    public KoinLookupProvider(ScopedInstanceFactory scopedInstanceFactory, ResolutionContext resolutionContext) {
        this.kind = 15;
    }
}
