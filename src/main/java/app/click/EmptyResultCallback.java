package app.click;

/**
 * It holds no state, so one shared instance serves every caller.
 */
public final class EmptyResultCallback implements k5.c_2 {

  public static final EmptyResultCallback INSTANCE = new EmptyResultCallback();

  @Override
  public final void a(k5.b_2 it) {
    // The result is not used.
  }
}
