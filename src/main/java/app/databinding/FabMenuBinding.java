/*
 * Binds the floating-action menu layout, which merges into a caller-supplied parent: inflate
 * attaches the layout's views to that parent, and bind then collects nineteen action buttons, the
 * menu that hosts them and an overlay view. Lookups run in a fixed order, and the first id not
 * found aborts binding with a NullPointerException naming that id. A layout must therefore contain
 * all twenty-one views before any binding is made. The parent doubles as the root returned by
 * getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import org.velvetec.android.R;

/**
 * The layout is merged into its parent, which serves as the root view.
 */
public final class FabMenuBinding implements ViewBinding {
  /**
   * Set to the parent passed to inflate, or to whatever view bind receives directly.
   */
  @NonNull
  private final View rootView;

  /**
   * The numbers in fabOption1 to fabOption19 follow the order in which bind looks up the buttons
   * and the constructor takes them. fabOption1 is the view with id fab_stop_recording, and each
   * later number maps to the next id looked up in bind.
   */
  @NonNull
  public final FloatingActionButton fabOption1;

  @NonNull
  public final FloatingActionButton fabOption2;

  @NonNull
  public final FloatingActionButton fabOption3;

  @NonNull
  public final FloatingActionButton fabOption4;

  @NonNull
  public final FloatingActionButton fabOption5;

  @NonNull
  public final FloatingActionButton fabOption6;

  @NonNull
  public final FloatingActionButton fabOption7;

  @NonNull
  public final FloatingActionButton fabOption8;

  @NonNull
  public final FloatingActionButton fabOption9;

  @NonNull
  public final FloatingActionButton fabOption10;

  @NonNull
  public final FloatingActionButton fabOption11;

  @NonNull
  public final FloatingActionButton fabOption12;

  @NonNull
  public final FloatingActionButton fabOption13;

  @NonNull
  public final FloatingActionButton fabOption14;

  @NonNull
  public final FloatingActionButton fabOption15;

  @NonNull
  public final FloatingActionButton fabOption16;

  @NonNull
  public final FloatingActionButton fabOption17;

  @NonNull
  public final FloatingActionButton fabOption18;

  @NonNull
  public final FloatingActionButton fabOption19;

  /**
   * A FloatingActionsMenu from the com.getbase floating action button library, found by the id
   * floatingActionsMenu.
   */
  @NonNull
  public final FloatingActionsMenu fabMenu;

  /**
   * Declared as a plain View, so a view of any type carrying the id hikeDetailsActionsMenuViewMask
   * satisfies the lookup.
   */
  @NonNull
  public final View overlay;

  /**
   * Arguments arrive in the same order in which bind finds the views. Swapping two
   * FloatingActionButton parameters would still compile, so this order must be kept in step with
   * bind by hand.
   */
  private FabMenuBinding(@NonNull View rootView, @NonNull FloatingActionButton fabOption1,
      @NonNull FloatingActionButton fabOption2, @NonNull FloatingActionButton fabOption3,
      @NonNull FloatingActionButton fabOption4, @NonNull FloatingActionButton fabOption5,
      @NonNull FloatingActionButton fabOption6, @NonNull FloatingActionButton fabOption7,
      @NonNull FloatingActionButton fabOption8, @NonNull FloatingActionButton fabOption9,
      @NonNull FloatingActionButton fabOption10, @NonNull FloatingActionButton fabOption11,
      @NonNull FloatingActionButton fabOption12, @NonNull FloatingActionButton fabOption13,
      @NonNull FloatingActionButton fabOption14, @NonNull FloatingActionButton fabOption15,
      @NonNull FloatingActionButton fabOption16, @NonNull FloatingActionButton fabOption17,
      @NonNull FloatingActionButton fabOption18, @NonNull FloatingActionButton fabOption19,
      @NonNull FloatingActionsMenu fabMenu, @NonNull View overlay) {
    this.rootView = rootView;
    this.fabOption1 = fabOption1;
    this.fabOption2 = fabOption2;
    this.fabOption3 = fabOption3;
    this.fabOption4 = fabOption4;
    this.fabOption5 = fabOption5;
    this.fabOption6 = fabOption6;
    this.fabOption7 = fabOption7;
    this.fabOption8 = fabOption8;
    this.fabOption9 = fabOption9;
    this.fabOption10 = fabOption10;
    this.fabOption11 = fabOption11;
    this.fabOption12 = fabOption12;
    this.fabOption13 = fabOption13;
    this.fabOption14 = fabOption14;
    this.fabOption15 = fabOption15;
    this.fabOption16 = fabOption16;
    this.fabOption17 = fabOption17;
    this.fabOption18 = fabOption18;
    this.fabOption19 = fabOption19;
    this.fabMenu = fabMenu;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating twice into the same parent attaches a second copy of the views.
   */
  @NonNull
  public static FabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before any inflation when parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so bind can find them below it on the
    // next line.
    inflater.inflate(R.layout.menu_actions_floating, parent);
    return bind(parent);
  }

