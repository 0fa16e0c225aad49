/*
 * Supplies the values of analytics tags for tracking events, one static method per tag, where the
 * @ITagItemProvider annotation names the tag and each method reads an EventMessage. Most providers
 * pick their data source in the same priority: the search parameters container first, then the
 * viewed ad, then the ad inside an insert-ad request. Region tags share two getRegionLevel
 * overloads, and category tags resolve the chosen category code to its first, second or third
 * ancestor through the category tree from M.getDaoManager(). The tree is "category_data" for
 * searches and "insert_category_data" for ads and insert requests. No state is held besides the
 * constant environment string.
 */
package com.oblera.scm.nextgenapp.tracking.main.providers;

import android.text.TextUtils;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventMessage;
import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer;
import com.oblera.scm.nextgenapp.backend.network.ApiErrorResponse;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.models.ErrorDescription;
import com.oblera.scm.nextgenapp.models.ErrorResponseApiModel;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.submodels.AdDetailParameter;
import com.oblera.scm.nextgenapp.models.submodels.AdParameter;
import com.oblera.scm.nextgenapp.models.submodels.ErrorCause;
import com.oblera.scm.nextgenapp.models.submodels.RegionNode;
import com.oblera.scm.nextgenapp.tracking.main.GlobalConfig;
import com.oblera.scm.nextgenapp.tracking.main.ITagItemProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MainTagProvider {

    /**
     * Set once at class initialisation to "prod"; both getEnvironment overloads return it, so the
     * annotated provider and unannotated callers always report the same value.
     */
    private static final String environment;

    static {
        environment = "prod";
    }

    @ITagItemProvider(tagProvider = "xiti_site_id")
    public static String getXitiSiteId(EventMessage eventMessage) {
        // Constant for every event; the message is not read.
        return "cl.evveria";
    }

    @ITagItemProvider(tagProvider = "environment")
    public static String getEnvironment(EventMessage eventMessage) {
        return environment;
    }

    public static String getEnvironment() {
        return environment;
    }

    @ITagItemProvider(tagProvider = "language")
    public static String getLanguage(EventMessage eventMessage) {
        // Read from the global configuration on each call, so a changed application language shows
        // up on the next tracked event.
        return ConfigContainer.getConfig().getApplicationLanguage();
    }

    @ITagItemProvider(tagProvider = "delete_reason")
    public static String getDeleteReason(EventMessage eventMessage) {
        // Returns null whatever the event holds.
        return null;
    }

    @ITagItemProvider(tagProvider = "parameter_error_name")
    public static Map getErrors(EventMessage eventMessage) {
        Map map = new HashMap<>();
        if (eventMessage.getError() != null) {
            ErrorDescription errorDescription = null;
            if (eventMessage.getError() instanceof ApiErrorResponse) {
                ErrorResponseApiModel errorResponseApiModel = ((ApiErrorResponse)eventMessage.getError()).getErrorModel();
                if (errorResponseApiModel != null) {
                    errorDescription = errorResponseApiModel.error;
                }
            }

            if (errorDescription != null) {
                for(ErrorCause errorCause : errorDescription.causes) {
                    map.put(errorCause.field, errorCause.code);
                }
            }
        }

        return map;
    }

    /**
     * Lookup by level name for tags that need a string; it returns "" when level is null, no
     * region is found or the level is missing, unlike the int overload, which returns null in
     * those cases.
     */
    public static String getRegionLevel(EventMessage eventMessage, String level) {
        if (level != null) {
            RegionPathApiModel region = null;
            // The first non-null source wins: if a search container exists, its region is used
            // even when null, and the ad or insert request is not consulted.
            if (eventMessage.getSearchParametersContainer() != null) {
                region = eventMessage.getSearchParametersContainer().getRegion();
            } else if (eventMessage.getAd() != null) {
                region = eventMessage.getAd().getRegion();
            } else if (eventMessage.getInsertAdRequest() != null && eventMessage.getInsertAdRequest().ad != null) {
                region = eventMessage.getInsertAdRequest().ad.region;
            }

            if (region != null) {
                RegionNode regionNode = region.findLevel(level);
                if (regionNode != null) {
                    return regionNode.code;
                }
            }
        }
        return "";
    }

    /**
     * A negative level selects the deepest node via getLeaf; zero or more goes to findLevel.
     * Example: getRegion passes -1 and gets the leaf code, getRegion1 passes 0 and gets the top
     * level.
     */
    public static String getRegionLevel(EventMessage eventMessage, int level) {
        RegionPathApiModel region = null;
        if (eventMessage.getSearchParametersContainer() != null) {
            region = eventMessage.getSearchParametersContainer().getRegion();
        } else if (eventMessage.getAd() != null) {
            region = eventMessage.getAd().getRegion();
        } else if (eventMessage.getInsertAdRequest() != null && eventMessage.getInsertAdRequest().ad != null) {
            region = eventMessage.getInsertAdRequest().ad.region;
        }

        if (region != null) {
            RegionNode regionNode = null;
            if (level < 0) {
                regionNode = region.getLeaf();
            } else {
                regionNode = region.findLevel(level);
            }

            if (regionNode != null) {
                return regionNode.code;
            }
        }
        return null;
    }

    @ITagItemProvider(tagProvider = "region")
    public static String getRegion(EventMessage eventMessage) {
        return getRegionLevel(eventMessage, -1);
    }

    @ITagItemProvider(tagProvider = "post_code")
    public static String getPostCode(EventMessage eventMessage) {
        // Throws NullPointerException when no configuration is loaded, before the region is read;
        // the config itself is not used here.
        Objects.requireNonNull(ConfigContainer.getConfig());
        // Uses the name-based overload, so a region without a "zipcode" level yields "" instead of
        // null.
        return getRegionLevel(eventMessage, "zipcode");
    }

    @ITagItemProvider(tagProvider = "region_level1_id")
    public static String getRegion1(EventMessage eventMessage) {
        // Level indices are zero-based: region_level1_id reads level 0, region_level2_id level 1,
        // region_level3_id level 2.
        return getRegionLevel(eventMessage, 0);
    }

    @ITagItemProvider(tagProvider = "region_level2_id")
    public static String getRegion2(EventMessage eventMessage) {
        return getRegionLevel(eventMessage, 1);
    }

    @ITagItemProvider(tagProvider = "region_level3_id")
    public static String getRegion3(EventMessage eventMessage) {
        return getRegionLevel(eventMessage, 2);
    }


    @ITagItemProvider(tagProvider = "ad_title")
    public static String getAdTitle(EventMessage eventMessage) {
        // A viewed ad's subject takes precedence; the insert request is only read when no ad is
        // attached, and null is returned when neither has one.
        if (eventMessage.getAd() != null) {
            return eventMessage.getAd().subject;
        } else if (eventMessage.getInsertAdRequest() != null) {
            if (eventMessage.getInsertAdRequest().ad != null) {
                return eventMessage.getInsertAdRequest().ad.subject;
            }
        }
        return null;
    }

    @ITagItemProvider(tagProvider = "ad_id")
    public static String getAdId(EventMessage eventMessage) {
        if (eventMessage.getAd() != null) {
            // Only the viewed ad is consulted, so insert-ad events produce null here.
            return eventMessage.getAd().getCleanId();
        }
        return null;
    }

    @ITagItemProvider(tagProvider = "ad_type_id")
    public static String getAdType(EventMessage eventMessage) {
        String type = "";
        // Both conditions sit in the same branch test, so a search container without filter
        // parameters lets the ad branch run instead.
        if (eventMessage.getSearchParametersContainer() != null && eventMessage.getSearchParametersContainer().getFilterParameters() != null) {
            ParameterValue paramV = eventMessage.getSearchParametersContainer().getFilterParameters().get("type");
            // A search filtering on several types keeps the empty code; only a single selected
            // value is translated.
            if (paramV != null && paramV.toParameter().size() == 1) {
                type = paramV.toParameter().get(0);
            }
        } else if (eventMessage.getAd() != null && eventMessage.getAd().type != null && eventMessage.getAd().type.parameterCode != null) {
            type = eventMessage.getAd().type.parameterCode;
        } else if (eventMessage.getInsertAdRequest() != null && eventMessage.getInsertAdRequest().ad != null && eventMessage.getInsertAdRequest().ad.adDetails != null) {
            if (eventMessage.getInsertAdRequest().ad.adDetails.get("type") != null) {
                if (eventMessage.getInsertAdRequest().ad.adDetails.get("type").getSingle() != null) {
                    type = eventMessage.getInsertAdRequest().ad.adDetails.get("type").getSingle().parameterCode;
                }
            }
        }
        return GlobalConfig.AD_TYPE_MAP_TRANSLATIONS.get(type);
    }

    @ITagItemProvider(tagProvider = "ad_source_id")
    public static String getPrivateCompany(EventMessage eventMessage) {
        if (eventMessage.getSearchParametersContainer() != null) {
            ParameterValue paramV = eventMessage.getSearchParametersContainer().getFilterParameters().get("company_ad");
            return translatePrivateCompany(paramV);
        } else if (eventMessage.getAd() != null) {
            return translatePrivateCompany(eventMessage.getAd().companyAd.booleanValue());
        } else if (eventMessage.getInsertAdRequest() != null && eventMessage.getAccount() != null) {
            return translatePrivateCompany(eventMessage.getAccount().professional.booleanValue());
        }
        return null;
    }

    /**
     * true gives "2" and false gives "1", matching the filter translation below.
     */
    protected static String translatePrivateCompany(boolean isProfessional) {
        return isProfessional ? "2" : "1";
    }

    /**
     * Maps filter value "0" to "1" and "1" to "2"; a missing filter, several values or any other
     * value gives "". Example: filter ["1"] returns "2".
     */
    protected static String translatePrivateCompany(ParameterValue paramV) {
        if (paramV != null && paramV.toParameter().size() == 1) {
            if ("0".equals(paramV.toParameter().get(0))) {
                return "1";
            } else if ("1".equals(paramV.toParameter().get(0))) {
                return "2";
            }
        }
        return "";
    }

    @ITagItemProvider(tagProvider = "zero_result_search")
    public static String getZeroResultSearch(EventMessage eventMessage) {
        if (eventMessage.getSearchParametersContainer() != null && eventMessage.getSearchParametersContainer().getCounters() != null) {
            return eventMessage.getSearchParametersContainer().getCounters().getTotalAds() == 0 ? "1" : "";
        }
        return null;
    }

    @ITagItemProvider(tagProvider = "search_terms")
    public static String getSearchTerm(EventMessage eventMessage) {
        if (eventMessage.getSearchParametersContainer() != null) {
            return eventMessage.getSearchParametersContainer().getTextSearch();
        }
        return null;
    }

    @ITagItemProvider(tagProvider = "page_number")
    public static String getSearchPageNumber(EventMessage eventMessage) {
        if (eventMessage.getSearchParametersContainer() != null) {
            return String.valueOf(eventMessage.getSearchParametersContainer().getPageNumber());
        }
        return null;
    }

    @ITagItemProvider(tagProvider = "xiti_s2")
    public static String getXitiS2(EventMessage eventMessage) {
        // Returns the raw first-level category, which can be null; category_level1_id normalises
        // the same value to "".
        return calculateFirstLevel(eventMessage);
    }

    @ITagItemProvider(tagProvider = "top_category")
    public static String getTopCategory(EventMessage eventMessage) {
        return getCategoryLevel1(eventMessage);
    }

    @ITagItemProvider(tagProvider = "category_level1_id")
    public static String getCategoryLevel1(EventMessage eventMessage) {
        String categoryLevel = calculateFirstLevel(eventMessage);
        // TextUtils.isEmpty treats null as empty, so an unresolved level is reported as "" rather
        // than null.
        return TextUtils.isEmpty(categoryLevel) ? "" : categoryLevel;
    }

    @ITagItemProvider(tagProvider = "category_level2_id")
    public static String getCategoryLevel2(EventMessage eventMessage) {
        String categoryLevel = calculateSecondLevel(eventMessage);
        return TextUtils.isEmpty(categoryLevel) ? "" : categoryLevel;
    }

    @ITagItemProvider(tagProvider = "category_level3_id")
    public static String getCategoryLevel3(EventMessage eventMessage) {
        String categoryLevel = calculateThirdLevel(eventMessage);
        return TextUtils.isEmpty(categoryLevel) ? "" : categoryLevel;
    }

    @ITagItemProvider(tagProvider = "category")
    public static String getCategory(EventMessage eventMessage) {
        if (eventMessage.getSearchParametersContainer() != null && eventMessage.getSearchParametersContainer().getCategory() != null) {
            return eventMessage.getSearchParametersContainer().getCategory().getCode();
        } else if (eventMessage.getAd() != null && eventMessage.getAd().category != null) {
            return eventMessage.getAd().category.code;
        } else if (eventMessage.getInsertAdRequest() != null) {
            if (eventMessage.getInsertAdRequest().ad != null) {
                if (eventMessage.getInsertAdRequest().ad.category != null) {
                    return eventMessage.getInsertAdRequest().ad.category.code;
                }
            }
        }
        return "";
    }

    @ITagItemProvider(tagProvider = "product")
    public static String getProduct(EventMessage eventMessage) {
        // Passes the message value through unchanged, null included; the same holds for the
        // payment and bump providers below.
        if (eventMessage.getProduct() == null) {
            return null;
        } else {
            return eventMessage.getProduct();
        }
    }

    @ITagItemProvider(tagProvider = "amount_bump")
    public static String getBumpAmount(EventMessage eventMessage) {
        if (eventMessage.getBumpAmount() == null) {
            return null;
        } else {
            return eventMessage.getBumpAmount();
        }
    }

    @ITagItemProvider(tagProvider = "total_payed")
    public static String getTotalPayed(EventMessage eventMessage) {
        if (eventMessage.getTotalPayed() == null) {
            return null;
        } else {
            return eventMessage.getTotalPayed();
        }
    }

    @ITagItemProvider(tagProvider = "channel")
    public static String getBumpChannel(EventMessage eventMessage) {
        if (eventMessage.getBumpChannel() == null) {
            return null;
        } else {
            return eventMessage.getBumpChannel();
        }
    }

    @ITagItemProvider(tagProvider = "type_payment")
    public static String getTypePayment(EventMessage eventMessage) {
        if (eventMessage.getTypePayment() == null) {
            return null;
        } else {
            return eventMessage.getTypePayment();
        }
    }

    @ITagItemProvider(tagProvider = "filters")
    public static Map getFilters(EventMessage eventMessage) {
        Map map = new HashMap<>();
        if (eventMessage.getSearchParametersContainer() != null) {
            for(String  fillterKey : eventMessage.getSearchParametersContainer().getFilterParameters().keySet()) {
                map.put(fillterKey, eventMessage.getSearchParametersContainer().getFilterParameters().get(fillterKey).toTagString());
            }
        }
        return map;
    }

    @ITagItemProvider(tagProvider = "ad_details")
    public static Map getTagDetails(EventMessage eventMessage) {
        Map map = new HashMap<>();
        if (eventMessage.getAd() != null && eventMessage.getAd().adDetails != null) {
            for(String adKey : eventMessage.getAd().adDetails.keySet()) {
                AdDetailParameter adParam = eventMessage.getAd().adDetails.get(adKey);
                if (adParam.isMultiParameter()) {
                    List<AdParameter> adParams = adParam.getMultiple();
                    StringBuilder csv = new StringBuilder();
                    // The flag puts a comma before every value except the first, so no leading or
                    // trailing comma appears.
                    boolean first = true;
                    for (AdParameter adP : adParams) {
                        if (!first) {
                            csv.append(",");
                        } else {
                            first = false;
                        }

                        csv.append(adP.parameterCode);
                    }
                    map.put(adKey, csv.toString());
                } else {
                    map.put(adKey, adParam.getSingle().parameterCode);
                }
            }
        }
        return map;
    }

    @ITagItemProvider(tagProvider = "user_id")
    public static String getUserId(EventMessage eventMessage) {
        // The raw accountId is tested for emptiness, but the cleaned id from getCleanId is what
        // gets reported.
        if (eventMessage.getAccount() != null && !TextUtils.isEmpty(eventMessage.getAccount().accountId)) {
            return eventMessage.getAccount().getCleanId();
        }
        return null;
    }

    @ITagItemProvider(tagProvider = "email")
    public static String getUserEmail(EventMessage eventMessage) {
        // Empty strings are turned into null as well as missing accounts, so the tag is either a
        // real value or null; name and phone below follow the same rule.
        if (eventMessage.getAccount() != null && !TextUtils.isEmpty(eventMessage.getAccount().email)) {
            return eventMessage.getAccount().email;
        }
        return null;
    }

    @ITagItemProvider(tagProvider = "full_name")
    public static String getUserFullName(EventMessage eventMessage) {
        if (eventMessage.getAccount() != null && !TextUtils.isEmpty(eventMessage.getAccount().name)) {
            return eventMessage.getAccount().name;
        }
        return null;
    }

    @ITagItemProvider(tagProvider = "phone")
    public static String getUserPhone(EventMessage eventMessage) {
        if (eventMessage.getAccount() != null && !TextUtils.isEmpty(eventMessage.getAccount().phone)) {
            return eventMessage.getAccount().phone;
        }
        return null;
    }

    @ITagItemProvider(tagProvider = "user_role_id")
    public static String getUserRole(EventMessage eventMessage) {
        if (eventMessage.getAccount() != null) {
            // Reuses the boolean translation, so professional accounts give "2" and private ones
            // "1".
            return translatePrivateCompany(eventMessage.getAccount().professional.booleanValue());
        }
        return null;
    }

    @ITagItemProvider(tagProvider = "view_type_id")
    public static String getViewType(EventMessage eventMessage) {
        // Grid view is "1"; any other view is "2".
        if (eventMessage.isGridView()) {
            return "1";
        } else {
            return "2";
        }
    }

    @ITagItemProvider(tagProvider = "ads_in_list")
    public static String getAdsInList(EventMessage eventMessage) {
        // The item count is sent as its decimal string.
        return String.valueOf(eventMessage.getItemsNumber());
    }

    @ITagItemProvider(tagProvider = "listingItemsTag")
    public static String getListingItemsTag(EventMessage eventMessage) {
        return String.valueOf(eventMessage.getListingItems());
    }

    @ITagItemProvider(tagProvider = "reason")
    public static String getReportAdReason(EventMessage eventMessage) {
        return String.valueOf(eventMessage.getReportAdReason());
    }

    @ITagItemProvider(tagProvider = "static_page")
    public static String getStaticPage(EventMessage eventMessage) {
        if (eventMessage.getStaticPage() != null) {
            return eventMessage.getStaticPage().id;
        }
        return null;
    }

    @ITagItemProvider(tagProvider = "paid_ad")
    public static String getPaidAd(EventMessage eventMessage) {
        return eventMessage.getPaidAd();
    }

    @ITagItemProvider(tagProvider = "pack_brand")
    public static String getPackBrand(EventMessage eventMessage) {
        return eventMessage.getPackBrand();
    }

    /**
     * Returns the code of the cause registered under key, or null when the error is not an
     * ApiErrorResponse or any link in the model chain is missing.
     */
    public static String getErrorCode(EventMessage eventMessage,String key) {
        if (eventMessage.getError() != null && eventMessage.getError() instanceof ApiErrorResponse) {
            ApiErrorResponse errorResponse = (ApiErrorResponse) eventMessage.getError();
            if (errorResponse.getErrorModel() != null
                    && errorResponse.getErrorModel().error != null
                    && errorResponse.getErrorModel().error.getErrorCause(key) != null) {
                return errorResponse.getErrorModel().error.getErrorCause(key).code;
            }
        }
        return null;
    }

    /**
     * Resolves the top-level ancestor of the event's category. A search container takes precedence
     * and uses the "category_data" tree; ads and insert requests use "insert_category_data". A
     * container without a category returns null without trying the ad, and an unknown code also
     * yields null.
     */
    public static String calculateFirstLevel(EventMessage eventMessage) {
        String categoryLevel = null;

        SearchParametersContainer searchParametersContainer = eventMessage.getSearchParametersContainer();
        if (searchParametersContainer != null) {
            if (eventMessage.getSearchParametersContainer().getCategory() != null) {
                DbCategoryNode categoryFirstNode = M.getDaoManager().getCategoryTree(
                        "category_data").getTopCategoryNode(
                        eventMessage.getSearchParametersContainer().getCategory().getCode()
                );

                categoryLevel = categoryFirstNode != null ? categoryFirstNode.getCode() : null;
            }
        } else if (eventMessage.getAd() != null && eventMessage.getAd().category != null && eventMessage.getAd().category.code != null) {
            DbCategoryNode categoryFirstNode = M.getDaoManager().getCategoryTree(
                    "insert_category_data").getTopCategoryNode(
                    eventMessage.getAd().category.code
            );

            categoryLevel = categoryFirstNode != null ? categoryFirstNode.getCode() : null;
        } else if (eventMessage.getInsertAdRequest() != null) {
            if (eventMessage.getInsertAdRequest().ad != null) {
                if (eventMessage.getInsertAdRequest().ad.category != null) {
                    if(eventMessage.getInsertAdRequest().ad.category.code != null){
                        DbCategoryNode categoryFirstNode = M.getDaoManager().getCategoryTree(
                                "insert_category_data").getTopCategoryNode(
                                eventMessage.getInsertAdRequest().ad.category.code
                        );

                        categoryLevel = categoryFirstNode != null ? categoryFirstNode.getCode() : null;
                    }
                }
            }
        }

        return categoryLevel;
    }

    /**
     * Same source order and trees as calculateFirstLevel, but asks the tree for the second-level
     * node; null when the category has no such node.
     */
    public static String calculateSecondLevel(EventMessage eventMessage) {
        String categoryLevel = null;

        SearchParametersContainer searchParametersContainer = eventMessage.getSearchParametersContainer();
        if (searchParametersContainer != null) {
            if (eventMessage.getSearchParametersContainer().getCategory() != null) {
                DbCategoryNode categorySecondLevel = M.getDaoManager().getCategoryTree(
                        "category_data").getSecondLevelCategoryNode(
                        eventMessage.getSearchParametersContainer().getCategory().getCode()
                );

                categoryLevel = categorySecondLevel != null ? categorySecondLevel.getCode() : null;
            }
        } else if (eventMessage.getAd() != null && eventMessage.getAd().category != null && eventMessage.getAd().category.code != null) {
            DbCategoryNode categorySecondLevel = M.getDaoManager().getCategoryTree(
                    "insert_category_data").getSecondLevelCategoryNode(
                    eventMessage.getAd().category.code
            );

            categoryLevel = categorySecondLevel != null ? categorySecondLevel.getCode() : null;
        } else if (eventMessage.getInsertAdRequest() != null) {
            if (eventMessage.getInsertAdRequest().ad != null) {
                if (eventMessage.getInsertAdRequest().ad.category != null) {
                    if(eventMessage.getInsertAdRequest().ad.category.code != null) {
                        DbCategoryNode categorySecondLevel = M.getDaoManager().getCategoryTree(
                                "insert_category_data").getSecondLevelCategoryNode(
                                eventMessage.getInsertAdRequest().ad.category.code
                        );

                        categoryLevel = categorySecondLevel != null ? categorySecondLevel.getCode() : null;
                    }
                }
            }
        }
        return categoryLevel;
    }

    /**
     * Same structure again for the third-level node, returning null when the chain or the tree
     * lookup yields nothing.
     */
    public static String calculateThirdLevel(EventMessage eventMessage) {
        String categoryLevel = null;

        SearchParametersContainer searchParametersContainer = eventMessage.getSearchParametersContainer();
        if (searchParametersContainer != null) {
            if (eventMessage.getSearchParametersContainer().getCategory() != null) {
                DbCategoryNode categoryThirdLevel = M.getDaoManager().getCategoryTree(
                        "category_data").getThirdLevelCategoryNode(
                        eventMessage.getSearchParametersContainer().getCategory().getCode()
                );

                categoryLevel = categoryThirdLevel != null ? categoryThirdLevel.getCode() : null;
            }
        } else if (eventMessage.getAd() != null && eventMessage.getAd().category != null && eventMessage.getAd().category.code != null ) {
            DbCategoryNode categoryThirdLevel = M.getDaoManager().getCategoryTree(
                    "insert_category_data").getThirdLevelCategoryNode(
                    eventMessage.getAd().category.code
            );

            categoryLevel = categoryThirdLevel != null ? categoryThirdLevel.getCode() : null;
        } else if (eventMessage.getInsertAdRequest() != null) {
            if (eventMessage.getInsertAdRequest().ad != null) {
                if (eventMessage.getInsertAdRequest().ad.category != null) {
                   if( eventMessage.getInsertAdRequest().ad.category.code != null){
                       DbCategoryNode categoryThirdLevel = M.getDaoManager().getCategoryTree(
                               "insert_category_data").getThirdLevelCategoryNode(
                               eventMessage.getInsertAdRequest().ad.category.code
                       );

                       categoryLevel = categoryThirdLevel != null ? categoryThirdLevel.getCode() : null;}
                }
            }
        }
        return categoryLevel;
    }
}
