/*
 * Turns a two-argument BiConsumer into a one-argument Consumer by fixing one argument at
 * construction; accept passes the stored consumer, the fixed argument and the incoming value to
 * Encuentra24MainActivity.acceptBound.
 */
package com.renvarix.encuentra24.activities;

import java9.util.function.BiConsumer;
import java9.util.function.Consumer;

public final class BoundBiConsumer implements Consumer {
    public final BiConsumer consumer;
    public final Object argument;
    public void accept(Object value) {
        Encuentra24MainActivity.acceptBound(consumer, argument, value);
    }

    public BoundBiConsumer(BiConsumer consumer, Object argument) {
        this.consumer = consumer;
        this.argument = argument;
    }
}
