package app.valdanor;

import java9.util.function.Consumer;

import video.VideoPlayer;

import functional.ConsumerDefaults;

/**
 * Calls play on each VideoPlayer; a null player throws NullPointerException.
 */
public final class PlayConsumer implements Consumer {
    public PlayConsumer() {
    }

    @Override
    public final void accept(Object player) {
        ((VideoPlayer) player).play();
    }

    @Override
    public Consumer andThen(Consumer after) {
        return ConsumerDefaults.andThen(this, after);
    }
}
