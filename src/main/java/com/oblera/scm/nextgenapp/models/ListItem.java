package com.oblera.scm.nextgenapp.models;

/**
 * One entry of a remote list: the model and its position in the list.
 */
public class ListItem<T> {
    private T model;
    private int index;

    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
