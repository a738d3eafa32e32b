// Tasks library stand-in (Firebase sign-in): OnCompleteListener.
package com.google.android.gms.tasks;

/**
 * Stand-in for the tasks library's completion listener.
 */
public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
