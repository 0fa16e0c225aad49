package adview;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging state of the public profile's ad list: the page last asked for, the total the server
 * reported, the ads received so far and the interstitial banner of the last page. One instance
 * for the process; a list reset sets the page back to 1.
 */
public class AdTrackerTablet {
    private static final AdTrackerTablet INSTANCE = new AdTrackerTablet();

    private final List records = new ArrayList();
    private int currentPage = 1;
    private int totalPages;
    private String bannerInterstitial;

    public static AdTrackerTablet getInstance() {
        return INSTANCE;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Page 1 starts a new list, so the ads kept from earlier pages are dropped. */
    public void setCurrentPage(int currentPage) {
        if (currentPage == 1) {
            records.clear();
        }
        this.currentPage = currentPage;
    }

    public void nextPage() {
        currentPage++;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    @SuppressWarnings("unchecked")
    public void addRecords(List ads) {
        records.addAll(ads);
    }

    public void setBannerInterstitial(String bannerInterstitial) {
        this.bannerInterstitial = bannerInterstitial;
    }
}
