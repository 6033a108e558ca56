/*
 * Account screen that shows the signed-in user and wires its buttons to actions. onCreateView
 * inflates the binding. onViewCreated reads the stored user id, attaches click handlers and
 * observes AccountViewModel.getUser. Each emitted user reaches displayUser through
 * FunctionObserver, DisplayUserFunction and the static bindUser. The handlers open account pages
 * formatted with the user id, show a promotion dialog, start a full sync, navigate to
 * subscriptions, or log out and go back. onDestroyView drops the binding.
 */
package org.velvetec.android.ui.auth.account;

import org.velvetec.android.R;
import app.databinding.DetailScreenBinding;
import app.extensions.ClubPromotionKt;
import app.di.components.GlideApp;
import app.export.AppPreferences;
import app.export.IntentHelper;
import app.chart.DateFormatter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;

import org.velvetec.android.data.entities.User;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.services.sync.SyncTask;
import org.velvetec.android.ui.activities.MainActivity;

public final class AccountFragment extends AccountFragmentHiltBase
{
    /**
     * Set in onViewCreated, before any click handler can run; onLogoutClick reads it.
     */
    private AccountViewModel accountViewModel;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private DetailScreenBinding binding;

    /**
     * Static entry point that DisplayUserFunction uses to reach the private displayUser.
     */
    public static void bindUser ( AccountFragment fragment , User user )
    {
        fragment.displayUser( user );
    }

    private static void onCopyUserIdClick ( String userId , AccountFragment fragment , View view )
    {
        // Only a non-empty id opens a page. String.format puts the id, as the single argument,
        // into the account_profile_url string.
        if (userId.length() > 0)
        {
            Context context = fragment.requireContext();
            String link = String.format( fragment.getString( R.string.account_profile_url ), Arrays.copyOf( new Object[]{ userId }, 1 ) );
            IntentHelper.helpers.openUrl( context, link );
        }
    }

    private static void onEditClick ( AccountFragment fragment , View view )
    {
        // Does nothing when no MainActivity is available.
        MainActivity activity = fragment.getMainActivityOrNull();
        if (activity != null)
        {
            // Calls the Kotlin default-argument form, where the int 3 is a mask choosing which
            // parameters take their declared defaults instead of the nulls passed.
            ClubPromotionKt.showClubPromotionDialog$default( activity, null, null, 3, null );
        }
    }

    private static void onPickAvatarClick ( AccountFragment fragment , View view )
    {
        // The sync starts only for a logged-in user; otherwise the click does nothing.
        if (AppPreferences.isLoggedIn( fragment.getContext() ))
        {
            SyncManager syncManager = SyncManager.INSTANCE;
            Context context = fragment.requireContext();
            // Every task type is requested
            List list = ArraysKt.toList( SyncTask.SyncType.values() );
            // AccountSyncListener shows a toast if the sync finishes successfully.
            syncManager.start( context, false, new SyncTask.Params( list, true, true ), new AccountSyncListener( fragment ) );
        }
    }

    private static void onInviteClick ( String userId , AccountFragment fragment , View view )
    {
        // Opens the same account_settings_url page as onReportClick.
        if (userId.length() > 0)
        {
            Context context = fragment.requireContext();
            String link = String.format( fragment.getString( R.string.account_settings_url ), Arrays.copyOf( new Object[]{ userId }, 1 ) );
            IntentHelper.helpers.openUrl( context, link );
        }
    }

    private static void onReportClick ( String userId , AccountFragment fragment , View view )
    {
        // Behaves like onInviteClick: both format account_settings_url with the user id.
        if (userId.length() > 0)
        {
            Context context = fragment.requireContext();
            String link = String.format( fragment.getString( R.string.account_settings_url ), Arrays.copyOf( new Object[]{ userId }, 1 ) );
            IntentHelper.helpers.openUrl( context, link );
        }
    }

    private static void onNavigateClick ( AccountFragment fragment , View view )
    {
        // Navigates with the action id and no argument bundle.
        DateFormatter.navigate( fragment, R.id.action_accountFragment_to_subscriptionsTabsFragment, null );
    }

