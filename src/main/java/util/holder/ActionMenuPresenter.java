package util.holder;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The action menu presenter as ActionBarContainer reads it: context is the presenter's context,
 * maxItems the most action buttons it shows and menu the menu they come from.
 */
public class ActionMenuPresenter {

    public Context context;

    public int maxItems;

    public MenuBuilder menu;
}
