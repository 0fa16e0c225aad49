/*
 * Translates known campaign names into fixed campaign codes and returns any other name unchanged.
 */
package com.oblera.scm.nextgenapp.tracking;

import java.util.HashMap;
import java.util.Map;

public class CampaignMapper {

    Map<String, String> campaignMap;

    public CampaignMapper() {
        campaignMap = new HashMap<>();

        // Lookups are case-sensitive, so each accepted spelling needs its own entry; "SYMPHONY"
        // would pass through as is.
        campaignMap.put("symphony", "CS1-1");
        campaignMap.put("Symphony", "CS1-1");
        campaignMap.put("funstore", "CS1-2");
        campaignMap.put("Symphony_FunStore", "CS1-2");
    }

    public String map(String original) {
        // A null name is never a key, so null comes back unchanged.
        if (!campaignMap.containsKey(original)){
            return original;
        }
        return campaignMap.get(original);

    }
}
