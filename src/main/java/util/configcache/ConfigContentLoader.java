package util.configcache;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Loads key and value rows of configuration from the content provider at uri.
 */
public final class ConfigContentLoader {

    public static final String[] PROJECTION = {"key", "value"};

    public final ContentResolver resolver;
    public final Uri uri;

    public ConfigContentLoader(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
