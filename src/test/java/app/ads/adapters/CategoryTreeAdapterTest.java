/*
 * Drives CategoryTreeAdapter in a laid-out RecyclerView under Robolectric over a small two-level
 * tree. Each step clicks a row, settles the list, then checks item counts, row titles and the node
 * handed to the listener.
 */
package app.ads.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvarix.encuentra24.model.Category;
import com.renvarix.encuentra24.model.Node;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The publish flow's category tree: a parent row opens its subcategories below it, an
 * intermediate subcategory becomes a row of its own with its subcategories, and a leaf is handed
 * to the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CategoryTreeAdapterTest {

    /**
     * Builds a Category whose name is its slug and links the node both ways: the parent is given
     * to the constructor and the child is added to the parent's children.
     */
    private static Node node(Node parent, String slug, boolean leaf) throws Exception {
        Node node = new Node(new Category(slug, new JSONObject().put("name", slug).put("isleaf", leaf)), parent);
        parent.addChild(node);
        return node;
    }

    private static String title(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Parent rows and child rows use different holder types, each with its own titleView.
        return String.valueOf(holder instanceof CategoryParentHolder
                ? ((CategoryParentHolder) holder).titleView.getText()
                : ((CategoryChildViewHolder) holder).titleView.getText());
    }

    /**
     * Idles the main looper for 500 ms so posted updates run. It then measures and lays out at a
     * fixed 480 by 2000, so every row of this small tree has a view holder;
     * findViewHolderForAdapterPosition returns null for rows not laid out.
     */
    private static void settle(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    @Test
    public void parentOpensItsSubcategoriesAndALeafIsSelected() throws Exception {
        Node root = new Node();
        Node cars = node(root, "cars", false);
        Node sedans = node(cars, "sedans", false);
        Node small = node(sedans, "small-sedans", true);
        // trucks and houses are leaves, giving sibling rows whose positions show how later clicks
        // reshape the list.
        node(cars, "trucks", true);
        node(root, "houses", true);
        List<Node> selected = new ArrayList<>();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets a copy of the root's children, so changes it makes to its list cannot
        // alter the tree.
        CategoryTreeAdapter adapter = new CategoryTreeAdapter(activity, new ArrayList<>(root.getChildren()),
                new CategoryTreeAdapter.CategoryListener() {
                    // Position callbacks are ignored; only leaf selection is recorded.
                    @Override
                    public void onPositionSettled(int position) {
                    }

                    @Override
                    public void onLeafSelected(Node child) {
                        selected.add(child);
                    }
                });
        list.setAdapter(adapter);
        activity.setContentView(list);
        settle(list);
        assertEquals(3, adapter.getItemCount()); // header, cars, houses

        // Clicking cars, at position 1 after the header, inserts its two subcategories below it: 3
        // + 2 = 5 rows.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle(list);
        assertEquals(5, adapter.getItemCount());
        assertEquals("sedans", title(list, 2));
        assertEquals("trucks", title(list, 3));

        // Clicking sedans, which is not a leaf, opens it as a row with small-sedans below. The
        // asserted rows then read cars, sedans, small-sedans, houses, so trucks is no longer among
        // them.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle(list);
        assertEquals("cars", title(list, 1));
        assertEquals("sedans", title(list, 2));
        assertEquals("small-sedans", title(list, 3));
        assertEquals("houses", title(list, 4));

        // The assertions follow this click with no settle, so the listener is expected to run
        // within the click itself, exactly once, with the same small-sedans node.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(1, selected.size());
        assertEquals(small, selected.get(0));
    }
}
