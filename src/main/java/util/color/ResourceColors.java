package util.color;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.res.ColorStateListInflaterCompat;

@SuppressLint("RestrictedAPI") public final class ResourceColors {
  /**
   * Return a {@link android.content.res.ColorStateList ColorStateList} for the given
   * resource id. Lists inflated from XML are cached per resources and theme.
   *
   * @param context used to resolve the correct configuration to load the colors
   * @param id      the id of the target color resource
   * @return the requested color state list
   */
  public static ColorStateList getColorStateList(Context context, int id) {
    Resources resources = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The cache map is weak, so its entries can go once this key is no longer strongly reachable.
    ColorStateListCache.CacheKey cacheKey = new ColorStateListCache.CacheKey(resources, theme);
    ColorStateList inflated;
    ColorStateList colors;
    lookup: {
      synchronized (ColorStateListCache.LOCK) {
        SparseArray<ColorStateListCache.CacheEntry> entries = ColorStateListCache.CACHES.get(cacheKey);
        inflated = null;
        if (entries != null && entries.size() > 0) {
          ColorStateListCache.CacheEntry entry = entries.get(id);
          if (entry != null) {
            // An entry is reused only if its configuration matches and its stored theme value
            // equals the theme's hash, or is 0 when there is no theme.
            if (entry.configuration.equals(resources.getConfiguration())
                && (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())) {
              colors = entry.value;
              break lookup;
            }
            // cached for another configuration or theme
            entries.remove(id);
          }
        }
        colors = null;
      }
    }
    if (colors == null) {
      // One TypedValue is reused per thread, so lookups do not allocate each time.
      TypedValue value = ColorStateListCache.TEMP_TYPED_VALUE.get();
      if (value == null) {
        value = new TypedValue();
        ColorStateListCache.TEMP_TYPED_VALUE.set(value);
      }
      resources.getValue(id, value, true);
      int type = value.type;
      // anything but a plain color value is inflated from XML
      if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
        XmlResourceParser parser = resources.getXml(id);
        try {
          // Inflation errors are swallowed, which leaves inflated null so a platform lookup runs
          // instead.
          inflated = ColorStateListInflaterCompat.createFromXml(resources, parser, theme);
        } catch (Exception ignored) {}
      }
      if (inflated != null) {
        synchronized (ColorStateListCache.LOCK) {
          // The entries are fetched again under the lock because another thread may have created
          // them since the first lookup.
          SparseArray<ColorStateListCache.CacheEntry> entries = ColorStateListCache.CACHES.get(cacheKey);
          if (entries == null) {
            entries = new SparseArray<>();
            ColorStateListCache.CACHES.put(cacheKey, entries);
          }
          entries.append(id, new ColorStateListCache.CacheEntry(inflated, cacheKey.resources.getConfiguration(), theme));
          colors = inflated;
        }
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        colors = ColorStateListCache.Api23Impl.getColorStateList(resources, id, theme);
      } else {
        // Below API 23 the theme cannot be passed, so the theme-less call is used.
        colors = resources.getColorStateList(id);
      }
    }
    return colors;
  }

  /**
   * Return a drawable object associated with a particular resource ID.
   *
   * @param context used to load the drawable
   * @param id      the id of the target drawable resource
   * @return the requested drawable
   */

  public static Drawable getDrawable(Context context, int id) {
    return ResourceManagerInternal.get().getDrawable(context,id);
  }
}
