/*
 * AdsPort whose getModules returns the public items list itself, which stays null until a caller
 * assigns it.
 */
package com.torsano.data.ads;

import com.torsano.domain.ads.ports.AdsPort;
import com.torsano.domain.ads.ports.StorytellerModule;

import java.util.List;

public final class AdsPortImpl implements AdsPort {
  public List items;

  @Override
  @SuppressWarnings("unchecked")
  public List<StorytellerModule> getModules() {
    return items;
  }
}
