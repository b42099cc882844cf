/*
 * Extends the androidx cursor adapter with a flags value, a second copy of it kept as saved flags,
 * and a layout inflater taken from the given context.
 */
package util.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;

public abstract
class CursorAdapterBase extends androidx.cursoradapter.widget.CursorAdapter {
  public int flags;
  public int savedFlags;
  public LayoutInflater inflater;

  @Deprecated
  public CursorAdapterBase(Context context, int flags, Cursor cursor, boolean autoRequery) {
    super(context, cursor, autoRequery);
    this.flags = flags;
    this.savedFlags = flags;
    inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

}
