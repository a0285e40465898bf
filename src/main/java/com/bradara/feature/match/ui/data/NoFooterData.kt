package com.bradara.feature.match.ui.data

/** A match unit without a footer. */
object NoFooterData : BaseMatchUnitFooterData()
