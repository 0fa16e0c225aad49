package country

import com.renvarix.encuentra24.model.Country
import com.renvarix.encuentra24.model.User

/** Told when the user picks another country, so what depends on it loads again. */
interface CountryController {

    fun updateCountry(country: Country?)

    /** Told when the signed-in user changes. */
    fun setUser(user: User?)
}
