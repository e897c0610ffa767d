/*
 * Fills each row of a contact-style list with a country name. For each row, populateDataForRow
 * finds the nameView TextView and, when the item is a CountryViewBean, sets the country name as
 * its text. Rows whose item is some other ContactItemInterface keep whatever text the view already
 * had. The constructor passes context, row layout and items straight to ContactListAdapter.
 */
package com.dorbevo.home.tuya.setting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorbevo.common.bean.CountryViewBean;
import com.dorbevo.common.widget.contact.ContactItemInterface;
import com.dorbevo.common.widget.contact.ContactListAdapter;
import com.calverex.smart.android.common.utils.L;
import com.braderix.yrxtuya.R;

import java.util.List;

public class CountryAdapater extends ContactListAdapter {
    private static final String TAG = "CountryAdapater";
    @Override
    public void populateDataForRow(View parentView, ContactItemInterface item, int position) {
        TextView nameView = (TextView) parentView.findViewById(R.id.nameView);

        if (item instanceof CountryViewBean) {
            CountryViewBean countryItem = (CountryViewBean) item;
            nameView.setText(countryItem.getCountryName());
            L.d(TAG, "-->> debug countryItem" + nameView);
        }
    }

    public CountryAdapater(Context context, int resource, List<ContactItemInterface> items) {
        super(context, resource, items);
    }
}
