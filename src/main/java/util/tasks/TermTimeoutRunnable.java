package util.tasks;

import mk.vtb.token.fragments.registers.TermFragment;

/**
 * Runs when the terms have been shown for five minutes unanswered: leaves them as Cancel does.
 */
public final class TermTimeoutRunnable implements Runnable {
    public final TermFragment fragment;

    public TermTimeoutRunnable(TermFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.clickCancel();
    }
}
