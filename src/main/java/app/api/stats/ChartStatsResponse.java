/*
 * Collects ChartStatsValue entries into a list as a response is filled in, skipping nulls, and
 * getValues hands back that same live list rather than a copy.
 */
package app.api.stats;

import api.ApiResponse;

import com.renvarix.encuentra24.model.ChartStatsValue;

import java.util.ArrayList;
import java.util.List;

public class ChartStatsResponse extends ApiResponse {

    private List values;

    public ChartStatsResponse() {
        super();
        values = new ArrayList();
    }

    public void addValue(final ChartStatsValue value) {
        if (value != null) {
            values.add(value);
        }
    }

    public List getValues() {
        return values;
    }
}
