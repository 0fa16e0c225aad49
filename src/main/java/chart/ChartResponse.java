/*
 * The parsed chart points; the list is created once and filled in place through getValues().
 */
package chart;

import com.renvarix.encuentra24.model.ChartValue;

import java.util.ArrayList;
import java.util.List;

import api.ApiResponse;

public class ChartResponse extends ApiResponse {

    private final List<ChartValue> values = new ArrayList<>();

    public List<ChartValue> getValues() {
        return values;
    }
}
