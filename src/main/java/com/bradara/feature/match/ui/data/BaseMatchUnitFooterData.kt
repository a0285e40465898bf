package com.bradara.feature.match.ui.data

/** What the footer of a match unit shows; each kind of footer is a subclass. */
abstract class BaseMatchUnitFooterData
