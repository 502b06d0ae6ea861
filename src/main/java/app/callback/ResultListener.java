/*
 * Single-method callback that receives a y8.b_2 result; lambdas can implement it.
 */
package app.callback;

@FunctionalInterface
public interface ResultListener {
    void onResult(y8.b_2 result);
}
