/*
 * Computes one of three values on demand from a PlayerRankingScreenViewModel, chosen by the case
 * index fixed at construction. Case 0 builds PlayerRankingScreenInitData. It combines the default
 * sponsor, the season and stage of the competition structure, and the advertisement settings held
 * remotely into an optional sponsor bar and banner ad, and it adds the competition group. Case 1
 * resolves the competition from the view model's competitionId, and any other index resolves the
 * competition group string. Every case reads its inputs through the same captured view model, so
 * the lambda keeps no state beyond the index and that view model.
 */
package com.bradara.feature.playerranking;

import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData;
import com.bradara.feature.common.api.competition.models.CompStructureModel;
import com.bradara.feature.common.datamodels.competition.Competition;
import com.bradara.feature.common.datamodels.general.Advertisement;
import com.bradara.feature.common.datamodels.general.BannerConfig;
import com.bradara.feature.common.datamodels.general.BannerConfigDataModel;
import com.bradara.feature.common.datamodels.general.Content;
import com.bradara.feature.common.datamodels.general.CoreContent;
import com.bradara.feature.common.datamodels.general.RSAdvertisementSponsorDefinition;
import com.bradara.feature.common.datamodels.general.SponsorConfigDataModel;
import com.bradara.feature.common.datamodels.general.SponsorConfigDataModelImpl;
import com.bradara.feature.core.ads.models.Sponsor;
import com.bradara.feature.core.ads.service.SponsorsService;
import com.bradara.feature.core.remotesettings.api.RSRepository;
import com.bradara.feature.playerranking.models.PlayerRankingScreenInitData;

