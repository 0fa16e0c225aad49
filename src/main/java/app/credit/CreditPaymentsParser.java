/*
 * Turns the credit history JSON into a CreditPaymentsResult: totals come from sum, the balance
 * from credits, and the page count and payments from result.items.
 */
package app.credit;

import com.renvarix.encuentra24.model.CreditPayment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCache;

public class CreditPaymentsParser extends ResponseCache {

    @Override
    public CreditPaymentsResult load(String content) {

        CreditPaymentsResult result = new CreditPaymentsResult();

        // For null content the result comes back untouched, with no fields filled and setOk never
        // called.
        if (content != null) {
            try {
                JSONObject responseObject = new JSONObject(content);
                // sum, result and items are required: a missing one makes getJSONObject or
                // getJSONArray throw, which ends in the catch with ok false, while fields set
                // before that point keep their values.
                JSONObject sumObject = responseObject.getJSONObject("sum");
                result.setPaid(sumObject.optDouble("paid", 0.0));
                result.setBought(sumObject.optDouble("bought", 0.0));
                result.setCredits(responseObject.optDouble("credits", 0.0));
                JSONObject listObject = responseObject.getJSONObject("result");
                result.setMaxPage(listObject.optInt("max_page", 0));
                JSONArray dataArray = listObject.getJSONArray("items");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject d = dataArray.optJSONObject(i);
                    CreditPayment paymentItem = new CreditPayment(d);
                    result.addPayment(paymentItem);
                }
                result.setOk(true);
            } catch (JSONException e) {
                e.printStackTrace();
                result.setOk(false);
            }
        }
        return result;
    }
}
