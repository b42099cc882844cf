package util.common;

import util.app.PinLockout;

/**
 * Ends a timed PIN lock. Only the wrong count is reset; the stored level stays, so the next
 * lockout goes one level higher.
 */
public final class UnlockPinRunnable implements Runnable {
    public final PinLockout lockout;

    public UnlockPinRunnable(PinLockout lockout) {
        this.lockout = lockout;
    }

    @Override
    public final void run() {
        lockout.saveWrongPinCount(0);
        lockout.onUnlocked();
    }
}
