/*
 * Binds one DataProducer to a numeric id. invoke calls one of six static DataProducer methods on
 * it and returns that method's result.
 */
package de.obsavo.mediasoup;

import kotlin.jvm.functions.Function0;

public final class DataProducerLambda implements Function0 {
    public final int lambdaId;
    public final DataProducer dataProducer;

    /**
     * block becomes lambdaId unchanged. Ids 0 to 4 each pick a distinct method, and 5 or any other
     * value, negatives included, falls to the default call of c.
     */
    public DataProducerLambda(DataProducer dataProducer, int block) {
        this.lambdaId = block;
        this.dataProducer = dataProducer;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.lambdaId) {
            case 0: {
                return DataProducer.a(this.dataProducer);
            }
            case 1: {
                return DataProducer.b(this.dataProducer);
            }
            case 2: {
                return DataProducer.e(this.dataProducer);
            }
            case 3: {
                return DataProducer.d(this.dataProducer);
            }
            case 4: {
                return DataProducer.f(this.dataProducer);
            }
            default: {
                return DataProducer.c(this.dataProducer);
            }
        }
    }
}
