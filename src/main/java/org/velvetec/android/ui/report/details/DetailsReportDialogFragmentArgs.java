/*
 * Reads the report details dialog's navigation arguments from a Bundle into a map that holds a
 * single reportAppId value, and gives the result value semantics through equals, hashCode and
 * toString. The constructor is private, so fromBundle is the only way to build an instance, and it
 * always stores the key.
 */
package org.velvetec.android.ui.report.details;

import android.os.Bundle;

import java.util.HashMap;

public class DetailsReportDialogFragmentArgs  {
    private final HashMap arguments = new HashMap();

    private DetailsReportDialogFragmentArgs()  {
    }

    public static DetailsReportDialogFragmentArgs fromBundle(Bundle extras)  {
        DetailsReportDialogFragmentArgs detailsReportDialogFragmentArgs = new DetailsReportDialogFragmentArgs();
        // Lets the bundle unmarshal its values with this app's class loader.
        extras.setClassLoader(DetailsReportDialogFragmentArgs.class.getClassLoader());
        if (extras.containsKey("reportAppId"))  {
            detailsReportDialogFragmentArgs.arguments.put("reportAppId", Long.valueOf(extras.getLong("reportAppId")));
        } else {
            // A bundle without the key yields -1 instead of failing.
            detailsReportDialogFragmentArgs.arguments.put("reportAppId", (long)-1);
        }
        return detailsReportDialogFragmentArgs;
    }

    public long getReportAppId()  {
        // The cast and unboxing rely on fromBundle having stored a Long under this key.
        return ((Long)this.arguments.get("reportAppId")).longValue();
    }

    public boolean equals(Object object)  {
        if (this == object)  {
            return true;
        }
        if (object != null && getClass() == object.getClass())  {
            DetailsReportDialogFragmentArgs detailsReportDialogFragmentArgs = (DetailsReportDialogFragmentArgs)object;
            return this.arguments.containsKey("reportAppId") == detailsReportDialogFragmentArgs.arguments.containsKey("reportAppId") && this.getReportAppId() == detailsReportDialogFragmentArgs.getReportAppId();
        }
        return false;
    }

    public int hashCode()  {
        // Folds the 64-bit id into an int the way Long.hashCode does, then adds 31. For example,
        // id 5 gives 36, and id -1 folds to 0 and gives 31.
        return 31 + (int)(this.getReportAppId() ^ this.getReportAppId() >>> 32);
    }

    public String toString()  {
        String string = "DetailsReportDialogFragmentArgs{reportAppId=" + this.getReportAppId() + "}";
        return string;
    }
}
