package phones;

import com.renvarix.encuentra24.model.UserPhone;

import java.util.ArrayList;
import java.util.List;

import api.ApiResponse;

/**
 * Holds a parsed phone list: phones are added through the live list from getPhones, and maxCount
 * stays 0 unless set.
 */
public class PhoneListResponse extends ApiResponse {

    private final List<UserPhone> phones = new ArrayList<>();
    private int maxCount;

    public List<UserPhone> getPhones() {
        return phones;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
