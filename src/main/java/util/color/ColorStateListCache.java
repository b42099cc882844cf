package util.color;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * The colour state list cache of ResourceColors: TEMP_TYPED_VALUE is the per-thread TypedValue,
 * CACHES the cache and LOCK its lock. A CacheEntry is a cached list, a CacheKey its key, and
 * Api23Impl loads a list through the platform.
 */
public final class ColorStateListCache {

    public static final ThreadLocal<TypedValue> TEMP_TYPED_VALUE = new ThreadLocal<>();

    public static final WeakHashMap<CacheKey, SparseArray<CacheEntry>> CACHES = new WeakHashMap<>(0);

    public static final Object LOCK = new Object();

    public static final class Api23Impl {

        /**
         * Needs API 23, the first to take a theme.
         */
        public static ColorStateList getColorStateList(Resources resources, int id, Resources.Theme theme) {
            return resources.getColorStateList(id, theme);
        }
    }

    /**
     * A list inflated for one configuration and theme; themeHash is the theme's hash, or 0 without
     * one.
     */
    public static final class CacheEntry {

        public final ColorStateList value;
        public final Configuration configuration;
        public final int themeHash;

        public CacheEntry(ColorStateList value, Configuration configuration, Resources.Theme theme) {
            this.value = value;
            this.configuration = configuration;
            this.themeHash = theme == null ? 0 : theme.hashCode();
        }
    }

    /**
     * Keys the cache by Resources and theme together.
     */
    public static final class CacheKey {

        public final Resources resources;
        public final Resources.Theme theme;

        public CacheKey(Resources resources, Resources.Theme theme) {
            this.resources = resources;
            this.theme = theme;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CacheKey && resources.equals(((CacheKey) o).resources) && Objects.equals(theme, ((CacheKey) o).theme);
        }

        @Override
        public int hashCode() {
            return Objects.hash(resources, theme);
        }
    }
}
