/*
 * Wraps several small deferred actions in one Runnable. Each constructor records a kind tag and
 * two argument objects, and run() switches on the tag and casts both objects back to the types
 * that constructor took. The actions finish a scheduler job, deliver a font, fulfil a one-shot
 * provider and notify an event observer. Others fetch a messaging token into a completion, close
 * progress dialogs before fragment follow-ups, and load transaction info for display on the UI
 * thread.
 */
package util.compat;

import android.app.ProgressDialog;
import android.app.job.JobParameters;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat.FontCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Map;
import java.util.Objects;

import mk.vtb.token.MainApplication;
import mk.vtb.token.fragments.LoginFragment;
import mk.vtb.token.fragments.settings.TimeSyncFragment;

import util.components.DeferredProvider;
import util.events.Event;
import util.events.Observer;
import util.handlers.ProviderHandler;
import util.provide.Provider;
import util.tasks.CallbackHandle;
import util.transaction.ShowTransactionInfoTask;
import util.otp.UserListFragment;

import vn.mk.token.sdk.SdkNative;

public final class ActionRunnable implements Runnable {
    /**
     * Chosen by the constructor, from 0 to 8; the value 8 has no case of its own and is served by
     * the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {

        switch (kind) {
            default:
                // Reached for kind 8, from the TimeSyncFragment constructor: the dialog is closed
                // first, then a toast reports the fragment's syncState.
                TimeSyncFragment timeSyncFragment = (TimeSyncFragment) first;
                ProgressDialog syncDialog = (ProgressDialog) second;

                Objects.requireNonNull(timeSyncFragment);
                syncDialog.dismiss();

                timeSyncFragment.showToast(timeSyncFragment.syncState);
                break;
            case 0:
                androidx.appcompat.app.d.a executor = (androidx.appcompat.app.d.a) first;
                Runnable runnable = (Runnable) second;

                // Calling getClass() on a null executor throws NullPointerException, so the
                // runnable never starts without one.
                executor.getClass();
                // The finally block makes executor.a() run even when the runnable throws; the
                // exception still propagates out of run().
                try {
                    runnable.run();
                } finally {
                    executor.a();
                }

                break;
            case 1:
                FontCallback callback = (FontCallback) first;
                Typeface typeface = (Typeface) second;

                callback.onFontRetrieved(typeface);
                break;
            case 2:
                JobInfoSchedulerService schedulerService = (JobInfoSchedulerService) first;
                JobParameters jobParameters = (JobParameters) second;

                // Passing false tells the job scheduler not to reschedule this job.
                schedulerService.jobFinished(jobParameters, false);
                break;
            case 3:
                DeferredProvider deferred = (DeferredProvider) first;
                Provider provider = (Provider) second;

                // Fulfilment is one-shot: once delegate has left DeferredProvider.EMPTY, a second
                // provider is rejected.
                if (deferred.delegate != DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }

                ProviderHandler handler;
                // The handler is read and cleared and the delegate set under the deferred object's
                // lock, so both fields change together; the handler is then called outside the
                // lock with the new provider.
                synchronized(deferred) {
                    handler = deferred.handler;
                    deferred.handler = null;
                    deferred.delegate = provider;
                }
                handler.handle(provider);
                break;
            case 4:
                Map.Entry entry = (Map.Entry) first;
                Event event = (Event) second;

                // The entry's key is the observer; its value is not used here.
                Observer observer = (Observer) entry.getKey();
                observer.onEvent(event);
                break;
            case 5:
                FirebaseMessaging messaging = (FirebaseMessaging) first;
                CallbackHandle callbackHandle = (CallbackHandle) second;

                Objects.requireNonNull(messaging);

                try {
                    // Either the token or any exception thrown while fetching it is handed to the
                    // completion, so a waiting caller gets a result or a failure.
                    String token = messaging.blockingGetToken();
                    callbackHandle.completion.setResult(token);
                } catch(Exception ex) {
                    callbackHandle.completion.setException(ex);
                }
                break;
            case 6:
                LoginFragment loginFragment = (LoginFragment) first;
                ProgressDialog loginDialog = (ProgressDialog) second;

                Objects.requireNonNull(loginFragment);

                loginDialog.dismiss();
                loginFragment.checkRegistration();
                break;
            case 7:
                UserListFragment userListFragment = (UserListFragment) first;
                ProgressDialog transactionDialog = (ProgressDialog) second;

                Objects.requireNonNull(userListFragment);

                // The pending ids are read from static application fields and reset to empty
                // strings once the SDK call returns, so the same transaction is not fetched again.
                final String transId = MainApplication.transId;
                final String messageId = MainApplication.messageId;

                final byte[] infoBytes = SdkNative.getInstance().getTransactionInfo(transId, messageId);

                MainApplication.transId = "";
                MainApplication.messageId = "";

                // A null result becomes an empty string; bytes are decoded with the platform
                // default charset.
                final String transInfo = infoBytes != null ? new String(infoBytes) : "";

                // Display is posted to the activity's UI thread, and the task receives the dialog
                // along with the text.
                userListFragment.activity.runOnUiThread(new ShowTransactionInfoTask(userListFragment, transactionDialog, transInfo));
                break;

        }
    }

    public ActionRunnable(androidx.appcompat.app.d.a self, Runnable lambda) {
        kind = 0;
        first = self;
        second = lambda;
    }

    public ActionRunnable(JobInfoSchedulerService self, JobParameters params) {
        kind = 2;
        first = self;
        second = params;
    }

    public ActionRunnable(FirebaseMessaging self, CallbackHandle task) {
        kind = 5;
        first = self;
        second = task;
    }

    public ActionRunnable(Map.Entry entry, Event ev) {
        kind = 4;
        first = entry;
        second = ev;
    }

    public ActionRunnable(LoginFragment self, ProgressDialog dlg) {
        kind = 6;
        first = self;
        second = dlg;
    }

    public ActionRunnable(TimeSyncFragment self, ProgressDialog dlg) {
        kind = 8;
        first = self;
        second = dlg;
    }

    public ActionRunnable(DeferredProvider deferred, Provider provider) {
        kind = 3;
        first = deferred;
        second = provider;
    }

    public ActionRunnable(UserListFragment self, ProgressDialog dlg) {
        kind = 7;
        first = self;
        second = dlg;
    }

    public ActionRunnable(FontCallback self, Typeface typeface) {
        kind = 1;
        first = self;
        second = typeface;
    }
}
