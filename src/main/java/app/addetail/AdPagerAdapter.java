/*
 * Supplies ad detail pages to a pager from one ordered list of ads. Each position gets a fresh
 * AdDetailFragment built with the shared singleAd flag and category id, and one chosen position
 * also gets a highlight state. Instantiated fragments are tracked by position, so a selection
 * change can tell the previous page it was deselected before telling the new one it was selected.
 * List changes call notifyDataSetChanged. Because getItemPosition answers POSITION_NONE and saved
 * page states are dropped, each such change rebuilds all pages instead of reusing old ones.
 */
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

public class AdPagerAdapter extends FragmentStatePagerAdapter {
    private String categoryId;
    /**
     * This stays -1 until the first selectPosition call, so the first selection has no page to
     * deselect.
     */
    private int currentPosition = -1;
    private int highlightPosition;
    private int highlightState;
    private final ArrayList<Ad> ads = new ArrayList<>();
    /**
     * Holds live fragments keyed by pager position; instantiateItem fills it and destroyItem
     * clears it, so positions not currently instantiated map to null.
     */
    private final SparseArray<AdDetailFragment> fragments = new SparseArray<>();
    private boolean singleAd;

    public AdPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Only the page at highlightPosition receives highlightState; every other page gets 0.
        return AdDetailFragment.newInstance(ads.get(position), singleAd, categoryId, position == highlightPosition ? highlightState : 0, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragments.remove(position);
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

    public Ad getAd(int position) {
        if (position < 0 || position >= ads.size()) {
            return null;
        }
        return ads.get(position);
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager that no existing page keeps its place, so notifyDataSetChanged destroys
        // and recreates every page.
        return POSITION_NONE;
    }

    public ArrayList<Ad> getAds() {
        // Returns the backing list itself, so changes made through it do not call
        // notifyDataSetChanged.
        return ads;
    }

    public AdDetailFragment getFragmentAt(int position) {
        return fragments.get(position);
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
    public Object instantiateItem(ViewGroup container, int position) {
        AdDetailFragment fragment = (AdDetailFragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    public void insertAdBefore(Ad ad, Ad nextAd) {
        // If nextAd is not listed, the ad is appended.
        int indexOf = ads.indexOf(nextAd);
        if (indexOf != -1) {
            ads.add(indexOf, ad);
        } else {
            ads.add(ad);
        }
        notifyDataSetChanged();
    }

    public void resumeAt(int position) {
        // Throws NullPointerException if no page is instantiated at position.
        getFragmentAt(position).resume();
    }

    public void selectPosition(int position) {
        // The old page is deselected before the new one is selected, and a missing fragment at
        // either position is skipped.
        Optional.ofNullable(getFragmentAt(currentPosition)).ifPresent(new PageDeselectedConsumer());
        Optional.ofNullable(getFragmentAt(position)).ifPresent(new PageSelectedConsumer());

        currentPosition = position;
    }

    public void setCurrentSelected(boolean selected) {
        Optional.ofNullable(getFragmentAt(currentPosition)).ifPresent(selected ? new PageSelectedConsumer() : new PageDeselectedConsumer());
    }

    public void replaceAds(List<Ad> list, final SparseArray<List<Ad>> sparseArray) {
        ads.clear();
        ads.addAll(list);
        // Groups are inserted in ascending key order, so each key is an index into the list as
        // already grown by earlier groups; for example, [A, B] with {1: [X]} gives [A, X, B]. A
        // key larger than the current size makes addAll throw IndexOutOfBoundsException.
        for (int i = 0; i < sparseArray.size(); i++) {
            int keyAt = sparseArray.keyAt(i);
            ads.addAll(keyAt, sparseArray.get(keyAt));
        }
        notifyDataSetChanged();
    }

    public Ad removeAd(Ad ad) {
        int indexOf = ads.indexOf(ad);
        if (indexOf != -1) {
            ads.remove(indexOf);
            notifyDataSetChanged();
        }
        // Returns the ad that moved into the removed slot, or null when the removed ad was last or
        // was not found.
        if (indexOf != -1 && indexOf < ads.size()) {
            return ads.get(indexOf);
        }
        return null;
    }

    public void setSingleAd(boolean singleAd) {
        this.singleAd = singleAd;
    }

    public void setHighlight(int state, int position) {
        highlightState = state;
        highlightPosition = position;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
