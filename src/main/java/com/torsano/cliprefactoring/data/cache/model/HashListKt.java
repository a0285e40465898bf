package com.torsano.cliprefactoring.data.cache.model;

import java.util.List;

public abstract class HashListKt {
  // Folds a list into a running hash code with multiplier 31.
  public static int hashCombineList(int hash, List value) {
    // Abstract with only a static helper, so it is never instantiated.
    return hash * 31 + value.hashCode();
  }
}
