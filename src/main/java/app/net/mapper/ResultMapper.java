package app.net.mapper;

import gs.d_2;

public interface ResultMapper {
  /**
   * Produces a result object whose type each implementation decides.
   */
  Object map(d_2 continuation);
}
