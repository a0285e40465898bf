package com.torsano.data.ads;

import com.torsano.domain.ads.ports.AdsPort;

import java.util.List;

public final class AdsPortImpl implements AdsPort {
  /**
   * Public and mutable; it stays null until a caller assigns a list.
   */
  public List items;
}
