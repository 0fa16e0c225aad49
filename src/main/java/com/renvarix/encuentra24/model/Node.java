/*
 * Builds category trees in which each node holds one CategoryItem, a link to its parent and an
 * ordered list of children, and can serve as an expandable-list Parent. A node whose parent is
 * null is the root; its data is skipped by slug search and it adds nothing to paths. Parent links
 * are set only through the constructor, and addChild only appends, so callers create a child with
 * its parent and then add it to that parent. Path and image resource are computed on first request
 * and cached, so later tree changes don't update them. Equality and hashing use the held data.
 */
package com.renvarix.encuentra24.model;

import app.ads.adapters.CategoryItem;
import com.bignerdranch.expandablerecyclerview.model.Parent;
import util2.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Node of a tree; each node holds one item and links to its parent and children.
 */

public class Node<T extends CategoryItem> implements Serializable, Parent {
    private T data;
    /**
     * isRoot tests for a null parent, so the no-arg and one-arg constructors both make roots.
     */
    private Node<T> parent = null;
    private final List<Node<T>> children = new ArrayList<Node<T>>();
    /**
     * -1 means not yet resolved; getImageResource overwrites it with the first result.
     */
    private int resourceImage = -1;
    private Node<T> selectedChildNode = null;
    private String path;

    public Node() {

    }

    private Node(T data) {
        this.data = data;
    }

    public Node(T data, Node<T> parent) {
        this.data = data;
        this.parent = parent;
    }

    /**
     * Does not set the child's parent; the child must already point here through its constructor,
     * or getPath and getImageResource treat it as a root.
     */
    public void addChild(Node<T> child) {
        children.add(child);
    }

    /**
     * Depth-first search in child order that returns the first node whose data has the given slug,
     * or null; the root itself is never matched, but its children are searched.
     */
    public static <T extends CategoryItem> Node<T> findChildWithSlug(Node<T> current, String slug){
        if (!current.isRoot() && slug.equals(current.getData().getSlug())){
            return current;
        }else {
            Node<T> childFound = null;
            for (Node<T> child: current.getChildren()){
                Node<T> nodeFound = findChildWithSlug(child, slug);
                if (nodeFound != null){
                    childFound = nodeFound;
                    break;
                }
            }
            return childFound;
        }
    }

    public int countChildren() {
        return children.size();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if ((obj instanceof Node) == false) {
            return false;
        }
        Node<T> other = (Node<T>) obj;
        // A node with null data equals nothing, not even itself.
        if (data != null && data.equals(other.data) == true) {
            return true;
        } else {
            return false;
        }
    }

    public Node<T> getChildAt(int index) {
        return children.get(index);
    }

    @Override
    public List<Node<T>> getChildList() {
        return children;
    }

    public List<Node<T>> getChildren() {
        return children;
    }

    /**
     * E.g. children named "Cars " and "Bikes" give "Cars, Bikes": names are trimmed, the trailing
     * ", " is cut after the loop, and no children give "".
     */
    public String getChildsNames() {
        StringBuilder strChildName = new StringBuilder();
        if (children.size() > 0) {
            for (Node<T> child : children) {
                strChildName.append(child.getData().getName().trim()).append(", ");
            }
            return strChildName.substring(0, strChildName.lastIndexOf(", "));
        } else {
            return strChildName.toString();
        }
    }

    public T getData() {
        return data;
    }

    /**
     * Nodes below the first level take the image of their top-level ancestor; e.g. root > Vehicles
     * > Cars: Cars asks Vehicles, whose parent is the root, so Vehicles' own data image is cached
     * on both nodes.
     */
    public int getImageResource() {
        if (resourceImage == -1) {
            if (getParent() != null && !getParent().isRoot()) {
                return resourceImage = getParent().getImageResource();
            } else {
                return resourceImage = data.getImageResource();
            }
        } else {
            return resourceImage;
        }
    }

    public Node<T> getParent() {
        return parent;
    }

    /**
     * Joins ancestor names with " > ", skipping the root, each passed through
     * StringUtils.normalize and trimmed; e.g. top-level name A with child B gives "A > B", and a
     * top-level node's path is just its name.
     */
    public String getPath(){
        if (path == null) {
            if (isRoot()) {
                path = "";
            } else {
                StringBuilder path = new StringBuilder();
                path.append(getParent().getPath());
                if (path.length() > 0) {
                    path.append(" > ");
                }
                path.append(StringUtils.normalize(getData().getName()).trim());
                this.path = path.toString();
            }
        }
        return path;
    }

    public Node<T> getSelectedChildNode() {
        return selectedChildNode;
    }

    @Override
    public int hashCode() {
        return 37 + data.hashCode();
    }

    /**
     * Compares path text: true when the other's path is empty or a whole-segment prefix of this path
     * and is not equal to it. A null node gives false.
     */
    public boolean isDescendantOf(Node node){
        if (node == null){
            return false;
        }
        if (getPath() != null) {
            if (getPath().equals(node.getPath())){
                return false;
            }else {
                String otherPath = node.getPath();
                // The trailing " > " stops partial-name matches: "A > B" descends from "A" but "AB
                // > C" does not, and every non-root path descends from the root's empty path.
                return otherPath.isEmpty() || getPath().startsWith(otherPath + " > ");
            }
        }else {
            return false;
        }
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }

    public boolean isRoot() {
        return parent == null;
    }

    /**
     * The node is stored as given, with no check that it is one of the children.
     */
    public void setSelectedChildNode(Node<T> node) {
        selectedChildNode = node;
    }

}
