/*
 * Adapts a list of SettingItem string resource IDs into rows inflated from item_listview, caching
 * each row's title TextView in a ViewHolder stored as the view's tag so recycled rows skip the
 * lookup.
 */
package com.ixmevio.playservicesinfo.servicesinfoerro;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevio.playservicesinfo.R;

import java.util.ArrayList;

public final class SettingsListAdapter extends ArrayAdapter<SettingsListAdapter.SettingItem> {
    public Activity activity = null;
    /**
     * Raw list holding the same reference passed to the superclass; getView reads rows from here,
     * so it must stay the list given to the constructor.
     */
    public ArrayList items = null;

    // Represents a single setting item.
    public static final class SettingItem {
        public int stringResId = 0;

        public SettingItem(int resId) {
            this.stringResId = resId;
        }
    }

    public final class ViewHolder {
        public TextView nameView;

    }



    public SettingsListAdapter(Context context, ArrayList<SettingItem> items, Activity activity) {
        super(context, 0, items);
        this.items = items;
        this.activity = activity;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflates with a null parent, so layout parameters on the row's root element in XML
            // are not applied.
            view = this.activity.getLayoutInflater().inflate(R.layout.item_listview, (ViewGroup) null);
            ViewHolder holder = new ViewHolder();
            ImageView iconView = view.findViewById(R.id.appImageView);
            holder.nameView = view.findViewById(R.id.appNameTextView);
            view.setTag(holder);
            viewHolder = holder;
        } else {
            // Reuse existing ViewHolder
            viewHolder = (ViewHolder) view.getTag();

        }

        int settingId = ((SettingItem) items.get(i)).stringResId;
        // setText(int) looks up a string resource; an ID with no matching string throws
        // Resources.NotFoundException.
        viewHolder.nameView.setText(settingId);


        return view;
    }
}
