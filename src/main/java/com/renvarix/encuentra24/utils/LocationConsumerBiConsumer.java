package com.renvarix.encuentra24.utils;

import java9.util.function.BiConsumer;
import java9.util.function.Consumer;


/**
 * Receives the success and error consumers as untyped arguments and starts
 * LocationUtils.requestLastKnownLocation with them. Arguments that are not Consumers fail the
 * cast.
 */
public final class LocationConsumerBiConsumer implements BiConsumer {

    @Override
    public final void accept(Object successCallback, Object errorCallback) {
        LocationUtils.requestLastKnownLocation((Consumer) successCallback, (Consumer) errorCallback);
    }

    /**
     * Generates a {@link BiConsumer} function that performs one operation
     * and then the {@code after} operation for the arguments.
     *
     * @param after the operation to perform after the functional interface
     * @return a functional interface that performs in sequence the operation
     */
    @Override
    public BiConsumer andThen(BiConsumer after) {
        return BiConsumer.super.andThen(after);
    }


}
