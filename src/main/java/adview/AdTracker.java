package adview;

import android.util.SparseArray;

import com.renvarix.encuentra24.model.Ad;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads of the list on screen, kept for the detail screen that pages through them, with the
 * list's paging state (current page, total pages) and the last interstitial banner id.
 */
public class AdTracker {

    private static AdTracker instance;

    private final List<Ad> ads = new ArrayList<>();
    private final SparseArray<List<Ad>> nestedAds = new SparseArray<>();
    private final List<Ad> additionalAds = new ArrayList<>();
    private int page = 1;
    private int totalPages = Integer.MAX_VALUE;
    private String bannerInterstitial;

    protected AdTracker() {
    }

    public static synchronized AdTracker getInstance() {
        if (instance == null) {
            instance = new AdTracker();
        }
        return instance;
    }

    /**
     * Empties the ads, the nested groups and the additional ads; the paging state stays.
     */
    public void clear() {
        ads.clear();
        nestedAds.clear();
        additionalAds.clear();
    }

    public void add(Ad ad) {
        ads.add(ad);
    }

    /**
     * A position past the end appends the ads.
     */
    public void addAll(int position, List<Ad> list) {
        ads.addAll(Math.min(position, ads.size()), list);
    }

    public int size() {
        return ads.size();
    }

    /**
     * The tracker's own list, not a copy.
     */
    public List<Ad> getAds() {
        return ads;
    }

    public SparseArray<List<Ad>> getNestedAds() {
        return nestedAds;
    }

    public List<Ad> getAdditionalAds() {
        return additionalAds;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void nextPage() {
        page++;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public String getBannerInterstitial() {
        return bannerInterstitial;
    }

    public void setBannerInterstitial(String bannerInterstitial) {
        this.bannerInterstitial = bannerInterstitial;
    }
}
