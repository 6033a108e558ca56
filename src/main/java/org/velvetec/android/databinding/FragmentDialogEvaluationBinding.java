/*
 * Collects typed references to the fragment_dialog_evaluation layout: five buttons, a dismiss
 * image and two nested LinearLayout containers under a LinearLayout root. inflate creates the view
 * tree from the layout and passes its root to bind. bind checks eight IDs one after another and
 * builds the binding only if every one resolves. On the first miss it throws a
 * NullPointerException that names that ID. Every field is final and set only by the private
 * constructor, so a binding always describes one complete tree.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

/**
 * A view binding for the XML resource {@code R.layout.fragment_dialog_evaluation}.
 */
public final class FragmentDialogEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonEvaluationDialogContactUs;

  @NonNull
  public final Button buttonEvaluationDialogDoNotAsk;

  @NonNull
  public final Button buttonEvaluationDialogEvaluation;

  @NonNull
  public final Button buttonEvaluationDialogNotice;

  @NonNull
  public final Button buttonEvaluationDialogUnsatisfied;

  @NonNull
  public final ImageView imageViewEvaluationDialogDismiss;

  /**
   * The two LinearLayout fields are containers inside the root; they are distinct from the root,
   * which comes from casting rootView itself.
   */
  @NonNull
  public final LinearLayout layoutSatisfaction;

  @NonNull
  public final LinearLayout layoutUnsatisfied;

  private FragmentDialogEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonEvaluationDialogContactUs,
      @NonNull Button buttonEvaluationDialogDoNotAsk,
      @NonNull Button buttonEvaluationDialogEvaluation,
      @NonNull Button buttonEvaluationDialogNotice,
      @NonNull Button buttonEvaluationDialogUnsatisfied,
      @NonNull ImageView imageViewEvaluationDialogDismiss,
      @NonNull LinearLayout layoutSatisfaction, @NonNull LinearLayout layoutUnsatisfied) {
    this.rootView = rootView;
    this.buttonEvaluationDialogContactUs = buttonEvaluationDialogContactUs;
    this.buttonEvaluationDialogDoNotAsk = buttonEvaluationDialogDoNotAsk;
    this.buttonEvaluationDialogEvaluation = buttonEvaluationDialogEvaluation;
    this.buttonEvaluationDialogNotice = buttonEvaluationDialogNotice;
    this.buttonEvaluationDialogUnsatisfied = buttonEvaluationDialogUnsatisfied;
    this.imageViewEvaluationDialogDismiss = imageViewEvaluationDialogDismiss;
    this.layoutSatisfaction = layoutSatisfaction;
    this.layoutUnsatisfied = layoutUnsatisfied;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag here is always false, so the call returns the layout root that bind expects;
    // attaching, when asked for, happens through addView.
    View root = inflater.inflate(R.layout.fragment_dialog_evaluation, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogEvaluationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      Button buttonEvaluationDialogContactUs;
      id = R.id.button_evaluationDialogContactUs;
      // Each cast happens before the null check. A view with this ID that is not a Button throws
      // ClassCastException rather than the missing-view error.
      buttonEvaluationDialogContactUs = (Button) rootView.findViewById(id);
      if (buttonEvaluationDialogContactUs == null) {
        break missingId;
      }

      Button buttonEvaluationDialogDoNotAsk;
      id = R.id.button_evaluationDialogDoNotAsk;
      buttonEvaluationDialogDoNotAsk = (Button) rootView.findViewById(id);
      if (buttonEvaluationDialogDoNotAsk == null) {
        break missingId;
      }

      Button buttonEvaluationDialogEvaluation;
      id = R.id.button_evaluationDialogEvaluation;
      buttonEvaluationDialogEvaluation = (Button) rootView.findViewById(id);
      if (buttonEvaluationDialogEvaluation == null) {
        break missingId;
      }

      Button buttonEvaluationDialogNotice;
      id = R.id.button_evaluationDialogNotice;
      buttonEvaluationDialogNotice = (Button) rootView.findViewById(id);
      if (buttonEvaluationDialogNotice == null) {
        break missingId;
      }

      Button buttonEvaluationDialogUnsatisfied;
      id = R.id.button_evaluationDialogUnsatisfied;
      buttonEvaluationDialogUnsatisfied = (Button) rootView.findViewById(id);
      if (buttonEvaluationDialogUnsatisfied == null) {
        break missingId;
      }

      ImageView imageViewEvaluationDialogDismiss;
      id = R.id.imageView_evaluationDialogDismiss;
      imageViewEvaluationDialogDismiss = (ImageView) rootView.findViewById(id);
      if (imageViewEvaluationDialogDismiss == null) {
        break missingId;
      }

      LinearLayout layoutSatisfaction;
      id = R.id.layout_satisfaction;
      // The lookup searches the whole subtree of rootView, so this container may sit at any depth
      // under the root.
      layoutSatisfaction = (LinearLayout) rootView.findViewById(id);
      if (layoutSatisfaction == null) {
        break missingId;
      }

      LinearLayout layoutUnsatisfied;
      id = R.id.layout_unsatisfied;
      layoutUnsatisfied = (LinearLayout) rootView.findViewById(id);
      if (layoutUnsatisfied == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point. The root cast requires the layout's top element
      // to be a LinearLayout, or ClassCastException is thrown.
      return new FragmentDialogEvaluationBinding((LinearLayout) rootView,
          buttonEvaluationDialogContactUs, buttonEvaluationDialogDoNotAsk,
          buttonEvaluationDialogEvaluation, buttonEvaluationDialogNotice,
          buttonEvaluationDialogUnsatisfied, imageViewEvaluationDialogDismiss, layoutSatisfaction,
          layoutUnsatisfied);
    }
    // With eight lookups in order, a missing imageView_evaluationDialogDismiss means the five
    // buttons were found and are then discarded, and the message ends with that image's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
