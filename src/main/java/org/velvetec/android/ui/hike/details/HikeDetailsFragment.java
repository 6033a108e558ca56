/*
 * Shows a hike's HTML description, an optional creation date and a horizontal picture gallery.
 * onViewCreated builds the gallery adapter, layout manager and tap handling, then subscribes to
 * the HikeViewModel scoped to the parent fragment. Each hike emission is applied in updateUI, and
 * a tap on a picture opens SlideshowDialogFragment at that position with the adapter's current
 * list. The view binding is valid only between onCreateView and onDestroyView.
 */
package org.velvetec.android.ui.hike.details;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePicture;
import org.velvetec.android.databinding.FragmentHikeDetailsBinding;
import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.helpers.UIHelper;
import org.velvetec.android.ui.hike.HikeViewModel;
import org.velvetec.android.ui.views.NoScrollWebView;
import app.export.AppUtils;
import org.velvetec.android.utils.WebViewUtils;

/**
 * Show hike details and illustration pictures.
 * The hike is provided by the HikeViewModel scoped to the parent fragment.
 */

public class HikeDetailsFragment extends Fragment {

    //------------------------------ PROPERTIES  ----------------------------------------

    //---- Pictures states in the adapter
    protected static final String GALLERY_STATE_KEY = "image_gallery_state_key";

    //---- Injected
    @Inject
    public ViewModelFactory viewModelFactory;

    //---- Views
    public NoScrollWebView description;
    public RecyclerView recyclerView;
    public GalleryAdapter adapter;

    //---- Other
    protected FragmentHikeDetailsBinding binding;
    /**
     * Holds only the initial empty list given to the adapter; once a hike arrives, setData makes
     * the adapter hold the hike's own picture list instead.
     */
    protected List<HikePicture> images;


    //------------------------------ LIFECYCLE  -----------------------------------------

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes before super.onAttach so that viewModelFactory is set by the time
        // setUpObservers runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHikeDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        description = binding.webViewFragmentHikeDescription;
        recyclerView = binding.recyclerViewFragmentHikePictures;

        // The gallery starts with an empty list so the RecyclerView has an adapter before any hike
        // is delivered.
        images = new ArrayList<>();
        adapter = new GalleryAdapter(getContext(), images);

        //-- RecyclerView for horizontal pictures viewer
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL,
                false);
        // A horizontal, non-reversed list, so pictures scroll left to right in list order.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        //-- RecyclerView touch observer (listen to onClick events)
        recyclerView.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getContext(),
                recyclerView,
                new GalleryAdapter.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // The dialog gets the tapped index under the "position" key together with
                        // the same list the adapter shows, so the index points into that list.
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);

                        SlideshowDialogFragment fragmentDialog = SlideshowDialogFragment.newInstance();
                        fragmentDialog.setArguments(bundle);
                        fragmentDialog.setData(adapter.getData());
                        // The host activity must be a MainActivity, or this cast throws on the
                        // first tap.
                        AppUtils.showFragment((MainActivity) getActivity(), fragmentDialog, "slideshow");
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }
                }));

        // The observer is registered last because updateUI uses adapter, recyclerView and
        // description, which are all assigned above.
        setUpObservers();
    }

    //------------------------------ OBSERVERS  -----------------------------------------

    public void setUpObservers() {
        // Needs a parent fragment and shares its HikeViewModel scope with HikeDataFragment, so
        // both show the same hike. Observing with the view lifecycle stops updates once the view
        // is destroyed.
        HikeViewModel model = new ViewModelProvider(getParentFragment(), viewModelFactory).get(HikeViewModel.class);
        model.getHike().observe(getViewLifecycleOwner(), this::updateUI);
    }

    public void updateUI(Hike hike) {
        // A null hike leaves every view with its previous content.
        if (hike != null) {
            //---- Display creation date for hikes with track status 3
            if (hike.getTrackStatus() == 3) {
                // The date is shown only for track status 3 and hidden for other hikes.
                String creation_date = String.format(getString(R.string.date_creation),
                        UIHelper.formatDate(getContext(), hike.getCreationTimestamp()));
                // The creation timestamp is formatted by UIHelper and inserted into the
                // date_creation format string.
                binding.textViewHikeDetailsDate.setText(creation_date);
                binding.textViewHikeDetailsDate.setVisibility(View.VISIBLE);
            } else {
                binding.textViewHikeDetailsDate.setVisibility(View.GONE);
            }

            //---- Images
            adapter.setData(hike.getPictures());
            // The gallery is hidden when there are no pictures and shown otherwise.
            recyclerView.setVisibility(hike.getPictures().isEmpty() ? View.GONE : View.VISIBLE);

            //---- Description text
            description.loadData(WebViewUtils.getContent(getContext(), hike),
                    "text/html", "UTF-8");
            // The HTML comes from WebViewUtils.getContent and is loaded as UTF-8 text/html; the
            // transparent background then lets the fragment's own background show behind it.
            description.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding so the destroyed view hierarchy is not retained by the fragment.
        binding = null;
    }

}
