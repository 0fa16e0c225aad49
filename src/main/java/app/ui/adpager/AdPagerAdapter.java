/*
 * Pages through a growing list of ads, creating a MyAdDetailFragment for each position from that
 * ad and the shared category string. The state adapter creates and saves the fragments.
 * instantiateItem and destroyItem keep a position-to-fragment map of the pages currently attached.
 * Ads can only be appended, and callers must notify the adapter after adding them.
 */
package app.ui.adpager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.profile.myads.MyAdDetailFragment;

import java.util.ArrayList;

public class AdPagerAdapter extends FragmentStatePagerAdapter
{

    private final SparseArray fragments = new SparseArray();
    private final ArrayList ads = new ArrayList();
    private final String category;

    public AdPagerAdapter(FragmentManager fragmentmanager, String s)
    {
        // Behaviour value 1 lets only the currently shown page reach the resumed state.
        super(fragmentmanager, 1);
        category = s;
    }

    private Fragment getFragment(int i)
    {
        // Returns null for any position that is not currently attached.
        return (Fragment)fragments.get(i);
    }

    @Override
    public Fragment getItem(int i)
    {
        return com.renvarix.encuentra24.profile.myads.MyAdDetailFragment.newInstance((Ad)ads.get(i), category);
    }

    @Override
    public int getCount()
    {
        return ads.size();
    }

    // POSITION_NONE: every page is recreated when the data set changes
    @Override
    public int getItemPosition(Object object)
    {
        return POSITION_NONE;
    }

    public Ad getAd(int i)
    {        
        // An out-of-range position returns null instead of throwing.
        if(i >= 0 && i < ads.size())
            return (Ad)ads.get(i);
        else
            return null;
    }

    public void addAd(Ad ad)
    {
        ads.add(ad);
    }

    public void prepareItem(int i)
    {
        MyAdDetailFragment myaddetailfragment = (MyAdDetailFragment)getFragment(i);
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int i)
    {
        Fragment fragment = (Fragment)super.instantiateItem(viewgroup, i);
        // The fragment is recorded after super runs, so the map holds whichever instance the
        // superclass restored or created.
        fragments.put(i, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        super.destroyItem(container, position, object);
        // Dropping the entry keeps the map from holding fragments that have left the pager.
        fragments.remove(position);
    }
}
