/*
 * Runs one behavior chosen by an integer selector fixed at construction, using two untyped
 * captured values that each branch casts to the types it needs. Each invoke goes through one when
 * expression. Most branches run a side effect and return Unit. Others return a computed value,
 * such as a benefit list, a serial descriptor, a name-to-index map or a Boolean. A selector paired
 * with values of the wrong types fails with ClassCastException only when invoke runs, not at
 * construction.
 */
package com.bradara.hospitality.predictor.core.ui

import android.app.Application
import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.bradara.android.core.component.ui.compose.playerpill.BasePlayerPillData
import com.bradara.android.core.component.ui.compose.playerpill.PlayerPillData
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpenerArgs
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.LeagueDrawTeam
import com.bradara.feature.eidos.ui.components.selritia.AspectRatioComposeData
import com.bradara.feature.alviro.ui.models.BenefitRowUiModel
import com.bradara.feature.match.ui.timeline.models.PenaltyEventUiModel
import com.bradara.feature.permissions.viewModel.ILocationPermissionViewModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.topscorer.TopScorerUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.invokeCardClick
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.invokeTeamCardClick
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.ComposableLambdaDispatcher
import com.bradara.ucl.ui.eventCompanion.guides.EventCompanionGuidesViewModel
import com.bradara.ucl.ui.profile.ProfileScreenViewModel
import com.bradara.ucl.ui.settings.item.TestUniversalLinksDataProvider
import com.bradara.ucl.ui.settings.item.TestUniversalLinksFragment
import de.obsavo.android.play_by_ear.sdk.livestream.player.data.MediasoupPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.SingleInstanceFactory
import org.webrtc.PeerConnectionFactory
import kotlin.jvm.internal.Ref

// Runs one of several merged lambda bodies, chosen by selector, on the two captured values.
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
class SwitchedFunction0(val selector: Int, val first: Any?, val second: Any?) : () -> Any? {
    /**
     * Puts the callback in second and its value in first, with the selector last. For example,
     * SwitchedFunction0(cb, card, 10) gives selector 10, first = card and second = cb, so branch
     * 10 calls cb(card).
     */
    constructor(function: (Any?) -> Unit, value: Any?, selector: Int) : this(selector, value, function)

