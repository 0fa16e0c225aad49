package country

import com.renvarix.encuentra24.model.Country

/** Told when the user picks another country, so what depends on it loads again. */
interface CountryController {

    fun updateCountry(country: Country?)
}
