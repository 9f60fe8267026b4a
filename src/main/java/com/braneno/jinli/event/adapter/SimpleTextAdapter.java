/*
 * ListView adapter that shows one text per BankGroup, that group's first character, in the
 * lv_right_item layout. A ViewHolder stored in the view's tag means inflation and the findViewById
 * lookup happen only when no convertView is offered for reuse.
 */
package com.braneno.jinli.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.ui.card.BankGroup;

import java.util.List;

public class SimpleTextAdapter extends BaseAdapter {
    private List<BankGroup> items;
    private LayoutInflater inflater;

    public SimpleTextAdapter(Context context, List<BankGroup> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    private void bindItem(BankGroup group, ViewHolder holder) {
        holder.textView.setText(String.valueOf(group.getFirstChar()));
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BankGroup getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The id is just the position, so ids change whenever the list is reordered or items are
        // inserted.
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        if(view == null){
            view = inflater.inflate(R.layout.lv_right_item, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.textView = view.findViewById(R.id.tv_lv_right_item);
            view.setTag(holder);
        }
        // Both new and reused views reach this point, so every view is rebound with the group at
        // the current index.
        BankGroup group = getItem(index);
        ViewHolder holder = (ViewHolder) view.getTag();
        bindItem(group, holder);
        return view;
    }

    /**
     * Caches the row's TextView so a recycled view can be rebound without another lookup.
     */
    protected class ViewHolder{
        private TextView textView;
    }
}