    /**
     * Generic function and state casts are unchecked because of erasure, so a wrong type argument
     * only fails later, where the value is used. Selectors 0 to 28 each have their own branch; any
     * other selector, including a negative one, falls to the last branch, which passes a
     * BenefitRowUiModel to the callback.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (selector) {
        // The callback receives a TextFieldValue built from an empty string, after the call on the
        // requester.
        0 -> {
            val requester = first as FocusRequester
            val function = second as (Any?) -> Unit
            FocusRequester.c(requester)
            function(TextFieldValue(""))
            Unit
        }
        1 -> {
            val opener = first as AutoLoginTicketingBrowserOpener
            val url = second as String
            // Every ticketing open from this branch sets canInjectJs to true.
            opener(AutoLoginTicketingBrowserOpenerArgs(startUrl = url, canInjectJs = true))
            Unit
        }
        2 -> {
            val flow = first as MutableStateFlow<EventCompanionCity?>
            val model = second as EventCompanionGuidesViewModel
            // The flow is read once. A null city or a null city id returns an empty list without
            // calling the repository.
            val city = flow.value
            if (city != null) {
                val id = city.id
                if (id != null) {
                    model.ticketsAndBenefitsRepository.getBenefitsForCity(id, model.competitionId)
                } else {
                    emptyList()
                }
            } else {
                emptyList()
            }
        }
        3 -> {
            val model = first as ProfileScreenViewModel
            val url = second as String
            // The true flag is passed for every URL opened here.
            model.inAppBrowserOpener.open(url, true)
            Unit
        }
        4 -> {
            val player = first as MediasoupPlayer
            val context: Context = second as Application
            val factory = player.rtcComponentFactory
            // The Application's applicationContext is passed to the factory, not the Application
            // itself, and the branch returns whatever createPeerConnectionFactory returns.
            val applicationContext = context.applicationContext
            val errorCallback = ComposableLambdaDispatcher(22)
            factory.createPeerConnectionFactory(applicationContext, PeerConnectionFactory.Options(), errorCallback)
        }
        5 -> {
            val factory = first as SingleInstanceFactory<Any?>
            val context = second as ResolutionContext
            // The instance is created lazily. The first invoke with a null value calls create, and
            // later invokes keep the stored value. If create returns null, the next invoke calls
            // create again.
            if (factory.value == null) {
                factory.value = factory.create(context)
            }
            Unit
        }
        6 -> {
            // The captured text replaces the state's current value outright.
            val text = first as String
            (second as MutableState<String>).value = text
            Unit
        }
        7 -> {
            val model = first as PenaltyEventUiModel
            val function = second as (Any?) -> Unit
            val playerId = model.playerId
            // A null playerId skips the callback entirely.
            if (playerId != null) {
                function(playerId)
            }
            Unit
        }
        8 -> {
            (first as TestUniversalLinksFragment).openLink((second as MutableState<String>).value.trim())
            Unit
        }
        9 -> {
            val fragment = first as TestUniversalLinksFragment
            val link = second as TestUniversalLinksDataProvider.TestDataUniversalLink
            fragment.openLink(link.link)
            Unit
        }
        10 -> {
            (second as (Any?) -> Unit)(first as VerticalMediaCardModel)
            Unit
        }
        11 -> {
            val model = first as ILocationPermissionViewModel
            val state = second as MultiplePermissionsState
            // The location state is reset before the permission dialog is launched, so the request
            // starts from a cleared state.
            model.resetLocationState()
            state.launchMultiplePermissionRequest()
            Unit
        }
        12 -> {
            val model = first as INotificationPermissionViewModel
            val state = second as PermissionState
            // The prompt is marked as shown before the permission request launches.
            model.markPromptShown()
            state.launchPermissionRequest()
            Unit
        }
        13 -> {
            val regex = first as Regex
            val sequence = second as CharSequence
            regex.a(sequence)
        }
        14 -> {
            val serialName = first as String
            val serializer = second as SealedClassSerializer<*>
            // Builds a descriptor of kind PolymorphicKind.SEALED under the given serial name.
            buildSerialDescriptor(serialName, PolymorphicKind.SEALED, builder = kotlinx.serialization.a_2(serializer, 0))
        }
        15 -> {
            val serializer = first as EnumSerializer<*>
            val serialName = second as String
            // An overridden descriptor takes precedence. Otherwise one is built with one
            // non-optional element per enum constant, named by the constant and added in the order
            // of values. An enum with three constants yields an EnumDescriptor of size 3 with
            // three elements.
            var descriptor = serializer.overriddenDescriptor
            if (descriptor == null) {
                val values = serializer.values
                descriptor = EnumDescriptor(serialName, values.size)
                for (value in values) {
                    descriptor.addElement(value.name, false)
                }
            }
            descriptor
        }
        16 -> {
            val serialName = first as String
            val serializer = second as ObjectSerializer<*>
            // Builds a descriptor of kind StructureKind.OBJECT under the given serial name.
            buildSerialDescriptor(serialName, StructureKind.OBJECT, builder = e(serializer, 21))
        }
        17 -> {
            val descriptor = first as SerialDescriptor
            val json = second as Json
            // LinkedHashMap keeps keys in the order they are added.
            val map = LinkedHashMap<String, Int>()
            // Enum names are matched case-insensitively when the configuration asks for it
            val lowercase = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
            kotlinx.serialization.json.internal.g(descriptor, json)
            for (index in 0 until descriptor.elementsCount) {
                // singleOrNull yields null when an element has no JsonNames annotation, and also
                // when it has more than one, so alternative names are only read from exactly one
                // annotation.
                val names = descriptor.getElementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull()
                if (names != null) {
                    for (name in names.names) {
                        val key = if (lowercase) name.lowercase() else name
                        // Each alternative name maps to this element's index, lowercased first in
                        // case-insensitive enum mode.
                        kotlinx.serialization.json.internal.a(map, descriptor, key, index)
                    }
                }
                // The element's own name is added only in case-insensitive enum mode. For example,
                // an enum element "Home" gets the key "home" mapped to its index. In all other
                // cases the element name is not put in the map.
                val elementName = if (lowercase) descriptor.getElementName(index).lowercase() else null
                if (elementName != null) {
                    kotlinx.serialization.json.internal.a(map, descriptor, elementName, index)
                }
            }
            // An empty result is returned as emptyMap(). This happens, for example, for a
            // descriptor with no JsonNames annotations outside case-insensitive enum mode.
            if (map.isEmpty()) emptyMap() else map
        }
        18 -> {
            (second as (Any?) -> Unit)((first as TopScorerUiModel).playerId)
            Unit
        }
        19 -> {
            val function = second as (Any?) -> Unit
            val team = first as LeagueDrawTeam
            // Only the teamId reaches the callback, not the team model.
            function(team.teamId)
            Unit
        }
        20 -> Http2Connection.ReaderRunnable.c(first as Http2Connection, second as Http2Stream)
        21 -> Http2Connection.ReaderRunnable.a(first as Http2Connection, second as Ref.ObjectRef<*>)
        22 -> {
            val function = first as (Any?, Any?, Any?) -> Unit
            val data = second as AspectRatioComposeData
            // The callback receives aspectRatio, imageUrl and caption, in that order.
            function(data.aspectRatio, data.imageUrl, data.caption)
            Unit
        }
        23 -> {
            val listener = first as View.OnClickListener?
            val view = second as View
            // A null listener makes this branch a no-op.
            listener?.onClick(view)
            Unit
        }
        24 -> {
            (second as () -> Unit)()
            Unit
        }
        25 -> {
            val size = first as MutableState<IntSize>
            val value = second as State<Float>
            // Returns true only when the measured size is non-zero and the float truncates to a
            // non-zero Int. For example, 0.7f truncates to 0 and gives false, while 1.5f truncates
            // to 1 and gives true.
            size.value != IntSize.Zero && value.value.toInt() != 0
        }
        // In branches 26 and 27 the callback from second is passed before the card model from
        // first.
        26 -> invokeCardClick(second as (Any?) -> Unit, first as LeagueMDStatsCardUiModel.MDPlayersStatCardUiModel)
        27 -> invokeTeamCardClick(second as (Any?) -> Unit, first as LeagueMDStatsCardUiModel.MDTeamStatCardUiModel)
        28 -> {
            val data = first as BasePlayerPillData
            val function = second as ((Any?, Any?) -> Unit)?
            if (data is PlayerPillData && function != null) {
                function(data.playerId, data.teamId)
            }
            Unit
        }
        else -> {
            (second as (Any?) -> Unit)(first as BenefitRowUiModel)
            Unit
        }
    }
}
