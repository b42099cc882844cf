/*
 * Tracks wrong PIN entries and escalates lockouts, leaving the UI reactions to subclasses through
 * three callbacks. The wrong-entry count is kept encrypted by the native SDK, while the lock level
 * and its start time live in AppPrefs. The constructor restores a lock that is still running from
 * those values and schedules UnlockPinRunnable for the rest of the wait. verifyPin checks a PIN
 * through the SDK, resets both values on success, and on the fifth failure raises the level,
 * records the time and schedules the unlock. Level 3 has no timer.
 */
package util.app;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.vietinbank.softotplaos.R;

import util.common.UnlockPinRunnable;
import vn.mk.result.ResultCode;
import vn.mk.token.sdk.SdkNative;

public abstract class PinLockout {

    public AppPrefs storage;
	
	/**
	 * thời gian khoá pinpad
	 */
	public final long[] lockDurations = { 
			0, 
			30 * 60 * 1000, 
			120 * 60 * 1000
	};

	/**
	 * Indexed by lock level like lockDurations, with an extra entry for level 3.
	 */
	public final int[] lockMessages = { 
			0, 
			R.string.pin_disable_1, 
			R.string.pin_disable_2,
			R.string.pin_disable_3 
	};
	
	public PinLockout(Context context) {
        storage = AppPrefs.getInstance(context);
        
        // Level 0 means no lock is active.
        int disableLevel = storage.prefs.getInt("KEY_WRONG_PIN_LEVER", 0);
        
        // Retrieves the time interval to wait from the stored disable level
        if (disableLevel == 3) {
        	// block pin pad
        	onLockLevel(3);
        } else if (disableLevel > 0) {
        	long now = System.currentTimeMillis();
        	long timePinDisabled = storage.prefs.getLong("KEY_TIME_DISABLE_PINPAD", 0);
        	// Level 3 returns earlier, so only indexes 1 and 2 are read. For example, at level 1
        	// locked 10 minutes ago, 30 − 10 leaves 20 minutes.
        	long timeInterval = lockDurations[disableLevel] - (now - timePinDisabled);
        	timeInterval = timeInterval > 0 ? timeInterval : 0;
        	
        	if (timeInterval > 0) {
        		onLockLevel(disableLevel);
        		// Handler() binds to the current thread's Looper, so the constructor must run on a
        		// thread that has one, such as the main thread.
        		Handler handler = new Handler();
        		handler.postDelayed(new UnlockPinRunnable(this), timeInterval);
        	} else {
        		// reset
        		saveWrongPinCount(0);
        	}
        }
    }
	
	/**
	 * Hiển thị thông báo và thời gian khoá pin
	 * @param mode
	 * 			1: disabled 30 mins
	 * 			2: disabled 2 hours
	 * 			3: disabled permanently
	 */
	public abstract void onLockLevel(int mode);
	
	public abstract void onUnlocked();
	
	/**
	 * Show pin remain when enter pin wrong < 5
	 */
	public abstract void onAttemptsRemaining(int pinRemain);
    
    /**
     * Encrypts and saves the number of wrong PIN entries.
     */
	public final void saveWrongPinCount(int wrongPinCount) {
		// The count is stored as a decimal string through the SDK, not in AppPrefs.
		SdkNative.getInstance().encryptAndSaveWrongPinNumber(String.valueOf(wrongPinCount));
	}

    public boolean verifyPin(String pin) {
    	byte[] loginResult = SdkNative.getInstance().loginPin(pin);
        String errorCode = new String(loginResult);
        // The SDK answer is compared as a result-code string.
        boolean pinOk = TextUtils.equals(errorCode, ResultCode.SUCCESS);
        if (pinOk) {
        	saveWrongPinCount(0);
        	// Success clears both the wrong-entry count and the lock level.
        	storage.editor.putInt("KEY_WRONG_PIN_LEVER", 0).apply();
        } else {
            // get the number of wrong login from SDK
        	byte[] wrongPinNumber = SdkNative.getInstance().getWrongPinNumber();
            String wrongPinStr = new String(wrongPinNumber);
            // An empty stored count reads as 0 before this failure is added.
            int wrongPinCount = TextUtils.isEmpty(wrongPinStr) ? 0 : Integer.parseInt(wrongPinStr);
            wrongPinCount++;
            
            // With 4 stored, this failure makes 5 and triggers a lock. With 2 stored, it makes 3
            // and onAttemptsRemaining(2) runs.
            if (wrongPinCount == 5) {
                int disableLevel = storage.prefs.getInt("KEY_WRONG_PIN_LEVER", 0);
                // Level 0 becomes 1 (30 minutes), 1 becomes 2 (2 hours), and 2 becomes 3
                // (permanent).
                disableLevel++;
                onLockLevel(disableLevel);
                // Level 3 schedules no unlock.
                if (disableLevel < 3) {
	                Handler handler = new Handler();
                    long timeInterval = lockDurations[disableLevel];
	                handler.postDelayed(new UnlockPinRunnable(this), timeInterval);
                }
	
				// disablePinpad
                storage.editor.putInt("KEY_WRONG_PIN_LEVER", disableLevel).apply();
                // The constructor uses this timestamp to compute the remaining wait after a
                // restart.
                storage.editor.putLong("KEY_TIME_DISABLE_PINPAD", System.currentTimeMillis()).apply();

            } else {
            	onAttemptsRemaining(5 - wrongPinCount);
            }
            // The count of 5 is also saved; the constructor resets it to 0 once the stored lock
            // has expired.
            saveWrongPinCount(wrongPinCount);
        }
        return pinOk;
    }
}
