package com.oblera.scm.nextgenapp;

/**
 * A list kept by its owner (a database, a file), with the list operations its users call.
 */
public interface SimpleList<T> {

    boolean add(T element);

    void clear();

    boolean contains(T element);

    T get(int index);

    int indexOf(T element);

    boolean isEmpty();

    T remove(int index);

    boolean update(T element);

    boolean remove(T element);

    int size();
}
