package com.torsano.cliprefactoring.data.cache.model;

import unnamed.BuilderHelpers;

/**
 * Abstract with only a static helper, so it is never instantiated.
 */
public abstract class HashIntKt {
  // Folds an int into a running hash code with multiplier 31.
  public static int hashCombineInt(int hash, int value) {
    return BuilderHelpers.INSTANCE.hashCombine(hash, value, 31);
  }
}
