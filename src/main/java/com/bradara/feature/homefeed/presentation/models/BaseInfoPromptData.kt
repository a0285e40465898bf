/*
 * Abstract base type with no members, for home feed info prompt data.
 */
package com.bradara.feature.homefeed.presentation.models

abstract class BaseInfoPromptData
