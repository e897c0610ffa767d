package com.braderix.mergelib.wheelview.listener;

/**
 * Told the index of the entry that stops in the middle of the wheel.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
