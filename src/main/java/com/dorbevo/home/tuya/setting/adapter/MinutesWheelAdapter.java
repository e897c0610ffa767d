/*
 * Supplies the minutes 0 to 59 to a wheel picker as two-digit strings and maps positions back to
 * values. The constructor fills the list once, so each position equals its minute.
 */
package com.dorbevo.home.tuya.setting.adapter;

import com.braderix.mergelib.wheelview.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class MinutesWheelAdapter implements WheelAdapter<String> {

    List<Integer> mDataList = new ArrayList<>();
    private static int mMaxMin = 59;

    public MinutesWheelAdapter() {
        for (int i = 0; i <= mMaxMin; i++) {
            mDataList.add(i);
        }
    }

    @Override
    public String getItem(int position) {
        // %02d pads single digits, so position 5 is shown as "05" and position 42 as "42".
        return String.format("%02d", mDataList.get(position));
    }

    @Override
    public int getItemsCount() {
        return mDataList.size();
    }

    @Override
    public int indexOf(String o) {
        for (int i = 0; i < mDataList.size(); i++) {
            // Accepts both the padded and the unpadded form, so "05" and "5" both give index 5.
            // Any other text gives -1.
            if (o.equals(getItem(i)) || o.equals(String.valueOf(mDataList.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Positions outside 0..59 return 0 instead of throwing, so 0 is both a real minute and the
     * fallback.
     */
    public int getValue(int position) {
        if (position > -1 && position < mDataList.size()) {
            return mDataList.get(position);
        } else {
            return 0;
        }
    }
}
