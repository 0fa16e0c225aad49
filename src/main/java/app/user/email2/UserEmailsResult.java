/*
 * Collects the emails and maximum count read by UserEmailParser; maxCount is 0 until set, and
 * getEmails returns the live list in the order emails were added.
 */
package app.user.email2;

import com.renvarix.encuentra24.model.UserEmail;

import java.util.ArrayList;
import java.util.List;

import api.ApiResponse;

public class UserEmailsResult extends ApiResponse {
    private final List emails = new ArrayList();
    private int maxCount;

    public void addEmail(UserEmail ue) {
        emails.add(ue);
    }

    public List getEmails() {
        return emails;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int count) {
        maxCount = count;
    }
}
