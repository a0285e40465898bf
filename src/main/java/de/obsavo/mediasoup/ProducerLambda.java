/*
 * Binds one Producer to a numeric id. invoke calls one of six static Producer methods on it and
 * returns the result.
 */
package de.obsavo.mediasoup;

import kotlin.jvm.functions.Function0;

public final class ProducerLambda implements Function0 {
    public final int lambdaId;
    public final Producer producer;

    /**
     * block becomes lambdaId unchanged. Ids 0 to 4 pick distinct methods, and any other value
     * reaches the default call of c.
     */
    public ProducerLambda(Producer producer, int block) {
        this.lambdaId = block;
        this.producer = producer;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.lambdaId) {
            case 0: {
                return Producer.f(this.producer);
            }
            case 1: {
                return Producer.d(this.producer);
            }
            case 2: {
                return Producer.a(this.producer);
            }
            case 3: {
                return Producer.e(this.producer);
            }
            case 4: {
                return Producer.b(this.producer);
            }
            default: {
                return Producer.c(this.producer);
            }
        }
    }
}
