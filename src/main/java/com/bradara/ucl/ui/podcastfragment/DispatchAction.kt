/*
 * Adapts one class to Function0 so that a single object can stand in for many unrelated callbacks.
 * The constructor fixes a target and a case number, and each invoke call runs that case's action,
 * casting target to the type the case expects where it uses one. Some cases are back-navigation
 * and click handlers that return Unit. Some build a ViewModel factory for a fragment. Others
 * produce values on demand (iterators, serial descriptors, shaders, class-path roots) or pass the
 * target to library helpers. DispatchAction itself keeps no state besides its two constructor
 * values, so invoking it twice repeats the work.
 */
package com.bradara.ucl.ui.podcastfragment

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.accompanist.drawablepainter.`DrawablePainter$callback$2$1`
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.common.datamodels.general.asLanguageMap
import com.bradara.feature.inthezone.presentation.InTheZoneScreenViewModel
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.feature.playerpages.viewModel.PlayerDetailsViewModel
import com.bradara.feature.playerranking.api.models.League
import com.bradara.feature.simulator.presentation.SimulatorScreenViewModel
import com.bradara.feature.topscorer.TopScorerCardItem
import com.bradara.calmetra.uclfantasy.business.domain.overview.GamerCardStringToOverviewCards
import com.bradara.calmetra.uclfantasy.business.domain.overview.TeamCardEnum
import com.bradara.hospitality.predictor.core.ui.CallbackDispatcher
import com.bradara.theme.CompetitionThemeMapper
import com.bradara.ucl.ui.inthezone.InTheZoneFragment
import com.bradara.ucl.ui.player.PlayerDetailComposeFragment
import com.bradara.ucl.ui.simulator.SimulatorFragment
import com.bradara.ucl.ui.standingsDetail.StandingsDetailComposeFragment
import com.bradara.ucl.ui.storyteller.StorytellerMomentsHubFragment
import com.bradara.ucl.ui.ticketing.TicketingComposeFragment
import com.bradara.ucl.ui.uefatv.UefaTvFragment
import java.io.File
import java.net.URI
import java.net.URL
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarState
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okio.Path.Companion.toOkioPath
import okio.internal.ResourceFileSystem
import okio.internal.openZip
import org.forgerock.android.auth.encrypt.SecretKeyEncryptor
import org.koin.core.scope.Scope

