package app.callback2;

import gs.d_2;

import java.util.List;

/**
 * The caller supplies a status code, a result list and a d_2 argument.
 */
public interface ResultCallback2 {
    Object handle(int status, List<Object> result, d_2 cont);
}
