/*
 * Hosts the order list screen. Once injection has supplied a ViewModelFactory, onViewCreated
 * connects the RecyclerView to an OrderListAdapter, gets OrdersViewModel and observes its orders
 * LiveData. On each emission, displayOrders shows either the list or an empty-state message. A
 * toolbar sync action asks the ViewModel to sync purchases, but only while the user is logged in.
 * The binding exists only from onCreateView to onDestroyView, and the observer is tied to the view
 * lifecycle.
 */
package org.velvetec.android.ui.subscription.orders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.UserOrder;
import org.velvetec.android.databinding.FragmentOrdersSummaryBinding;
import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.ui.helpers.UIHelper;
import org.velvetec.android.utils.SharedPrefsHelper;

public class OrdersFragment extends Fragment {

    private OrdersViewModel model;
    @Inject
    public ViewModelFactory viewModelFactory;

    private FragmentOrdersSummaryBinding binding;

    private OrderListAdapter orderListAdapter;

    public TextView textView_no_orders;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    @Override
    public void onAttach(@NonNull Context context) {
        // Runs before super.onAttach, so viewModelFactory is already set by the time onViewCreated
        // passes it to ViewModelProvider.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, the options-menu callbacks below are not called for this fragment.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.options_view, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.action_sync).setVisible(true);
        UIHelper.changeMenuItemColor(menu, R.id.action_sync, Color.WHITE, 250);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_sync:
                if (SharedPrefsHelper.getLoggedInStatus(getContext())) {
                    model.syncPurchases();
                }
                // The sync click is consumed even when the user is logged out, so nothing else
                // handles it; other items fall through to super.
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrdersSummaryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get reference to views
        textView_no_orders = binding.textViewOrderlistNoOrders;
        progressBar = binding.indeterminateBarOrderlist;

        // Recyclerview adapter
        orderListAdapter = new OrderListAdapter(getContext());

        // A new adapter and layout manager are built each time the view is created, while the
        // ViewModel below survives view re-creation.
        recyclerView = binding.recyclerViewOrderList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(orderListAdapter);

        // Create viewModel linked to this fragment
        model = new ViewModelProvider(this, viewModelFactory).get(OrdersViewModel.class);

        // ViewModelProvider scoped to this fragment returns the same OrdersViewModel across view
        // re-creation. Observing with getViewLifecycleOwner removes the observer at onDestroyView,
        // so observers do not pile up and nothing writes through a nulled binding.
        model.getOrders().observe(getViewLifecycleOwner(), this::displayOrders);

    }

    private void displayOrders(List<UserOrder> list) {
        // Null and empty lists are handled alike: the adapter is emptied and the no-orders message
        // is shown. A non-empty list hides the message and replaces the adapter's data.
        if (list == null || list.isEmpty()) {
            orderListAdapter.clearAdapter();
            textView_no_orders.setVisibility(View.VISIBLE);
        } else {
            textView_no_orders.setVisibility(View.GONE);
            orderListAdapter.setData(list);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment does not hold on to the destroyed view hierarchy; binding must
        // not be used after this point.
        binding = null;
    }




}