// Runs one of several callbacks, chosen by caseId, against target.
class DispatchAction(val target: Any?, val caseId: Int) : Function0<Any?> {
    /**
     * caseId is read on every call. A non-null target whose runtime type does not match what its
     * case expects makes the cast throw ClassCastException. Any caseId outside 0 to 28, negatives
     * included, falls to the final branch and is treated as a CompetitionThemeMapper.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 ->
                run {
                    ((target as PodcastFragment)).viewModel.onBackClicked()
                    // Unit is returned explicitly so that side-effect cases still give the
                    // Function0<Any?> a value to return.
                    Unit
                }
            1 ->
                run {
                    ((target as StandingsDetailComposeFragment)).viewModel.onBackClicked()
                    Unit
                }
            2 ->
                run {
                    ((target as TicketingComposeFragment)).viewModel.onBackClicked()
                    Unit
                }
            3 ->
                run {
                    val fragment = target as UefaTvFragment
                    // The selected competition is looked up when invoke runs, not when
                    // DispatchAction is built, so switching competitions in between changes which
                    // profile opens.
                    fragment.profileOpener.openProfile(fragment.competitionSwitcher.getSelectedCompetition().competitionId)
                    Unit
                }
            4 ->
                run {
                    val fragment = target as InTheZoneFragment
                    val factory = fragment.viewModelAssistedFactory
                    val competitionId = fragment.competitionId

                    // Factory values are read from the fragment now and captured by the
                    // initializer. factory.create runs only when a ViewModel of this class is
                    // first requested from the returned factory, and it then uses these captured
                    // values.
                    val builder = InitializerViewModelFactoryBuilder()
                    builder.addInitializer(InTheZoneScreenViewModel::class) { factory.create(competitionId) }
                    builder.build()
                }
            5 ->
                run {
                    val fragment = target as PlayerDetailComposeFragment
                    val factory = fragment.viewModelAssistedFactory
                    val subscreens = fragment.params
                    val playerId = fragment.playerId
                    val season = fragment.season

                    val builder = InitializerViewModelFactoryBuilder()
                    // Same pattern as case 4, with three captured fragment values passed to the
                    // assisted factory in this order.
                    builder.addInitializer(PlayerDetailsViewModel::class) { factory.create(subscreens, playerId, season) }
                    builder.build()
                }
            6 ->
                run {
                    // Closing a scope notifies every registered close callback with this scope
                    // before anything is reset.
                    val scope = target as Scope
                    val koin = scope.e
                    koin.a.a("|- (-) Scope - id:'${scope.b}'")
                    val callbacks = scope.h
                    for (callback in callbacks) {
                        callback.onScopeClose(scope)
                    }
                    // The callback list is emptied after notifying, so a callback is not called
                    // again if this close runs a second time.
                    callbacks.clear()
                    scope.j = true
                    scope.g = null
                    // The safe calls mean a null i, or a reference whose referent is gone, skips
                    // the clear without failing.
                    scope.i?.get()?.clear()
                    scope.i = null
                    koin.c.a(scope)
                    Unit
                }
            7 ->
                run {
                    val alertDialog = target as AlertDialogComposeData
                    alertDialog.onDismissAction?.invoke()
                    Unit
                }
            8 ->
                run {
                    val orderedItem = target as NavigationItemDelegate
                    orderedItem.order
                }
            9 ->
                run {
                    val fragment = target as SimulatorFragment
                    val factory = fragment.viewModelAssistedFactory
                    val competitionId = fragment.competitionId
                    val linkNavigationHandler = fragment.linkNavigationHandler

                    val builder = InitializerViewModelFactoryBuilder()
                    // Same pattern as case 4; the link navigation handler is captured as well, so
                    // the ViewModel gets the instance the fragment holds at invoke time.
                    builder.addInitializer(SimulatorScreenViewModel::class) { factory.create(competitionId, linkNavigationHandler) }
                    builder.build()
                }

            // Back handling is forwarded to the host activity. requireActivity throws if the
            // fragment is not attached.
            10 -> ((target as StorytellerMomentsHubFragment)).requireActivity().onBackPressed()
            11 ->
                run {
                    val array = target as Array<*>
                    // Cases 11 and 12 return a fresh iterator on each call, so every caller starts
                    // from the first element.
                    array.iterator()
                }
            12 ->
                run {
                    val iterable = target as Iterable<*>
                    iterable.iterator()
                }
            // The target is returned as is; a null target gives null.
            13 -> target
            14 ->
                run {
                    val serializer = target as PolymorphicSerializer<*>
                    // The descriptor has the fixed serial name and the OPEN polymorphic kind.
                    // withContext then attaches the serializer's base class, so descriptors built
                    // for different base classes can be told apart.
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic",
                        PolymorphicKind.OPEN,
                        builder = CallbackDispatcher(serializer, 20)
                    ).withContext(serializer.baseClass)
                }
            15 ->
                run {
                    val descriptor = target as SerialDescriptorImpl
                    descriptor.hashCodeImpl(descriptor.k)
                }
            16 ->
                run {
                    val painter = target as DrawablePainter
                    `DrawablePainter$callback$2$1`(painter)
                }
            17 ->
                run {
                    val topScorerCardItem = target as TopScorerCardItem
                    topScorerCardItem.onVideoCardClicked.invoke()
                    Unit
                }
            18 ->
                run {
                    val shaderBrushSpan = target as ShaderBrushSpan
                    val size = shaderBrushSpan.c.value
                    // A shader is made only for a known, non-empty size. Size.Unspecified or a
                    // zero width or height, such as 0 by 40, returns null instead.
                    if (size != Size.Unspecified && !size.isEmpty()) {
                        shaderBrushSpan.a.createShader(size)
                    } else {
                        null
                    }
                }
            19 ->
                run {
                    val state = target as CollapsingToolbarState

                    CollapsingToolbarScaffoldState(state, 0)
                }
            20 ->
                run {
                    val handshake = target as Handshake
                    // Cases 20 to 24 and 26 pass the cast target straight to a static helper and
                    // return whatever it returns.
                    ConnectPlan.b(handshake)
                }
            21 ->
                run {
                    val http2Connection = target as Http2Connection
                    Http2Connection.o(http2Connection)
                }
            22 ->
                run {
                    val webSocket = target as RealWebSocket
                    RealWebSocket.b(webSocket)
                }
            23 ->
                run {
                    val webSocketWriter = target as WebSocketWriter
                    RealWebSocket.a(webSocketWriter)
                }
            24 ->
                run {
                    val objectRef = target as Ref.ObjectRef<*>
                    RealWebSocket.c(objectRef)
                }
            25 ->
                run {
                    val resourceFileSystem = target as ResourceFileSystem
                    val classLoader = resourceFileSystem.a
                    val systemFileSystem = resourceFileSystem.b
                    // Directory roots on the class path
                    val fileRoots = Collections.list<URL>(classLoader.getResources("")).mapNotNull { baseResource -> if (baseResource.protocol == "file") File(baseResource.toURI()).toOkioPath().let { path -> systemFileSystem to path } else null }
                    // Jar roots, found through their manifests
                    val jarRoots = Collections.list<URL>(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { resource ->
                        val resourceStr = resource.toString()
                        // Manifest URLs inside a jar have the form
                        // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF, and the "!" marks where the
                        // jar path ends.
                        val packageFileIndex = resourceStr.indexOf("!")
                        // URLs that are not jar:file ones, or that lack the "!", are dropped by
                        // mapNotNull.
                        if (!resourceStr.startsWith("jar:file:") || packageFileIndex == -1) {
                            return@mapNotNull null
                        }
                        // substring(4, index) removes the leading "jar:" and everything from "!"
                        // on. The example gives file:/libs/a.jar, which becomes a local path.
                        val packageFilePath = File(URI.create(resourceStr.substring(4, packageFileIndex))).toOkioPath()
                        openZip(packageFilePath, systemFileSystem, okio.internal.a_2(0)) to ResourceFileSystem.d
                    }
                    // Jar roots come first in the returned list, followed by directory roots.
                    jarRoots + fileRoots
                }
            26 ->
                run {
                    val connectionManager = target as SecretKeyEncryptor
                    SecretKeyEncryptor.c(connectionManager)
                }
            27 -> {
                val config = target as League
                // The league's translated name is returned as whatever asLanguageMap produces.
                config.translations.name.asLanguageMap()
            }
            28 -> {
                val teamCardEnum = target as TeamCardEnum
                // The result is the default text for the given team card value.
                GamerCardStringToOverviewCards.getTeamCardDefaultText(teamCardEnum)
            }
            else ->
                run {
                    val themeHandler = target as CompetitionThemeMapper
                    // This branch also catches every unlisted caseId and returns the mapper's
                    // fallback default theme.
                    themeHandler.fallbacks.defaultTheme()
                }
        }
    }
}
