/*
 * Holds the credit packages in a final list that the parser and callers append to directly.
 */
package creditplans;

import com.renvarix.encuentra24.model.CreditOption;

import java.util.ArrayList;

import api.ApiResponse;

public class CreditOptionsResponse extends ApiResponse {

    private final ArrayList<CreditOption> options = new ArrayList<>();

    public ArrayList<CreditOption> getOptions() {
        return options;
    }
}