  @NonNull
  public static FabMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of this labeled block with id still set to the failing lookup. Only a
    // run in which all twenty-one lookups succeed reaches the constructor.
    missingId: {
      id = R.id.fab_stop_recording;
      FloatingActionButton fabOption1 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption1 == null) {
        break missingId;
      }

      id = R.id.fab_send_track;
      FloatingActionButton fabOption2 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption2 == null) {
        break missingId;
      }

      id = R.id.fab_show_steps;
      FloatingActionButton fabOption3 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption3 == null) {
        break missingId;
      }

      id = R.id.fab_remove_favorite;
      FloatingActionButton fabOption4 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption4 == null) {
        break missingId;
      }

      id = R.id.fab_download_gpx;
      FloatingActionButton fabOption5 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption5 == null) {
        break missingId;
      }

      id = R.id.fab_start_recording;
      FloatingActionButton fabOption6 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption6 == null) {
        break missingId;
      }

      id = R.id.fab_follow_hike;
      FloatingActionButton fabOption7 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption7 == null) {
        break missingId;
      }

      // fab_follow_hike_2, like the other ids ending in a number, is a separate id from its base
      // id, and its view must exist on its own.
      id = R.id.fab_follow_hike_2;
      FloatingActionButton fabOption8 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption8 == null) {
        break missingId;
      }

      id = R.id.fab_linked_hike;
      FloatingActionButton fabOption9 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption9 == null) {
        break missingId;
      }

      id = R.id.fab_show_on_map;
      FloatingActionButton fabOption10 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption10 == null) {
        break missingId;
      }

      id = R.id.fab_linked_hike_2;
      FloatingActionButton fabOption11 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption11 == null) {
        break missingId;
      }

      id = R.id.fab_linked_hike_3;
      FloatingActionButton fabOption12 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption12 == null) {
        break missingId;
      }

      id = R.id.fab_open_website;
      FloatingActionButton fabOption13 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption13 == null) {
        break missingId;
      }

      id = R.id.fab_add_favorite;
      FloatingActionButton fabOption14 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption14 == null) {
        break missingId;
      }

      id = R.id.fab_linked_hike_4;
      FloatingActionButton fabOption15 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption15 == null) {
        break missingId;
      }

      id = R.id.fab_delete_track;
      FloatingActionButton fabOption16 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption16 == null) {
        break missingId;
      }

      id = R.id.fab_delete_track_2;
      FloatingActionButton fabOption17 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption17 == null) {
        break missingId;
      }

      id = R.id.fab_share_hike;
      FloatingActionButton fabOption18 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption18 == null) {
        break missingId;
      }

      id = R.id.fab_edit_hike;
      FloatingActionButton fabOption19 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption19 == null) {
        break missingId;
      }

      // The menu is looked up after all the buttons, so when both a button and the menu are absent
      // the error names the button.
      id = R.id.floatingActionsMenu;
      FloatingActionsMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      // Looked up last, so it is reported missing only when every other view was found.
      id = R.id.hikeDetailsActionsMenuViewMask;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      return new FabMenuBinding(rootView, fabOption1, fabOption2, fabOption3, fabOption4,
          fabOption5, fabOption6, fabOption7, fabOption8, fabOption9, fabOption10, fabOption11,
          fabOption12, fabOption13, fabOption14, fabOption15, fabOption16, fabOption17, fabOption18,
          fabOption19, fabMenu, overlay);
    }
    // getResourceName expands the numeric id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
