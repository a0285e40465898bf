/*
 * Maps the season recap tutorial config between the feed model SeasonRecapTutorial and the domain
 * SeasonRecapTutorialE. The nested first-season tutorial cards are converted one by one. Lists
 * default to empty and button flags to false, while image and URL fields pass through as they are.
 * Both directions apply the same list and flag defaults, except for each card's isBtnEnable.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config

import com.bradara.calmetra.uclfantasy.business.domain.config.FirstSeasonUserTutorialDomain
import com.bradara.calmetra.uclfantasy.business.domain.config.SeasonRecapTutorialE
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.FirstSeasonUserTutorial
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.SeasonRecapTutorial
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SeasonRecapTutorialEMapper @Inject constructor() :
  EntityMapper<SeasonRecapTutorial, SeasonRecapTutorialE> {
  override fun toDomain(entity: SeasonRecapTutorial): SeasonRecapTutorialE {
    entity.apply {
      // playedLastSeasonUserTutorial is passed through without element mapping, so both models
      // share its element type. A null list becomes an empty list.
      return SeasonRecapTutorialE(
        playedLastSeasonUserTutorial = playedLastSeasonUserTutorial ?: listOf(),
        isTransferNotificationBtnEnable = isTransferNotificationBtnEnable ?: false,
        isSubsNotificationBtnEnable = isSubsNotificationBtnEnable ?: false,
        isClubRejoinLeagueBtnEnable = isClubRejoinLeagueBtnEnable ?: false,
        isCloseRecapBtnEnable = isCloseRecapBtnEnable ?: false,
        uclFantasySeasonTrophyImage = uclFantasySeasonTrophyImage,
        userSeasonRecapImage = userSeasonRecapImage,
        userSeasonRecapURL = userSeasonRecapURL,
        firstSeasonUserTutorial =
        firstSeasonUserTutorial?.map {
          // Each card keeps its position in the list. Only isBtnEnable gets a default; heading,
          // image and cardType may remain null.
          FirstSeasonUserTutorialDomain(
            heading1 = it.heading1,
            subHeading1 = it.subHeading1,
            image = it.image,
            btnHeading1 = it.btnHeading1,
            isBtnEnable = it.isBtnEnable ?: false,
            cardType = it.cardType
          )
        }
          ?: listOf()
      )
    }
  }

  override fun toEntity(domain: SeasonRecapTutorialE): SeasonRecapTutorial {
    domain.apply {
      // The first seven arguments are positional and must follow the constructor order.
      // firstSeasonUserTutorial and userSeasonRecapURL are named, so their placement here does not
      // matter.
      return SeasonRecapTutorial(
        playedLastSeasonUserTutorial ?: listOf(),
        isTransferNotificationBtnEnable ?: false,
        isSubsNotificationBtnEnable ?: false,
        isClubRejoinLeagueBtnEnable ?: false,
        isCloseRecapBtnEnable ?: false,
        uclFantasySeasonTrophyImage,
        userSeasonRecapImage,
        firstSeasonUserTutorial = firstSeasonUserTutorial?.map {
          FirstSeasonUserTutorial(
            it.heading1,
            it.subHeading1,
            it.image,
            it.btnHeading1,
            it.isBtnEnable,
            it.cardType
          )
        } ?: listOf(),
        userSeasonRecapURL = userSeasonRecapURL
      )
    }
  }
}
