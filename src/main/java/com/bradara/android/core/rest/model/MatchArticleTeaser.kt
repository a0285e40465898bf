package com.bradara.android.core.rest.model

import android.os.Parcelable
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.features.eidos.api.models.ContentTeaser
import kotlinx.parcelize.Parcelize

/**
 * An article teaser about one match (background, report or review). The editorial content provider
 * fills the teaser from the article and then sets the match it is about.
 */
@Parcelize
class MatchArticleTeaser : ContentTeaser(), Parcelable {

    lateinit var match: MatchWrapper
}
