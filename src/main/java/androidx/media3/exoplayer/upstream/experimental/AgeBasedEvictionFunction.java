package androidx.media3.exoplayer.upstream.experimental;

import androidx.media3.common.util.Clock;

import java.util.Deque;

/**
 * A single eviction function that serves both statistic variants.
 */
public final class AgeBasedEvictionFunction implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, es.lorretec.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final int selector;
    public final long maxAgeMs;
    public final Object clock;

    public AgeBasedEvictionFunction(long maxAgeMs, Object clock, int selector) {
        this.selector = selector;
        this.maxAgeMs = maxAgeMs;
        this.clock = clock;
    }

    @Override // SampleEvictionFunction of both statistic variants
    public final boolean shouldEvictSample(Deque deque) {
        // If selector is 0 the androidx variant is used, otherwise the es one. Field clock must be
        // that variant's Clock type or the cast fails.
        switch (this.selector) {
            case 0:
                return SlidingWeightedAverageBandwidthStatistic.a(this.maxAgeMs, (Clock) this.clock, deque);
            default:
                return es.lorretec.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.a(this.maxAgeMs, (es.lorretec.media3.common.util.Clock) this.clock, deque);
        }
    }
}
