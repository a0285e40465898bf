/*
 * Abstract base for match unit headers, holding an overridable title.
 */
package com.bradara.feature.match.ui.data

import com.bradara.feature.common.components.ComposeStringBuilder

abstract class BaseMatchUnitHeaderData(open val title: ComposeStringBuilder)
