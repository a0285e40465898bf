package com.bradara.feature.coefficients.components.model

/**
 * A row of the coefficients list: a club or association (CoefficientsUiDataModel) or an extra
 * slot divider.
 */
sealed class CoefficientsListItemDataModel
