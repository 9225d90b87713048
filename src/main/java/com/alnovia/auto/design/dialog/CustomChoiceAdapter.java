/*
 * Binds the rows of a dialog's choice list in one of two modes: multi-choice, where a boolean
 * array marks each row, or single choice, where one index is checked. ArrayAdapter fills text1
 * from each item's toString, and getView then sets the check state on that view when it is
 * Checkable.
 */
package com.alnovia.auto.design.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Checkable;

import java.util.ArrayList;

/**
 * Adapter of a dialog's choice list: one row a {@link FlymeListemItemData}, its text in
 * {@code android.R.id.text1}, checked as the dialog's checked items say.
 */
public class CustomChoiceAdapter extends ArrayAdapter<FlymeListemItemData> {
    private final boolean[] mCheckedItems;
    private final int mCheckedItem;

    public CustomChoiceAdapter(Context context, ArrayList<FlymeListemItemData> items, boolean[] checkedItems, int layout) {
        super(context, layout, android.R.id.text1, items);
        mCheckedItems = checkedItems;
        // -1 matches no position, and this field is not read while mCheckedItems is set.
        mCheckedItem = -1;
    }

    public CustomChoiceAdapter(Context context, ArrayList<FlymeListemItemData> items, int checkedItem, int layout) {
        super(context, layout, android.R.id.text1, items);
        mCheckedItems = null;
        mCheckedItem = checkedItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        View text = view.findViewById(android.R.id.text1);
        if (text instanceof Checkable) {
            // Rows past the array's end stay unchecked; with {true, false}, row 2 is unchecked.
            boolean checked = mCheckedItems != null
                    ? position < mCheckedItems.length && mCheckedItems[position]
                    : position == mCheckedItem;
            ((Checkable) text).setChecked(checked);
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its position, which is what hasStableIds reports.
        return position;
    }
}
