/*
 * ViewPager adapter that shows one full-page image per tutorial page, where each page entry is an
 * image string loaded with Glide. instantiateItem inflates and fills a page view, adds it to the
 * pager and returns that view as the page key. That is why isViewFromObject compares by identity
 * and destroyItem removes the key object itself.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cl.evveria.R;

import app.glide.GlideApp;

import com.renvarix.encuentra24.Encuentra24Application;

import java.util.ArrayList;
import java.util.List;

public class TutorialPagerAdapter extends PagerAdapter {

    private final LayoutInflater inflater;

    private final List pages;

    public TutorialPagerAdapter(Context context, TutorialListener listener) {
        this.pages = new ArrayList();
        // Without a context, the application context is used to obtain the inflater.
        if (context == null) {
            context = Encuentra24Application.getInstance().getApplicationContext();
        }
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setPages(List pages) {
        // The pages are copied into the adapter's own list. No change is notified here, so the
        // caller must call notifyDataSetChanged after updating.
        this.pages.clear();
        this.pages.addAll(pages);
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        // The key is the inflated item view, so this cast only holds while the item_tutorial root
        // is a FrameLayout.
        parent.removeView((FrameLayout) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup parent, int position) {
        View view = this.inflater.inflate(R.layout.item_tutorial, parent, false);
        ImageView image = view.findViewById(R.id.img_fragment_image_image);
        // Each entry is cast to String, so the list passed to setPages must hold only strings.
        GlideApp.with(parent.getContext()).load((String) pages.get(position)).into(image);
        parent.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface TutorialListener {
    }
}
