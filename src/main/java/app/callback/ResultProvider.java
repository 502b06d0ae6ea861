/*
 * Supplies y8.b_2 results as a Task from fetch, and takes a ResultListener through setListener.
 */
package app.callback;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface ResultProvider {
    @NonNull Task<y8.b_2> fetch(boolean fullUpdate);

    void setListener(@NonNull ResultListener listener);
}
