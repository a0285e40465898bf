/*
 * Lists the kinds an ActionablePromptContentCta's type can take, and can be parcelled along with
 * it.
 */
package com.bradara.feature.common.datamodels.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Moshi reads enums by constant name, so JSON values must match these spellings exactly.
 */
@Parcelize
enum class ActionablePromptContentCtaType : Parcelable {
    STORE,
    FAVOURITE_FOLLOWED,
    SIMULATOR,
    IN_APP_REVIEW_POSIIVE,
    IN_APP_REVIEW_NEGATIVE,
    IN_APP_FEEDBACK_POSITIVE,
    IN_APP_FEEDBACK_NEGATIVE,
    PING_RE_LOGIN,
}
