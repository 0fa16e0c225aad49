/*
 * Adapts a java9 BiConsumer for a future's completion, passing the stored activity, the result and
 * the error cast to Throwable to ChatAddPickLocationMapActivity.handleFutureCompletion.
 */
package chat;

import com.renvarix.encuentra24.chat.ChatAddPickLocationMapActivity;

import java9.util.function.BiConsumer;


public final class PickLocationErrorConsumer implements BiConsumer {
    public final ChatAddPickLocationMapActivity activity;

    public PickLocationErrorConsumer(ChatAddPickLocationMapActivity activity) {
        this.activity = activity;
    }

    public final void accept(Object result, Object error) {
        ChatAddPickLocationMapActivity.handleFutureCompletion(this.activity, result, (Throwable) error);
    }

    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer.super.andThen(biConsumer);
    }
}
