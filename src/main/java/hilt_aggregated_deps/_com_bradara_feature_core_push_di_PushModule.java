/*
 * Has no members; its sole role is bearing Hilt's @AggregatedDeps marker annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _com_bradara_feature_core_push_di_PushModule {
}
