package cz.jaldedex.vectorfontdemo.gfxCommands;

import java.awt.Graphics;

/**
 * Implementation of class which paints circle.
 */
public class Circle implements GfxCommand {
    /**
     * Circle center X coordinate.
     */
    private int x;
    /**
     * Circle center Y coordinate.
     */
    private int y;
    /**
     * Circle radius.
     */
    private int radius;

    /**
     * Constructor.
     *
     * @param x circle center X coordinate
     * @param y circle center Y coordinate
     * @param radius circle radius
     */
    public Circle(int x,
                  int y,
                  int radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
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
        // compute coordinates of circle center
        double x = this.x * scaleX * Math.cos(angle) - this.y * scaleY * Math.sin(angle);
        // Only the center is rotated, since a circle looks the same at any angle.
        double y = this.x * scaleX * Math.sin(angle) + this.y * scaleY * Math.cos(angle);

        // compute distance for express circle radius (need to take scales into account)
        double radiusX = radius * scaleX;
        // Unequal scales turn the circle into an ellipse with these half-axes.
        double radiusY = radius * scaleY;

        // update origin coordinates
        x = origin_x + x;
        // Y is mirrored around the height row to convert from upward glyph Y to downward AWT Y.
        y = height - origin_y - y;
        // drawOval takes a bounding box. A center at 100 with radius 10 gives a box from 90 with
        // width 20.
        g.drawOval((int)Math.round(x - radiusX),
                   (int)Math.round(y - radiusY),
                   (int)Math.round(radiusX * 2),
                   (int)Math.round(radiusY * 2));
    }

    /**
     * Return this class as a string,
     *
     * @return description of class as a string
     */
    @Override
    public String toString() {
        return String.format("circle %d %d %d", x, y, radius);
    }
}
