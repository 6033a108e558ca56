package fr.obderia.nxcore;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;
import com.flipboard.bottomsheet.ViewTransformer;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.BuildHelper;
import fr.obderia.nxcore.helper.IntentHelper;
import fr.obderia.nxcore.helper.UIHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Activité principale
 *
 * Active les toolbars si les fragments en ont besoin,
 * gère les changements de fragments
 */
public abstract class AbsMainActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener, AbsGeneralFragment.GeneralFragmentListener {

    protected static final String TAG = "MainActivity";

    protected AbsGeneralFragment mCurrentFragment = null;
    protected int mIncrFragmentName = 0;

    protected AbsGeneralFragment mMainFragment;
    protected Fragment mCurrentOverlayFragment = null;

    // Composants de l'activité
    protected Toolbar mToolbar;
    protected TextView mToolBarTitle;
    protected FrameLayout mToolbarTitleViewHolder, mToolbarPlaceHolder;
    protected CircleProgressBar mToolbarProgress;
    protected View mToolbarShadow;

    protected View mPlaceholderContent;
    protected View mPlaceholderContentContainer;
    protected FrameLayout.LayoutParams mPlaceholderContentContainerLayoutParams;

    private int toolbarHeight = 0;

    // Utilitaire pour l'IHM
    protected UIHelper mUIHelper;

    /**
     * Dialogs still open, keyed by permission request code.
     */
    private SparseArray<AlertDialog> mAskPermissionsAlertDialogs = new SparseArray<>();

    private static final String PREFS_DENIED_PERMISSIONS_KEY = "nx_denied_permissions";


    protected BottomSheetLayout mBottomSheetLayout;


    protected int getContentView() {
        return R.layout.obderia_lib_activity_main;
    }

    protected int getPlaceHolderContent() {
        return R.id.obderia_lib_activity_mainPlaceholderContent;
    }

    protected int getPlaceHolderContentContainer() {
        // By default the container is the content view itself; subclasses can return an outer view
        // so the margins apply to it.
        return R.id.obderia_lib_activity_mainPlaceholderContent;
    }

    /**
     * On charge le layoyt
     * On initialise les utilitaires
     * On ajoute un listener sur le changement de la toolbar
     * On affiche le premier fragment
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());

        mToolbar = (Toolbar) findViewById(R.id.obderia_lib_toolbar);
        mPlaceholderContent = findViewById(getPlaceHolderContent());

        // The default title is blanked because the title is shown in mToolBarTitle or the title
        // view holder.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);

        mToolBarTitle = (TextView) mToolbar.findViewById(R.id.obderia_lib_toolbarTextViewTitle);
        mToolbarTitleViewHolder = (FrameLayout) mToolbar.findViewById(R.id.obderia_lib_toolbarFrameLayoutTitleViewHolder);
        mToolbarPlaceHolder = (FrameLayout) mToolbar.findViewById(R.id.obderia_lib_toolbarFrameLayoutPlaceHolder);
        mToolbarProgress = (CircleProgressBar) mToolbar.findViewById(R.id.obderia_lib_toolbarProgressBarProgress);
        // A marquee TextView only scrolls while selected.
        mToolBarTitle.setSelected(true);

        mPlaceholderContentContainer = findViewById(getPlaceHolderContentContainer());
        mPlaceholderContentContainerLayoutParams = (FrameLayout.LayoutParams) mPlaceholderContentContainer.getLayoutParams();

        mToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Rafraîchit la toolbar dès que sa hauteur change
                if (toolbarHeight != mToolbar.getHeight()) {
                    toolbarHeight = mToolbar.getHeight();
                    if (mCurrentFragment != null) {
                        refreshToolbar(mCurrentFragment);
                    }
                }
            }
        });
        mToolbarShadow = findViewById(R.id.obderia_lib_toolbarShadow);

        getSupportFragmentManager().addOnBackStackChangedListener(this);
        
        // A null state means a first launch: the main content is shown without a back stack entry.
        // On recreation the fragment manager restores the fragments, and the toolbar and back
        // arrow are refreshed from the restored state.
        if (savedInstanceState == null) {
            showFragment(getMainContent(), false, false);
        } else {
            if (mCurrentFragment != null) {
                refreshToolbar(mCurrentFragment);
                if (getSupportFragmentManager().getBackStackEntryCount() > 0)
                    showBackArrow();
            }
        }
        mUIHelper = new UIHelper(this);


        mBottomSheetLayout = (BottomSheetLayout) findViewById(R.id.obderia_lib_activity_bottomSheetLayout);
    }

    /**
     * A la reprise de l'activité, on en informe le fragment courant
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mCurrentFragment != null)
            mCurrentFragment.onActivityResume();
    }

    /**
     * Renvoie le nom de la page
     * @return String
     */
    private String getNewFragmentName() {
        // The counter goes back to 0 once it reaches Integer.MAX_VALUE, so it never overflows into
        // negative numbers; the first name is "fragment_1".
        mIncrFragmentName++;
        if (mIncrFragmentName == Integer.MAX_VALUE)
            mIncrFragmentName = 0;
        return "fragment_"+mIncrFragmentName;
    }

