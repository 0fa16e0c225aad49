/*
 * Plain mutable holder for one account's profile data: identifiers, contact details, flags, a
 * location list, a linked-account model and an image. Every field keeps its Java default (null or
 * false) until its setter runs, and no setter checks or copies its argument, so lists and objects
 * are shared with the caller. The only derived value is getCleanId, which strips a fixed path
 * prefix from accountId.
 */
package com.oblera.scm.nextgenapp.domain.model;

import java.util.List;

public class AccountModel {

    /**
     * Prefix removed by getCleanId; String.replace drops every occurrence of it, not only a
     * leading one.
     */
    private static final String ACCOUNT_ID_PREFIX = "/private/accounts/";

    /**
     * Full id as received, possibly carrying ACCOUNT_ID_PREFIX; getCleanId gives the bare id.
     */
    private String accountId;
    private boolean canPublish;
    private String commune;
    private String createdAt;
    private String email;
    private String gender;
    private boolean company;
    private String isProFor;
    private List<LocationModel> locationList;
    private String name;
    private String statusPack;
    private String phone;
    /**
     * Kept apart from phone; getPhone returns the number whatever this flag says.
     */
    private boolean phoneHidden;
    private String rut;
    private String identifier;
    private boolean professional;
    private String region;
    private String uuid;
    private String since;
    private FacebookAccountModel facebookAccount;
    private MediaModel image;

    /**
     * For example "/private/accounts/42" gives "42"; an id without the prefix comes back
     * unchanged, and a null accountId throws NullPointerException because replace is called on it.
     */
    public String getCleanId() {
        return accountId.replace(ACCOUNT_ID_PREFIX, "");
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public boolean isCanPublish() {
        return canPublish;
    }

    public void setCanPublish(boolean canPublish) {
        this.canPublish = canPublish;
    }

    public String getCommune() {
        return commune;
    }

    public void setCommune(String commune) {
        this.commune = commune;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean isCompany() {
        return company;
    }

    public void setCompany(boolean company) {
        this.company = company;
    }

    public String getIsProFor() {
        return isProFor;
    }

    public void setIsProFor(String isProFor) {
        this.isProFor = isProFor;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this model.
     */
    public List<LocationModel> getLocationList() {
        return locationList;
    }

    /**
     * Keeps the caller's list reference; null is accepted and later returned as is.
     */
    public void setLocationList(List<LocationModel> locationList) {
        this.locationList = locationList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatusPack() {
        return statusPack;
    }

    public void setStatusPack(String statusPack) {
        this.statusPack = statusPack;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isPhoneHidden() {
        return phoneHidden;
    }

    public void setPhoneHidden(boolean phoneHidden) {
        this.phoneHidden = phoneHidden;
    }

    public String getRut() {
        return rut;
    }

    public void setRut(String rut) {
        this.rut = rut;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public boolean isProfessional() {
        return professional;
    }

    public void setProfessional(boolean professional) {
        this.professional = professional;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSince() {
        return since;
    }

    public void setSince(String since) {
        this.since = since;
    }

    public FacebookAccountModel getFacebookAccount() {
        return facebookAccount;
    }

    public void setFacebookAccount(FacebookAccountModel facebookAccount) {
        this.facebookAccount = facebookAccount;
    }

    public MediaModel getImage() {
        return image;
    }

    public void setImage(MediaModel image) {
        this.image = image;
    }
}
