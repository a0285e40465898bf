package com.torsano.domain.settings.entities;

import com.torsano.domain.usecases.analytics.AnalyticsSection;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public abstract class StoryAdsConfiguration {

    @NotNull
    public static final StoryAdsConfiguration$Companion Companion = new StoryAdsConfiguration$Companion();
    /**
     * The serializer is built lazily; under PUBLICATION all threads see one value.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, FaqLinkClickHandler.INSTANCE);

    /**
     * Maps each ad placement subtype to its analytics section. Any other subclass throws
     * NoWhenBranchMatchedException, so a new subtype needs its own branch here.
     */
    public final AnalyticsSection toAnalyticsType() {
        if (this instanceof StoryAdsConfiguration$BetweenStories) {
            return AnalyticsSection.BETWEEN_STORIES;
        }
        if (this instanceof StoryAdsConfiguration$BetweenStoriesAndPages) {
            return AnalyticsSection.BETWEEN_STORIES_AND_PAGES;
        }
        if (this instanceof StoryAdsConfiguration$BetweenPages) {
            return AnalyticsSection.BETWEEN_PAGES;
        }
        throw new NoWhenBranchMatchedException();
    }
}
