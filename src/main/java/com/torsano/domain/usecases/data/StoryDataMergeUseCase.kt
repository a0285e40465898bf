/*
 * Pairs the stories data model with the ads merge step; InsertStoryAdsLambda reaches both through
 * it.
 */
package com.torsano.domain.usecases.data

import com.torsano.data.MergeStoriesWithAdsUseCase
import com.torsano.data.StoriesDataModel

class StoryDataMergeUseCase (
    val storiesDataModel: StoriesDataModel,
    val mergeStoriesWithAdsUseCase: MergeStoriesWithAdsUseCase
){
    private companion object
}
