package app.callback3;

import gs.d_2;

public interface ResultCallback2 {
    /**
     * The return type is Object, so callers must check the result's type before using it.
     */
    Object onResult(long id, String response, d_2 $completion);
}
