/*
 * Shape whose path hook adds a three-point peak centered on center, with both side points at 45
 * degrees on a circle of the stored radius.
 */
package app.drawing;

public final class CircleShape extends BaseShape {
    public final float radius;

    public CircleShape(float radius) {
        // The stored radius is 0.001 less than the one passed in; e.g. 10 becomes 9.999.
        this.radius = radius - 0.001f;
    }

    @Override
    public void addPathSegments(float offset, float center, float interpolation, n_2 path) {
        double r = (double) this.radius;
        float halfWidth = (float) ((Math.sqrt(2.0d) * r) / 2.0d);
        // height equals halfWidth, both about r/√2. For r 10 both are about 7.07, the apex sits at
        // y about -4.14 and the side points at y about 2.93.
        float height = (float) Math.sqrt(Math.pow(this.radius, 2.0d) - Math.pow((double) halfWidth, 2.0d));
        path.e(center - halfWidth, ((float) (-((Math.sqrt(2.0d) * r) - ((double) this.radius)))) + height);
        path.d(center, (float) (-((Math.sqrt(2.0d) * r) - ((double) this.radius))));
        path.d(center + halfWidth, ((float) (-((Math.sqrt(2.0d) * r) - ((double) this.radius)))) + height);
    }
}
