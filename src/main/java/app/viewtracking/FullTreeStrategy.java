/*
 * Walks the direct children of a ViewGroup and reports the on-screen bounds of views as JSON.
 * visit hands each child to the given ViewVisitor together with this strategy, so the callback can
 * go deeper by calling visit again. Views that aren't ViewGroups have no children and are skipped.
 * Children come either in layout index order or grouped by ascending Z.
 */
package app.viewtracking;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

import viewutil.BoundsJson;

public class FullTreeStrategy implements ViewTreeVisitor {
    /**
     * Reused by every getBounds call to receive the screen position, so one instance shouldn't
     * serve two threads at once.
     */
    private final int[] locationBuffer = new int[2];

    private void visitChildren(ViewGroup viewGroup, JSONObject rootData, ViewTreeVisitor.ViewVisitor viewVisitor) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewVisitor.visit(viewGroup.getChildAt(i), this, rootData);
        }
    }

    private void visitChildrenByZ(ViewGroup viewGroup, JSONObject rootData, ViewTreeVisitor.ViewVisitor viewVisitor) {
        // Children are grouped by their Z, then the groups run from lowest to highest Z, keeping
        // index order within a group; children A (z=0), B (z=2) and C (z=0) are visited A, C, B.
        HashMap childrenByZ = new HashMap();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            ArrayList children = (ArrayList) childrenByZ.get(childAt.getZ());
            if (children == null) {
                children = new ArrayList();
                childrenByZ.put(childAt.getZ(), children);
            }
            children.add(childAt);
        }
        ArrayList zValues = new ArrayList(childrenByZ.keySet());
        Collections.sort(zValues);

        for (Float z : (ArrayList<Float>) zValues) {
            for (View view : (ArrayList<View>) childrenByZ.get(z)) {
                viewVisitor.visit(view, this, rootData);
            }
        }
    }

    @Override
    public JSONObject getBounds(View view) {
        if (view == null) {
            // A null view gives x, y, width and height of 0; otherwise x and y are the view's
            // top-left corner on screen.
            return BoundsJson.build(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(this.locationBuffer);
        int[] location = this.locationBuffer;
        return BoundsJson.build(location[0], location[1], width, height);
    }

    @Override
    public void visit(View view, JSONObject rootData, ViewTreeVisitor.ViewVisitor viewVisitor, boolean orderByZ) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        if (orderByZ) {
            visitChildrenByZ(viewGroup, rootData, viewVisitor);
        } else {
            visitChildren(viewGroup, rootData, viewVisitor);
        }
    }
}
