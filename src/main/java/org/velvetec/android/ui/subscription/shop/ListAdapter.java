/*
 * Shows subscription rows in a RecyclerView, using the same row layout and text formatting as the
 * child rows of ExpandableListAdapter. Data arrives whole through setData and is emptied through
 * clearAdapter, each followed by a full rebind. onBindViewHolder formats the duration and
 * discount, sets the price text, and sends a tap on the price button to the OnItemClickListener
 * with that row's Sub.
 */
package org.velvetec.android.ui.subscription.shop;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.velvetec.android.R;
import org.velvetec.android.databinding.ItemListSubChildBinding;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListViewHolder> {

    private List<Sub> subsList = new ArrayList<>();
    private Context context;
    /**
     * Required at construction; every price tap goes through it.
     */
    private final OnItemClickListener listener;


    public ListAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemListSubChildBinding binding = ItemListSubChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {

        Sub sub = subsList.get(position);
        holder.title.setText(sub.title);

        String sDuration = ProductHelper.formatDuration(this.context, sub.duration);
        // A zero discount yields an empty string. Otherwise the text is the save string, the
        // discount rounded by %.0f, and a percent sign, so 33.4 shows as 33.
        String sDiscount = sub.discount == 0 ? "" : String.format(Locale.getDefault(), "%s %.0f %%", context.getString(R.string.save), sub.discount);

        // Create two SpannableString that are concatenated with a different format for each
        SpannableString wDuration = new SpannableString(String.format("%-10s", sDuration));
        SpannableString wDiscount = new SpannableString(sDiscount);
        // Both spans cover the whole discount string, shrinking it to 90% size and coloring it
        // with the accent color; on an empty string they cover nothing.
        wDiscount.setSpan(new RelativeSizeSpan(0.9f), 0, sDiscount.length(), 0);
        wDiscount.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)), 0, sDiscount.length(), 0);

        CharSequence durationText = TextUtils.concat(wDuration, wDiscount);
        holder.duration.setText(durationText);
        // The price text and the click listener below are set again on every bind, so a recycled
        // holder always reports the Sub now at its position.
        holder.button.setText(sub.price);

        holder.bind(sub, listener);

        // bind price button listener to view
        holder.button.setOnClickListener(view -> listener.onItemClick(sub));
    }


    @Override
    public int getItemCount() {
        return subsList.size();
    }

    public Sub getItemAt(int position) {
        return subsList.get(position);
    }

    public List<Sub> getData() {
        return this.subsList;
    }

    public void setData(List<Sub> subsList) {
        // Stores the caller's list by reference, so clearAdapter later empties that same list
        // object.
        this.subsList = subsList;
        notifyDataSetChanged();
    }

    public void clearAdapter() {
        this.subsList.clear();
        notifyDataSetChanged();
    }


    public static class ListViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView duration;
        private Button button;


        /**
         * The holder looks up the three row views once, so binding does no view lookups.
         */
        public ListViewHolder(ItemListSubChildBinding binding) {
            super(binding.getRoot());
            this.title = binding.title;
            this.duration = binding.duration;
            this.button = binding.price;

        }

        public void bind(final Sub sub, final OnItemClickListener listener) {
        }

    }


    /**
     * Define a ItemClickListener interface that triggers a callback in the host activity/fragment.
     */
    public interface OnItemClickListener {
        void onItemClick(Sub sub);
    }

}
