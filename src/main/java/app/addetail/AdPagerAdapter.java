package app.addetail;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renvarix.encuentra24.ads.detail.AdDetailFragment;
import com.renvarix.encuentra24.model.Ad;

import java.util.ArrayList;
import java.util.List;

import java9.util.Optional;

/**
 * Pages follow the ads list. fragments holds only the currently instantiated pages, keyed by
 * position.
 */
public class AdPagerAdapter extends FragmentStatePagerAdapter {
    private String categoryId;
    /**
     * -1 finds no fragment, so the first selectPosition deselects nothing.
     */
    private int currentPosition = -1;
    private int highlightPosition;
    private int highlightState;
    private final ArrayList<Ad> ads = new ArrayList<>();
    private final SparseArray<AdDetailFragment> fragments = new SparseArray<>();
    private boolean singleAd;

    public AdPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        return AdDetailFragment.newInstance(ads.get(i), singleAd, categoryId, i == highlightPosition ? highlightState : 0, i);
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        super.destroyItem(viewGroup, i, obj);
        fragments.remove(i);
    }

    public void addAd(Ad ad) {
        ads.add(ad);
    }

    public void addAllAds(List<Ad> replacementAds, List<Ad> relatedAds) {
        if (replacementAds != null) {
            ads.addAll(replacementAds);
        }

        // Skip related ads that are already listed or are not plain ads.
        for (Ad relatedAd : relatedAds) {
            if (!ads.contains(relatedAd) && relatedAd.getType() == Ad.TYPE_AD)
                ads.add(relatedAd);
        }
        notifyDataSetChanged();
    }

    public Ad getAd(int i) {
        if (i < 0 || i >= ads.size()) {
            return null;
        }
        return ads.get(i);
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public int getItemPosition(Object obj) {
        // POSITION_NONE makes every page be rebuilt on notifyDataSetChanged, because inserts and
        // removals shift positions.
        return -2;
    }

    public ArrayList<Ad> getAds() {
        // This is the live list. Changes made through it skip notifyDataSetChanged.
        return ads;
    }

    public AdDetailFragment getFragmentAt(int i) {
        return fragments.get(i);
    }

    @Override
    public Parcelable saveState() {
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states", null); // Never maintain any states from the base class, just null it out
        }
        return bundle;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        AdDetailFragment fragment = (AdDetailFragment) super.instantiateItem(viewGroup, i);
        fragments.put(i, fragment);
        return fragment;
    }

    public void insertAdBefore(Ad ad, Ad ad2) {
        // If ad2 is not listed, the ad is appended.
        int indexOf = ads.indexOf(ad2);
        if (indexOf != -1) {
            ads.add(indexOf, ad);
        } else {
            ads.add(ad);
        }
        notifyDataSetChanged();
    }

    public void resumeAt(int i) {
        // Throws NullPointerException if no page is instantiated at i.
        getFragmentAt(i).resume();
    }

    public void selectPosition(int i) {
        // The old page is deselected before the new one is selected. Reselecting the current
        // position deselects and then reselects the same page.
        Optional.ofNullable(getFragmentAt(currentPosition)).ifPresent(new PageDeselectedConsumer());
        Optional.ofNullable(getFragmentAt(i)).ifPresent(new PageSelectedConsumer());

        currentPosition = i;
    }

    public void setCurrentSelected(boolean z) {
        Optional.ofNullable(getFragmentAt(currentPosition)).ifPresent(z ? new PageSelectedConsumer() : new PageDeselectedConsumer());
    }

    public void replaceAds(List<Ad> list, final SparseArray<List<Ad>> sparseArray) {
        ads.clear();
        ads.addAll(list);
        // Keys run in ascending order and each insert shifts later ads. [A,B,C] with {1:[X],
        // 2:[Y]} becomes [A,X,Y,B,C]. A key past the end throws.
        for (int i = 0; i < sparseArray.size(); i++) {
            int keyAt = sparseArray.keyAt(i);
            ads.addAll(keyAt, sparseArray.get(keyAt));
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the ad that moved into the removed slot. Returns null if the ad was last or not
     * found.
     */
    public Ad removeAd(Ad ad) {
        int indexOf = ads.indexOf(ad);
        if (indexOf != -1) {
            ads.remove(indexOf);
            notifyDataSetChanged();
        }
        if (indexOf != -1 && indexOf < ads.size()) {
            return ads.get(indexOf);
        }
        return null;
    }

    public void setSingleAd(boolean z) {
        singleAd = z;
    }

    /**
     * The state comes first and the position second.
     */
    public void setHighlight(int i, int i2) {
        highlightState = i;
        highlightPosition = i2;
    }

    public void setCategoryId(String str) {
        categoryId = str;
    }
}
