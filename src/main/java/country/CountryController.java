package country;

import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.model.User;

/**
 * The app-wide current country and signed-in user, updated by AppPreferences and LoginUtils and
 * handed out by the application component (AppPreferences.CountryControllerProvider).
 */
public class CountryController {

    private Country country;
    private User user;

    public void updateCountry(Country country) {
        this.country = country;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Country getCountry() {
        return country;
    }

    public User getUser() {
        return user;
    }
}
