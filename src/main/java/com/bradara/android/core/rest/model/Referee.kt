/*
 * Parcelable referee model that also serves as a RefereeDataModel; it needs a nationality to be
 * valid and displays it.
 */
package com.bradara.android.core.rest.model

import android.os.Parcelable
import android.text.TextUtils
import com.bradara.android.core.rest.model.match.MatchPerson
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.match.ui.data.legacy.RefereeDataModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class Referee : MatchPerson(), RefereeDataModel, Parcelable {

    companion object

    /**
     * The base MatchPerson checks must pass, and nationality must also be non-empty.
     */
    override fun isValid(): Boolean {
        return super.isValid() && Validator.nonEmpty(nationality)
    }

    override fun getDisplayName(): String {
        return name
    }

    /**
     * Fields marked IgnoredOnParcel are not written to the parcel.
     */
    @IgnoredOnParcel
    override val role: String? = null

    @IgnoredOnParcel
    override val nationality: String? = null

    /**
     * Null or empty nationality shows "-"; orEmpty only satisfies the non-null return type.
     */
    override val displayValue: String
        get() = if (TextUtils.isEmpty(nationality)) "-" else nationality.orEmpty()

}
