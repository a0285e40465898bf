/*
 * Implements CompetitionTheme.Factory, whose create method takes two competition id strings and a
 * ThemeCompetitionPhase and returns a CompetitionTheme.
 */
package com.bradara.feature.core.hilt;

import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CompetitionTheme_Factory_Impl implements CompetitionTheme.Factory {
  @Override
  public CompetitionTheme create(String themeContextCompetitionId, String themeCompetitionId,
      ThemeCompetitionPhase themeCompetitionPhase) {
    throw null;
  }
}
