package com.torsano.domain.usecases.data

import com.torsano.data.StoriesDataModel
import com.torsano.data.StoryAdsRepository
import javax.inject.Inject

/**
 * The story data of one scope and the ads placed in it, for the story pager, which resets both
 * when it closes.
 */
class DataUseCases @Inject constructor(
    val storiesDataModel: StoriesDataModel,
    val adsRepository: StoryAdsRepository,
)
