// The serializers below are kotlinx.serialization's published internal ones, used directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bradara.idp.data

import android.util.Log
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.torsano.Storyteller
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.model.StatsComparisonSelectedItem
import com.bradara.idp.network.IdpApiService
import com.bradara.idp.network.RemoteSettingsService
import com.bradara.idp.network.RetrofitClient
import com.bradara.ucl.helper.idp.IdpHelper
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.compose.ComposeContextWrapper
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

/**
 * A provider of services, serializers and actions, selected by index.
 *
 * @property index The index of the value to provide.
 */
class ServiceProvider(val index: Int) : Function0<Any?> {

    /**
     * Provides the value for [index].
     *
     * @return The provided value.
     */
    override fun invoke(): Any? = when (index) {
        // Indexes 12 through 17 each construct a new serializer for a list of strings, so any of
        // these six indexes gives the same kind of result.
        12 -> ArrayListSerializer(StringSerializer)
        13 -> ArrayListSerializer(StringSerializer)
        14 -> ArrayListSerializer(StringSerializer)
        15 -> ArrayListSerializer(StringSerializer)
        16 -> ArrayListSerializer(StringSerializer)
        17 -> ArrayListSerializer(StringSerializer)
        // Indexes 0 through 11 delegate to Fan's serializer factories. The branch order is not
        // numeric: 0 maps to favLeagueUELTeams and 1 to favLeagueUCLTeams further down, so check
        // the exact branch before renumbering.
        2 -> Fan.leaguesSerializer()
        3 -> Fan.menClubsSerializer()
        4 -> Fan.favActiveUWCLTeamsSerializer()
        5 -> Fan.interestedInLeagueUELTeamsSerializer()
        6 -> Fan.favActiveUELTeamsSerializer()
        7 -> Fan.interestedInActiveUCLTeamsSerializer()
        8 -> Fan.interestedInTeamsSerializer()
        9 -> Fan.favLeagueUECLTeamsSerializer()
        0 -> Fan.favLeagueUELTeamsSerializer()
        10 -> Fan.interestedInLeagueUWCLTeamsSerializer()
        11 -> Fan.interestedInLeagueUCLTeamsSerializer()
        // Each call builds a new client that logs full request and response bodies under the
        // "OkHttp" tag only when that tag is loggable at debug level.
        18 -> OkHttpClient.Builder().apply {
            addInterceptor(
                HttpLoggingInterceptor { message -> Log.d("OkHttp", message) }.apply {
                    // The level is fixed when the interceptor is built. Making the "OkHttp" tag
                    // loggable later does not change a client that was already returned.
                    level = if (Log.isLoggable("OkHttp", Log.DEBUG)) {
                        HttpLoggingInterceptor.Level.BODY
                    } else {
                        HttpLoggingInterceptor.Level.NONE
                    }
                },
            )
        }.build()

        // Each call builds a new Retrofit instance against the ping base URL and returns an
        // IdpApiService proxy that uses RetrofitClient's JSON and HTTP client.
        19 -> Retrofit.Builder().apply {
            baseUrl(RetrofitClient.pingApiBaseUrl)
            // Bodies are converted with RetrofitClient.json, and "application/json" is the media
            // type the converter writes on request bodies.
            addConverterFactory(
                RetrofitClient.json.asConverterFactory("application/json".toMediaType()),
            )
            client(RetrofitClient.okHttpClient)
        }.build()
            .create(IdpApiService::class.java)

        // This matches index 19 except for the base URL and the RemoteSettingsService interface,
        // so keep the converter and client settings of the two branches in step.
        20 -> Retrofit.Builder().apply {
            baseUrl(RetrofitClient.remoteSettingsBaseUrl)
            addConverterFactory(
                RetrofitClient.json.asConverterFactory("application/json".toMediaType()),
            )
            client(RetrofitClient.okHttpClient)
        }.build()
            .create(RemoteSettingsService::class.java)

        // This branch runs a side effect: it sets the Storyteller user's "locale" attribute to the
        // current language string. Its result is whatever setCustomAttribute returns.
        21 -> {
            Storyteller.user.setCustomAttribute("locale", LanguageHelper.getCurrentLanguageString())
        }

        // Index 22 yields an empty map typed as Map<Any, Any>.
        22 -> emptyMap<Any, Any>()
        1 -> Fan.favLeagueUCLTeamsSerializer()
        // Logout runs before tracking, so if IdpHelper.logout throws, no "select_logout" click is
        // recorded.
        23 -> {
            IdpHelper.logout()
            GlobalTrackerHelper.Click.track(ClickTrackingDefinition("select_logout", "Logout", "profile"))
        }

        // Indexes 24 to 26 each build a Gender enum serializer. The string is used as the
        // descriptor's serial name, so moving or renaming Gender without updating it leaves the
        // old name in serialized metadata.
        24 -> createSimpleEnumSerializer("com.bradara.feature.common.datamodels.general.Gender", Gender.values())
        25 -> createSimpleEnumSerializer("com.bradara.feature.common.datamodels.general.Gender", Gender.values())
        26 -> createSimpleEnumSerializer("com.bradara.feature.common.datamodels.general.Gender", Gender.values())
        // This serializer has no annotations, and deserializing always yields the same
        // TypeTeam.Average singleton.
        27 -> ObjectSerializer(
            "com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel.TypeTeam.Average",
            StatsComparisonItemUiModel.TypeTeam.Average,
            emptyArray(),
        )
        // This uses the same pattern for the SelectedTeamItem.Average singleton, under its own
        // fully qualified serial name.
        28 -> ObjectSerializer(
            "com.bradara.feature.stats.comparison.components.model.StatsComparisonSelectedItem.SelectedTeamItem.Average",
            StatsComparisonSelectedItem.SelectedTeamItem.Average,
            emptyArray(),
        )
        // Wraps the global Koin context for Compose.
        else -> ComposeContextWrapper(GlobalContext.a()) { GlobalContext.a() }
    }
}
