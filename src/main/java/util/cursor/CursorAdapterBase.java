package util.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;

public abstract
class CursorAdapterBase extends androidx.cursoradapter.widget.CursorAdapter {
  public int flags;
  public int savedFlags;
  public LayoutInflater inflater;

  // the cursor argument is not handed on; the adapter starts without a cursor
  @Deprecated
  public CursorAdapterBase(Context context, int flags, Cursor c, boolean autoRequery) {
    super(context, null, autoRequery);
    this.flags = flags;
    // savedFlags keeps the constructor value next to flags.
    this.savedFlags = flags;
    // The inflater comes from the given context, so that context's theme applies to rows.
    inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

}
