package com.bradara.features.eidos.api.models

import com.bradara.feature.common.datamodels.general.Validatable
import java.util.Date

/**
 * id and publicationDate start null and stay mutable after construction.
 */
abstract class BasePost : Validatable{
    var id: String? = null
    var publicationDate: Date? = null
}
