/*
 * Shows UserOrder rows in a RecyclerView. The host hands in a whole list through setData or
 * empties it through clearAdapter, and each call asks for a full rebind. onBindViewHolder then
 * fills one row with the order's title and a validity line built from its start and end times. The
 * view holder looks up the row's views once, when it is created, so binding does no lookups.
 */
package org.velvetec.android.ui.subscription.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.UserOrder;
import org.velvetec.android.databinding.ItemListOrderBinding;
import org.velvetec.android.ui.helpers.UIHelper;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {

    /**
     * Starts as an empty list rather than null, so getItemCount returns 0 and no row is bound
     * before the first setData.
     */
    private List<UserOrder> orderList = new ArrayList<>();
    private Context context;

    public OrderListAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemListOrderBinding binding = ItemListOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OrderViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        UserOrder order = orderList.get(position);
        holder.title.setText(order.getTitle());

        // Format and set order details
        String ordersDetails = String.format(Locale.getDefault(), context.getString(R.string.sub_validity),
                UIHelper.formatTimestamp((int) order.getStartDate()), UIHelper.formatTimestamp((int) order.getEndDate()));
        // The sub_validity resource above is the format pattern: the formatted start time fills
        // its first slot and the end time its second, and both times are cast to int before
        // formatting.
        holder.details.setText(ordersDetails);
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    public UserOrder getItemAt(int position) {
        return orderList.get(position);
    }

    public List<UserOrder> getData() {
        return orderList;
    }

    public void setData(List<UserOrder> orderList) {
        // Keeps the caller's list itself, not a copy, so later changes to that list, and
        // clearAdapter, act on the caller's object; notifyDataSetChanged then rebinds every
        // visible row.
        this.orderList = orderList;
        notifyDataSetChanged();
    }

    public void clearAdapter() {
        this.orderList.clear();
        notifyDataSetChanged();
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {

        private ImageView isActive;
        private TextView title;
        private TextView details;


        public OrderViewHolder(ItemListOrderBinding binding) {
            super(binding.getRoot());
            this.isActive = binding.imageViewOrderListItem;
            this.title = binding.textViewOrderListItemTitle;
            this.details = binding.textViewOrderListItemDetails;
        }
    }

}
