/*
 * Runs suggestion queries on the filter's background thread and hands the resulting cursor back to
 * the adapter on the UI thread. The client must be a SuggestionsAdapter, because every method
 * casts it to one. The same object is also cast to the androidx CursorAdapter to read its current
 * cursor.
 */
package util.cursor;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

import util.holder.SuggestionsAdapter;

public class CursorFilter extends Filter {
  public FilterClient adapter;

  public CursorFilter(FilterClient client) {
    adapter=client;
  }

  @Override
  public CharSequence convertResultToString(Object resultValue) {
    return (((SuggestionsAdapter) adapter).getQueryText((Cursor)resultValue));
  }

  @Override
  public FilterResults performFiltering(CharSequence constraint) {//runs in background
    SuggestionsAdapter suggestions=(SuggestionsAdapter) adapter;
    // A null constraint is queried as an empty string, asking for at most 50 rows.
    String query=constraint == null ? "" : constraint.toString();
    Cursor cursor;
    // only query while the search view is visible
    if (suggestions.searchView.getVisibility() == View.VISIBLE && suggestions.searchView.getWindowVisibility() == View.VISIBLE) {
      try {
        cursor=suggestions.getSuggestions(suggestions.searchable, query, 50);
        if (cursor!=null) {
          cursor.getCount();
        }
        else {
          cursor=null;
        }
      } catch (RuntimeException e) {
        // A query that throws gives empty results instead of failing the filter.
        cursor=null;
      }
    }
    else {
      cursor=null;
    }
    FilterResults results=new FilterResults();

    if (cursor!=null) {
      results.count=cursor.getCount();
      results.values=cursor;
    }
    else {
      results.count=0;
      results.values=null;
    }

    return(results);
  }

  @Override
  public void publishResults(CharSequence constraint,
                                FilterResults results) {
    Cursor oldCursor=((androidx.cursoradapter.widget.CursorAdapter) adapter).getCursor();

    // Null results and the cursor the adapter already holds are both ignored, so the adapter
    // updates only when a different cursor arrives.
    if (results.values!=null && results.values!=oldCursor) {
      ((SuggestionsAdapter) adapter).updateCursor((Cursor)results.values);
    }
  }

  public interface FilterClient {}
}
