/*
 * Turns a ResolvableSource into a SourceBuilder describing how to play it. resolve parses the id
 * as an Int and asks the playback service for live or VOD details. It pairs that answer with an
 * auth token on IO threads, then hands the pair to consumer objects on the main thread, each of
 * which is given this resolver. buildSource takes the token, the video, the playback data and the
 * metadata, and fills the builder with the stream URI and MIME type, VTT subtitles, Widevine DRM,
 * ad insertion (SSAI, CSAI or direct manifest), PAL ad data and analytics properties. One session
 * id, made when the resolver is created, is stamped on every source it builds, and every
 * subscription from resolve is gathered in one CompositeDisposable.
 */
package com.galrefen.sdk.android.source

import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import android.util.Pair

import com.alletec.doris.analytics.conviva.ConvivaData
import com.alletec.doris.analytics.mux.MuxData
import com.alletec.doris.common.ad.AdGlobalSettings
import com.alletec.doris.common.ad.pal.PalSdkData
import com.alletec.doris.entity.ImaCsaiProperties
import com.alletec.doris.entity.Source
import com.alletec.doris.entity.SourceBuilder
import com.alletec.doris.entity.TextTrack
import com.alletec.doris.entity.YoSsaiProperties
import com.alletec.doris.sdk.annotation.VttAnnotationParserImpl
import com.alletec.doris.sdk.playback.ApiConfig
import com.alletec.doris.sdk.playback.AuthManager
import com.alletec.doris.sdk.playback.PlaybackResponse
import com.alletec.doris.sdk.playback.PlaybackService
import com.alletec.doris.sdk.playback.PlaybackServiceImpl
import com.alletec.doris.sdk.playback.internal.HttpResponse
import com.alletec.doris.sourceresolver.ResolvableSource
import com.alletec.doris.sourceresolver.SourceResolver
import com.alletec.doris.sourceresolver.data.CastCustomData
import com.alletec.doris.sourceresolver.data.ContentMetadata
import com.galrefen.sdk.android.settings.PlayerSettings
import com.galrefen.sdk.android.utils.JwtDecoder
import com.galrefen.sdk.android.utils.UuidProvider

import source.resolve.AuthTokenVodPairFunction
import source.resolve.ErrorForwarder
import source.resolve.LiveSourceConsumer
import source.resolve.TokenLivePairFunction
import source.resolve.VodAnnotationFetcher
import source.resolve.VodSourceConsumer

import es.lorretec.media3.common.C
import es.lorretec.media3.common.MediaItem
import es.lorretec.media3.common.MimeTypes
import es.lorretec.media3.common.util.Log

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.UUID

/**
 * The auth manager supplies tokens both to resolve's zip and to resolveCast; the api config's
 * realm and env are used for playback lookups, cast data, the PAL content URL and analytics.
 */
class SourceResolverImpl(@JvmField val authManager: AuthManager, @JvmField val apiConfig: ApiConfig, settings: PlayerSettings) : SourceResolver {
    @JvmField
    val playerSettings: PlayerSettings = settings

    /**
     * Built once, when the resolver is constructed, from the API key and auth manager; resolve
     * uses it for both live and VOD lookups.
     */
    @JvmField
    val playbackService: PlaybackService = PlaybackServiceImpl.getInstance(apiConfig.apiKey, authManager)

    @JvmField
    val vttParser = VttAnnotationParserImpl()

    // The session id is shared with UuidProvider as well
    @JvmField
    val sessionId: String = UUID.randomUUID().toString().also {
        // Runs once per resolver, so creating a second resolver overwrites UuidProvider.uuid while
        // the first keeps its own sessionId.
        UuidProvider.uuid = it
    }

    /**
     * Holds every subscription started by resolve, so they can be disposed together.
     */
    @JvmField
    val disposables = CompositeDisposable()

