/*
 * Shows a track list: it inflates the list layout and sets up its RecyclerView with a vertical
 * linear layout manager, default item animations and vertical divider lines. The RecyclerView and
 * the no-results TextView are exposed as public fields for other code to fill. No adapter is set
 * here.
 */
package org.velvetec.android.ui.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.velvetec.android.databinding.FragmentListTrackBinding;

public class TrackListFragment extends Fragment {

    protected FragmentListTrackBinding binding;
    public RecyclerView recyclerView;
    public TextView textView_no_results;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Init ViewBinding
        binding = FragmentListTrackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set in onViewCreated, so both fields are null before the view exists.
        textView_no_results = binding.textViewTracklistNoResults;

        recyclerView = binding.recyclerViewTracklist;
        // A layout manager is created for each view because it can belong to only one
        // RecyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no reference to a destroyed view hierarchy, for example
        // while it sits on the back stack.
        binding = null;
    }
}
