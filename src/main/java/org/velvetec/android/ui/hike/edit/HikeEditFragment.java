/*
 * Shows an edit screen for one hike's title, difficulty and locomotion type, and writes the
 * choices back through HikeEditViewModel. The activity-scoped SharedViewModel supplies the hike
 * id. The fragment hands that id to its own ViewModel, and the loaded Hike comes back through
 * displayData. Two rows of image buttons and two list dialogs all end in setDifficulty or
 * setLocomotion. These keep the button selection in step with the index fields difficultyItem and
 * locomotionItem. The save button sends those indices to the ViewModel and pops the back stack.
 */
package org.velvetec.android.ui.hike.edit;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.databinding.FragmentHikeEditBinding;
import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.ui.activities.SharedViewModel;
import org.velvetec.android.ui.helpers.HikeHelper;
import org.velvetec.android.ui.helpers.UIHelper;

public class HikeEditFragment extends Fragment implements View.OnClickListener {

    private HikeEditViewModel model;
    private int hikeId;
    /**
     * These hold zero-based positions in the button rows, or -1 when nothing is selected. They are
     * recomputed from the buttons' selected state after every change.
     */
    private int difficultyItem = -1;
    private int locomotionItem = -1;
    /**
     * Filled in onViewCreated in the order of the id arrays. A list position is therefore the same
     * index used by onClick, the dialogs and the stored values.
     */
    List<ImageButton> diff_imageButtons;
    List<ImageButton> loc_imageButtons;
    private FragmentHikeEditBinding binding;

    @Inject
    ViewModelFactory viewModelFactory;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs first, so viewModelFactory is set before onViewCreated builds the
        // ViewModelProvider with it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Kept in a field for the click and display handlers, and cleared in onDestroyView.
        binding = FragmentHikeEditBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        binding.editTextHikeEditTitle.setOnClickListener(this);
        binding.textViewHikeEditDifficulty.setOnClickListener(this);
        // The order of these ids fixes positions 0 to 4. It must match the difficulty string array
        // shown by the dialog and the indices used in onClick.
        diff_imageButtons = generateImageButtonList(view, new int[]{R.id.imageButton_edit_diff_easy, R.id.imageButton_edit_diff_medium, R.id.imageButton_edit_diff_hard, R.id.imageButton_edit_diff_very_hard, R.id.imageButton_edit_diff_extreme});

        binding.textViewHikeEditLocomotion.setOnClickListener(this);
        // Positions 0 to 7 here must match the locomotion string array and the positions passed to
        // HikeHelper.
        loc_imageButtons = generateImageButtonList(view, new int[]{R.id.imageButton_edit_loc_pied, R.id.imageButton_edit_loc_vtt, R.id.imageButton_edit_loc_ski, R.id.imageButton_edit_loc_cheval, R.id.imageButton_edit_loc_raquettes, R.id.imageButton_edit_loc_canoe, R.id.imageButton_edit_loc_road_bike, R.id.imageButton_edit_loc_route});

        // Allow to click on link
        binding.editHikeUrl.setMovementMethod(LinkMovementMethod.getInstance());

        binding.buttonHikeEdit.setOnClickListener(this);

        HikeEditFragment owner = this;
        model = new ViewModelProvider(this, viewModelFactory).get(HikeEditViewModel.class);

        // The observer is tied to the view lifecycle. It stops when the view is destroyed and
        // delivers the current hike again when a new view is created.
        model.getHike().observe(getViewLifecycleOwner(), hike -> {
            // update UI
            owner.displayData(hike);
        });

        // Scoped to the activity, so it reads an id set by another screen. The hikeId field stays
        // 0 until this emits.
        new ViewModelProvider(requireActivity())
                .get(SharedViewModel.class)
                .getHikeId()
                .observe(getViewLifecycleOwner(), hikeId -> {
                    // The ViewModel ignores an unchanged id, so repeated emissions do not reload
                    // the hike.
                    model.setHikeId(hikeId);
                    this.hikeId = hikeId;
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.textView_hike_edit_difficulty) {
            displayDifficultyAlert();
        } else if (id == R.id.imageButton_edit_diff_easy) {
            // Button clicks pass forceUpdate true, so a second click on the selected button clears
            // it (see setSelectedItem).
            setDifficulty(0, true);
        } else if (id == R.id.imageButton_edit_diff_medium) {
            setDifficulty(1, true);
        } else if (id == R.id.imageButton_edit_diff_hard) {
            setDifficulty(2, true);
        } else if (id == R.id.imageButton_edit_diff_very_hard) {
            setDifficulty(3, true);
        } else if (id == R.id.imageButton_edit_diff_extreme) {
            setDifficulty(4, true);
        } else if (id == R.id.textView_hike_edit_locomotion) {
            displayLocomotionAlert();
        } else if (id == R.id.imageButton_edit_loc_pied) {
            setLocomotion(0, true);
        } else if (id == R.id.imageButton_edit_loc_vtt) {
            setLocomotion(1, true);
        } else if (id == R.id.imageButton_edit_loc_ski) {
            setLocomotion(2, true);
        } else if (id == R.id.imageButton_edit_loc_cheval) {
            setLocomotion(3, true);
        } else if (id == R.id.imageButton_edit_loc_raquettes) {
            setLocomotion(4, true);
        } else if (id == R.id.imageButton_edit_loc_canoe) {
            setLocomotion(5, true);
        } else if (id == R.id.imageButton_edit_loc_road_bike) {
            setLocomotion(6, true);
        } else if (id == R.id.imageButton_edit_loc_route) {
            setLocomotion(7, true);
        } else if (id == R.id.button_hikeEdit) {
            UIHelper.hideKeyboard(requireView());
            // Difficulty is sent one-based, with 0 meaning none: difficultyItem 2 is sent as 3,
            // and -1 (no selection) becomes 0. The locomotion row position is converted to a type
            // value by HikeHelper.
            model.edit(this.hikeId, binding.editTextHikeEditTitle.getText().toString(), difficultyItem + 1, HikeHelper.getLocomotionType(locomotionItem));
            // Goes back to the previous screen right after requesting the edit, without waiting
            // for the repository.
            NavHostFragment.findNavController(this).popBackStack();
        }
    }

