package app.net.parser;

import gs.d_2;

public interface ResponseParser {
  /**
   * Turns a raw JSON response body into a result object whose type each implementation decides.
   */
  Object parse(String jsonBody, d_2 continuation);
}
