/*
 * Sealed root for draw result shapes such as error, group, knock-out and league data.
 */
package com.bradara.feature.draw.ui.models

sealed class DrawResultData
