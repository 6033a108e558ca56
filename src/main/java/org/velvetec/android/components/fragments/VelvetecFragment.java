/*
 * Base for Hilt-injected fragments hosted in MainActivity. Each lifecycle callback first records a
 * "ClassName_callback" event in the log and as a Crashlytics event, then defers to the superclass,
 * where onAttach also triggers injection. On resume it can copy the current navigation
 * destination's label into the activity title. It also lets subclasses show or hide the support
 * action bar directly.
 */
package org.velvetec.android.components.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.FragmentKt;

import java.util.Objects;

import app.export.AnalyticsHelper;
import app.logging.Logger;

import org.velvetec.android.ui.activities.MainActivity;

public abstract class VelvetecFragment extends HiltBaseFragment {

    private boolean shouldSetTitleOnResume = true;
    private boolean actionBarEnabled = true;

    public VelvetecFragment() {
        super();
    }

    public VelvetecFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    public final MainActivity getMainActivityOrNull() {
        FragmentActivity activity = getActivity();
        return activity instanceof MainActivity ? (MainActivity) activity : null;
    }

    public final MainActivity requireMainActivity() {
        MainActivity mainActivity = getMainActivityOrNull();
        return Objects.requireNonNull(mainActivity);
    }

    /**
     * Takes effect at once by showing or hiding the support action bar. When the host is not an
     * AppCompatActivity or has no support action bar, only the flag changes.
     */
    public final void setActionBarEnabled(boolean enabled) {
        actionBarEnabled = enabled;

        if (enabled) {
            FragmentActivity activity = getActivity();
            AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
            if (appCompatActivity != null) {
                ActionBar actionBar = appCompatActivity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.show();
                }
            }
        } else {
            FragmentActivity activity = getActivity();
            AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
            if (appCompatActivity != null) {
                ActionBar actionBar = appCompatActivity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.hide();
                }
            }
        }
    }

    /**
     * Fragments hosted outside MainActivity or outside a navigation host must turn this off before
     * onResume, since the title lookup there would throw.
     */
    public final void setTitleOnResume(boolean setTitle) {
        shouldSetTitleOnResume = setTitle;
    }

    /**
     * The event name is the runtime class's simple name, an underscore and functionName, e.g.
     * Foo_onPause for a subclass Foo; an anonymous subclass has an empty simple name and yields
     * _onPause.
     */
    protected final void logFunctionEvent(String functionName) {
        Logger.INSTANCE.log("VisoLog.VelvetecFragment.logFunctionEvent: " + this.getClass().getSimpleName() + "_" + functionName);
        AnalyticsHelper.INSTANCE.recordCrashlyticsEvent(this.getClass().getSimpleName() + "_" + functionName);
    }

    @Override
    public void onAttach(@NonNull Context context) {

        logFunctionEvent("onAttach");

        // Logging comes before super, so the attach event is recorded before HiltBaseFragment
        // injects dependencies.
        super.onAttach(context);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        logFunctionEvent("onCreate");

        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {


        logFunctionEvent("onCreateView");

        // Returns whatever the base Fragment inflates: the layout passed to the layout-id
        // constructor, or null when none was given.
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroy() {

        logFunctionEvent("onDestroy");
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {

        logFunctionEvent("onDestroyView");

        super.onDestroyView();

    }

    @Override
    public void onDetach() {

        logFunctionEvent("onDetach");

        super.onDetach();

    }

    @Override
    public void onLowMemory() {

        logFunctionEvent("onLowMemory");

        super.onLowMemory();

    }

    @Override
    public void onPause() {

        logFunctionEvent("onPause");
        super.onPause();

    }

    @Override
    public void onResume() {

        logFunctionEvent("onResume");

        super.onResume();

        // findNavController throws when the fragment is not inside a navigation host, and
        // requireMainActivity throws a NullPointerException when another activity hosts it; a
        // destination without a label leaves the title unchanged.
        if (shouldSetTitleOnResume) {
            if (FragmentKt.findNavController(this).getCurrentDestination() != null) {
                if (FragmentKt.findNavController(this).getCurrentDestination().getLabel() != null) {
                    // The label is a CharSequence, so String.valueOf flattens any styled text to a
                    // plain string.
                    requireMainActivity().updateTitle(String.valueOf(Objects.requireNonNull(FragmentKt.findNavController(this).getCurrentDestination()).getLabel()), null);
                }
            }
        }

    }

    @Override
    public void onStart() {
        logFunctionEvent("onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        logFunctionEvent("onStop");
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        logFunctionEvent("onViewCreated");
        super.onViewCreated(view, savedInstanceState);

    }

}
