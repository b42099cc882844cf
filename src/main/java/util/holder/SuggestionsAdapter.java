package util.holder;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.appcompat.widget.SearchView;

import util.cursor.CursorAdapterBase;
import util.cursor.CursorFilter;

/**
 * Suggestions of a SearchView, read from the searchable's suggestion provider. CursorFilter calls
 * getQueryText to turn a row into its query text, getSuggestions to query the provider and
 * updateCursor to swap in the new cursor.
 */
public abstract class SuggestionsAdapter extends CursorAdapterBase implements CursorFilter.FilterClient {

    public final SearchView searchView;
    public final SearchableInfo searchable;

    public SuggestionsAdapter(Context context, SearchView searchView, SearchableInfo searchable) {
        super(context, 0, null, true);
        this.searchView = searchView;
        this.searchable = searchable;
    }

    /**
     * The row's query column, or its first text line when it has no query.
     */
    public CharSequence getQueryText(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        int column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY);
        if (column == -1 || cursor.getString(column) == null) {
            column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1);
        }
        return column == -1 ? null : cursor.getString(column);
    }

    /**
     * Queries content://authority/path/search_suggest_query for at most limit rows. The query
     * goes in the selection arguments when the searchable has a selection, else in the path.
     */
    public Cursor getSuggestions(SearchableInfo searchable, String query, int limit) {
        if (searchable == null || searchable.getSuggestAuthority() == null) {
            return null;
        }
        Uri.Builder builder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(searchable.getSuggestAuthority()).query("").fragment("");
        if (searchable.getSuggestPath() != null) {
            builder.appendEncodedPath(searchable.getSuggestPath());
        }
        builder.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);
        String selection = searchable.getSuggestSelection();
        String[] selectionArgs = null;
        if (selection != null) {
            selectionArgs = new String[]{query};
        } else {
            builder.appendPath(query);
        }
        if (limit > 0) {
            builder.appendQueryParameter("limit", String.valueOf(limit));
        }
        return mContext.getContentResolver().query(builder.build(), null, selection, selectionArgs, null);
    }

    public void updateCursor(Cursor cursor) {
        changeCursor(cursor);
    }
}
