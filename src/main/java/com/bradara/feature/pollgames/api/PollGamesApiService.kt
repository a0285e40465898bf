/*
 * Turns polls from the poll repository into PollDataModel objects for display.
 * getCurrentActivePoll, getPoll and getPolls fetch polls and keep the POTW, TOT and GOT types and
 * the OPEN, CLOSED and RESULTS_AVAILABLE statuses. getProcessedPolls loads matches, teams,
 * players, video metadata and media access rights once for a whole batch. processPoll then maps
 * each poll against those lookups, builds a preroll ad URL through getPreroll and puts the winners
 * last. Video metadata and access rights are keyed by the content item id that videoIds resolves,
 * so every lookup in processPoll goes by that same id.
 */
package com.bradara.feature.pollgames.api

import android.graphics.Color
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.api.model.Poll.Nominee.Asset.ContentItemAsset.ContentItem
import com.bradara.feature.pollgames.api.model.PollDataModel
import com.bradara.feature.pollgames.api.model.PollDataModel.MediaItem
import com.bradara.feature.pollgames.api.model.PollDataModel.PollNominee
import com.bradara.feature.pollgames.api.model.PollDataModel.SponsorModel
import com.bradara.feature.pollgames.api.repository.PollGamesRepository
import com.bradara.features.eidos.api.models.VideoDetailModel
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.source.VideoByIdLoader
import com.bradara.features.eidos.api.source.VideoByIdsLoader
import com.bradara.features.mas.model.MediaAccessRights
import com.bradara.features.mas.repository.MasRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state of its own: every lookup is fetched per call and passed down as
 * parameters, so calls do not depend on each other's order.
 */
