/*
 * Shows a hike's photos in a swipeable pager under a "current / total" title. onCreate obtains the
 * view model, and onCreateView inflates the pager layout and wires in the adapter. onViewCreated
 * observes the photo URL LiveData, then asks the view model to load the hike named by the
 * navigation arguments. The action bar is hidden while the fragment is resumed and turned back on
 * when it pauses.
 */
package org.velvetec.android.ui.details.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.TitledPagerBinding;
import app.extensions.KitCalls;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GalleryFragment extends BaseGalleryFragment {

    private GalleryFragmentViewModel galleryFragmentViewModel;
    private TitledPagerBinding binding;

    /**
     * Created with the fragment, not with its view, so the same adapter survives view recreation
     * and is reattached in each onCreateView.
     */
    private final GalleryAdapter adapter = new GalleryAdapter();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onViewCreated reads this field, so onCreate has to run first or observing the photo URLs
        // throws NullPointerException.
        galleryFragmentViewModel = new ViewModelProvider(this).get(GalleryFragmentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TitledPagerBinding.inflate(getLayoutInflater(), container, false);
        binding.pager.setAdapter(adapter);
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Titles are one-based: selecting position 0 of 5 photos shows "1 / 5". The total
                // is read when a page is selected, so it reflects the latest submitted list.
                binding.titleText.setText((position + 1) + " / " + adapter.getItemCount());
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observe photo urls
        galleryFragmentViewModel.getPhotoUrls().observe(getViewLifecycleOwner(),
                new FunctionObserver((Function1<List<String>, Unit>) this::updatePhotos));

        // Load the hike
        int hikeAppId = GalleryFragmentArgs.fromBundle(KitCalls.getArgumentsOrEmpty(this)).getHikeAppId();
        // A missing argument arrives as -1 from GalleryFragmentArgs and is passed on to
        // loadFromHike unchanged.
        int hikePictureId = GalleryFragmentArgs.fromBundle(KitCalls.getArgumentsOrEmpty(this)).getHikePictureId();
        galleryFragmentViewModel.loadFromHike(hikeAppId, hikePictureId);
    }

    private Unit updatePhotos(List<String> photos) {
        adapter.submitPhotos(photos);
        return Unit.INSTANCE;
    }

    @Override
    public void onPause() {
        // Enabled before super.onPause() and disabled after super.onResume(), in mirror order.
        setActionBarEnabled(true);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarEnabled(false);
    }
}
