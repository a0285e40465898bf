package com.torsano.cliprefactoring.data.cache.model;

public abstract class HashStringKt {
  // Folds a string into a running hash code with multiplier 31.
  public static int hashCombineString(int hash, String value) {
    // Abstract with only a static helper, so it is never instantiated.
    return hash * 31 + value.hashCode();
  }
}
