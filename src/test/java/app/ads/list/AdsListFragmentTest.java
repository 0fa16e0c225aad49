package app.ads.list;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.ProgramRRunner;
import com.renvarix.encuentra24.ProgramRStart;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.model.Category;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * R4: the hub's list shows the country's ads; the search tab lists the stored categories, and
 * picking one lists that category's ads alone.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class AdsListFragmentTest {

    @Test
    public void pickingACategoryListsItsAds() throws Exception {
        Encuentra24MainActivity hub = ProgramRStart.hub();
        assertTrue(texts(hub.findViewById(R.id.main_container)).contains("Flat with a sea view"));
        Map<String, Object> categories = new HashMap<>();
        categories.put("0", Arrays.asList(
                new Category("autos-usados", new JSONObject("{\"parent\":\"0\",\"isleaf\":true,\"name\":\"Used cars\",\"sort\":1}")),
                new Category("deportes-bicicletas", new JSONObject("{\"parent\":\"0\",\"isleaf\":true,\"name\":\"Bicycles\",\"sort\":2}"))));
        Encuentra24Application.getInstanceOrNull().saveCategories(categories);

        ((BottomNavigationView) hub.findViewById(R.id.main_bottom_navigation)).setSelectedItemId(R.id.main_tab_search);
        ProgramRStart.settle();
        RecyclerView list = hub.findViewById(R.id.recycler_category);
        View usedCars = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Used cars")) usedCars = list.getChildAt(i);
        }
        assertTrue(texts(list), usedCars != null && texts(list).contains("Bicycles"));

        usedCars.performClick();
        ProgramRStart.settle();

        String shown = texts(hub.findViewById(R.id.main_container));
        assertTrue(shown, shown.contains("Toyota Corolla"));
        assertFalse(shown, shown.contains("Flat with a sea view"));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        ProgramRStart.texts(view, out);
        return out.toString();
    }
}
