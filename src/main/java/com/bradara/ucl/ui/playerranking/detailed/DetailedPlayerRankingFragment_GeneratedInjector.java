/*
 * Declares the one callback through which a DetailedPlayerRankingFragment gets its members
 * injected; Hilt_DetailedPlayerRankingFragment.inject casts its component to this type and calls
 * it.
 */
package com.bradara.ucl.ui.playerranking.detailed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface DetailedPlayerRankingFragment_GeneratedInjector {
  void injectDetailedPlayerRankingFragment(
      DetailedPlayerRankingFragment detailedPlayerRankingFragment);
}