import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class PlayerRankingInitDataLambda implements Function0 {
    /**
     * 0 builds the init data, 1 returns a Competition, and any other value returns a String group,
     * so the type that invoke returns depends on this field.
     */
    public final int caseIndex;
    /**
     * Source of every service, repository and lazy value read below; it is set once in the
     * constructor.
     */
    public final PlayerRankingScreenViewModel $this_createPlayerRankingScreenInitData;

    public PlayerRankingInitDataLambda(PlayerRankingScreenViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        $this_createPlayerRankingScreenInitData = viewModel;
    }

    @Override
    public final Object invoke() {
        // caseIndex picks which of the bundled lambda bodies runs
        switch (this.caseIndex) {
            case 0:
                {
                    PlayerRankingScreenViewModel viewModel = this.$this_createPlayerRankingScreenInitData;
                    Lazy competitionGroup = viewModel.competitionGroupDelegate;
                    // Default sponsor for the PERFORMANCE_ZONE tag. If it is null, the sponsor id,
                    // the sponsor bar and the banner ad below all end up null.
                    Sponsor sponsor = SponsorsService.getSponsorDefault(viewModel.sponsorsService, Sponsor.Tag.PERFORMANCE_ZONE, viewModel.getCompetition(), 4);
                    CompStructureModel structure = viewModel.compStructureRepository.getCompStructure(viewModel.getCompetition().getCompetitionId());
                    // The season feeds both the banner ad unit format and the competition path.
                    String season = structure.season;
                    RSRepository rsRepository = viewModel.rsRepository;
                    Advertisement advertisement = rsRepository.getSettings(viewModel.getCompetition()).getAdvertisement();
                    // This is always null and serves as the fallback value for the banner ad.
                    PlayerRankingScreenViewModel$createPlayerRankingScreenInitData$1$1 noBannerAd = null;
                    Map<String, RSAdvertisementSponsorDefinition> sponsors;
                    if (advertisement != null) {
                        sponsors = advertisement.getSponsors();
                    } else {
                        sponsors = null;
                    }
                    Advertisement bannerAdvertisement = rsRepository.getSettings(viewModel.getCompetition()).getAdvertisement();
                    BannerConfig bannerConfig;
                    String adUnitIdFormat;
                    if (bannerAdvertisement != null && (bannerConfig = bannerAdvertisement.getBannerConfig()) != null) {
                        adUnitIdFormat = bannerConfig.getAdUnitIdFormat(season);
                    } else {
                        adUnitIdFormat = null;
                    }
                    // Remote settings are fetched again for each of the three reads. The eidos
                    // mapping turns the sponsor id into the key used in the advertisement sponsors
                    // map.
                    Content contentByType = rsRepository.getSettings(viewModel.getCompetition()).getContentByType(CoreContent.Type.ADVERTISEMENT);
                    Map<String, String> eidosMapping;
                    String sponsorKey;
                    if (contentByType != null && (eidosMapping = contentByType.getEidosMapping()) != null) {
                        String sponsorId;
                        // A sponsor whose id is null still reaches the map lookup with a fallback
                        // id. A null sponsor does too, but the four-way check below then rejects
                        // it.
                        if (sponsor == null || (sponsorId = sponsor.id) == null) {
                            sponsorId = "";
                        }
                        sponsorKey = eidosMapping.get(sponsorId);
                    } else {
                        sponsorKey = null;
                    }
                    RSAdvertisementSponsorDefinition definition;
                    SponsorConfigDataModel sponsorConfig;
                    // A sponsor config exists only when all four are present: the sponsors map,
                    // the ad unit format, the sponsor, and a definition under the mapped key.
                    // Example: settings with no advertisement give null sponsors and a null
                    // format, so the config, the banner config data and the banner ad all end up
                    // null.
                    if (sponsors != null && adUnitIdFormat != null && sponsor != null
                            && (definition = sponsors.get(sponsorKey)) != null) {
                        sponsorConfig = SponsorConfigDataModelImpl.Companion.from(definition, adUnitIdFormat, null);
                    } else {
                        sponsorConfig = null;
                    }
                    BannerConfigDataModel bannerConfigData;
                    if (sponsorConfig != null) {
                        bannerConfigData = sponsorConfig.getBannerConfig();
                    } else {
                        bannerConfigData = null;
                    }
                    Competition competition = viewModel.getCompetition();
                    // The lazy group is read twice, once raw and once passed through the
                    // formatter.
                    String groupValue = (String) competitionGroup.getValue();
                    String formattedGroup = viewModel.competitionGroupFormatter.format((String) competitionGroup.getValue());
                    // The path depends on the competition id plus the stage and season of the
                    // structure.
                    String competitionPath = rsRepository.getCompetitionPath(viewModel.getCompetition().getCompetitionId(), structure.stage, season);
                    SponsorBarComponentData sponsorBarData;
                    if (sponsor != null) {
                        Sponsor.Config config = sponsor.getConfig();
                        sponsorBarData = new SponsorBarComponentData(config.title, config.logo, config.logoDark, config.link);
                    } else {
                        sponsorBarData = null;
                    }
                    String sponsorId = sponsor != null ? sponsor.id : null;
                    // Wraps the banner config only when the sponsor config produced one; otherwise
                    // the banner ad is null.
                    PlayerRankingScreenViewModel$createPlayerRankingScreenInitData$1$1 bannerAd = bannerConfigData != null
                            ? new PlayerRankingScreenViewModel$createPlayerRankingScreenInitData$1$1(bannerConfigData) : noBannerAd;
                    // Constructor argument order: competition, raw group, formatted group, path,
                    // sponsor id, sponsor bar, banner ad.
                    return new PlayerRankingScreenInitData(competition, groupValue, formattedGroup, competitionPath, sponsorId, sponsorBarData, bannerAd);
                }
            case 1:
                {
                    PlayerRankingScreenViewModel viewModel = this.$this_createPlayerRankingScreenInitData;
                    String competitionId = viewModel.competitionId;
                    // Without a competitionId the provider's default competition is used;
                    // otherwise remote settings look it up by id.
                    return competitionId == null ? viewModel.competitionProvider.getDefaultCompetition() : viewModel.rsRepository.getCompetition(competitionId);
                }
            default:
                {
                    PlayerRankingScreenViewModel viewModel = this.$this_createPlayerRankingScreenInitData;
                    Content content = viewModel.rsRepository.getContent(CoreContent.Type.PLAYER_RANKING, viewModel.getCompetition().getCompetitionId());
                    String competitionGroup;
                    // Prefers the group from this competition's PLAYER_RANKING content. When that
                    // content or its group is null, it falls back to the competition code.
                    if (content != null) {
                        competitionGroup = content.getCompetitionGroup();
                        if (competitionGroup != null) {
                            return competitionGroup;
                        }
                    }
                    competitionGroup = viewModel.getCompetition().getCompetitionCode();
                    return competitionGroup;
                }
        }
    }
}
