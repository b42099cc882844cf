package util.w;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * The colour state list cache of util.color.ResourceColors, under the short names it reads: a is
 * the per-thread TypedValue, b_3 the cache and c its lock. The nested d is a cache entry, e its
 * key, and the nested c loads a list through the platform.
 */
public final class g {

    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    public static final WeakHashMap<e, SparseArray<d>> b_3 = new WeakHashMap<>(0);

    public static final Object c = new Object();

    public static final class c {

        /**
         * Needs API 23, the first to take a theme.
         */
        public static ColorStateList b(Resources resources, int id, Resources.Theme theme) {
            return resources.getColorStateList(id, theme);
        }
    }

    /**
     * A list inflated for one configuration and theme; c is the theme's hash, or 0 without one.
     */
    public static final class d {

        public final ColorStateList a;
        public final Configuration b;
        public final int c;

        public d(ColorStateList value, Configuration configuration, Resources.Theme theme) {
            this.a = value;
            this.b = configuration;
            this.c = theme == null ? 0 : theme.hashCode();
        }
    }

    /**
     * Keys the cache by Resources and theme together.
     */
    public static final class e {

        public final Resources a;
        public final Resources.Theme b;

        public e(Resources resources, Resources.Theme theme) {
            this.a = resources;
            this.b = theme;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof e && a.equals(((e) o).a) && Objects.equals(b, ((e) o).b);
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, b);
        }
    }
}
