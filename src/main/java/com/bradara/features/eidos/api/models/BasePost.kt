package com.bradara.features.eidos.api.models

import com.bradara.feature.common.datamodels.general.Validatable
import java.util.Date

/**
 * title and date start null and stay mutable after construction.
 */
abstract class BasePost : Validatable{
    var title: String? = null
    var date: Date? = null
}