    /**
     * A null hike changes nothing. A stored difficulty or type of 0 leaves the current selection
     * as it is. Any other value is mapped back to a row position, so difficulty 3 selects position
     * 2. forceUpdate false keeps an already selected button selected.
     */
    private void displayData(Hike hike) {
        if (hike != null) {

            binding.scrollviewHikeEdit.setVisibility(View.VISIBLE);
            binding.editTextHikeEditTitle.setText(hike.getTitle());

            int postionDifficulty = hike.getDifficulty();
            if (postionDifficulty != 0)
                setDifficulty(postionDifficulty - 1, false);

            int locomotionType = hike.getLocomotionType();
            if (locomotionType != 0)
                setLocomotion(HikeHelper.getLocomotionPosition(locomotionType), false);

        }
    }


    /**
     * Looks up each id in the given view and registers this fragment as its click listener. Every
     * id must exist in the view, or findViewById returns null and the listener call throws.
     */
    public List<ImageButton> generateImageButtonList(View v, int[] ids) {
        List<ImageButton> iBs = new ArrayList<>();
        for (int id : ids) {
            ImageButton iB = v.findViewById(id);
            iB.setOnClickListener(this);
            iBs.add(iB);
        }
        return iBs;
    }

    public void displayDifficultyAlert() {
        clearFocusOnTitle();

        String[] difficulties = getResources().getStringArray(R.array.difficulties);

        // Picking an item calls setDifficulty with forceUpdate false. Choosing the entry that is
        // already selected therefore keeps it instead of clearing it.
        new AlertDialog.Builder(requireActivity()).setTitle("Difficulté")
                .setItems(difficulties, (dialog, which) ->
                        setDifficulty(which, false)
                )
                .show();
    }

    public void displayLocomotionAlert() {
        clearFocusOnTitle();

        String[] locomotions = getResources().getStringArray(R.array.locomotion);

        // Same flow as the difficulty dialog: the picked index goes to setLocomotion without
        // forcing, so the current choice is never toggled off.
        new AlertDialog.Builder(requireActivity()).setTitle("Activité")
                .setItems(locomotions, (dialog, which) ->
                        setLocomotion(which, false)
                )
                .show();
    }

    public void cleanSelection(List<ImageButton> imageButtons) {
        for (ImageButton iB : imageButtons) {
            iB.setSelected(false);
        }
    }

    /**
     * Acts only when the target is not yet selected or forceUpdate is true. It then clears the
     * whole row and sets the target to the opposite of its previous state. An unselected button
     * becomes the only selected one, while a forced call on the selected button leaves the row
     * empty.
     */
    public void setSelectedItem(List<ImageButton> imageButtons, int position, boolean forceUpdate) {
        // forceUpdate used by user click
        boolean alreadySelected = imageButtons.get(position).isSelected();
        if (!alreadySelected || forceUpdate) {
            cleanSelection(imageButtons);
            imageButtons.get(position).setSelected(!alreadySelected);
        }
    }

    /**
     * Scans in list order and returns the first selected position, or -1 when none is selected.
     */
    public int getSelectedItem(List<ImageButton> imageButtons) {
        for (int i = 0; i < imageButtons.size(); i++) {
            if (imageButtons.get(i).isSelected())
                return i;
        }
        return -1;
    }

    public void setDifficulty(int id, boolean forceUpdate) {
        clearFocusOnTitle();
        setSelectedItem(diff_imageButtons, id, forceUpdate);
        // Reads the button state back after setSelectedItem, so a forced toggle-off yields -1.
        difficultyItem = diff_imageButtons.get(id).isSelected() ? id : -1;
    }

    public void setLocomotion(int id, boolean forceUpdate) {
        clearFocusOnTitle();
        setSelectedItem(loc_imageButtons, id, forceUpdate);
        locomotionItem = loc_imageButtons.get(id).isSelected() ? id : -1;
    }

    /**
     * Called before every selection change, so the title field loses focus and the keyboard is
     * hidden.
     */
    private void clearFocusOnTitle() {
        binding.editTextHikeEditTitle.clearFocus();
        UIHelper.hideKeyboard(requireView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held after the view is gone.
        binding = null;
    }

}
