package com.bradara.features.eidos.api.models

/**
 * The class of an extra block (its "emk-class"); an unknown class reads as null (EidosAPIModule).
 */
enum class ExtraClassType {
    ACCORDION,
    CARD,
    TIP_LEVEL_ONE,
    TIP_LEVEL_TWO,
    TIP_LEVEL_THREE,
}
