/*
 * Describes one cache entry by key, title, count, size and path; only the title can change after
 * construction.
 */
package org.velvetec.android.data;

public class CacheItem {

    private String mKey, mTitle, mCachePath;
    private long mCount, mSize;

    public CacheItem(String pKey, String pTitle, long pCount, long pSize, String pCachePath) {
        mKey = pKey;
        mTitle = pTitle;
        mCount = pCount;
        mSize = pSize;
        mCachePath = pCachePath;
    }

    /**
     * Appends with a comma separator: title "A" followed by add("B") gives "A, B". Count and size
     * are left unchanged.
     */
    public void add(String pTitle) {
        mTitle = mTitle + ", " + pTitle;
    }

    public String getKey() {
        return mKey;
    }

    public String getTitle() {
        return mTitle;
    }

    public long getCount() {
        return mCount;
    }

    public long getSize() {
        return mSize;
    }

    public String getCachePath() {
        return mCachePath;
    }

}
