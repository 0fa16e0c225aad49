/*
 * Immutable list row pairing a data value, such as an id, with a display label and an optional
 * image URL.
 */
package com.oblera.scm.nextgenapp.adapters;

public class ListItem<Model> {
    private Model data;
    private String label;
    /**
     * Stays null when the two-argument constructor is used.
     */
    private String imageUrl;

    public ListItem(Model data, String label) {
        this.data = data;
        this.label = label;
    }

    public ListItem(Model data, String label, String imageUrl) {
        this(data, label);
        this.imageUrl = imageUrl;
    }

    public Model getData() {
        return data;
    }

    public String getLabel() {
        return label;
    }

    public String getImageUrl() { return imageUrl; }
}
