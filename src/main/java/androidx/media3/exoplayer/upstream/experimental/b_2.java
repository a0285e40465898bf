package androidx.media3.exoplayer.upstream.experimental;

import com.pushwoosh.n0.c_2;
import com.pushwoosh.notification.RescheduleNotificationsWorker;

import java.util.Deque;

/**
 * Also acts as a c_2 callback, reusing b as its first argument.
 */
public final class b_2 implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, es.lorretec.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, c_2 {
    public final int a;
    public final long b;

    public b_2(long j, int i) {
        this.a = i;
        this.b = j;
    }

    @Override // com.pushwoosh.n0.c_2
    public void a(com.pushwoosh.n0.b_2 item) {
        RescheduleNotificationsWorker.b(this.b, item);
    }

    @Override // SampleEvictionFunction of both statistic variants
    public boolean shouldEvictSample(Deque deque) {
        // If a is 0 the androidx variant is used, otherwise the es one. Both receive b.
        switch (this.a) {
            case 0:
                return SlidingWeightedAverageBandwidthStatistic.b(this.b, deque);
            default:
                return es.lorretec.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.b(this.b, deque);
        }
    }
}
