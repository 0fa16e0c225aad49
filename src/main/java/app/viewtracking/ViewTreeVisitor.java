/*
 * Strategy for walking views: visit feeds views to a ViewVisitor, and getBounds reports a view's
 * bounds as JSON.
 */
package app.viewtracking;

import android.view.View;

import org.json.JSONObject;

public interface ViewTreeVisitor {

    interface ViewVisitor {
        /**
         * Receives a view along with the strategy to continue the walk with.
         */
        void visit(View view, ViewTreeVisitor visitor, JSONObject rootData);
    }

    void visit(View view, JSONObject rootData, ViewVisitor viewVisitor, boolean orderByZ);

    JSONObject getBounds(View view);
}
