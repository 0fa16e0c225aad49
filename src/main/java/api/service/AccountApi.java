package api.service;

import kotlin.coroutines.Continuation;
import java.util.Map;

/**
 * body is a raw Map; its key and value types are not checked here.
 */
public interface AccountApi {
    Object fetchProfile(Continuation continuation);

    Object updateProfile(long userId, String profileUrl, Map body, Continuation continuation);

    Object deleteAccount(Continuation continuation);
}
