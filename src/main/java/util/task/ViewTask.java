package util.task;

import mk.vtb.token.views.ProgressView;
import mk.vtb.token.views.TabsView;

import util.ui.ClickHandler;

/**
 * kind 0 runs the next ProgressView tick (each tick posts the next); kind 1 gives both tabs their
 * click handler back once the tab animation is over.
 */
public final class ViewTask implements Runnable {
    public final int kind;
    public final Object target;

    public ViewTask(ProgressView view) {
        kind = 0;
        target = view;
    }

    public ViewTask(TabsView tabs) {
        kind = 1;
        target = tabs;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ProgressView) target).tick();
                break;
            default: {
                TabsView tabs = (TabsView) target;
                tabs.txtBasic.setOnClickListener(new ClickHandler(tabs));
                tabs.txtAdvance.setOnClickListener(new ClickHandler(tabs));
                break;
            }
        }
    }
}
