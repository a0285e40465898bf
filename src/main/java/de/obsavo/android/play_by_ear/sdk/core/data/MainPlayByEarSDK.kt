/*
 * Wires the SDK's concrete parts together once, at construction, and exposes four of them through
 * the PlayByEarSDK interface. One DefaultLivestreamContainer instance is the shared state: the
 * public container wraps it, the socket client and the loader receive it, the four livestream push
 * processors write into it, and the player factory gets it too. The socket client is built before
 * the connection, the loader and the push handlers, since each of those takes it as an argument.
 * The same SharedPreferences back both the user id repository and the spot play store.
 */
package de.obsavo.android.play_by_ear.sdk.core.data

import android.content.SharedPreferences
import de.obsavo.android.play_by_ear.sdk.client.main.data.MainSocketIOClient
import de.obsavo.android.play_by_ear.sdk.client.main.data.ProdServerConfig
import de.obsavo.android.play_by_ear.sdk.connection.data.DefaultPlayByEarConnection
import de.obsavo.android.play_by_ear.sdk.connection.domain.PlayByEarConnection
import de.obsavo.android.play_by_ear.sdk.core.domain.PlayByEarSDK
import de.obsavo.android.play_by_ear.sdk.livestream.container.domain.PlayByEarLivestreamContainer
import de.obsavo.android.play_by_ear.sdk.livestream.loader.domain.PlayByEarLivestreamLoader
import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.PlayByEarLivestreamPlayer
import de.obsavo.android.play_by_ear.sdk.core.domain.PlayByEarSDKCredentials
import de.obsavo.android.play_by_ear.sdk.livestream.container.data.DefaultLivestreamContainer
import de.obsavo.android.play_by_ear.sdk.livestream.container.data.DefaultPlayByEarLivestreamContainer
import de.obsavo.android.play_by_ear.sdk.livestream.loader.data.DefaultLivestreamLoader
import de.obsavo.android.play_by_ear.sdk.livestream.player.data.DefaultMediasoupDevice
import de.obsavo.android.play_by_ear.sdk.livestream.player.data.InMemoryPlaySessionIdGenerator
import de.obsavo.android.play_by_ear.sdk.livestream.player.data.MediasoupLivestreamPlayer
import de.obsavo.android.play_by_ear.sdk.livestream.push.LivestreamCreatePushProcessor
import de.obsavo.android.play_by_ear.sdk.livestream.push.LivestreamDeadPushProcessor
import de.obsavo.android.play_by_ear.sdk.livestream.push.LivestreamRemovePushProcessor
import de.obsavo.android.play_by_ear.sdk.livestream.push.LivestreamUpdatePushProcessor
import de.obsavo.android.play_by_ear.sdk.livestream.spot.data.SharedPreferenceSpotPlayStore
import de.obsavo.android.play_by_ear.sdk.location.data.FallbackLocationProvider
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLogger
import de.obsavo.android.play_by_ear.sdk.notification.push.NotificationPushProcessor
import de.obsavo.android.play_by_ear.sdk.time_provider.data.SystemTimeProvider
import de.obsavo.android.play_by_ear.sdk.user.data.SharedPreferenceUserIdRepo

class MainPlayByEarSDK(
    credentials: PlayByEarSDKCredentials,
    preferences: SharedPreferences,
    logger: PlayByEarLogger?,
) : PlayByEarSDK {

    /**
     * These four properties have no initializers, so Kotlin requires init to assign each exactly
     * once.
     */
    override val livestreamContainer: PlayByEarLivestreamContainer
    override val connection: PlayByEarConnection
    override val livestreamLoader: PlayByEarLivestreamLoader
    override val playerFactory: PlayByEarLivestreamPlayer.Factory

    init {
        // A non-null logger is added to the global PlayByEarLog.loggers collection on every
        // construction; passing null adds nothing.
        logger?.let { PlayByEarLog.loggers.add(it) }
        val locationProvider = FallbackLocationProvider()
        val serverConfig = ProdServerConfig()
        val userIdRepo = SharedPreferenceUserIdRepo(preferences)
        // Created before anything that touches livestream state, because the container, client,
        // loader, push processors and player factory all take this same instance.
        val containerData = DefaultLivestreamContainer()
        livestreamContainer = DefaultPlayByEarLivestreamContainer(containerData)
        // The socket client receives the credentials, the user id repo, the shared container data
        // and the location provider; the connection, the loader and the push handlers all depend
        // on it.
        val mainSocketIOClient = MainSocketIOClient(
            serverConfig,
            credentials,
            userIdRepo,
            containerData,
            locationProvider,
        )
        connection = DefaultPlayByEarConnection(mainSocketIOClient)
        // Kept in a local so the notification push processor below receives the same instance as
        // the public property.
        val loader = DefaultLivestreamLoader(mainSocketIOClient, containerData)
        livestreamLoader = loader
        // One processor is registered per push event name; the create, update, remove and dead
        // processors all write into the container data that the public container reads.
        mainSocketIOClient.addPushHandler(
            "livestream-create",
            LivestreamCreatePushProcessor(containerData),
        )
        mainSocketIOClient.addPushHandler(
            "livestream-update",
            LivestreamUpdatePushProcessor(containerData),
        )
        mainSocketIOClient.addPushHandler(
            "livestream-remove",
            LivestreamRemovePushProcessor(containerData),
        )
        mainSocketIOClient.addPushHandler(
            "livestream-dead",
            LivestreamDeadPushProcessor(containerData),
        )
        // Notification pushes go to a processor built on the loader, not on the container data.
        mainSocketIOClient.addPushHandler(
            "notification",
            NotificationPushProcessor(loader),
        )
        // Uses the same preferences as the user id repo.
        val spotPlayStore = SharedPreferenceSpotPlayStore(preferences)
        val systemTimeProvider = SystemTimeProvider()
        val playSessionIdGenerator = InMemoryPlaySessionIdGenerator()
        // The factory reuses the user id repo and container data from above, so the players it
        // creates see the same state as the socket client.
        playerFactory = MediasoupLivestreamPlayer.Factory(
            userIdRepo,
            DefaultMediasoupDevice.Factory(),
            containerData,
            spotPlayStore,
            systemTimeProvider,
            playSessionIdGenerator,
        )
    }
}
