/*
 * Describes a group-standings teaser that is a BaseTeaser, a GroupDataModel and Parcelable.
 * Validity rests only on groupId, and the GroupDataModel members are fixed to an empty name and no
 * order.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.match.ui.data.legacy.GroupDataModel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
open class RelevancyGroupStandingsTeaser(): BaseTeaser(), Validatable, GroupDataModel, Parcelable {

    /**
     * Stays empty when the JSON adapter finds no groupId key.
     */
    var groupId: String = ""

    final override fun isValid(): Boolean = Validator.nonEmpty(groupId)

    /*
     * GroupDataModel specific
     * -------------------------------------------------------------------------------------------
     */
    final override val displayName: String = ""

    final override val order: Int? = null
}
