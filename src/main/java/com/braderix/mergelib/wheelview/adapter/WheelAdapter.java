package com.braderix.mergelib.wheelview.adapter;

/**
 * The entries of a WheelView.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
