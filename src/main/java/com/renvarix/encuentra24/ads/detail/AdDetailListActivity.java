package com.renvarix.encuentra24.ads.detail;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import app.addetail.AdPagerAdapter;

import cl.evveria.R;

import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.SearchFilter;

import java.util.ArrayList;

/**
 * The ad detail screen: the ad of the "AD" extra in a pager of AdDetailFragments. Swiping
 * selects the page, which starts and stops each page's media.
 */
public class AdDetailListActivity extends InjectableActivity {

    private AdPagerAdapter adapter;
    private ViewPager pager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ad_detail_list);
        pager = findViewById(R.id.ad_detail_pager);
        adapter = new AdPagerAdapter(getSupportFragmentManager());
        Ad ad = getIntent().getParcelableExtra("AD");
        adapter.setSingleAd(true);
        if (ad != null) {
            adapter.setCategoryId(ad.getCategorySlug());
            adapter.addAd(ad);
        }
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.selectPosition(position);
            }
        });
    }

    public AdPagerAdapter getAdapter() {
        return adapter;
    }

    /**
     * A root filter has no parent slug.
     */
    public static boolean isRootFilter(SearchFilter filter) {
        return filter.getParentSlug() == null || filter.getParentSlug().isEmpty();
    }

    public static boolean isChildOfSlug(String slug, SearchFilter filter) {
        return slug != null && slug.equals(filter.getParentSlug());
    }

    public static SearchFilter findFilterBySlug(ArrayList items, String slug) {
        for (Object item : items) {
            if (((SearchFilter) item).getSlug() != null && ((SearchFilter) item).getSlug().equals(slug)) {
                return (SearchFilter) item;
            }
        }
        return null;
    }

    public static void disableClickOnFrame(FrameLayout frame) {
        frame.setClickable(false);
    }

    public static void disableClickOnLayout(FrameLayout layout) {
        layout.setClickable(false);
    }

    public static void disableClickOnTile(FrameLayout tile) {
        tile.setClickable(false);
    }
}
