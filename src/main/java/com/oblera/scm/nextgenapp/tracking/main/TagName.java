/*
 * Collects the string keys used to tag tracking data. They cover ad identity and content, category
 * and region levels, search terms and filters, user and contact fields, payment and bump figures,
 * and page context. A constant's value usually equals its own name, but not always, so check the
 * value rather than assume it.
 */
package com.oblera.scm.nextgenapp.tracking.main;

public class TagName {
    /**
     * Ad identity keys: id, source id, type id, title and details.
     */
    public static final String ad_id = "ad_id";
    public static final String ad_source_id = "ad_source_id";
    public static final String ad_type_id = "ad_type_id";
    public static final String ad_title = "ad_title";
    public static final String ad_details = "ad_details";
    /**
     * Category levels 1 and 2 also have xiti-prefixed keys, alongside xiti_s2 and xiti_site_id.
     */
    public static final String xiti_category_level_1 = "xiti_category_level_1";
    public static final String xiti_category_level_2 = "xiti_category_level_2";
    public static final String xiti_s2 = "xiti_s2";
    public static final String xiti_site_id = "xiti_site_id";
    public static final String error = "error";
    public static final String parameter_error_name = "parameter_error_name";
    public static final String unknown = "unknown";
    public static final String static_page = "static_page";
    public static final String product = "product";
    public static final String view_type_id = "view_type_id";
    /**
     * The value listingItemsTag does not match the constant's name.
     */
    public static final String items = "listingItemsTag";
    public static final String page_number = "page_number";
    public static final String conversation_id = "conversation_id";
    public static final String user_id = "user_id";
    public static final String ads_in_list = "ads_in_list";
    public static final String page_type_id = "page_type_id";
    public static final String next_ad = "next_ad";
    public static final String previous_ad = "previous_ad";
    public static final String region_level3_id = "region_level3_id";
    public static final String region_level2_id = "region_level2_id";
    public static final String region_level1_id = "region_level1_id";
    /**
     * Category and region levels run from 1 to 3, with one key per level.
     */
    public static final String category_level3_id = "category_level3_id";
    public static final String category_level2_id = "category_level2_id";
    public static final String category_level1_id = "category_level1_id";
    public static final String paid_ad = "paid_ad";
    public static final String post_code = "post_code";
    public static final String get_region = "get_region";
    public static final String region = "region";
    public static final String category = "category";
    public static final String zero_result_search = "zero_result_search";
    public static final String search_terms = "search_terms";
    public static final String event_name = "event_name";
    public static final String phone = "phone";
    public static final String email = "email";
    public static final String full_name = "full_name";
    public static final String type_payment = "type_payment";
    /**
     * The three bump constants map to amount_bump, channel and total_payed, not to their field
     * names.
     */
    public static final String bump_amount = "amount_bump";
    public static final String bump_channel = "channel";
    public static final String bump_total_payed = "total_payed";
    public static final String usp = "usp";
    public static final String language = "language";
    public static final String environment = "environment";
    public static final String top_category = "top_category";
    public static final String user_role_description = "user_role_description";
    public static final String user_role_id = "user_role_id";
    public static final String filters = "filters";
    public static final String delete_reason = "delete_reason";
    /**
     * Stored under the plain key reason.
     */
    public static final String report_ad_reason = "reason";
    public static final String pack_brand = "pack_brand";
    public static final String list_id = "list_id";
}
