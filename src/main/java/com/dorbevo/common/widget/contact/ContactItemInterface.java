package com.dorbevo.common.widget.contact;

/**
 * An entry of CountryListView: getItemForIndex gives the text its index letter is taken from.
 */
public interface ContactItemInterface {
    String getItemForIndex();

    String getDisplayInfo();
}
