/*
 * Shape that feeds a path two calls, with every length scaled by radius times interpolation.
 */
package app.drawing;

import g3.p_2;

public class ArcShape extends p_2 {
    public ArcShape() {
        super(2);
    }

    @Override
    public void a(n_2 path, float angle, float interpolation, float radius) {
        path.f(0.0F, radius * interpolation, 180.0F, 180.0F - angle);
        double r = radius;
        // The second argument is sin(90 - angle), which equals cos(angle); e.g. angle 30, radius
        // 10, interpolation 1 gives (5, about 8.66).
        path.d((float) (Math.sin(Math.toRadians(angle)) * r * interpolation), (float) (Math.sin(Math.toRadians(90.0F - angle)) * r * interpolation));
    }
}
