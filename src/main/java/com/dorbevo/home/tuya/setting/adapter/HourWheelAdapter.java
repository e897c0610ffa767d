/*
 * Supplies the hours 0 to 23 to a wheel picker as unpadded strings and maps between picker
 * positions and those values. The constructor fills the list once, so each position equals its
 * hour. indexOf returns -1 for text that matches no item, such as "07", because items are written
 * as "7". getValue returns 0 for positions outside 0..23.
 */
package com.dorbevo.home.tuya.setting.adapter;

import com.braderix.mergelib.wheelview.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class HourWheelAdapter implements WheelAdapter<String> {

    List<Integer> mDataList = new ArrayList<>();
    private static int mMaxTime = 23;

    public HourWheelAdapter() {
        for (int i = 0; i <= mMaxTime; i++) {
            mDataList.add(i);
        }
    }

    @Override
    public String getItem(int position) {
        return String.valueOf(mDataList.get(position));
    }

    @Override
    public int getItemsCount() {
        return mDataList.size();
    }

    @Override
    public int indexOf(String o) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (o.equals(String.valueOf(mDataList.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    public int getValue(int position) {
        if (position > -1 && position < mDataList.size()) {
            return mDataList.get(position);
        } else {
            return 0;
        }
    }
}