@Singleton
class PollGamesApiService @Inject constructor(
    val pollGamesRepository: PollGamesRepository,
    private val matchRepository: MatchRepository,
    val competitionRepository: CompetitionRepository,
    private val masRepository: MasRepository,
    private val eidosRepository: EidosRepository,
    private val pollGamesAdService: PollGamesAdService,
    private val sponsorsService: SponsorsService,
    private val competitionGetterHelper: CompetitionGetterHelper
) {

    /**
     * Return the first current poll that is open, closed or has results available
     *
     * @return PollDataModel or null
     */
    suspend fun getCurrentActivePoll(competitionId: String, contextIds: List<String>): PollDataModel? {
        // Requests up to MAX_NUMBER_OF_CURRENT (300) current polls and processes each kept poll on
        // its own. Matches, players and teams are passed as null, so every nominee here gets a
        // null match, player and team.
        val polls =
            pollGamesRepository.getCurrentPolls(competitionId, contextIds, MAX_NUMBER_OF_CURRENT)
                .data.filter { poll ->
                    poll.type == Poll.Type.POTW ||
                            poll.type == Poll.Type.TOT ||
                            poll.type == Poll.Type.GOT
                }.map { poll ->
                    val videosMetaData = getVideosMetaData(listOf(poll))
                    // Video metadata and access rights are requested per poll inside the map, so N
                    // kept polls cost N rights requests instead of one batch.
                    val masData = fetchMediaAccessRights(listOf(poll))
                    // currentPolls is null, so isCurrentPoll comes out false for every model built
                    // here.
                    processPoll(
                        poll = poll,
                        competitionId = competitionId,
                        matches = null,
                        mediaRights = masData,
                        videoResolutions = videosMetaData.mapVideoResolutions(),
                        videoBitrates = videosMetaData.mapVideoBitrates(),
                        videoSources = videosMetaData.mapVideoSources(),
                        players = null,
                        teams = null,
                        currentPolls = null
                    )
                }

        // Every kept poll is fully processed, preroll lookup included, before the status filter
        // runs. The first match in repository order wins, and null is returned when none has one
        // of the three statuses.
        return polls.firstOrNull { poll ->
            poll.status == Poll.Status.OPEN ||
                    poll.status == Poll.Status.CLOSED ||
                    poll.status == Poll.Status.RESULTS_AVAILABLE
        }
    }

    /**
     * Collects the id of each VIDEO content item across all nominees of all polls, resolving the
     * localized content for the current language. toSet drops duplicates, so a video shared by two
     * nominees is fetched once.
     */
    private fun List<Poll>.videoIds(): Set<String> =
        flatMap { poll ->
            poll.nominees.flatMap { nominee -> nominee.assets.filterIsInstance<Poll.Nominee.Asset.ContentItemAsset>() }
                .filter { asset -> asset.type == Poll.Nominee.Asset.Type.VIDEO }
                .map { (LanguageHelper.getLocalizedStringMap(it.localizedContent) as ContentItem).id }
        }.toSet()

    /**
     * One batched request for all video ids; the result is keyed by video id, which processPoll
     * looks up with the nominee's item id.
     */
    private suspend fun fetchMediaAccessRights(polls: List<Poll>): Map<String, MediaAccessRights> {
        return masRepository.loadAccessRightsByIds(polls.videoIds())
    }

    /**
     * Return a specific Poll
     *
     * @return List<PollDataModel>
     */
    suspend fun getPoll(competitionId: String, pollId: String): List<PollDataModel> {
        // A missing poll, a status outside OPEN, CLOSED or RESULTS_AVAILABLE, or a type outside
        // POTW, TOT or GOT all give an empty list; otherwise the list has exactly one model.
        pollGamesRepository.getPoll(pollId)?.let { poll ->
            return if (poll.status == Poll.Status.OPEN ||
                poll.status == Poll.Status.CLOSED ||
                poll.status == Poll.Status.RESULTS_AVAILABLE
            ) {
                when (poll.type) {
                    Poll.Type.POTW, Poll.Type.TOT, Poll.Type.GOT -> {
                        // Uses the batch path, so matches, players and teams are filled in, and
                        // isCurrentPoll is true because the poll is in its own currentPolls list.
                        getProcessedPolls(
                            listOf(poll),
                            competitionId,
                            poll.type
                        )
                    }
                    else -> {
                        emptyList()
                    }
                }
            } else emptyList()
        }  ?: return emptyList()
    }

    /**
     * Return the list of PollsModel
     *
     * @return List<PollDataModel>
     */
    suspend fun getPolls(mainPollType: Poll.Type?, competitionId: String): List<PollDataModel> {
        // Fetched before the list so a poll of the requested type can be added even when it falls
        // outside the first MAX_NUMBER_OF_POLLS of the mixed query.
        val mainPoll = getMainPoll(competitionId, mainPollType)
        // Up to MAX_NUMBER_OF_POLLS (10) polls of the three types and statuses. UNKNOWN is
        // filtered out as well in case the repository returns it.
        val polls = pollGamesRepository.getPolls(
            competitionId,
            listOf(Poll.Type.POTW, Poll.Type.GOT, Poll.Type.TOT),
            listOf(Poll.Status.OPEN, Poll.Status.CLOSED, Poll.Status.RESULTS_AVAILABLE),
            MAX_NUMBER_OF_POLLS
        ).data.filter { poll ->
            poll.type != Poll.Type.UNKNOWN
        }.toMutableList()

        // contains uses Poll equality; the main poll is appended at the end only when missing, so
        // the list holds at most 11 polls.
        if (mainPoll != null && !polls.contains(mainPoll)) {
            polls.add(mainPoll)
        }
        return getProcessedPolls(polls, competitionId, mainPollType)
    }

    /**
     * Returns null without any request when mainPollType is null; otherwise the first poll of that
     * type, run on the IO dispatcher.
     */
    private suspend fun getMainPoll(competitionId: String, mainPollType: Poll.Type?): Poll? =
        withContext(Dispatchers.IO) {
            mainPollType?.let { type ->
                pollGamesRepository.getPolls(
                    competitionId,
                    listOf(type),
                    listOf(Poll.Status.OPEN, Poll.Status.CLOSED, Poll.Status.RESULTS_AVAILABLE),
                    MAX_NUMBER_OF_POLLS
                ).data.firstOrNull()
            }
        }

    /**
     * Builds the VAST ad URL for the poll from its first nominee's first VIDEO asset. Each missing
     * step returns null: no nominee, no video asset, content that is not a ContentItem, no
     * metadata or an unknown competition.
     */
    suspend fun getPreroll(
        competitionId: String,
        poll: Poll,
        sponsorId: String?,
    ): String? {
        val videoId = (LanguageHelper.getLocalizedStringMap(
            poll.nominees.firstOrNull()
                ?.assets
                ?.filterIsInstance<Poll.Nominee.Asset.ContentItemAsset>()
                ?.firstOrNull { it.type == Poll.Nominee.Asset.Type.VIDEO }
                ?.localizedContent
        ) as? ContentItem)?.id
            ?: return null

        // Loads metadata for this one id and takes the first entry; an empty or null result means
        // no preroll.
        val videoMetadata = VideoByIdsLoader(eidosRepository.remoteDataSource, videoId).load()?.firstOrNull() ?: return null
        // The square flag is passed to the ad URL builder so it can pick a square ad.
        val isSquare = AspectRatio.SQUARE == videoMetadata.aspectRatio
        // The competition code comes from the ad service's own CompetitionGetterHelper, keyed by
        // the competitionId passed in.
        val competitionCode = pollGamesAdService.competitionGetterHelper.getCompetitionByContextId(
            competitionId
        )?.competitionCode ?: return null
        // pageName falls back to "Editorial" and kind to "Video" when the video has no subtitle or
        // title; category is null when no sponsor was resolved.
        return pollGamesAdService.vastUrlBuilder.buildAdUrlForAsset(
            competitionCode = competitionCode,
            language = LanguageHelper.currentLanguageString,
            category = sponsorId,
            pageName = videoMetadata.mainSubtitle ?: "Editorial",
            kind = videoMetadata.mainTitle ?: "Video",
            assetSegment = videoMetadata.sponsorName,
            square = isSquare,
            context = "Poll"
        )
    }

    /**
     * One loader call per distinct video id, made one after another; ids whose load returns null
     * keep a null value, so every id from videoIds is a key.
     */
    suspend fun getVideosMetaData(polls: List<Poll>): Map<String, VideoDetailModel?> {
        return polls.videoIds().associateWith { id ->
            VideoByIdLoader(eidosRepository.remoteDataSource, id).load()
        }
    }

    /**
     * Map [Poll] into [PollDataModel]
     *
     * @param poll Poll
     */
    private suspend fun processPoll(
        poll: Poll,
        competitionId: String,
        matches: List<Match>?,
        mediaRights: Map<String, MediaAccessRights>?,
        videoResolutions: Map<String, Pair<Double, Double>>? = null,
        videoBitrates: Map<String, Int?>? = null,
        videoSources: Map<String, String?>? = null,
        players: List<Player>?,
        teams: List<Team>?,
        currentPolls: List<Poll>?
    ): PollDataModel {

        // A null tag skips the sponsor lookup. The sponsor config is then null and the preroll is
        // requested without a sponsorId. No sponsor tag stands for the poll games.
        val prerollSponsorTag: Sponsor.Tag? = null
        val competition = competitionGetterHelper.getCompetitionByContextId(competitionId)
        val sponsor = prerollSponsorTag?.let {
            sponsorsService.getSponsor(prerollSponsorTag, competition)?.run {
                // backgroundColour becomes primaryColor and titleColor becomes secondaryColor;
                // these strings are parsed into colours further down.
                SponsorModel(
                    name = name,
                    logoUrl = logoUrl,
                    sponsorId = id,
                    introText = introText?.translations?.run {
                        SponsorModel.IntroText(this)
                    },
                    primaryColor = backgroundColour,
                    secondaryColor = titleColor
                )
            }
        }

        // Each processed poll triggers its own metadata load inside getPreroll, on top of the
        // batch metadata passed in.
        val prerollUrl = getPreroll(
            competitionId = competitionId,
            poll = poll,
            sponsorId = sponsor?.sponsorId
        )

        // Maps nominee id to the source URL of that nominee's first VIDEO item. Nominees without
        // one are left out, a video without metadata maps to null, and a null videoSources gives
        // an empty map.
        val resolvedVideoSources = videoSources?.let { sources ->
            poll.nominees.mapNotNull { nominee ->
                (nominee.assets
                    .filterIsInstance<Poll.Nominee.Asset.ContentItemAsset>()
                    .firstOrNull { it.type == Poll.Nominee.Asset.Type.VIDEO }
                    ?.let { LanguageHelper.getLocalizedStringMap(it.localizedContent) } as? ContentItem)
                    ?.let { item ->
                        nominee.nomineeId to sources[item.id]
                    }
            }.toMap()
        } ?: emptyMap()

        // Current-language title, or "" when there is no translation.
        val title =
            LanguageHelper.getLocalizedStringMap(poll.translations.titles) ?: ""

        // Null subtitles are replaced by "" before the lookup, so a present but null entry yields
        // "" rather than a null value.
        val subtitles = LanguageHelper.getLocalizedStringMap(
            poll.translations.subtitles.mapValues { (_, value) ->
                value ?: ""
            }
        ) ?: ""

        // English title and subtitle, each "" when missing, kept alongside the localized pair.
        val titleEn =
            LanguageHelper.getLocalizedStringMap(poll.translations.titles, Language.EN)?:""
        val subTitleEn =
            LanguageHelper.getLocalizedStringMap(poll.translations.subtitles,Language.EN)?:""

        // Color.parseColor turns strings such as "#FF0000" into an ARGB int, here 0xFFFF0000.
        val config = sponsor?.let {
            val localisedIntroText = it.introText?.texts?.run {
                // The intro text is looked up by the current language's toString(); a missing
                // language gives "".
                this[LanguageHelper.currentLanguage.toString()]
            } ?: ""

            SponsorModel.Config(
                introText = localisedIntroText,
                name = it.name,
                sponsorId = it.sponsorId,
                primaryColor = Color.parseColor(it.primaryColor),
                secondaryColor = Color.parseColor(it.secondaryColor)
            )
        }

        // Each nominee uses only the first asset of each kind; extra match, player, team or goal
        // assets are ignored.
        val nomineesModel = poll.nominees.map { nominee ->
            val matchAsset = nominee.assets.filterIsInstance<Poll.Nominee.Asset.MatchReferenceAsset>().firstOrNull()
            // Match, player and team are found by id in the loaded lists; a null list or no id
            // match leaves the field null.
            val matchModel = matches?.firstOrNull { match -> match.id == matchAsset?.matchReference?.matchId }

            val playerAsset = nominee.assets.filterIsInstance<Poll.Nominee.Asset.PlayerAsset>().firstOrNull()
            val player =
                players?.firstOrNull { re -> re.id == playerAsset?.player?.playerId }

            val teamAsset = nominee.assets.filterIsInstance<Poll.Nominee.Asset.TeamAsset>().firstOrNull()
            val team =
                teams?.firstOrNull { it.id == teamAsset?.team?.teamId }

            // the video item is preferred, the photo item is the fallback
            val itemAsset =
                nominee.assets.filterIsInstance<Poll.Nominee.Asset.ContentItemAsset>().firstOrNull { it.type == Poll.Nominee.Asset.Type.VIDEO }?.let { LanguageHelper.getLocalizedStringMap(it.localizedContent) as ContentItem }
                    ?: nominee.assets.filterIsInstance<Poll.Nominee.Asset.ContentItemAsset>().firstOrNull { it.type == Poll.Nominee.Asset.Type.PHOTO }?.let { LanguageHelper.getLocalizedStringMap(it.localizedContent) as ContentItem }

            // Without a rights entry for the item id, or with isAvailable false, the HLS URL,
            // dimensions, duration and source URL all stay null.
            val rights = mediaRights?.get(itemAsset?.id)
            val isAvailable = rights?.isAvailable == true
            val hlsUrl = if (isAvailable) rights?.hlsStreamUrl else null
            val dimensions = if (isAvailable) videoResolutions?.get(itemAsset?.id) else null
            // videoBitrates values are media durations (see mapVideoBitrates), so this is a
            // duration despite the map's name.
            val duration = if (isAvailable) videoBitrates?.get(itemAsset?.id) else null
            val sourceUrl = if (isAvailable) videoSources?.get(itemAsset?.id) else null

            // EIDOS IMAGE BASIC
            val images = MediaItem.Images(
                wideImageUrl = itemAsset?.images?.get("WIDE"),
                portraitImageUrl = itemAsset?.images?.get("PORTRAIT"),
                squareImageUrl = itemAsset?.images?.get("SQUARE"),
                ultrawideImageUrl = itemAsset?.images?.get("ULTRAWIDE")
            )

            // A nominee without a video or photo asset still gets a MediaItem, with empty id and
            // source. The poll's content items carry no title.
            val mediaItem = MediaItem(
                id = itemAsset?.id ?: "",
                title = "",
                hlsUrl = hlsUrl,
                videoSourceUrl = sourceUrl?:"",
                images = images,
                videoHeight = dimensions?.second,
                videoWidth = dimensions?.first,
                duration = duration
            )

            // Only the first goal asset's goal is kept; null when the nominee has none.
            val goalAsset = nominee.assets.filterIsInstance<Poll.Nominee.Asset.GoalAsset>().firstOrNull()
            val goal = goalAsset?.goal

            // Arguments are positional: id, match, goal, media item, player, team.
            PollNominee(
                nominee.nomineeId,
                matchModel,
                goal,
                mediaItem,
                player,
                team
            )
        }

        // partition keeps the original order inside each group. With nominees A, B, C and
        // winners [B], first is [B] and second is [A, C], so the model gets A, C, B.
        val nominees = nomineesModel.partition { it.nomineeId in poll.winners }

        // nomineeIds carries the poll's winner ids, not all nominee ids.
        return PollDataModel(
            id = poll.id,
            competitionId = competitionId,
            type = poll.type,
            subtitle = subtitles,
            subType = poll.subtype,
            title = title,
            startDate = poll.openingDateTime,
            endDate = poll.closingDateTime,
            status = poll.status,
            nomineeIds = poll.winners,
            nominees = nominees.second + nominees.first, // the poll's winners go last
            sponsor = config,
            preroll = prerollUrl,
            titleEn = titleEn,
            subtitleEn = subTitleEn,
            isCurrentPoll = currentPolls?.any {  it.id == poll.id} ?: false,
            videoSources = resolvedVideoSources,
        )
    }

    /**
     * Gathers player, team and match ids from every nominee of every poll and loads each kind
     * once, on the IO dispatcher, so all polls share the same lookups.
     */
    private suspend fun getProcessedPolls(
        polls: List<Poll>,
        competitionId: String,
        mainPollType: Poll.Type?
    ): List<PollDataModel> = withContext(Dispatchers.IO) {
        val playersId = polls.flatMap { it.nominees }
            .flatMap { it.assets }
            .filterIsInstance<Poll.Nominee.Asset.PlayerAsset>()
            .map { it.player.playerId }
        // Team ids can be null and are dropped; player and match ids are taken as they are.
        val teamsId = polls.flatMap { it.nominees }
            .flatMap { it.assets }
            .filterIsInstance<Poll.Nominee.Asset.TeamAsset>()
            .mapNotNull { it.team.teamId }

        val matchIds = polls.flatMap { it.nominees }
            .flatMap { it.assets }
            .filterIsInstance<Poll.Nominee.Asset.MatchReferenceAsset>()
            .map { it.matchReference.matchId }

        // Match ids are joined into one string, e.g. ["m1","m2"] becomes "m1,m2". Any failure
        // gives an empty match list rather than failing the whole batch.
        val matches = runCatching {
            matchRepository.getMatches(competitionId = competitionId, matchId = matchIds.joinToString(","))
        }.getOrNull().orEmpty()
        // Team and player loads are not wrapped, so their failures propagate to the caller.
        // Players are requested with the literal "current".
        val teams = competitionRepository.loadTeams(teamsId)
        val players = competitionRepository.loadPlayers(competitionId, "current", playersId)
        val videosMeta = getVideosMetaData(polls)
        val masData = fetchMediaAccessRights(polls)

        // currentPolls is the whole batch, so every model built here has isCurrentPoll true. The
        // three metadata maps are rebuilt for each poll.
        polls.map {
            processPoll(
                poll = it,
                matches = matches,
                players = players,
                teams = teams,
                mediaRights = masData,
                videoResolutions = videosMeta.mapVideoResolutions(),
                videoBitrates = videosMeta.mapVideoBitrates(),
                videoSources = videosMeta.mapVideoSources(),
                competitionId = competitionId,
                currentPolls = polls
            )
        }
    }

    /**
     * Width comes from primaryRatio and height from secondaryRatio. Missing, null or unparsable
     * values fall back to 1920.0 and 1080.0, so "1080" and "1920" give 1080.0 to 1920.0, while
     * null metadata gives 1920.0 to 1080.0.
     */
    fun Map<String, VideoDetailModel?>.mapVideoResolutions(): Map<String, Pair<Double, Double>> {
        return mapValues { videoMetadata ->
            val width = videoMetadata.value?.data?.primaryRatio?.toDoubleOrNull() ?: 1920.0
            val height = videoMetadata.value?.data?.secondaryRatio?.toDoubleOrNull() ?: 1080.0
            width to height
        }
    }

    /**
     * Values are mediaInfo.duration, null when any part of the metadata chain is missing.
     */
    fun Map<String, VideoDetailModel?>.mapVideoBitrates(): Map<String, Int?> {
        return mapValues { videoMetadata ->
            videoMetadata.value?.data?.attributes?.mediaInfo?.duration
        }
    }

    /**
     * Values are mediaInfo.mediaUrl, null when the metadata or any nested part is missing.
     */
    fun Map<String, VideoDetailModel?>.mapVideoSources(): Map<String, String?> {
        return mapValues { videoMetadata -> videoMetadata.value?.data?.attributes?.mediaInfo?.mediaUrl }
    }

    companion object {
        /**
         * Request size for current polls in getCurrentActivePoll; MAX_NUMBER_OF_POLLS caps the
         * list query and the main-poll query in getPolls.
         */
        private const val MAX_NUMBER_OF_CURRENT = 300
        private const val MAX_NUMBER_OF_POLLS = 10
    }
}
