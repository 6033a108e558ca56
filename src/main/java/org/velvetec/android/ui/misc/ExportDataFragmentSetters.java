/*
 * Static helpers that assign the thread pools and the hike DAO directly into ExportDataFragment's
 * public fields, one field per method, with no checks.
 */
package org.velvetec.android.ui.misc;

import app.data.dao.HikeDao;
import app.executor.ThreadPools;

public final class ExportDataFragmentSetters {
   public static void setAppExecutors(ExportDataFragment fragment, ThreadPools appExecutors) {
      fragment.appExecutors = appExecutors;
   }

   public static void setHikeDao(ExportDataFragment fragment, HikeDao hikeDao) {
      fragment.hikeDao = hikeDao;
   }
}
