/*
 * Value-like throwable that records which country id could not be found. Two instances are equal
 * exactly when their ids match. The id itself is used as the hash, so equal instances always hash
 * alike, and toString shows the id.
 */
package app.api.country;

public final class CountryNotFoundException extends Throwable {
    private final int countryId;

    public CountryNotFoundException(int countryId) {
        this.countryId = countryId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CountryNotFoundException)) {
            return false;
        } else {
            CountryNotFoundException that = (CountryNotFoundException) other;
            return this.countryId == that.countryId;
        }
    }

    @Override
    public int hashCode() {
        return this.countryId;
    }

    @Override
    public String toString() {
        return "CountryNotFoundException(countryId=" + this.countryId + ")";
    }
}