    /**
     * Request to open a fragment
     * Cette méthode est appelée lorsqu'un fragment demande l'ouverture d'un autre fragment
     * 
     * @param f
     */
    public void askOpenFragment(Fragment f) {
        if (f != mCurrentFragment) {
            // A main fragment clears the whole back stack and becomes the root without animation;
            // any other fragment is pushed onto the back stack with an open transition. Asking for
            // the current fragment does nothing.
            if (f instanceof AbsGeneralFragment && ((AbsGeneralFragment) f).isMainFragment()) {
                removeBackstacks();
                showFragment(f, false, false);
            }
            else {
                showFragment(f, true, true);
            }
        }
    }

    /**
     * Affiche un Fragment
     * @param f - le fragment
     * @param addToBackstack - Doit être dans un backstack
     * @param animate - avec animation
     */
    private void showFragment(Fragment f, boolean addToBackstack, boolean animate) {
        try {
            // A fragment that is already added keeps its existing tag as the back stack name, and
            // only a new fragment takes a fresh counter name.
            String fragmentName = !f.isAdded() ? getNewFragmentName() : f.getTag();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.obderia_lib_activity_mainPlaceholderContent, f, fragmentName);
            if (addToBackstack)
                fragmentTransaction.addToBackStack(fragmentName);
            if (animate)
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.commit();
        } catch(IllegalStateException e) {
            ALog.e(TAG, "showFragment", e);
        }
    }
    /////////////////////////////////////////////////// OVERRIDES ///////////////////////////////////////////////////

    /**
     * Action effectuée lors de l'appui sur le bouton "home" de la toolbar
     * @param item
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (mCurrentFragment != null) {
                    // The fragment can block the home action with isAuthorizeBack() false, or
                    // handle it itself by returning true from onToolbarBackPressed().
                    if (mCurrentFragment.isAuthorizeBack() && !mCurrentFragment.onToolbarBackPressed())
                        askBack(false);
                } else {
                    askBack(false);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Personnalisation de l'action arrière "physique"
     */
    @Override
    public void onBackPressed() {
        // Back closes the overlay first, then the bottom sheet, and only after that reaches the
        // fragment and the back stack.
        if (mCurrentOverlayFragment != null) {
            askCloseOverlayFragment();
        } else if (mBottomSheetLayout.isSheetShowing()) {
            mBottomSheetLayout.dismissSheet();
        }else {
            // Same rule as the home button: the fragment can block or handle back before the
            // activity pops or finishes.
            if (mCurrentFragment == null || (mCurrentFragment.isAuthorizeBack() && !mCurrentFragment.onBackPressed()))
                super.onBackPressed();
        }
    }

    /**
     * Requete d'ouverture d'un fragment transparent par dessus le fragment courant
     * @param f - Fragment
     */
    public void askOpenOverlayFragment(Fragment f) {
        // The overlay is not on the back stack; back handling relies on mCurrentOverlayFragment,
        // and the fixed tag means a new overlay replaces the previous one.
        mCurrentOverlayFragment = f;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.obderia_lib_activity_mainPlaceholderOverlay, mCurrentOverlayFragment, "overlayFragment");
        fragmentTransaction.commit();
    }

    /**
     * fermeture d'un éventuel fragment trasnparent par dessus le fragment courant
     */
    public void askCloseOverlayFragment() {
        if (mCurrentOverlayFragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(mCurrentOverlayFragment);
            fragmentTransaction.commit();
            mCurrentOverlayFragment = null;
        }
    }

    /**
     * Request from a fragment to pop fragment from backstack
     * Por revenir au fragment précédent
     *
     * @param all if true : pop all fragments
     *            Si à vrai, revenir tout en haut de la pile et au fragment principal
     */
    public void askBack(boolean all) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if (!all) {
                getSupportFragmentManager().popBackStack();
            } else {
                removeBackstacks();
            }
        } else {
            // With nothing left to pop the activity finishes, going through the exit confirmation
            // below.
            finish();
        }

    }

    /**
     * Evênement déclanché lors de la fermeture de l'activité
     */
    @Override
    public void finish() {
        // Every call to finish() goes through here, so each exit, askBack included, asks for
        // confirmation when hasExitConfirmation() is true.
        if (hasExitConfirmation()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.obderia_lib_quit_confirmation);
            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    AbsMainActivity.super.finish();
                }
            });
            builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        } else {
            super.finish();
        }
    }

    /**
     * Display the progress spinner
     * @param w - Le fragment est actif
     *            Mise à jour de la toolbar
     */
    @Override
    public void onFragmentWork(boolean w) {
        mToolbarProgress.setVisibility(w ? View.VISIBLE : View.GONE);
    }

    /**
     * Fonction déclanché lorsqu'un fragmment devient actif
     * @param currentFragment - La nouvelle page active
     */
    @Override
    public void onFragmentAttach(AbsGeneralFragment currentFragment) {
        // Only stackable fragments become current and change the toolbar; other fragments are
        // ignored here.
        if (currentFragment.isStackable()) {
            mCurrentFragment = currentFragment;
            // The previous main fragment is notified before mMainFragment may be replaced by the
            // new one.
            if (mMainFragment != null) {
                mMainFragment.onOtherFragmentAttach(this, currentFragment);
            }
            if (currentFragment.isMainFragment()) {
                mMainFragment = currentFragment;
            }
            // Mise à jour de la toolbar
            if (mToolbar != null)
                refreshToolbar(mCurrentFragment);

            int count = getSupportFragmentManager().getBackStackEntryCount();
            if (count > 0) {
                // On informe tous les éléments du backstack qu'un autre fragment s'est activé
                for (int i = 0; i < count; ++i) {
                    // Back stack entries are named in showFragment, and each name is looked up as
                    // a fragment tag; entries with no matching AbsGeneralFragment are skipped.
                    Fragment f = getSupportFragmentManager().findFragmentByTag(getSupportFragmentManager().getBackStackEntryAt(i).getName());
                    if (f != null && f instanceof AbsGeneralFragment) {
                        ((AbsGeneralFragment)f).onOtherFragmentAttach(this, currentFragment);
                    }
                }
            }

            mCurrentFragment.onFragmentResume();
        }
    }

    @Override
    public void onFragmentDetach(AbsGeneralFragment currentFragment) {
        if (mMainFragment == currentFragment) {
            mMainFragment = null;
        }
    }

    /**
     * Signale que l'état de la toolbar a changé
     *
     * @param enabled - La toolbar dois être presque invisible (permettant de mieux regarder le contenu de la page)
     */
    @Override
    public void onChangeToolbarTransparency(boolean enabled) {
        // The flag is not read; the toolbar state comes entirely from mCurrentFragment.
        onChangeToolbarTransparency(mCurrentFragment);
    }

    /**
     * Renvoie la hauteur actuelle de la toolbar
     * @return int
     */
    @Override
    public int getToolbarHeight() {
        return mToolbar.getHeight();
    }

    /**
     * Charge l'icône de retour de la toolbar, colorée selon le fragment
     *
     * @param fragment - Le fragment courant
     * @return {@link Drawable} - L'icône de retour
     */
    private int mCurrentBackDrawableColor = -1;
    private Drawable mCurrentBackDrawable = null;
    public Drawable getBackDrawable(AbsGeneralFragment fragment) {
        // A drawable supplied by the fragment takes priority and bypasses the cache.
        Drawable drawable = fragment.getToolbarBackDrawable(this);
        if (drawable != null)
            return drawable;
        // The tinted drawable is cached and reloaded only when the requested color differs, or on
        // the first call when nothing is cached yet.
        if (mCurrentBackDrawable == null || mCurrentBackDrawableColor != fragment.getToolbarBackIconColor(this)) {
            mCurrentBackDrawableColor = fragment.getToolbarBackIconColor(this);
            mCurrentBackDrawable = getResources().getDrawable(R.drawable.nx_core_back).mutate();
            mCurrentBackDrawable.setColorFilter(mCurrentBackDrawableColor, PorterDuff.Mode.SRC_ATOP);
        }
        return mCurrentBackDrawable;
    }

    /**
     * Transforme l'apparance de la toolbar (entre état opaque et presque transparent)
     * @param currentFragment - Fragment courant
     */
    public void onChangeToolbarTransparency(AbsGeneralFragment currentFragment) {
        if (currentFragment.hasTransparentToolbar()) {
            mToolBarTitle.setVisibility(View.GONE);
            mToolbarTitleViewHolder.setVisibility(View.GONE);
            mToolbarPlaceHolder.setVisibility(View.GONE);
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mToolbarShadow.setVisibility(View.GONE);
        } else {
            if (currentFragment.getTitleView(this) != null) {
                mToolBarTitle.setVisibility(View.GONE);
                mToolbarTitleViewHolder.setVisibility(View.VISIBLE);
            } else {
                mToolBarTitle.setVisibility(View.VISIBLE);
                mToolbarTitleViewHolder.setVisibility(View.GONE);
            }
            mToolbarPlaceHolder.setVisibility(View.VISIBLE);
            mToolbar.setBackgroundColor(currentFragment.getToolbarColor(this));
            mToolbarShadow.setVisibility(currentFragment.hasToolbarShadow() ? View.VISIBLE : View.GONE);
        }
        mToolBarTitle.setTextColor(currentFragment.getToolbarTextColor(this));
        mToolbarProgress.setColorSchemeColors(currentFragment.getToolbarProgressWorkingColor(this));

        // A custom title view that is a TextView follows the toolbar text color too.
        if (currentFragment.getTitleView(this) != null && currentFragment.getTitleView(this) instanceof TextView) {
            ((TextView) currentFragment.getTitleView(this)).setTextColor(currentFragment.getToolbarTextColor(this));
        }
    }

    /**
     * Evenement déclanché lors de la modification du backstacks
     *
     * On informe les fragments présents dans le backstack
     * On change la ToolBar
     */
    @Override
    public void onBackStackChanged() {
        if (mCurrentFragment != null)
            mCurrentFragment.onBackStackChanged();
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The top entry is the last index; its fragment becomes current, and the toolbar only
            // follows it if it is stackable.
            String tag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount()-1).getName();
            Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
            if (f instanceof AbsGeneralFragment) {
                mCurrentFragment = (AbsGeneralFragment) f;
                if (mCurrentFragment.isStackable()) {
                    mCurrentFragment.onFragmentResume();
                    refreshToolbar(mCurrentFragment);
                }
            }
            showBackArrow();
        } else {
            // With an empty back stack the main fragment becomes current again, so mMainFragment
            // must be set by then.
            mCurrentFragment = mMainFragment;
            mCurrentFragment.onFragmentResume();
            refreshToolbar(mMainFragment);
            hideBackArrow();
        }
    }

    /**
     * Masque la flèche retour sur la toolbar
     */
    protected void hideBackArrow() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
    }

    /**
     * Affiche la flèche de retour sur la toolbar
     */
    protected void showBackArrow() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The icon is tinted for mCurrentFragment, so that field must be set before this call.
        getSupportActionBar().setHomeAsUpIndicator(getBackDrawable(mCurrentFragment));
    }

    /**
     * Refrech the toolbar of a fragment
     * @param fragment AbsGeneralFragment
     */
    @Override
    public void refreshToolbar(AbsGeneralFragment fragment) {
        // ToolBar
        
        if (fragment.hasToolbar()) {
            onFragmentWork(fragment.isOnWork());
            mToolBarTitle.setText(fragment.getTitle(this));
            
            View titleView = fragment.getTitleView(this);
            // addView throws if the view already has a parent, so the holder is emptied first;
            // this also detaches a title view added by an earlier refresh.
            mToolbarTitleViewHolder.removeAllViews();
            if (titleView != null) {
                mToolbarTitleViewHolder.addView(titleView);
                if (titleView instanceof TextView)
                    ((TextView) titleView).setText(fragment.getTitle(this));
            }
            
            onChangeToolbarTransparency(fragment);
            mToolbar.setVisibility(View.VISIBLE);
            // Window.setStatusBarColor exists only from API 21.
            if (Build.VERSION.SDK_INT >= 21)
                getWindow().setStatusBarColor(fragment.getStatusbarColor(this));
        } else {
            mToolbar.setVisibility(View.GONE);
            mToolbarShadow.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= 21)
                getWindow().setStatusBarColor(Color.BLACK);
        }

        // PlaceHolder margins
        int marginLeft = fragment.getMarginLeft(this);
        // The content sits below the toolbar only when the toolbar is shown and does not overlay
        // the page. Example: getMarginTop 16 with a 168 px toolbar gives topMargin 184, and 16
        // with an overlay toolbar.
        int marginTop = fragment.getMarginTop(this) + (fragment.hasToolbar() && !fragment.hasOverlayToolbar() ? toolbarHeight : 0);
        int marginRight = fragment.getMarginRight(this);
        int marginBottom = fragment.getMarginBottom(this);

        // Layout is requested only when a margin actually changes, so a refresh from the global
        // layout listener with the same values starts no new layout pass.
        if (mPlaceholderContentContainerLayoutParams.leftMargin != marginLeft || mPlaceholderContentContainerLayoutParams.topMargin != marginTop || mPlaceholderContentContainerLayoutParams.rightMargin != marginRight || mPlaceholderContentContainerLayoutParams.bottomMargin != marginBottom) {
            mPlaceholderContentContainerLayoutParams.leftMargin = marginLeft;
            mPlaceholderContentContainerLayoutParams.topMargin = marginTop;
            mPlaceholderContentContainerLayoutParams.rightMargin = marginRight;
            mPlaceholderContentContainerLayoutParams.bottomMargin = marginBottom;
            mPlaceholderContentContainer.requestLayout();
        }
    }

    /**
     * Supprime toutes les pages du backstacks
     * et l'activité revient au fragment principal
     */
    public void removeBackstacks() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // POP_BACK_STACK_INCLUSIVE with a null name pops every entry. The pop is asynchronous,
            // so mCurrentFragment is set to the main fragment right away instead of waiting for
            // onBackStackChanged.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            mCurrentFragment = mMainFragment;
        }
    }

    /////////////////////////////////////////////////// Getters ///////////////////////////////////////////////////
    protected abstract AbsGeneralFragment getMainContent();

    public boolean hasExitConfirmation() {
        return true;
    }

    public Toolbar getToolBar() {
        return mToolbar;
    }


    /**
     *
     * @param view - View à suppimer
     */
    public void removeToolbarView(View view) {
        mToolbarPlaceHolder.removeView(view);
    }

    /**
     *
     * @param view - View à ajouter
     */
    public void addToolbarView(View view) {
        mToolbarPlaceHolder.addView(view);
    }

    /**
     * Affiche un menu modal depuis le bas de l'écran
     * @param view - Contenu du menu
     */
    public void showSheetView(View view) {
        // The overloads without a margin use a peek translation of 0.
        showSheetView(view, 0);
    }

    /**
     * Affiche un menu modal depuis le bas de l'écran
     * @param view - Contenu du menu
     * @param callback - Composent les actions de chaque menu item
     */
    public void showSheetView(View view, ViewTransformer callback) {
        showSheetView(view, 0, callback);
    }

    /**
     * Affiche un menu modal depuis le bas de l'écran
     * @param view - Contenu du menu
     * @param callback - Composent les actions de chaque menu item
     * @param listener - Evenement déclanché lors de la cloture du menu
     */
    public void showSheetView(View view, ViewTransformer callback, OnSheetDismissedListener listener) {
        showSheetView(view, 0, callback, listener);
    }

    /**
     * Affiche un menu modal depuis le bas de l'écran
     * @param view - Contenu du menu
     * @param margin - Marge sur le haut de l'écran
     */
    public void showSheetView(View view, float margin) {
        // The peek translation is set before the sheet is shown so it applies to this sheet.
        mBottomSheetLayout.setPeekSheetTranslation(margin);
        mBottomSheetLayout.showWithSheetView(view);
    }

    /**
     * Affiche un menu modal depuis le bas de l'écran
     * @param view - Contenu du menu
     * @param margin - Marge sur le haut de l'écran
     * @param callback - Composent les actions de chaque menu item
     */
    public void showSheetView(View view, float margin, ViewTransformer callback) {
        mBottomSheetLayout.setPeekSheetTranslation(margin);
        mBottomSheetLayout.showWithSheetView(view, callback);
    }

    /**
     * Affiche un menu modal depuis le bas de l'écran
     * @param view - Contenu du menu
     * @param margin - Marge sur le haut de l'écran
     * @param callback - Composent les actions de chaque menu item
     * @param listener - Evenement déclanché lors de la cloture du menu
     */
    public void showSheetView(View view, float margin, ViewTransformer callback, OnSheetDismissedListener listener) {
        mBottomSheetLayout.setPeekSheetTranslation(margin);
        mBottomSheetLayout.showWithSheetView(view, callback, listener);
    }

    /**
     * Ferme le bottomsheet
     */
    public void dismissSheet() {
        mBottomSheetLayout.dismissSheet();
    }

    /**
     * Verifie si les permissions sont ok
     * @param requestCode
     * @param permissionsNames
     */
    public void requestPermissions(int requestCode, String[] permissionsNames, int messageRes) {
        final int PERMISSION_SIMPLE = 0;
        final int PERMISSION_RATIONALE = 1;
        final int PERMISSION_SETTINGS = 2;

        List<String> permissionsToRequest = new ArrayList<>();
        for (String p : permissionsNames) {
            if (!BuildHelper.hasPermission(this, p))
                permissionsToRequest.add(p);
        }

        // When every permission is already held, no request is made and onReceivePermissions is
        // called directly.
        if (permissionsToRequest.size() != 0) {

            int typePermission = PERMISSION_SIMPLE;
            // Verify if we need to display an explanation
            for (int i = 0; i < permissionsToRequest.size(); i++) {
                String p = permissionsToRequest.get(i);
                // Levels are ranked SIMPLE (0) < RATIONALE (1) < SETTINGS (2), and the highest
                // level among the missing permissions picks the dialog. A permission that needs no
                // rationale but is recorded as denied earlier counts as SETTINGS, so only the app
                // details screen can grant it.
                typePermission = Math.max(typePermission, ActivityCompat.shouldShowRequestPermissionRationale(this, p) ? PERMISSION_RATIONALE : (isDeniedPermission(p) ? PERMISSION_SETTINGS : PERMISSION_SIMPLE));

                // SETTINGS is the top level, so no later permission can change the result.
                if (typePermission == PERMISSION_SETTINGS) {
                    break;
                }
            }

            // The whole permissionsNames array is requested, not just permissionsToRequest;
            // onReceivePermissions later gets the same array.
            final String[] permissions = permissionsNames;
            final AbsMainActivity activity = this;
            switch (typePermission) {
                case PERMISSION_SIMPLE:
                    ActivityCompat.requestPermissions(this, permissionsNames, requestCode);
                    break;
                case PERMISSION_RATIONALE:
                    // Only one dialog is kept per requestCode, so repeated calls while it is shown
                    // do not stack dialogs; both buttons remove the entry so the next call can
                    // show it again.
                    if (mAskPermissionsAlertDialogs.get(requestCode) == null) {
                        AlertDialog alertDialog = mUIHelper.showQuestionAlert(messageRes, R.string.obderia_lib_ok, R.string.obderia_lib_ignore, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions((AppCompatActivity) activity, permissions, requestCode);
                                mAskPermissionsAlertDialogs.remove(requestCode);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mAskPermissionsAlertDialogs.remove(requestCode);
                            }
                        });
                        mAskPermissionsAlertDialogs.append(requestCode, alertDialog);
                    }
                    break;
                case PERMISSION_SETTINGS:
                    if (mAskPermissionsAlertDialogs.get(requestCode) == null) {
                        AlertDialog alertDialog = mUIHelper.showQuestionAlert(messageRes, R.string.obderia_lib_ok, R.string.obderia_lib_ignore, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                IntentHelper.openAppDetails((AppCompatActivity) activity);
                                mAskPermissionsAlertDialogs.remove(requestCode);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mAskPermissionsAlertDialogs.remove(requestCode);
                            }
                        });
                        mAskPermissionsAlertDialogs.append(requestCode, alertDialog);
                    }
                    break;
            }
        } else {
            onReceivePermissions(requestCode, permissionsNames);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final SharedPreferences pSharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // Copie : le Set renvoyé par les préférences ne doit pas être modifié
        Set<String> deniedPermissions = new HashSet<String>(pSharedPref.getStringSet(PREFS_DENIED_PERMISSIONS_KEY, new HashSet<String>()));

        boolean isGranted = grantResults.length > 0;
        // Each denied permission is added to the stored set and each granted one is removed, so
        // the set lists what was refused on the most recent request.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (!deniedPermissions.contains(permissions[i]))
                    deniedPermissions.add(permissions[i]);
                isGranted = false;
            } else {
                if (deniedPermissions.contains(permissions[i]))
                    deniedPermissions.remove(permissions[i]);
            }
        }
        SharedPreferences.Editor editor = pSharedPref.edit();
        editor.putStringSet(PREFS_DENIED_PERMISSIONS_KEY, deniedPermissions);
        editor.commit();

        // onReceivePermissions runs only when this callback has results and none was PERMISSION_DENIED.
        if (isGranted) {
            onReceivePermissions(requestCode, permissions);
        }
    }

    public void onReceivePermissions(int requestCode, String[] permissions) {

    }

    private boolean isDeniedPermission(String permission) {
        final SharedPreferences pSharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // A null default means the key was never written, which reads as "not denied".
        Set<String> deniedPermissions = pSharedPref.getStringSet(PREFS_DENIED_PERMISSIONS_KEY, null);
        return deniedPermissions != null && deniedPermissions.contains(permission);
    }
}
