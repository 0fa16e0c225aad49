/*
 * Collects PossibleValues entries for a parser; addValue ignores null, and getValues hands out the
 * stored list itself, so changes to it affect this response.
 */
package app.fieldvalues;

import com.renvarix.encuentra24.model.PossibleValues;

import java.util.ArrayList;

import api.ApiResponse;

public class PossibleValuesResponse extends ApiResponse {
	private final ArrayList<PossibleValues> values = new ArrayList<>();

	public void addValue(PossibleValues possibleValues) {
			if(possibleValues != null) {
				values.add(possibleValues);
			}

	}

	public ArrayList<PossibleValues> getValues() {
		return values;
	}
}
