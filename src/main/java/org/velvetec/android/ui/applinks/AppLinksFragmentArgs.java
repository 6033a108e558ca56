/*
 * Typed fragment arguments that carry one optional Intent under the key appLinkIntent. fromBundle
 * reads the intent from a Bundle, toBundle writes it back, and the Builder creates instances in
 * code. equals, hashCode and toString look only at that intent. The backing map records whether
 * the key was set at all, and equals also compares that.
 */
package org.velvetec.android.ui.applinks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class AppLinksFragmentArgs
{
    /**
     * Raw map keyed by argument name. Whether the key is present is tracked separately from its
     * value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings( "unchecked" )
    public static AppLinksFragmentArgs fromBundle ( Bundle bundle )
    {
        AppLinksFragmentArgs __result = new AppLinksFragmentArgs();
        // Sets the loader so the Bundle can unparcel the Intent with this app's classes.
        bundle.setClassLoader( AppLinksFragmentArgs.class.getClassLoader() );
        if (bundle.containsKey( "appLinkIntent" ))
        {
            if (Parcelable.class.isAssignableFrom( Intent.class ) || Serializable.class.isAssignableFrom( Intent.class ))
            {
                // A value of another type stored under this key throws ClassCastException here.
                Intent toolbar = ( Intent ) bundle.get( "appLinkIntent" );
                __result.arguments.put( "appLinkIntent" , toolbar );
            }
            else
            {
                throw new UnsupportedOperationException( Intent.class.getName() + " must implement Parcelable or Serializable or must be an Enum." );
            }
        }
        else
        {
            // A missing key is stored as null, so after fromBundle the key is always present.
            __result.arguments.put( "appLinkIntent" , null );
        }
        return __result;
    }

    public Intent getAppLinkIntent ( )
    {
        // Returns null both when the key is absent and when it holds null.
        return ( Intent ) arguments.get( "appLinkIntent" );
    }

    @SuppressWarnings( "unchecked" )
    public Bundle toBundle ( )
    {
        Bundle __result = new Bundle();
        if (arguments.containsKey( "appLinkIntent" ))
        {
            Intent toolbar = ( Intent ) arguments.get( "appLinkIntent" );
            // A null intent also takes this branch, which stores null under the key.
            if (Parcelable.class.isAssignableFrom( Intent.class ) || toolbar == null)
            {
                __result.putParcelable( "appLinkIntent" , ( Parcelable ) Parcelable.class.cast( toolbar ) );
            }
            else if (Serializable.class.isAssignableFrom( Intent.class ))
            {
                __result.putSerializable( "appLinkIntent" , ( Serializable ) Serializable.class.cast( toolbar ) );
            }
            else
            {
                throw new UnsupportedOperationException( Intent.class.getName() + " must implement Parcelable or Serializable or must be an Enum." );
            }
        }
        else
        {
            // Reached when the map lacks the key, for example from a Builder that never called
            // setAppLinkIntent.
            __result.putSerializable( "appLinkIntent" , null );
        }
        return __result;
    }

    @Override
    public boolean equals ( Object object )
    {
        if (this == object)
        {
            return true;
        }
        if (object == null || getClass() != object.getClass())
        {
            return false;
        }
        AppLinksFragmentArgs that = ( AppLinksFragmentArgs ) object;
        // Key presence is compared first. Builder-made args without the key therefore differ from
        // fromBundle args whose key holds null, although both return null from getAppLinkIntent.
        if (arguments.containsKey( "appLinkIntent" ) != that.arguments.containsKey( "appLinkIntent" ))
        {
            return false;
        }
        if (getAppLinkIntent() != null ? !getAppLinkIntent().equals( that.getAppLinkIntent() ) : that.getAppLinkIntent() != null)
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode ( )
    {
        int result = 1;
        // Ignores key presence, so the two cases above still hash alike, which the hashCode
        // contract allows.
        result = 31 * result + ( getAppLinkIntent() != null ? getAppLinkIntent().hashCode() : 0 );
        return result;
    }

    @Override
    public String toString ( )
    {
        return "AppLinksFragmentArgs{"
                + "appLinkIntent=" + getAppLinkIntent()
                + "}";
    }

    private AppLinksFragmentArgs ( ) { }

    @SuppressWarnings( "unchecked" )
    private AppLinksFragmentArgs ( HashMap argumentsMap )
    {
        // Copies the Builder's entries, so later Builder calls do not change an instance already
        // built.
        this.arguments.putAll( argumentsMap );
    }

    public static final class Builder
    {
        private final HashMap arguments = new HashMap();

        public Builder () { }

        public AppLinksFragmentArgs build ( )
        {
            AppLinksFragmentArgs result = new AppLinksFragmentArgs( arguments );
            return result;
        }

        @SuppressWarnings( "unchecked" )
        public Builder setAppLinkIntent ( Intent appLinkIntent )
        {
            // Accepts null, which stores the key with a null value.
            this.arguments.put( "appLinkIntent" , appLinkIntent );
            return this;
        }
    }
}
