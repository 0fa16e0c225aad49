/*
 * Carries one page of the user's ads as filled in by UserAdsParser. Alongside the ads it holds
 * named totals, the current and total page numbers, the filter echoed by the server and an
 * optional biurl.
 */
package app.api.userads;

import com.renvarix.encuentra24.model.Ad;

import java.util.ArrayList;
import java.util.HashMap;

import api.ApiResponse;

public class UserAdsResponse extends ApiResponse
{

    private final ArrayList ads = new ArrayList();
    private final HashMap totals = new HashMap();
    private int currentPage;
    private String biUrl;
    private String filter;
    private int totalPages;

    public UserAdsResponse()
    {
    }

    public void addAd(Ad ad)
    {
        ads.add(ad);
    }

    public ArrayList getAds()
    {
        return ads;
    }

    public String getBiUrl()
    {
        return biUrl;
    }

    public int getCurrentPage()
    {
        return currentPage;
    }

    public String getFilter()
    {
        return filter;
    }

    public int getTotal(String s)
    {
        // Any key that was never stored reads as 0, including keys whose count was zero or
        // negative.
        if(totals.containsKey(s))
            return ((Integer)totals.get(s)).intValue();
        else
            return 0;
    }

    public int getTotalPages()
    {
        return totalPages;
    }

    public void putTotal(String s, int i)
    {
        // Counts of zero or below are discarded, so getTotal cannot tell a zero count from a key
        // the server never sent.
        if(i > 0)
            totals.put(s, Integer.valueOf(i));
    }

    public void setBiUrl(String s)
    {
        biUrl = s;
    }

    public void setCurrentPage(int i)
    {
        currentPage = i;
    }

    public void setFilter(String s)
    {
        filter = s;
    }

    public void setTotalPages(int i)
    {
        totalPages = i;
    }
}
