/*
 * Converts an accounts response entity into the domain AccountsResponseModel, in one direction
 * only. The account goes through AccountModelToEntity, and the optional ad counts and ad
 * statistics go through their own mappers. The token type and access token are copied as they are.
 */
package com.oblera.scm.nextgenapp.data.mapper;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.AccountsResponseEntity;
import com.oblera.scm.nextgenapp.domain.model.AccountsResponseModel;

public class AccountsResponseModelToEntity extends Mapper<AccountsResponseModel, AccountsResponseEntity> {

    private AccountModelToEntity accountMapper;
    private AdCountsModelToEntity adCountsMapper;
    private AdStatisticsModelToEntity adStatisticsMapper;

    public AccountsResponseModelToEntity(AccountModelToEntity accountModelToEntity,
            AdCountsModelToEntity adCountsModelToEntity,
            AdStatisticsModelToEntity adStatisticsModelToEntity) {
        accountMapper = accountModelToEntity;
        adCountsMapper = adCountsModelToEntity;
        adStatisticsMapper = adStatisticsModelToEntity;
    }

    @Override public AccountsResponseEntity map(AccountsResponseModel accountsResponseModel) {
        // The model-to-entity direction is not supported and always throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override public AccountsResponseModel reverseMap(AccountsResponseEntity entity) {
        AccountsResponseModel responseModel = new AccountsResponseModel();
        // The account is mapped without a null check, so the response must contain an account.
        responseModel.setAccount(accountMapper.reverseMap(entity.getAccount()));

        // AdCountsModelToEntity has no null guard of its own, so a missing ad counts block is kept
        // as null here rather than passed on.
        if (entity.getAdCounts() == null) {
            responseModel.setAdCounts(null);
        } else {
            responseModel.setAdCounts(adCountsMapper.reverseMap(entity.getAdCounts()));
        }

        // Same guard for statistics, because AdStatisticsModelToEntity reads from its entity
        // without checking for null.
        if (entity.getAdStatistic() == null) {
            responseModel.setAdStatistic(null);
        } else {
            responseModel.setAdStatistic(adStatisticsMapper.reverseMap(entity.getAdStatistic()));
        }

        responseModel.setTokenType(entity.getTokenType());
        responseModel.setAccessToken(entity.getAccessToken());
        return responseModel;
    }
}
