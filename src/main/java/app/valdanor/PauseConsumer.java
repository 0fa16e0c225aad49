package app.valdanor;

import java9.util.function.Consumer;

import video.VideoPlayer;

import functional.ConsumerDefaults;

/**
 * Calls pause on each VideoPlayer; a null player throws NullPointerException.
 */
public final class PauseConsumer implements Consumer {
    public PauseConsumer() {
    }

    @Override
    public final void accept(Object player) {
        ((VideoPlayer) player).pause();
    }

    @Override
    public Consumer andThen(Consumer after) {
        return ConsumerDefaults.andThen(this, after);
    }
}
