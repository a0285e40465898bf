package app.beacon;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

public final class TimerFunction implements Function {

    public static final TimerFunction INSTANCE = new TimerFunction();

    // Emits after the given delay in milliseconds, or right away when it is not positive.
    @Override
    public Object apply(Object t1) {
        // Any Number is accepted; intValue truncates fractions and wraps values beyond int range
        // before the sign check.
        int delay = ((Number) t1).intValue();
        if (delay > 0) {
            return Observable.timer(delay, TimeUnit.MILLISECONDS);
        }
        // Zero or negative delays emit at once; 0L matches the single value Observable.timer emits
        // after its delay.
        return Observable.just(0L);
    }

}
