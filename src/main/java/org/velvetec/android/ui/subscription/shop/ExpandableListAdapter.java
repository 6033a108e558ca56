/*
 * Drives an ExpandableListView of subscriptions grouped by country. parentItems holds country ids
 * in display order, and childItems maps each id to its Sub rows. setData rebuilds both from one
 * map, ordering the groups by country name. Each getter resolves a group position to an id before
 * indexing that id's list. Child rows show a title, a padded duration, an optional discount and a
 * price button that reports its Sub to the listener.
 */
package org.velvetec.android.ui.subscription.shop;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.velvetec.android.R;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<Integer> parentItems;
    private Map<Integer, List<Sub>> childItems;
    private OnPriceClickListener listener;

    public ExpandableListAdapter(Context context, OnPriceClickListener listener) {
        this.context = context;
        this.parentItems = new ArrayList<>();
        this.childItems = new HashMap<>();
        this.listener = listener;
    }

    /**
     * Both structures are kept by reference. Every id in listHeader must be a key of listChild,
     * because getChild and getChildrenCount dereference the list they look up.
     */
    public ExpandableListAdapter(Context context, List<Integer> listHeader, Map<Integer, List<Sub>> listChild, OnPriceClickListener listener) {
        this.context = context;
        this.parentItems = listHeader;
        this.childItems = listChild;
        this.listener = listener;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Two-step lookup: the position becomes a country id through parentItems, then the id
        // becomes a list through childItems; an id with no entry gives a null list and an
        // exception here.
        return childItems.get(this.parentItems.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        Sub sub = (Sub) getChild(groupPosition, childPosition);
        View retval = convertView;
        if (retval == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            retval = inflater.inflate(R.layout.item_list_sub_child, null);
        }

        ((TextView) retval.findViewById(R.id.title)).setText(String.format("%s", sub.title));

        TextView duration = (TextView) retval.findViewById(R.id.duration);

        String sDuration = ProductHelper.formatDuration(this.context, sub.duration);
        // A discount of 19.6 gives the save text, then 20 and a percent sign, since %.0f rounds. A
        // discount of exactly 0 gives an empty string, so the spans below cover nothing.
        String sDiscount = sub.discount == 0 ? "" : String.format(Locale.getDefault(), "%s %.0f %%", context.getString(R.string.save), sub.discount);

        // %-10s pads the duration on the right to ten characters, which leaves a gap before the
        // discount; longer durations are not cut.
        SpannableString wDuration = new SpannableString(String.format("%-10s", sDuration));
        SpannableString wDiscount = new SpannableString(sDiscount);
        wDiscount.setSpan(new RelativeSizeSpan(0.9f), 0, sDiscount.length(), 0);
        wDiscount.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)), 0, sDiscount.length(), 0);

        duration.setText(TextUtils.concat(wDuration, wDiscount));

        Button price = (Button) retval.findViewById(R.id.price);
        price.setText(sub.price);
        // The listener is set on every bind, so a recycled button always reports the Sub of its
        // current row.
        price.setOnClickListener(view -> listener.onPriceClick(sub));

        return retval;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        return this.childItems.get(this.parentItems.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.parentItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.parentItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        int group = (int) getGroup(groupPosition);

        View retval = convertView;
        if (retval == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            retval = inflater.inflate(R.layout.item_list_sub_parent, null);
        }
        TextView list = (TextView) retval.findViewById(R.id.listTitle);
        list.setTypeface(null, Typeface.BOLD);
        list.setText(ProductHelper.getCountryName(this.context, group, true));

        return retval;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public List<Integer> getParentItems() {
        return parentItems;
    }

    public void setData(Map<Integer, List<Sub>> listChild) {
        this.childItems = listChild;
        // A TreeMap keyed by the flagless name sorts the groups in String order. Ids with equal
        // names, such as two unknown ids that both get the fallback name, collapse into one group
        // holding whichever id comes last in the key set's iteration.
        Map<String, Integer> map = new TreeMap<>();
        for (Integer countryId : childItems.keySet()) {
            map.put(ProductHelper.getCountryName(this.context, countryId, false), countryId);
        }
        this.parentItems = new ArrayList<>(map.values());
        notifyDataSetChanged();
    }

}
