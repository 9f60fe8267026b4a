package com.braneno.jinli.event.adapter;

import android.widget.BaseExpandableListAdapter;

/**
 * Base for two-level lists: subclasses give the counts and bind the rows from their own data.
 * Ids are the positions, and no item objects are handed out.
 */
public abstract class ExpandableAdapter extends BaseExpandableListAdapter {

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
