package api.service;

import kotlin.coroutines.Continuation;

/**
 * Both calls key on a primitive list id and return through a continuation.
 */
public interface ConversationApi {
    Object fetchConversation(long listId, Continuation continuation);

    Object markRead(long listId, Continuation continuation);
}
