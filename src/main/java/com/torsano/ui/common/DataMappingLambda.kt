package com.torsano.ui.common

// Pairs the previous emission's value with the new one
class DataMappingLambda : suspend (MappedPair?, Any?) -> MappedPair {
    /**
     * On the first call valueA is null, so the pair's first value is null.
     */
    override suspend fun invoke(valueA: MappedPair?, valueB: Any?): MappedPair =
        MappedPair(valueA?.current, valueB)
}
