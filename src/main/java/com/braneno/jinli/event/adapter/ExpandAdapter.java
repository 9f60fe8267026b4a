/*
 * Backs a two-level list of banks grouped by first character: each BankGroup is one header showing
 * its first character, and its data items are the child rows. Header and child views reuse a
 * recycled view when one is given and keep their TextView in an ItemHolder tag, so findViewById
 * runs only when a view is first inflated.
 */
package com.braneno.jinli.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.ui.card.BankGroup;

import java.util.List;

public class ExpandAdapter extends ExpandableAdapter {

    private List<BankGroup> groups;
    private LayoutInflater inflater;

    public ExpandAdapter(List<BankGroup> groups, Context context) {
        this.groups = groups;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of that group's data list, so a group with an empty list
        // shows as a header with no children.
        return groups.get(groupPosition).getDatas().size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup
            parent) {
        ItemHolder itemHolder;
        if (null == convertView) {
            itemHolder = new ItemHolder();
            convertView = inflater.inflate(R.layout.exlv_item_group, parent, false);
            itemHolder.textView = convertView.findViewById(R.id.tv_exlv_group);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        itemHolder.textView.setText(String.valueOf(groups.get(groupPosition).getFirstChar()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean
            isLastChild, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        if (null == convertView) {
            itemHolder = new ItemHolder();
            convertView = inflater.inflate(R.layout.exlv_item_chid, parent, false);
            itemHolder.textView = convertView.findViewById(R.id.tv_exlv_child);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        // Each data item is cast to CharSequence, so every element of a group's data list has to
        // be a string-like value.
        itemHolder.textView.setText((CharSequence) groups.get(groupPosition).getDatas().get
                (childPosition));
        return convertView;
    }

    class ItemHolder {
        TextView textView;
    }
}
