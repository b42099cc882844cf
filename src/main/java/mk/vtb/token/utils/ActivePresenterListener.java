package mk.vtb.token.utils;

import mk.vtb.token.views.CodeHolder.ActiveCodeView;

/**
 * ActiveCodeView's listener on an activation screen: it reaches presenter's Active button itself
 * and reports through setHasInput when the first character is typed and the last one deleted.
 */
public abstract class ActivePresenterListener implements ActiveCodeView.ActiveCodeListener {
    public final ActivePresenter presenter;

    public ActivePresenterListener(ActivePresenter presenter) {
        this.presenter = presenter;
    }

    public abstract void onChange(boolean hasInput);

    public void setHasInput(boolean hasInput) {
        onChange(hasInput);
    }
}
