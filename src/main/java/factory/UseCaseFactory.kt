package factory

import app.bridge.AppPreferences
import com.renvarix.encuentra24.model.Country
import com.renvarix.encuentra24.model.User
import com.renvarix.encuentra24.utils.LoginUtils
import country.CountryController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * What the view models read of the application's cached state: a version that changes with the
 * chosen country and says when to load again, the country and the signed-in user, each read at the
 * version it is collected at.
 */
class UseCaseFactory : CountryController {

    override fun updateCountry(country: Country?) {
        version.value++
    }

    override fun setUser(user: User?) {
        version.value++
    }

    fun observe(): StateFlow<Long> = version

    fun idState(): Flow<Long?> = version.map { AppPreferences.getInstance().countryId }

    fun userFlow(): Flow<User?> = version.map { LoginUtils.getInstance().currentUser }

    private companion object {
        val version = MutableStateFlow(0L)
    }
}
