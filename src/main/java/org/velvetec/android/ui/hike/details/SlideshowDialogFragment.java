/*
 * Shows a full-screen dialog that pages through a list of hike pictures, with an "x of n" counter
 * and the picture title above the pages. Before the dialog is shown, the caller passes the list to
 * setData and puts an int "position" in the arguments. onViewCreated reads that position, attaches
 * the adapter and the page listener, then jumps to the page. Each swipe goes through
 * pageChangeListener into updatePageInfo. The inner adapter inflates one image page per position
 * and loads its picture with Glide. The dialog dismisses itself whenever it is paused.
 */
package org.velvetec.android.ui.hike.details;

import app.databinding.ImageOverlayBinding;
import app.databinding.PagerBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import app.logging.Logger;

import java.util.List;
import java.util.Locale;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.HikePicture;

import app.chart.DateFormatter;

public class SlideshowDialogFragment extends DialogFragment
{
  private ViewPager viewPager;
  private SlideshowPagerAdapter pagerAdapter;
  /**
   * Read by both the adapter and updatePageInfo, which call size() and get() on it, so it must be
   * set before onViewCreated runs.
   */
  private List<HikePicture> pictures;

  private TextView counterView;
  private ImageView closeButton;
  private TextView descriptionView;
  private TextView titleView;
  /**
   * Start page taken from the "position" argument; it is assigned only in onViewCreated.
   */
  private int currentPosition = 0;

  private PagerBinding binding;

  public static SlideshowDialogFragment newInstance()
  {
    return new SlideshowDialogFragment();
  }

  /**
   * The pictures to page through; set before the dialog is shown.
   */
  public void setData(List<HikePicture> pictures)
  {
    this.pictures = pictures;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    viewPager = binding.viewPager;
    counterView = binding.textOne;
    closeButton = binding.imageView;
    descriptionView = binding.textThree;
    titleView = binding.textTwo;

    // Selected image position
    currentPosition = getArguments().getInt("position");
    Logger.log("position: %s", currentPosition);

    pagerAdapter = new SlideshowPagerAdapter();
    viewPager.setAdapter(pagerAdapter);
    // The listener is attached before the first jump, so later swipes are reported; the first
    // page's info is filled by setCurrentPage itself.
    viewPager.addOnPageChangeListener(pageChangeListener);

    closeButton.setOnClickListener(view1 -> {
      onCloseClicked(view1);
    });

    setCurrentPage(currentPosition);
  }

  private void updatePageInfo(int position)
  {
    // Example: position 2 in a list of 5 pictures passes 3 and 5 to the x_of_n format string; the
    // description line is cleared on every page.
    String counter = String.format(Locale.getDefault(), getString(R.string.x_of_n), position + 1, pictures.size());
    counterView.setText(counter);
    descriptionView.setText("");
    titleView.setText(pictures.get(position).getTitle());
  }

  /**
   * Only onPageSelected does work; it refreshes the counter and title whenever a new page settles.
   */
  ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
  {

    @Override
    public void onPageSelected(int position)
    {
      updatePageInfo(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
  };

  private void onCloseClicked(View view)
  {
    dismiss();
  }

  private void setCurrentPage(int position)
  {
    // false jumps straight to the page without a scroll animation.
    viewPager.setCurrentItem(position, false);
    // ViewPager does not report a selection when the start page is already 0, so the counter and
    // title are filled here directly; the only caller passes currentPosition, so both values name
    // the same page.
    updatePageInfo(currentPosition);
  }

  /**
   * Uses a full-screen theme for the dialog.
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Style 0 is DialogFragment.STYLE_NORMAL; the theme makes the dialog cover the whole screen
    // with no title bar.
    setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
   
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parentContainer, Bundle bundle)
  {
    binding = PagerBinding.inflate(inflater, parentContainer, false);
    return binding.getRoot();
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Dropping the binding once the view is gone stops the fragment from holding the destroyed
    // view hierarchy.
    binding = null;
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // Because the dialog dismisses on every pause, the slideshow never has to restore its page
    // after the user leaves the screen.
    dismiss();
  }

  /**
   * Each page is one inflated view, and that view is also the key object returned to ViewPager,
   * which isViewFromObject matches by identity.
   */
  public class SlideshowPagerAdapter extends PagerAdapter
  {
    @Override
    public int getCount()
    {
      return pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
      return view == ((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
      // Uses the activity's inflater, so getActivity() must not be null while pages are being
      // built.
      LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View view = inflater.inflate(R.layout.image_overlay, container, false);
      ImageOverlayBinding imageOverlayBinding = ImageOverlayBinding.bind(view);

      ImageView imageView = imageOverlayBinding.image;

      HikePicture hp = pictures.get(position);

      // The medium-size URL is passed through DateFormatter.format before loading; a half-size
      // thumbnail shows first, and DiskCacheStrategy.ALL caches both the source and the resized
      // image.
      Glide.with(getActivity()).load(DateFormatter.format(hp.getMedUrl())).thumbnail(0.5f).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView);

      // The adapter must add the page to the container itself; destroyItem removes the same view
      // object.
      container.addView(view);

      return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
      container.removeView((View) object);
    }
  }

}
