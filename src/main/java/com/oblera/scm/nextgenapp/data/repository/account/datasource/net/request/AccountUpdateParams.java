/*
 * Holds the JSON body fields for an account update and is filled only through its Builder.
 * Reference fields left null are omitted by the NON_NULL rule, but the two flags are primitives
 * and are always written. The region path is kept out of the JSON and exposed instead as a
 * locations array, computed when the object is serialized.
 */
package com.oblera.scm.nextgenapp.data.repository.account.datasource.net.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.submodels.RegionNode;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class AccountUpdateParams {
    @JsonProperty("name")
    public String name;

    @JsonProperty("tax_identifier")
    public String identifier;

    @JsonProperty("phone")
    public String phone;

    @JsonProperty("password")
    public String password;

    /**
     * Because this is a primitive, NON_NULL cannot drop it, so false is written even when the
     * caller never set the flag.
     */
    @JsonProperty("phone_hidden")
    public boolean phoneHidden;

    @JsonProperty("professional")
    public boolean professional;

    /**
     * Jackson ignores this field; getLocations below publishes its contents under the locations
     * key.
     */
    @JsonIgnore
    public RegionPathApiModel location;

    @JsonProperty("locations")
    public RegionNode[] getLocations() {
        // Returning null here removes the locations property from the JSON under NON_NULL.
        return location != null ? location.getLocations() : null;
    }

    public AccountUpdateParams(final Builder builder) {
        this.name = builder.name;
        this.identifier = builder.identifier;
        this.phone = builder.phone;
        this.password = builder.password;
        // Boolean.TRUE.equals turns both null and FALSE into false without unboxing, so an unset
        // flag cannot throw a NullPointerException.
        this.phoneHidden = Boolean.TRUE.equals(builder.phoneHidden);
        this.professional = Boolean.TRUE.equals(builder.professional);

        // A path without a region node is discarded whole; for example, a RegionPathApiModel whose
        // getRegionNode() is null leaves location null, and no locations key is sent.
        if (builder.location != null && builder.location.getRegionNode() != null) {
            this.location = new RegionPathApiModel(builder.location);
        } else {
            this.location = null;
        }
    }

    public static final class Builder {
        private String name;
        private String identifier;
        private String phone;
        private String password;
        /**
         * These are boxed so they can stay unset; an unset or null flag is sent as false.
         */
        private Boolean phoneHidden;
        private Boolean professional;
        private RegionPathApiModel location;

        public Builder setLocation(final RegionPathApiModel location) {
            this.location = location;
            return this;
        }

        public Builder setName(final String name) {
            this.name = name;
            return this;
        }

        public Builder setIdentifier(final String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder setPhone(final String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setPassword(final String password) {
            this.password = password;
            return this;
        }

        public Builder setPhoneHidden(final Boolean phoneHidden) {
            this.phoneHidden = phoneHidden;
            return this;
        }

        public Builder setProfessional(final Boolean professional) {
            this.professional = professional;
            return this;
        }

        public AccountUpdateParams build() {
            return new AccountUpdateParams(this);
        }
    }
}
