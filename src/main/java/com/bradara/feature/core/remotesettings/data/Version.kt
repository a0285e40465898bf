/*
 * Holds the minimum required and recommended version codes and checks an app version code against
 * each with a strict greater-than test.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator

@JsonClass(generateAdapter = true)
data class Version(
    val required: Int,
    val recommended: Int
) : Validatable {
    /**
     * For example, with required 40, code 39 gives true and code 40 gives false.
     */
    fun isUpdateRequired(code: Int): Boolean {
        return required > code
    }

    fun isUpdateRecommended(code: Int): Boolean {
        return recommended > code
    }

    override fun isValid(): Boolean {
        return Validator.nonNull(required) && Validator.nonNull(recommended)
    }
}
