/*
 * Empties the unthemed-entries map of a resource-cache object by reflection. The class and field
 * lookups are recorded in static flags after the first attempt, so if either is missing every
 * later call returns at once without retrying.
 */
package util.compat;

import android.util.LongSparseArray;

import java.lang.reflect.Field;

/**
 * Reflectively clears mUnthemedEntries of the non-public class
 * android.content.res.ThemedResourceCache.
 */
public class ThemeCacheCleaner {

    public static Field cacheField;
    public static boolean cacheFieldFetched;

    public static boolean classLookupDone = false;
    public static Class<?> themedCacheClass = null;

    public static boolean fieldLookupDone = false;
    public static Field unthemedEntriesField = null;

    public static Field implField;
    public static boolean implFieldFetched;

    /**
     * Nothing is cleared when the field value is null or cannot be read.
     */
    public static void clearUnthemedCache(Object themedCache) {
        if (!classLookupDone) {
            try {
                themedCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException ex) {
                // Not part of this device. No action.
            }
            // The flag is set even on failure, so a missing class is looked up only the first
            // time.
            classLookupDone = true;
        }
        if (themedCacheClass == null) {
            return;
        }

        if (!fieldLookupDone) {
            try {
                unthemedEntriesField = themedCacheClass.getDeclaredField("mUnthemedEntries");
                // Access is enabled once here, so later reads of the non-public field need no
                // further setup.
                unthemedEntriesField.setAccessible(true);
            } catch (NoSuchFieldException ex) {
                // Field not found. No action.
            }
            fieldLookupDone = true;
        }
        if (unthemedEntriesField == null) {
            return;
        }

        LongSparseArray<?> unthemed;
        try {
            unthemed = (LongSparseArray<?>) unthemedEntriesField.get(themedCache);
        } catch (IllegalAccessException ex) {
            // No action.
            unthemed = null;
        }
        if (unthemed != null) {
            LongSparseClearer.clearEntries(unthemed);
        }
    }

    public static class LongSparseClearer {

        public static void clearEntries(LongSparseArray<?> sparseArray) {
            sparseArray.clear();
        }
    }
}
