/*
 * Declares a callback that receives a ReportUserActivity to act on.
 */
package app.ui;

import com.renvarix.encuentra24.profile.ReportUserActivity;

public interface ReportUserListener {

    void onReportUser(ReportUserActivity activity);
}