    private static void onLogoutClick ( AccountFragment fragment , View view )
    {
        // Logout starts first with the host activity, then navigateBack leaves the screen;
        // requireActivity throws IllegalStateException if the fragment is detached.
        fragment.accountViewModel.logout( fragment.requireActivity() );
        DateFormatter.navigateBack( fragment );
    }

    @Override
    public void onViewCreated ( View view , Bundle savedInstanceState )
    {
        // Read once here. The lambdas below capture this value, so a later id change is not seen
        // until the view is recreated.
        String userId = AppPreferences.getUserIdOrZero( getContext() );
        // The null checks skip any button the binding holds as null.
        if (binding != null && binding.callButton != null)
            binding.callButton.setOnClickListener( requireView -> onCopyUserIdClick( userId, this, requireView ) );
        if (binding != null && binding.editButton != null)
            binding.editButton.setOnClickListener( requireView -> onEditClick( this, requireView ) );
        // Handlers are assigned by this wiring, not by button names: mapButton starts the sync and
        // backButton opens the invite page.
        if (binding != null && binding.mapButton != null)
            binding.mapButton.setOnClickListener( requireView -> onPickAvatarClick( this, requireView ) );
        if (binding != null && binding.backButton != null)
            binding.backButton.setOnClickListener( requireView -> onInviteClick( userId, this, requireView ) );
        if (binding != null && binding.deleteButton != null)
            binding.deleteButton.setOnClickListener( requireView -> onReportClick( userId, this, requireView ) );
        if (binding != null && binding.stopButton != null)
            binding.stopButton.setOnClickListener( requireView -> onNavigateClick( this, requireView ) );
        if (binding != null && binding.startButton != null)
            binding.startButton.setOnClickListener( requireView -> onLogoutClick( this, requireView ) );
        // Scoped to this fragment, so the same view model survives the fragment's configuration
        // changes.
        accountViewModel = new ViewModelProvider( this ).get( AccountViewModel.class );
        // Observing with the view lifecycle owner stops updates once the view is destroyed and the
        // binding is null.
        if (accountViewModel.getUser() != null)
            accountViewModel.getUser().observe( getViewLifecycleOwner(), new FunctionObserver( new DisplayUserFunction( this ) ) );
    }

    @Override
    public View onCreateView ( LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState )
    {
        // Passes false, so the view is not attached here; the fragment manager adds the returned
        // root to the container.
        binding = DetailScreenBinding.inflate( inflater, container, false );
        return binding.getRoot();
    }

    @Override
    public void onDestroyView ( )
    {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views; code that runs later must allow for
        // null.
        binding = null;
    }

    private void displayUser ( User user )
    {
        // A null user leaves the avatar, name, email and edit button untouched; an empty
        // picture leaves only the avatar untouched.
        if (user != null)
        {
            // CircleCrop makes the avatar round, and skipMemoryCache makes each load go to the
            // disk cache or the network.
            RequestOptions requestOptions = ( RequestOptions ) ( new RequestOptions() )
                    .transform( new CircleCrop() )
                    .skipMemoryCache( true )
                    .diskCacheStrategy( DiskCacheStrategy.AUTOMATIC );
            // The stored picture value goes through buildAvatarUrl before Glide loads it.
            if (user.getProfilePicture() != null && !user.getProfilePicture().isEmpty())
                GlideApp.with( this ).load( DateFormatter.buildAvatarUrl( user.getProfilePicture() ) ).apply( requestOptions ).into( binding.coverImage );
            if (binding != null && binding.descriptionText != null)
                binding.descriptionText.setVisibility( user.getUsername().length() > 0 ? View.VISIBLE : View.GONE );
            if (binding != null && binding.editButton != null)
                binding.editButton.setVisibility( !AppPreferences.isClub( getContext() ) ? View.VISIBLE : View.GONE );
            if (binding != null && binding.descriptionText != null)
                binding.descriptionText.setText( user.getUsername() );
            if (binding != null && binding.titleText != null)
                binding.titleText.setText( user.getEmail() );
        }
    }
}
