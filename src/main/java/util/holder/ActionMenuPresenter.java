package util.holder;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The action menu presenter as ActionBarContainer reads it, under its short names: m is the
 * presenter's context, A the most action buttons it shows and n the menu they come from.
 */
public class ActionMenuPresenter {

    public Context m;

    public int A;

    public MenuBuilder n;
}
