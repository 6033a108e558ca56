/*
 * Drives a navigation drawer whose header reflects sign-in state and club membership. The header
 * binding is created on the first updateHeader call that finds a header view, and its click
 * handlers are wired at that moment. Each handler closes the drawer held in drawerLayout and
 * reports an Action to the current Listener; both are optional. updateHeader reads the login and
 * club flags from AppPreferences on each call and rewrites the avatar, texts, button visibility
 * and some menu titles, so it must be called again whenever the user or those flags change.
 */
package org.velvetec.android.ui.views;

import org.velvetec.android.R;
import org.velvetec.android.databinding.NavigationHeaderBinding;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.chart.DateFormatter;
import app.export.AppPreferences;

import app.extensions.TextSpansKt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;

import org.velvetec.android.data.entities.User;

public final class MainNavigationView extends NavigationView {
	/**
	 * Null until a header view exists; once bound it is reused, so listeners are not attached
	 * twice.
	 */
	private NavigationHeaderBinding headerBinding;
	private DrawerLayout drawerLayout;
	private Listener listener;

	public MainNavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A null tint list leaves menu icons in their own colours instead of applying the default
		// tint.
		setItemIconTintList(null);
		if (getChildCount() > 0) {
			// The first child, when present, has its vertical scroll bar turned off; scrolling
			// itself is unchanged.
			getChildAt(0).setVerticalScrollBarEnabled(false);
		}
	}

	/**
	 * Avatar, title and username clicks all lead to USER_INFO, and the drawer closes before the
	 * listener runs.
	 */
	private static final void onProfileImageClicked(MainNavigationView navigationView, View view) {
		DrawerLayout layout = navigationView.drawerLayout;
		if (layout != null) {
			layout.closeDrawers();
		}
		Listener listener = navigationView.listener;
		if (listener != null) {
			listener.onAction(navigationView, Action.USER_INFO);
		}
	}

	private static final void onTitleClicked(MainNavigationView navigationView, View view) {
		DrawerLayout layout = navigationView.drawerLayout;
		if (layout != null) {
			layout.closeDrawers();
		}
		Listener listener = navigationView.listener;
		if (listener != null) {
			listener.onAction(navigationView, Action.USER_INFO);
		}
	}

	private static final void onUsernameClicked(MainNavigationView navigationView, View view) {
		DrawerLayout layout = navigationView.drawerLayout;
		if (layout != null) {
			layout.closeDrawers();
		}
		Listener listener = navigationView.listener;
		if (listener != null) {
			listener.onAction(navigationView, Action.USER_INFO);
		}
	}

	/**
	 * Only closes the drawer; no action is reported.
	 */
	private static final void onCloseClicked(MainNavigationView navigationView, View view) {
		DrawerLayout layout = navigationView.drawerLayout;
		if (layout != null) {
			layout.closeDrawers();
		}
	}

	private static final void onSignUpClicked(MainNavigationView navigationView, View view) {
		DrawerLayout layout = navigationView.drawerLayout;
		if (layout != null) {
			layout.closeDrawers();
		}
		Listener listener = navigationView.listener;
		if (listener != null) {
			listener.onAction(navigationView, Action.SIGN_UP);
		}
	}

	private static final void onSignInClicked(MainNavigationView navigationView, View view) {
		DrawerLayout layout = navigationView.drawerLayout;
		if (layout != null) {
			layout.closeDrawers();
		}
		Listener listener = navigationView.listener;
		if (listener != null) {
			listener.onAction(navigationView, Action.SIGN_IN);
		}
	}

	private static final void onBecomeClubClicked(MainNavigationView navigationView, View view) {
		DrawerLayout layout = navigationView.drawerLayout;
		if (layout != null) {
			layout.closeDrawers();
		}
		Listener listener = navigationView.listener;
		if (listener != null) {
			listener.onAction(navigationView, Action.BECOME_CLUB);
		}
	}

	private final void setupViewListeners(NavigationHeaderBinding binding) {
		binding.profileImageView.setOnClickListener(v -> onProfileImageClicked(this, v));
		binding.titleTextView.setOnClickListener(v -> onTitleClicked(this, v));
		binding.usernameTextView.setOnClickListener(v -> onUsernameClicked(this, v));
		binding.closeButton.setOnClickListener(v -> onCloseClicked(this, v));
		binding.signUpButton.setOnClickListener(v -> onSignUpClicked(this, v));
		binding.signInButton.setOnClickListener(v -> onSignInClicked(this, v));
		binding.becomeClubButton.setOnClickListener(v -> onBecomeClubClicked(this, v));
	}

	public final MenuItem findMenuItem(int id) {
		return getMenu().findItem(id);
	}

	public final void updateHeader(User user) {
		// Binding happens only once, and only after a header is present. While there is none,
		// every header block below is skipped, but the menu titles are still updated.
		if (headerBinding == null && getHeaderCount() > 0) {
			NavigationHeaderBinding newBinding = NavigationHeaderBinding.bind(getHeaderView(0));
			setupViewListeners(newBinding);
			headerBinding = newBinding;
		}
		boolean loggedIn = AppPreferences.isLoggedIn(getContext());
		boolean premium = AppPreferences.isClub(getContext());
		if (headerBinding != null) {
			ImageView profileImageView = headerBinding.profileImageView;
			if (profileImageView != null) {
				CharSequence profilePicture = user != null ? user.getProfilePicture() : null;
				if (profilePicture != null && profilePicture.length() != 0) {
					// The avatar request skips both the memory and disk caches, so each call
					// fetches the picture anew. clearOnDetach clears the request when the view
					// leaves the window.
					RequestManager requestManager = Glide.with(this);
					requestManager.load(DateFormatter.buildAvatarUrl(user.getProfilePicture()))
							.apply(new RequestOptions().transform(new CircleCrop()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
							.into(profileImageView)
							.clearOnDetach();
				} else {
					profileImageView.setImageDrawable(null);
				}
			}
		}
		if (headerBinding != null) {
			TextView titleTextView = headerBinding.titleTextView;
			if (titleTextView != null) {
				titleTextView.setText(getContext().getString(loggedIn ? R.string.nav_header_title_member : R.string.nav_header_title_guest));
			}
		}
		if (headerBinding != null) {
			View usernameView = headerBinding.usernameTextView;
			if (usernameView != null) {
				usernameView.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
			}
		}
		if (headerBinding != null) {
			TextView usernameTextView = headerBinding.usernameTextView;
			if (usernameTextView != null) {
				CharSequence username;
				// An empty username falls back to the email; a null user or a null username leaves
				// the field empty.
				if (user != null && (username = user.getUsername()) != null) {
					if (username.length() == 0) {
						username = user.getEmail();
					}
				} else {
					username = null;
				}
				usernameTextView.setText(username);
			}
		}
		if (headerBinding != null) {
			View signUpButton = headerBinding.signUpButton;
			if (signUpButton != null) {
				signUpButton.setVisibility(!loggedIn ? View.VISIBLE : View.GONE);
			}
		}
		if (headerBinding != null) {
			View becomeClubButton = headerBinding.becomeClubButton;
			if (becomeClubButton != null) {
				// The join button shows only for a signed-in user who is not a club member, while
				// the sign-up and sign-in buttons show only when signed out.
				becomeClubButton.setVisibility(loggedIn && !premium ? View.VISIBLE : View.GONE);
			}
		}
		if (headerBinding != null) {
			View signInButton = headerBinding.signInButton;
			if (signInButton != null) {
				signInButton.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
			}
		}
		// For non-members, the tracking and planner titles are prefixed with three spaces and
		// passed through setAltIconSpan$default.
		if (!premium) {
			MenuItem item = findMenuItem(R.id.nav_tracking);
			if (item != null) {
				String title = "   " + getContext().getString(R.string.menu_tracking);
				Context context = getContext();
				item.setTitle(TextSpansKt.setAltIconSpan$default(title, context, 0, 0, 4, null));
			}
			MenuItem secondItem = findMenuItem(R.id.nav_planner);
			if (secondItem != null) {
				String title = "   " + getContext().getString(R.string.menu_planner);
				Context context = getContext();
				secondItem.setTitle(TextSpansKt.setAltIconSpan$default(title, context, 0, 0, 4, null));
			}
		} else if (loggedIn) {
			if (headerBinding != null) {
				TextView usernameTextView = headerBinding.usernameTextView;
				if (usernameTextView != null) {
					String displayedName = null;
					if (user != null) {
						String username = user.getUsername();
						if (username != null) {
							displayedName = username.length() == 0 ? user.getEmail() : username;
						}
					}
					String title = "   " + (displayedName != null ? displayedName : "");
					Context context = getContext();
					usernameTextView.setText(TextSpansKt.setAltIconSpan$default(title, context, 0, 0, 4, null));
				}
			}
		}
		MenuItem item = findMenuItem(R.id.nav_settings);
		if (item != null) {
			// The offset passed is the label length plus one, which is the last of the two
			// appended spaces: an 8-character label gives a 10-character title and offset 9.
			String title = getContext().getString(R.string.menu_settings) + "  ";
			Context context = getContext();
			item.setTitle(TextSpansKt.setOtherIconSpan$default(title, context, getContext().getString(R.string.menu_settings).length() + 1, 0, 4, null));
		}
	}

	public final DrawerLayout getDrawerLayout() {
		return drawerLayout;
	}

	public final Listener getListener() {
		return listener;
	}

	public final void setDrawerLayout(DrawerLayout drawerLayout) {
		this.drawerLayout = drawerLayout;
	}

	public final void setListener(Listener listener) {
		this.listener = listener;
	}

	public enum Action {
		SIGN_IN,
		SIGN_UP,
		BECOME_CLUB,
		USER_INFO;

		/**
		 * Built once from values(), so getEntries returns the same list on every call.
		 */
		private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

		public static EnumEntries<Action> getEntries() {
			return $ENTRIES;
		}
	}

	/**
	 * Receives the navigation view and the chosen action after the drawer has been asked to close.
	 */
	public interface Listener {
		void onAction(MainNavigationView view, Action action);
	}
}
