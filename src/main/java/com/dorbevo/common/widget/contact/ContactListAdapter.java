/*
 * Adapts ContactItemInterface entries to rows and computes the index sections for a
 * SectionIndexer. Nothing is cached: each section call rescans every item in adapter order, so
 * every lookup costs time linear in the item count. Sections appear in the order their letters are
 * first met. getPositionForSection returns the first item carrying the chosen letter, and
 * getSectionForPosition maps back through the same list.
 */
package com.dorbevo.common.widget.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of CountryListView. Each row is inflated from the given layout and filled by
 * populateDataForRow. The sections are the first letters of the entries' index texts, "#" for others.
 */
public abstract class ContactListAdapter extends ArrayAdapter<ContactItemInterface> implements SectionIndexer {

    /**
     * The layout that getView inflates for rows that have no recycled view.
     */
    public int resource;
    public boolean inSearchMode = false;

    public ContactListAdapter(Context context, int resource, List<ContactItemInterface> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    public abstract void populateDataForRow(View parentView, ContactItemInterface item, int position);

    public void setInSearchMode(boolean inSearchMode) {
        this.inSearchMode = inSearchMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, so populateDataForRow must set every field of a
        // row or old values stay visible.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        populateDataForRow(view, getItem(position), position);
        return view;
    }

    public static String indexLetter(ContactItemInterface item) {
        String text = item == null ? null : item.getItemForIndex();
        // Null, empty text and text starting with a digit or a symbol go under "#": "1World" gives
        // "#". Non-ASCII letters count as letters: "åland" gives "Å".
        if (text == null || text.isEmpty() || !Character.isLetter(text.charAt(0))) {
            return "#";
        }
        // Locale.ENGLISH makes "i" become "I" on devices set to Turkish too.
        return text.substring(0, 1).toUpperCase(Locale.ENGLISH);
    }

    /**
     * Items "Chad", "Chile", "Denmark" give [C, D]. Alphabetical order follows only if the items
     * are already sorted.
     */
    public List<String> sections() {
        List<String> sections = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            String letter = indexLetter(getItem(i));
            if (!sections.contains(letter)) {
                sections.add(letter);
            }
        }
        return sections;
    }

    @Override
    public Object[] getSections() {
        return sections().toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        List<String> sections = sections();
        // An out-of-range index jumps to the top of the list (position 0).
        if (sectionIndex < 0 || sectionIndex >= sections.size()) {
            return 0;
        }
        String letter = sections.get(sectionIndex);
        for (int i = 0; i < getCount(); i++) {
            if (letter.equals(indexLetter(getItem(i)))) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // With [C, D], the position of "Denmark" gives 1. The Math.max turns a -1 from indexOf
        // into 0.
        return Math.max(0, sections().indexOf(indexLetter(getItem(position))));
    }
}
