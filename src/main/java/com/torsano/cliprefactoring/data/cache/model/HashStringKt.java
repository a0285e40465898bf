package com.torsano.cliprefactoring.data.cache.model;

import androidx.compose.animation.a_2;

public abstract class HashStringKt {
  // Folds a string into a running hash code with multiplier 31.
  public static int hashCombineString(int hash, String value) {
    // Abstract with only a static helper, so it is never instantiated.
    return a_2.e(hash, 31, value);
  }
}
