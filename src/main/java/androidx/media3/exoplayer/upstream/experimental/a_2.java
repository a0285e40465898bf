package androidx.media3.exoplayer.upstream.experimental;

import androidx.media3.common.util.Clock;

import java.util.Deque;

/**
 * A single eviction function that serves both statistic variants.
 */
public final class a_2 implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, es.lorretec.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final int a;
    public final long b;
    public final Object c;

    public a_2(long j, Object obj, int i) {
        this.a = i;
        this.b = j;
        this.c = obj;
    }

    @Override // SampleEvictionFunction of both statistic variants
    public final boolean shouldEvictSample(Deque deque) {
        // If a is 0 the androidx variant is used, otherwise the es one. Field c must be that
        // variant's Clock type or the cast fails.
        switch (this.a) {
            case 0:
                return SlidingWeightedAverageBandwidthStatistic.a(this.b, (Clock) this.c, deque);
            default:
                return es.lorretec.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.a(this.b, (es.lorretec.media3.common.util.Clock) this.c, deque);
        }
    }
}
