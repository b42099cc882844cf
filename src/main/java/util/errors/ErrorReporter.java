package util.errors;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

public final class ErrorReporter {
	
	/**
	 * Prints the error and passes it to the current thread's uncaught exception handler.
	 * <p>
	 * A {@code null} throwable is replaced by a {@link NullPointerException}; a throwable that is
	 * not an {@link OnErrorNotImplementedException}, {@link IllegalStateException}, {@link NullPointerException},
	 * {@link IllegalArgumentException} or {@link CompositeException} is wrapped in an
	 * {@link UndeliverableException}.
	 * @param throwable represents the information about the error.
	 */
	public static void report(Throwable throwable) 
	{
        // A null argument still reaches the handler, as a NullPointerException.
        if (throwable == null) {
            throwable = new NullPointerException("onError called with a null Throwable. Null values are generally not allowed in 3.x operators and sources.");
        } 
        else {
        	
            // The listed types go to the handler as they are; anything else arrives wrapped.
            boolean undeliverable = !(throwable instanceof OnErrorNotImplementedException
	            		||throwable instanceof IllegalStateException
	            		||throwable instanceof NullPointerException
	            		||throwable instanceof IllegalArgumentException 
	            		||throwable instanceof CompositeException
	            		);

            if (undeliverable) {
                throwable = new UndeliverableException(throwable);
            }
        }
        
        
        //기본 errorhandler 
        throwable.printStackTrace();

        Thread currentThread = Thread.currentThread();
        // For a running thread with no handler set, Java returns its ThreadGroup, so this is not
        // null here.
        Thread.UncaughtExceptionHandler handler = currentThread.getUncaughtExceptionHandler();
        handler.uncaughtException(currentThread, throwable);
		
	}
}
