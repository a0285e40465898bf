/*
 * Adapts one two-argument Kotlin function object to six static comparison helpers on
 * InMemoryStoreImpl, picking one by the kind fixed at construction. Each call casts both arguments
 * to that branch's type, passes them with the held store to the helper and returns its boolean,
 * boxed.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource;

import com.bradara.calmetra.uclfantasy.business.domain.config.Config;
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints;
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class InMemoryStoreComparator implements Function2 {
  /**
   * 0 selects maps, 1 Config, 2 List, 3 Constraints and 4 Sponsor; any other value, negative ones
   * included, falls to the secondary map helper.
   */
  public final int kind;
  public final InMemoryStoreImpl store;

  public InMemoryStoreComparator(InMemoryStoreImpl store, int kind) {
    this.kind = kind;
    this.store = store;
  }

  // Compares two values of the type selected by kind using the store's matching check.
  @Override
  public final Object invoke(Object o, Object o1) {
    boolean result;
    // If either argument is not of the branch's type, the cast throws ClassCastException before
    // the helper runs.
    switch (kind) {
      case 0: {
        Map map = (Map) o;
        Map map1 = (Map) o1;
        result = InMemoryStoreImpl.compareMaps(store, map, map1);
        break;
      }
      case 1: {
        Config config = (Config) o;
        Config config1 = (Config) o1;
        result = InMemoryStoreImpl.compareConfigs(store, config, config1);
        break;
      }
      case 2: {
        List list = (List) o;
        List list1 = (List) o1;
        result = InMemoryStoreImpl.compareLists(store, list, list1);
        break;
      }
      case 3: {
        Constraints constraints = (Constraints) o;
        Constraints constraints1 = (Constraints) o1;
        result = InMemoryStoreImpl.compareConstraints(store, constraints, constraints1);
        break;
      }
      case 4: {
        Sponsor sponsor = (Sponsor) o;
        Sponsor sponsor1 = (Sponsor) o1;
        result = InMemoryStoreImpl.compareSponsors(store, sponsor, sponsor1);
        break;
      }
      default: {
        Map map = (Map) o;
        Map map1 = (Map) o1;
        result = InMemoryStoreImpl.compareSecondaryMaps(store, map, map1);
        break;
      }
    }
    // Autoboxed to Boolean to fit the Object return type of Function2.
    return result;
  }
}
