/*
 * Turns a data-layer account entity into the domain AccountModel; the model-to-entity direction is
 * not supported. reverseMap copies the plain fields one by one and hands the nested parts to three
 * injected mappers. The location list goes to LocationModelToEntity, the Facebook account to
 * FacebookAccountModelToEntity and the profile image to MediaModelToEntity.
 */
package com.oblera.scm.nextgenapp.data.mapper;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.AccountEntity;
import com.oblera.scm.nextgenapp.domain.model.AccountModel;

public class AccountModelToEntity extends Mapper<AccountModel, AccountEntity> {

    private LocationModelToEntity locationMapper;
    private FacebookAccountModelToEntity facebookAccountMapper;
    private MediaModelToEntity mediaMapper;

    public AccountModelToEntity(LocationModelToEntity locationModelToEntity,
            FacebookAccountModelToEntity facebookAccountMapper,
            MediaModelToEntity mediaMapper) {
        this.locationMapper = locationModelToEntity;
        this.facebookAccountMapper = facebookAccountMapper;
        this.mediaMapper = mediaMapper;
    }

    @Override public AccountEntity map(AccountModel accountModelModel) {
        // Only the entity-to-model direction exists; calling map always throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    /**
     * The entity must be non-null, because its getters are called without a check.
     */
    @Override public AccountModel reverseMap(AccountEntity entity) {
        AccountModel accountModel = new AccountModel();
        accountModel.setAccountId(entity.getAccountId());
        accountModel.setCanPublish(entity.isCanPublish());
        accountModel.setCommune(entity.getCommune());
        accountModel.setCreatedAt(entity.getCreatedAt());
        accountModel.setEmail(entity.getEmail());
        accountModel.setGender(entity.getGender());
        accountModel.setCompany(entity.isCompany());
        accountModel.setIsProFor(entity.getIsProFor());
        // reverseMapList loops over this list without a null check, so the entity's location list
        // must be present, even if it is empty.
        accountModel.setLocationList(locationMapper.reverseMapList(entity.getLocationList()));
        accountModel.setName(entity.getName());
        accountModel.setStatusPack(entity.getStatusPack());
        accountModel.setPhone(entity.getPhone());
        accountModel.setPhoneHidden(entity.isPhoneHidden());
        accountModel.setRut(entity.getRut());
        accountModel.setIdentifier(entity.getIdentifier());
        accountModel.setProfessional(entity.isProfessional());
        accountModel.setRegion(entity.getRegion());
        accountModel.setUuid(entity.getUuid());
        accountModel.setSince(entity.getSince());
        // Both of these nested mappers return null for null input, so a missing Facebook account
        // or image leaves the matching model field null.
        accountModel.setFacebookAccount(facebookAccountMapper.reverseMap(entity.getFacebookAccount()));
        accountModel.setImage(mediaMapper.reverseMap(entity.getImage()));
        return accountModel;
    }
}
