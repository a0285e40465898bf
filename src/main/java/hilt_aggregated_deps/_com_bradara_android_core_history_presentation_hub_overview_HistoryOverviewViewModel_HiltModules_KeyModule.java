/*
 * Empty class; Hilt's aggregating processor uses only its @AggregatedDeps annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _com_bradara_android_core_history_presentation_hub_overview_HistoryOverviewViewModel_HiltModules_KeyModule {
}
