/*
 * AdDetailPolicy's result: the ok flag of ApiResponse plus the AdOption list it fills in place.
 */
package adoption;

import com.renvarix.encuentra24.model.AdOption;

import java.util.ArrayList;

import api.ApiResponse;

public class AdOptionResponse extends ApiResponse {

    private final ArrayList<AdOption> options = new ArrayList<>();

    public ArrayList<AdOption> getOptions() {
        return options;
    }
}
