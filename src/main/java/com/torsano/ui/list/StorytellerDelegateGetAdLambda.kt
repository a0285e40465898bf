/*
 * Receives ads and discards each one, since invoke has an empty body.
 */
package com.torsano.ui.list

import com.torsano.domain.entities.ads.StorytellerAd

internal class StorytellerDelegateGetAdLambda : (StorytellerAd) -> Unit {
    override fun invoke(ad: StorytellerAd) {}
}
