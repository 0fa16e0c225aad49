/*
 * An account as read from JSON by Jackson. Each private field is bound to a snake_case property,
 * unknown properties are ignored, and null or empty strings and lists are left out when writing.
 * Nested objects map to LocationEntity, FacebookAccountEntity and MediaEntity. The class has
 * getters only, so its values come from deserialization.
 */
package com.oblera.scm.nextgenapp.data.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountEntity {
    @JsonProperty("account_id")
    private String accountId;
    /**
     * Boolean properties missing from the JSON stay false.
     */
    @JsonProperty("can_publish")
    private boolean canPublish;
    @JsonProperty("commune")
    private String commune;
    /**
     * Several Java names differ from their JSON keys: creation_date goes to createdAt, is_company
     * to company, pack_status to statusPack and tax_identifier to identifier. Match payloads by
     * the annotation value, not the field name.
     */
    @JsonProperty("creation_date")
    private String createdAt;
    @JsonProperty("email")
    private String email;
    @JsonProperty("gender")
    private String gender;
    @JsonProperty("is_company")
    private boolean company;
    /**
     * Kept as a raw string; nothing here parses it.
     */
    @JsonProperty("is_pro_for")
    private String isProFor;
    /**
     * Null when the property is missing; getLocationList returns this same list object.
     */
    @JsonProperty("locations")
    private List<LocationEntity> locationList;
    @JsonProperty("name")
    private String name;
    @JsonProperty("pack_status")
    private String statusPack;
    @JsonProperty("phone")
    private String phone;
    /**
     * Read as a JSON boolean; a missing value reads as false, so the phone counts as shown.
     */
    @JsonProperty("phone_hidden")
    private boolean phoneHidden;
    @JsonProperty("rut")
    private String rut;
    @JsonProperty("tax_identifier")
    private String identifier;
    @JsonProperty("professional")
    private boolean professional;
    @JsonProperty("region")
    private String region;
    @JsonProperty("uuid")
    private String uuid;
    @JsonProperty("since")
    private String since;
    /**
     * Null when the account JSON has no facebook_account object.
     */
    @JsonProperty("facebook_account")
    private FacebookAccountEntity facebookAccount;
    @JsonProperty("image")
    private MediaEntity image;

    public String getAccountId() {
        return accountId;
    }

    public boolean isCanPublish() {
        return canPublish;
    }

    public String getCommune() {
        return commune;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public boolean isCompany() {
        return company;
    }

    public String getIsProFor() {
        return isProFor;
    }

    public List<LocationEntity> getLocationList() {
        return locationList;
    }

    public String getName() {
        return name;
    }

    public String getStatusPack() {
        return statusPack;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isPhoneHidden() {
        return phoneHidden;
    }

    public String getRut() {
        return rut;
    }

    public String getIdentifier() {
        return identifier;
    }

    public boolean isProfessional() {
        return professional;
    }

    public String getRegion() {
        return region;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSince() {
        return since;
    }

    public FacebookAccountEntity getFacebookAccount() {
        return facebookAccount;
    }

    public MediaEntity getImage() {
        return image;
    }
}
