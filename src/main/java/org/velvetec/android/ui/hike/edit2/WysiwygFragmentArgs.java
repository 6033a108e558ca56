/*
 * Holds the optional arguments for the rich editor screen: a title resource, the initial content
 * and a maximum content length, all stored in a private map. fromBundle fills every key and falls
 * back to 0, null and 0 when the bundle lacks one. The Builder stores only the keys its setters
 * were given. toBundle writes a default for any absent key, so the resulting bundle always carries
 * all three. equals, hashCode and toString compare and print the three values.
 */
package org.velvetec.android.ui.hike.edit2;

import android.os.Bundle;

import java.util.HashMap;

public class WysiwygFragmentArgs
{
  private final HashMap values;

  private WysiwygFragmentArgs()
  {
    this.values = new HashMap();
  }

  private WysiwygFragmentArgs(HashMap argumentsMap)
  {
    this.values = new HashMap();
    this.values.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static WysiwygFragmentArgs fromBundle(Bundle bundle)
  {
    WysiwygFragmentArgs __result = new WysiwygFragmentArgs();
    bundle.setClassLoader(WysiwygFragmentArgs.class.getClassLoader());
    if(bundle.containsKey("titleRes"))
    {
      int titleRes;
      titleRes = bundle.getInt("titleRes");
      __result.values.put("titleRes", titleRes);
    }
    else
    {
      // A missing title becomes 0, which WysiwygFragment treats as "use the default title".
      __result.values.put("titleRes", ((int)0));
    }
    if(bundle.containsKey("content"))
    {
      String content;
      content = bundle.getString("content");
      __result.values.put("content", content);
    }
    else
    {
      // A missing content becomes null; getString can also yield null when the key is present with
      // a null value.
      __result.values.put("content", null);
    }
    if(bundle.containsKey("maxContentLength"))
    {
      int maxContentLength;
      maxContentLength = bundle.getInt("maxContentLength");
      __result.values.put("maxContentLength", maxContentLength);
    }
    else
    {
      // A missing limit becomes 0, which WysiwygFragment treats as "no limit".
      __result.values.put("maxContentLength", ((int)0));
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getContent()
  {
    return (String) values.get("content");
  }

  @SuppressWarnings("unchecked")
  public int getMaxContentLength()
  {
    return (int) values.get("maxContentLength");
  }

  @SuppressWarnings("unchecked")
  public int getTitleRes()
  {
    return (int) values.get("titleRes");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle()
  {
    Bundle __result = new Bundle();
    if(values.containsKey("titleRes"))
    {
      int titleRes = (int) values.get("titleRes");
      __result.putInt("titleRes", titleRes);
    }
    else
    {
      // Each else branch writes the same default that fromBundle uses, so bundles built from
      // partial Builder maps still read back consistently.
      __result.putInt("titleRes", ((int)0));
    }
    if(values.containsKey("content"))
    {
      String content = (String) values.get("content");
      __result.putString("content", content);
    }
    else
    {
      __result.putString("content", null);
    }
    if(values.containsKey("maxContentLength"))
    {
      int maxContentLength = (int) values.get("maxContentLength");
      __result.putInt("maxContentLength", maxContentLength);
    }
    else
    {
      __result.putInt("maxContentLength", ((int)0));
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
    WysiwygFragmentArgs that = (WysiwygFragmentArgs) object;
    if (values.containsKey("titleRes") != that.values.containsKey("titleRes"))
    {
      return false;
    }
    if (getTitleRes() != that.getTitleRes())
    {
      return false;
    }
    if (values.containsKey("content") != that.values.containsKey("content"))
    {
      return false;
    }
    // Compares in a null-safe way: two null contents are equal, and null against non-null is not.
    if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null)
    {
      return false;
    }
    if (values.containsKey("maxContentLength") != that.values.containsKey("maxContentLength"))
    {
      return false;
    }
    if (getMaxContentLength() != that.getMaxContentLength())
    {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    int result = 1;
    // Example: titleRes 0, null content and limit 0 give 31, then 961, then 29791.
    result = 31 * result + getTitleRes();
    result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
    result = 31 * result + getMaxContentLength();
    return result;
  }

  @Override
  public String toString()
  {
    return "WysiwygFragmentArgs{"
        + "titleRes=" + getTitleRes()
        + ", content=" + getContent()
        + ", maxContentLength=" + getMaxContentLength()
        + "}";
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder
  {
    private final HashMap values = new HashMap();

    public Builder()
    {
    }

    public WysiwygFragmentArgs build()
    {
      WysiwygFragmentArgs result = new WysiwygFragmentArgs(values);
      return result;
    }

    /**
     * Each setter returns the same builder so calls can be chained before build().
     */
    public Builder setTitleRes(int titleRes)
    {
      this.values.put("titleRes", titleRes);
      return this;
    }

    public Builder setContent(String content)
    {
      this.values.put("content", content);
      return this;
    }

    public Builder setMaxContentLength(int maxContentLength)
    {
      this.values.put("maxContentLength", maxContentLength);
      return this;
    }
  }
}
