/*
 * Holds the arguments for a hike edit screen: a single required int, hikeAppId, stored in a
 * private map. fromBundle reads it and throws if it is absent. The Builder requires it in its
 * constructor, and toBundle writes it back under the same key, so the value round-trips between a
 * Bundle and this object. equals, hashCode and toString all depend on that one value.
 */
package org.velvetec.android.ui.hike.edit2;

import android.os.Bundle;

import java.util.HashMap;

public class HikeEdit2FragmentArgs
{
  private final HashMap values;

  private HikeEdit2FragmentArgs()
  {
    this.values = new HashMap();
  }

  private HikeEdit2FragmentArgs(HashMap argumentsMap)
  {
    this.values = new HashMap();
    this.values.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static HikeEdit2FragmentArgs fromBundle(Bundle bundle)
  {
    HikeEdit2FragmentArgs __result = new HikeEdit2FragmentArgs();
    bundle.setClassLoader(HikeEdit2FragmentArgs.class.getClassLoader());
    if(bundle.containsKey("hikeAppId"))
    {
      int hikeAppId;
      hikeAppId = bundle.getInt("hikeAppId");
      __result.values.put("hikeAppId", hikeAppId);
    }
    else
    {
      // There is no default, so a bundle without "hikeAppId" fails here at once rather than at a
      // later read.
      throw new IllegalArgumentException("Required argument \"hikeAppId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getHikeAppId()
  {
    // Both fromBundle and the Builder always store this key, so the unboxing cast never meets
    // null.
    return (int) values.get("hikeAppId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle()
  {
    Bundle __result = new Bundle();
    if(values.containsKey("hikeAppId"))
    {
      int hikeAppId = (int) values.get("hikeAppId");
      __result.putInt("hikeAppId", hikeAppId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object)
  {
    if (this == object)
    {
      return true;
    }
    if (object == null || getClass() != object.getClass())
    {
      return false;
    }
    HikeEdit2FragmentArgs that = (HikeEdit2FragmentArgs) object;
    if (values.containsKey("hikeAppId") != that.values.containsKey("hikeAppId"))
    {
      return false;
    }
    if (getHikeAppId() != that.getHikeAppId())
    {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    int result = 1;
    // Example: hikeAppId 7 gives 31 * 1 + 7 = 38.
    result = 31 * result + getHikeAppId();
    return result;
  }

  @Override
  public String toString()
  {
    return "HikeEdit2FragmentArgs{"
        + "hikeAppId=" + getHikeAppId()
        + "}";
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder
  {
    private final HashMap values = new HashMap();

    public Builder(int hikeAppId)
    {
      this.values.put("hikeAppId", hikeAppId);
    }

    public HikeEdit2FragmentArgs build()
    {
      HikeEdit2FragmentArgs result = new HikeEdit2FragmentArgs(values);
      return result;
    }
  }
}
