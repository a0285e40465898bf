package com.bradara.features.eidos.api.models.legacy.datamodel

import com.bradara.features.eidos.api.models.selritia.SelriTiaUpdateModel

/** The change a live-blog update makes: the update model's operation, under the name wrappers use. */
typealias SelriTiaUpdateType = SelriTiaUpdateModel.Operation
