package cz.jaldedex.vectorfontdemo.gfxCommands;

import java.awt.Graphics;

/**
 * Implementation of class describing one arc of a shape.
 */
public class Arc implements GfxCommand {
    /**
     * Arc center X coordinate.
     */
    private int x;
    /**
     * Arc center Y coordinate.
     */
    private int y;
    /**
     * Arc radius.
     */
    private int radius;
    /**
     * Arc start angle.
     */
    private int startAngle;
    /**
     * Arc end angle.
     */
    private int endAngle;

    /**
     * Constructor.
     *
     * @param x arc center X coordinate
     * @param y arc center Y coordinate
     * @param radius arc radius
     * @param startAngle arc start angle
     * @param endAngle arc end angle
     */
    public Arc(int x, int y, int radius, int startAngle, int endAngle) {
        // Values are kept as given. Angles are in degrees and drawn counter-clockwise from 3
        // o'clock, as drawArc expects.
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
    };

    /**
     * Paint this class to the graphics context.
     *
     * @param g graphics context used during rendering
     * @param origin_x origin X coordinate on the physical plane
     * @param origin_y origin Y coordinate on the physical plane
     * @param height plane height
     * @param scaleX X axis scale factor
     * @param scaleY Y axis scale factor
     * @param angle rotation angle
     */
    @Override
    public void paint(Graphics g,
                      int origin_x,
                      int origin_y,
                      int height,
                      double scaleX, double scaleY,
                      double angle) {
        // compute coordinates of arc center
        double x = this.x * scaleX * Math.cos(angle) - this.y * scaleY * Math.sin(angle);
        // The center is scaled per axis, then rotated by angle (radians) about the glyph origin.
        // At angle 0 it stays (x*scaleX, y*scaleY).
        double y = this.x * scaleX * Math.sin(angle) + this.y * scaleY * Math.cos(angle);

        // compute distance for express radius (need to take scales into account)
        double radiusX = radius * scaleX;
        // Unequal scales make the arc elliptical inside a 2*radiusX by 2*radiusY box.
        double radiusY = radius * scaleY;

        // update arc center coordinates
        x = origin_x + x;
        // Glyph Y grows upward and AWT Y grows downward, so Y is mirrored around the height row.
        y = height - origin_y - y;
        // drawArc takes the box's top-left corner and a sweep, not an end angle. For example, -90
        // to 90 sweeps 180 degrees.
        g.drawArc((int)Math.round(x - radiusX),
                  (int)Math.round(y - radiusY),
                  (int)Math.round(radiusX * 2),
                  (int)Math.round(radiusY * 2),
                  startAngle + (int)Math.round(Math.toDegrees(angle)),
                  endAngle - startAngle);
    }

    /**
     * Return this class as a string,
     *
     * @return description of class as a string
     */
    @Override
    public String toString() {
        // Prints the stored glyph values, not the transformed ones.
        return String.format("arc %d %d %d %d %d", x, y, radius, startAngle, endAngle);
    }

    /**
     * Return arc center X coordinate.
     *
     * @return arc center X coordinate
     */
    public int getX() {
        return this.x;
    }

    /**
     * Return arc center Y coordinate.
     *
     * @return arc center Y coordinate
     */
    public int getY() {
        return this.y;
    }

    /**
     * Return arc radius.
     *
     * @return radius
     */
    public int getRadius() {
        return this.radius;
    }

    /**
     * Return start angle.
     *
     * @return start angle
     */
    public int getStartAngle() {
        return this.startAngle;
    }

    /**
     * Return end angle.
     *
     * @return end angle
     */
    public int getEndAngle() {
        return this.endAngle;
    }
}
