/*
 * Binds one Consumer to a numeric id. invoke takes no arguments, calls one of eight static
 * Consumer methods on the bound Consumer and returns that method's result.
 */
package de.obsavo.mediasoup;

import kotlin.jvm.functions.Function0;

public final class ConsumerLambda implements Function0 {
    public final int lambdaId;
    public final Consumer consumer;

    /**
     * block becomes lambdaId unchanged. Ids 0 to 6 each pick a distinct method, and 7 or any other
     * value, negatives included, reaches the default branch that calls f.
     */
    public ConsumerLambda(Consumer consumer, int block) {
        this.lambdaId = block;
        this.consumer = consumer;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.lambdaId) {
            case 0: {
                return Consumer.g(this.consumer);
            }
            case 1: {
                return Consumer.h(this.consumer);
            }
            case 2: {
                return Consumer.c(this.consumer);
            }
            case 3: {
                return Consumer.b(this.consumer);
            }
            case 4: {
                return Consumer.e(this.consumer);
            }
            case 5: {
                return Consumer.a(this.consumer);
            }
            case 6: {
                return Consumer.d(this.consumer);
            }
            default: {
                return Consumer.f(this.consumer);
            }
        }
    }
}
