package com.dorbevo.common.widget.contact;

import java.util.Comparator;

/**
 * Orders entries by their index text, ignoring case; entries without one go last.
 */
public class ContactItemComparator implements Comparator<ContactItemInterface> {

    @Override
    public int compare(ContactItemInterface lhs, ContactItemInterface rhs) {
        String left = lhs.getItemForIndex();
        String right = rhs.getItemForIndex();
        if (left == null || right == null) {
            return left == null ? (right == null ? 0 : 1) : -1;
        }
        return left.compareToIgnoreCase(right);
    }
}
