/*
 * Binds one DataConsumer to a numeric id. invoke calls one of seven static DataConsumer methods on
 * it and returns that method's result.
 */
package de.obsavo.mediasoup;

import kotlin.jvm.functions.Function0;

public final class DataConsumerLambda implements Function0 {
    public final int lambdaId;
    public final DataConsumer dataConsumer;

    /**
     * block becomes lambdaId unchanged. Ids 0 to 5 each pick a distinct method, and 6 or any other
     * value, negatives included, reaches the default branch that calls b.
     */
    public DataConsumerLambda(DataConsumer dataConsumer, int block) {
        this.lambdaId = block;
        this.dataConsumer = dataConsumer;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.lambdaId) {
            case 0: {
                return DataConsumer.a(this.dataConsumer);
            }
            case 1: {
                return DataConsumer.f(this.dataConsumer);
            }
            case 2: {
                return DataConsumer.g(this.dataConsumer);
            }
            case 3: {
                return DataConsumer.e(this.dataConsumer);
            }
            case 4: {
                return DataConsumer.c(this.dataConsumer);
            }
            case 5: {
                return DataConsumer.d(this.dataConsumer);
            }
            default: {
                return DataConsumer.b(this.dataConsumer);
            }
        }
    }
}
