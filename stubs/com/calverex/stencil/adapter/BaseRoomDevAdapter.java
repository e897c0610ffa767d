// Stand-in for the cloud device SDK (com.calverex, not available): the pages of a home's rooms.
package com.calverex.stencil.adapter;

import androidx.viewpager.widget.PagerAdapter;

public abstract class BaseRoomDevAdapter extends PagerAdapter {
}