    /**
     * Ids must parse as Int; a non-numeric id such as "abc" is reported through result.onError and
     * no request is made.
     */
    override fun resolve(resolvableSource: ResolvableSource, result: SourceResolver.Result) {
        if (resolvableSource.isLive) {
            val idInt: Int
            try {
                idInt = resolvableSource.id.toInt()
            } catch (e: NumberFormatException) {
                result.onError(e)
                return
            }
            // Unchecked because of generic erasure: a response of another type would fail only
            // when the zip function reads it, not here.
            @Suppress("UNCHECKED_CAST")
            val livePlaybackDataObservable = playbackService.getLive(idInt, apiConfig.realm, apiConfig.env) as Observable<PlaybackResponse.LiveDetail>
            // zip emits a pair only when both sources have produced a matching item, so a later
            // token emission without a new live response produces nothing; an error from either
            // source goes to ErrorForwarder.
            val subscription = Observable.zip(authManager.observeAuthToken(), livePlaybackDataObservable, TokenLivePairFunction)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LiveSourceConsumer(this, resolvableSource, result), ErrorForwarder(result))

            disposables.add(subscription)
        } else {
            val idInt: Int = try {
                resolvableSource.id.toInt()
            } catch (e: NumberFormatException) {
                result.onError(e)
                return
            }
            @Suppress("UNCHECKED_CAST")
            val vodPlaybackDataObservable = playbackService.getVod(idInt, apiConfig.realm, apiConfig.env) as Observable<PlaybackResponse.VodDetail>
            // Each token and VOD pair is mapped through a Single from VodAnnotationFetcher before
            // delivery; subscribeOn affects the upstream subscription wherever it is placed, so
            // the requests still start on IO and results arrive on the main thread.
            val subscription = Observable.zip(authManager.observeAuthToken(), vodPlaybackDataObservable, AuthTokenVodPairFunction)
                    .flatMapSingle(VodAnnotationFetcher(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(VodSourceConsumer(this, resolvableSource, result), ErrorForwarder(result))

            disposables.add(subscription)
        }

    }

    /**
     * No playback lookup happens here; onCast is called only inside the token callback, so no cast
     * result is produced until a token is delivered. A null context gives a null watch context.
     */
    override fun resolveCast(resolvableSource: ResolvableSource, result: SourceResolver.CastResult) {
        // The receiver resolves the source itself: it gets the watch context, live or not, and the session's realm,
        // environment and the signed-in user (the auth token's subject)
        authManager.requestAuthToken { token ->
            val watchContext = resolvableSource.context?.let { CastCustomData.WatchContext(it.value, it.type.rawValue) }
            result.onCast(CastCustomData(
                    watchContext = watchContext,
                    resolutionCustomData = CastCustomData.CastResolutionData(resolvableSource.isLive),
                    chromecastSession = CastCustomData.CastSessionData(apiConfig.realm, apiConfig.env.code, JwtDecoder.getSubject(token))))
        }
    }

    /**
     * With a null playback pair, only mediaId is set and the builder is returned; otherwise the
     * pair's first value is the MIME type and the second is the playback data.
     */
    fun buildSource(source: ResolvableSource, token: String, video: HttpResponse.BaseVideo, playback: Pair<String, HttpResponse.PlaybackData>?, contentMetadata: ContentMetadata): SourceBuilder {
        val galrefenSourceBuilder = SourceBuilder()

        val mediaId = contentMetadata.id
        val channelName = contentMetadata.title


        val isLive = contentMetadata.isLive
        galrefenSourceBuilder.mediaId = mediaId
        if (playback == null) return galrefenSourceBuilder

        val playbackData = playback.second
        val mimeType = playback.first
        galrefenSourceBuilder.getMediaItemBuilder().setMimeType(mimeType)
        galrefenSourceBuilder.setMediaUri(playbackData.url)
        // Only VTT subtitles are kept: null subtitles give null, and a list with no VTT entries
        // gives an empty array, which the check below skips.
        val tracks = if (playbackData.subtitles == null) {
            null
        } else {
            val tmp = ArrayList<TextTrack>()
            for (t in playbackData.subtitles) {
                if (t.format == HttpResponse.SubtitleFormats.vtt) {
                    tmp.add(TextTrack(Uri.parse(t.url), t.language))
                }
            }
            tmp.toTypedArray()
        }


        // Side-loaded subtitle tracks are attached to the media item
        if (tracks != null && tracks.size > 0) {
            val subs = ArrayList<MediaItem.SubtitleConfiguration>()
            for (t in tracks) {
                // lastPathSegment is null when the subtitle URI has no path.
                val lastPathSegment = t.uri.lastPathSegment
                val subtitleMimeType = if (lastPathSegment != null) {
                    if (lastPathSegment.lowercase().endsWith("")) {
                        ""
                    } else if (lastPathSegment.lowercase().endsWith("")) {
                        ""
                    } else {
                        ""
                    }
                } else {
                    ""
                }
                // Selection and role flags of 0 mark no track as default or forced, and no label
                // is set, so only the language identifies each track.
                subs.add(MediaItem.SubtitleConfiguration.Builder(t.uri)
                        .setMimeType(MimeTypes.normalizeMimeType(subtitleMimeType))
                        .setLanguage(t.language)
                        .setSelectionFlags(0)
                        .setRoleFlags(0)
                        .setLabel(null)
                        .build())
            }
            // Replaces any subtitle configurations already on the media item.
            galrefenSourceBuilder.getMediaItemBuilder().setSubtitleConfigurations(subs)
        }

        // Widevine, with the licence server's token in the licence request's Authorization header
        playbackData.drm?.let { drm ->
            galrefenSourceBuilder.getMediaItemBuilder().setDrmConfiguration(MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setLicenseUri(drm.url)
                    .setLicenseRequestHeaders(mapOf("Authorization" to "Bearer " + drm.jwtToken))
                    .build())
        }

        // Stays null when PAL is disabled, which later skips the ad provider fields and passes
        // null PAL data to AdGlobalSettings.
        var palSdkDataBuilder : PalSdkData.Builder? = null

        if (playerSettings.palSdkEnabled) {
            // Defaults set first; the content URL, icon flag, player name and version and the ads
            // id are overwritten below where values exist.
            palSdkDataBuilder = PalSdkData.Builder()
                    .setWhyThisAdIcon(true)
                    .setAdProviderName("")
                    .setAdProviderVersion("")
                    .setPlayerName("")
                    .setPlayerVersion("")
                    .setAdsId("")


            // A non-numeric mediaId leaves videoId at 0, so the content URL ends in video/0 or
            // live/0.
            var videoId = 0
            try {
                videoId = Integer.parseInt(mediaId)
            } catch (ignored: Exception) {
            }

            val realm = apiConfig.realm

            val env = apiConfig.env

            // PRODUCTION adds no suffix after "web"; any other env adds a hyphen plus its
            // lowercased enum name. For example, realm r and VOD id 42 give a path ending
            // /realm/r/video/42.
            val contentUrl = String.format(
                    "https://web%s.streaming.example/realm/%s/%s%d",
                    if (env == ApiConfig.Env.PRODUCTION) "" else "-" + env.name.lowercase(),
                    realm,
                    if (isLive) "live/" else "video/",
                    videoId
            )
            palSdkDataBuilder
                    .setContentUrl(contentUrl)
                    .setWhyThisAdIcon(playerSettings.whyThisAdIconEnabled)
                    .setPlayerName("Example SDK - Android Mobile")
                    .setPlayerVersion("1.3.5")

            // JwtDecoder keeps the last decoded token globally; decoding only when the token
            // differs keeps adsId matched to this token without decoding it again.
            if (token != JwtDecoder.token) JwtDecoder.decode(token)
            val loggedInAdsId = JwtDecoder.adsId
            // A token without an ads id keeps the default ads id set above.
            if (loggedInAdsId != null) {
                palSdkDataBuilder.setAdsId(loggedInAdsId)
            }

            // Uses the whole device display size from system resources, not the size of the player
            // view.
            palSdkDataBuilder.setScreenSize(Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)
            palSdkDataBuilder.setHasCastData(source.castData != null)
        }

        var imaCsaiProperties: ImaCsaiProperties? = null
        var yoSsaiProperties: YoSsaiProperties? = null


        // AD INSERTION
        val ads: HttpResponse.Ads? = playbackData.ads
        val configuredAdSystem: String? = ads?.provider

        // Without an ads configuration on the video, both CSAI and SSAI properties stay null.
        if (video.adsConfiguration != null) {
            var csaiProperties = ImaCsaiProperties.createEmpty()

            val yoType = if(isLive) YoSsaiProperties.YoVideoType.DVRLIVE else YoSsaiProperties.YoVideoType.VOD

            val intermediadate = YoSsaiProperties.Builder()

            val adUnits = video.adsConfiguration.adUnits ?: emptyArray()
            val params = intermediadate.parameters!!
            for (j in adUnits.indices) {
                val unit = adUnits[j]
                // An SSAI unit counts only when the configured provider equals VELNODEX, ignoring
                // case, and the provider string contains the unit's adProvider.
                if ("SSAI".equals(unit.insertionType, true)) {
                    if ("VELNODEX".equals(configuredAdSystem, true)) {
                        if (configuredAdSystem!!.contains(unit.adProvider)) {
                            intermediadate.videoType = yoType

                            val adManifestParams = unit.adManifestParams
                            // Each parameter is a map with "key" and "value"; entries with a null
                            // or empty key or a null value are skipped, and a repeated key
                            // overwrites the earlier value.
                            for (element in adManifestParams ?: emptyArray()) {
                                val key = element["key"]
                                val value = element["value"]
                                if (!key.isNullOrEmpty() && value != null)
                                    params.put(key, value)
                            }
                        }
                    }
                } else if("".equals(unit.insertionType, true)) {
                    val adTagUrl : Uri? = if (TextUtils.isEmpty(unit.adTagUrl)) null else Uri.parse(unit.adTagUrl)

                    if(adTagUrl != null) {
                        // PREROLL sets the ad tag and keeps any live tag, MIDROLL sets the live
                        // tag and keeps the ad tag, and unmatched formats change nothing; with
                        // several units of one format, the last wins.
                        csaiProperties = when {
                            "PREROLL".equals(unit.adFormat, true) -> ImaCsaiProperties(adTagUrl, csaiProperties.liveAdTagUri, null)
                            "MIDROLL".equals(unit.adFormat, true) -> ImaCsaiProperties(csaiProperties.adTagUri, adTagUrl, null)
                            "".equals(unit.adFormat, true) -> ImaCsaiProperties(adTagUrl, csaiProperties.liveAdTagUri, null)
                            else -> csaiProperties
                        }
                    }

                }
            }

            intermediadate.isEnabled = true

            // SSAI properties exist only if some SSAI unit matched and set a video type; both NONE
            // and null give no SSAI.
            yoSsaiProperties = when(intermediadate.videoType) {
                YoSsaiProperties.YoVideoType.NONE -> null
                null -> null
                else -> YoSsaiProperties(intermediadate.videoType!!, params)
            }

            // When SSAI applies, any CSAI tags gathered above are dropped, so the two are never
            // both set.
            if(yoSsaiProperties != null) {
                csaiProperties = ImaCsaiProperties.createEmpty()
            }

            // Empty CSAI properties are not passed on
            imaCsaiProperties = if (csaiProperties.adTagUri == null && csaiProperties.liveAdTagUri == null) null else csaiProperties
        }


        galrefenSourceBuilder.imaCsai = imaCsaiProperties


        if (yoSsaiProperties != null) {
            val sdkVersion = intArrayOf(2, 7)
            if (playerSettings.omSdkEnabled) {
                if (palSdkDataBuilder != null) {
                    palSdkDataBuilder.setAdProviderName("velnodex")
                    palSdkDataBuilder.setAdProviderVersion("1.1.1")
                    palSdkDataBuilder.setSdkVersion(sdkVersion)
                }
            }
            // For VOD with the exact provider VELNODEX, the VMAP URL replaces the stream URL; live
            // keeps the stream URL. ads is non-null here because configuredAdSystem came from it.
            if (!isLive && "VELNODEX" == configuredAdSystem) {
                galrefenSourceBuilder.setMediaUri(playbackData.ads.vmapUrl)
            }
        } else if ("DIRECT_MANIFEST".equals(ads?.providerType, true)) {
            val adUnits = video.adsConfiguration?.adUnits
            val size = adUnits?.size ?: 0

            // The matching ad unit's manifest parameters are appended to the stream URL as query parameters
            val url2 = StringBuilder(playbackData.url)

            for (i in 0 until size) {
                val adUnit = adUnits?.get(i)
                if (configuredAdSystem == adUnit?.adProvider) {
                    val csaiParams = adUnit?.adManifestParams
                    val paramCount = csaiParams?.size ?: 0
                    for (paramIndex in 0 until paramCount) {
                        // For example, stream s.m3u8 with params a=1 and b=2 becomes
                        // s.m3u8?a=1&b=2; if the URL already contains "?", every param starts with
                        // "&". Keys and values are appended without URL encoding.
                        url2.append(if (url2.indexOf("?") > 0) '&' else '?')
                        url2.append(csaiParams?.get(paramIndex)?.get("key"))
                        url2.append('=')
                        url2.append(csaiParams?.get(paramIndex)?.get("value"))
                    }
                }
            }
            galrefenSourceBuilder.setMediaUri(url2.toString())
        }


        galrefenSourceBuilder.yoSsai = yoSsaiProperties


        // The viewer id is the token's subject; the title is sent only when showMuxTitles is on.
        val muxData = HashMap<String, Any?>()
        muxData["envKey"] = playerSettings.muxKey
        muxData["viewerUserId"] = JwtDecoder.getSubject(token)
        muxData["playerName"] = "Example SDK - Android Mobile"
        muxData["playerVersion"] = "1.3.5"
        muxData["subPropertyId"] = apiConfig.realm
        muxData["videoId"] = mediaId
        muxData["videoTitle"] = if (playerSettings.showMuxTitles) channelName else null
        muxData["videoIsLive"] = isLive
        muxData["videoStreamType"] = if (isLive) "live" else "on-demand"
        // Pairing the data with sessionId ties every source from this resolver to one analytics
        // session.
        galrefenSourceBuilder.mux = Source.MuxProperties(MuxData(muxData), sessionId)

        val convivaData = HashMap<String, Any?>()
        convivaData["url"] = playbackData.url
        convivaData["customerKey"] = playerSettings.convivaKey
        convivaData["title"] = channelName
        convivaData["playerVersion"] = "1.3.5"
        convivaData["playerName"] = "Example SDK - Android Mobile"
        convivaData["viewerId"] = JwtDecoder.getSubject(token)
        convivaData["isLive"] = isLive
        convivaData["debug"] = false
        convivaData["debugProxyUrl"] = null

        // The map values are cast back to their types; url and viewerId are cast to non-null
        // String, so a null there throws, is caught and logged, and leaves conviva unset.
        var cd : ConvivaData? = null
        try {
            cd = ConvivaData(
                    convivaData["url"] as String,
                    convivaData["customerKey"] as String?,
                    convivaData["title"] as String?,
                    convivaData[""] as String?,
                    convivaData["playerVersion"] as String?,
                    convivaData["playerName"] as String?,
                    convivaData["viewerId"] as String,
                    convivaData["isLive"] as Boolean,
                    convivaData["debug"] as Boolean,
                    convivaData["debugProxyUrl"] as String?
            )
        } catch (e: Exception) {
            Log.e("ConvivaData", "Couldn't build ConvivaData", e)
        }

        if (cd != null) {
            galrefenSourceBuilder.conviva = Source.ConvivaProperties(cd)
        }
        // Start position and the isLive flag come from the ResolvableSource, while ads and
        // analytics above used contentMetadata.isLive.
        galrefenSourceBuilder.startPositionMs = source.positionMs
        galrefenSourceBuilder.isLive = source.isLive
        galrefenSourceBuilder.sessionId = sessionId
        galrefenSourceBuilder.channelName = channelName

        // Built even when there are no ads; PAL data is built here only if PAL was enabled, so
        // provider fields set for SSAI are included.
        val adGlobalSettings = AdGlobalSettings(
                playerSettings.hideAdUiElements,
                playerSettings.whyThisAdIconEnabled,
                playerSettings.omSdkEnabled,
                palSdkDataBuilder?.build(),
                playerSettings.adLabels)
        galrefenSourceBuilder.adGlobalSettings = adGlobalSettings

        return galrefenSourceBuilder
    }
}
