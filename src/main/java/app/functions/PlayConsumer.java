package app.functions;

import java9.util.function.Consumer;

import com.google.android.exoplayer2.ExoPlayer;


/**
 * Calls play on each ExoPlayer; a null player throws NullPointerException.
 */
public final class PlayConsumer implements Consumer {
    public PlayConsumer() {
    }

    @Override
    public final void accept(Object player) {
        ((ExoPlayer) player).play();
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
