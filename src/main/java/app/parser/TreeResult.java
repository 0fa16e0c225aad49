/*
 * Response holding the root Node of a parsed drop-down tree, as set by TreeDropDownParser.
 */
package app.parser;

import com.renvarix.encuentra24.model.Node;

import api.ApiResponse;

public class TreeResult extends ApiResponse {

    private Node node;

    public Node getNode() {
        return node;
    }

    public void setNode(Node node) {
        this.node = node;
    }
}
