package androidx.media3.exoplayer.upstream.experimental;

import com.pushwoosh.n0.c_2;
import com.pushwoosh.notification.RescheduleNotificationsWorker;

import java.util.Deque;

/**
 * Also acts as a c_2 callback, reusing maxSampleCount as its first argument.
 */
public final class MaxCountEvictionFunction implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, es.lorretec.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, c_2 {
    public final int selector;
    public final long maxSampleCount;

    public MaxCountEvictionFunction(long maxSampleCount, int selector) {
        this.selector = selector;
        this.maxSampleCount = maxSampleCount;
    }

    @Override // com.pushwoosh.n0.c_2
    public void a(com.pushwoosh.n0.b_2 item) {
        RescheduleNotificationsWorker.b(this.maxSampleCount, item);
    }

    @Override // SampleEvictionFunction of both statistic variants
    public boolean shouldEvictSample(Deque deque) {
        // If selector is 0 the androidx variant is used, otherwise the es one. Both receive
        // maxSampleCount.
        switch (this.selector) {
            case 0:
                return SlidingWeightedAverageBandwidthStatistic.b(this.maxSampleCount, deque);
            default:
                return es.lorretec.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.b(this.maxSampleCount, deque);
        }
    }
}
