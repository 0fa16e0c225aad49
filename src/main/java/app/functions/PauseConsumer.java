package app.functions;

import java9.util.function.Consumer;

import com.google.android.exoplayer2.ExoPlayer;


/**
 * Calls pause on each ExoPlayer; a null player throws NullPointerException.
 */
public final class PauseConsumer implements Consumer {
    public PauseConsumer() {
    }

    @Override
    public final void accept(Object player) {
        ((ExoPlayer) player).pause();
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
