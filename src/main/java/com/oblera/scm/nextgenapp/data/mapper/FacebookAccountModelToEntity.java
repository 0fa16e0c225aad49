/*
 * Converts a Facebook account entity into a model that holds only its Facebook id; mapping a model
 * back to an entity throws.
 */
package com.oblera.scm.nextgenapp.data.mapper;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.FacebookAccountEntity;
import com.oblera.scm.nextgenapp.domain.model.FacebookAccountModel;

public class FacebookAccountModelToEntity extends Mapper<FacebookAccountModel, FacebookAccountEntity> {

    public FacebookAccountModelToEntity() {
    }

    @Override public FacebookAccountEntity map(FacebookAccountModel facebookAccountModelModel) {
        throw new UnsupportedOperationException();
    }

    @Override public FacebookAccountModel reverseMap(FacebookAccountEntity entity) {
        // A null entity yields null, so AccountModelToEntity can pass a missing Facebook account
        // straight through.
        if (entity == null) {
            return null;
        }
        FacebookAccountModel facebookAccountModel = new FacebookAccountModel();
        facebookAccountModel.setFacebookId(entity.getFacebookId());
        return facebookAccountModel;
    }
}
