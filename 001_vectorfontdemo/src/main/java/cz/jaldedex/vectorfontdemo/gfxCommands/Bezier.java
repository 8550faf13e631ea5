package cz.jaldedex.vectorfontdemo.gfxCommands;

import cz.jaldedex.vectorfontdemo.Configuration;

import java.awt.Graphics;

/**
 * Implementation of class which paints Bezier curve.
 */
public class Bezier implements GfxCommand {
    /**
     * X1 coordinate.
     */
    private int x1;
    /**
     * Y1 coordinate.
     */
    private int y1;
    /**
     * X2 coordinate.
     */
    private int x2;
    /**
     * Y2 coordinate.
     */
    private int y2;
    /**
     * X3 coordinate.
     */
    private int x3;
    /**
     * Y3 coordinate.
     */
    private int y3;

    /**
     * Constructor.
     *
     * @param x1 X1 coordinate
     * @param y1 Y1 coordinate
     * @param x2 X2 coordinate
     * @param y2 Y2 coordinate
     * @param x3 X3 coordinate
     * @param y3 Y3 coordinate
     */
    public Bezier(int x1,
                  int y1,
                  int x2,
                  int y2,
                  int x3,
                  int y3) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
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
                      double scaleX,
                      double scaleY,
                      double angle) {
        // compute coordinates for point 1
        double x1 = this.x1 * scaleX * Math.cos(angle) - this.y1 * scaleY * Math.sin(angle);
        // Each control point is scaled per axis, then rotated by angle (radians) about the glyph
        // origin.
        double y1 = this.x1 * scaleX * Math.sin(angle) + this.y1 * scaleY * Math.cos(angle);

        // compute coordinates for point 2
        double x2 = this.x2 * scaleX * Math.cos(angle) - this.y2 * scaleY * Math.sin(angle);
        double y2 = this.x2 * scaleX * Math.sin(angle) + this.y2 * scaleY * Math.cos(angle);

        // compute coordinates for point 3
        double x3 = this.x3 * scaleX * Math.cos(angle) - this.y3 * scaleY * Math.sin(angle);
        double y3 = this.x3 * scaleX * Math.sin(angle) + this.y3 * scaleY * Math.cos(angle);

        // update coordinates
        x1 = origin_x + x1;
        // Y is mirrored around the height row because glyph Y grows upward and AWT Y grows
        // downward.
        y1 = height - origin_y - y1;
        x2 = origin_x + x2;
        y2 = height - origin_y - y2;
        x3 = origin_x + x3;
        y3 = height - origin_y - y3;

        // Control points are rounded to whole pixels before the curve is sampled.
        drawBezierCurve(g, d2i(x1), d2i(y1), d2i(x2), d2i(y2), d2i(x3), d2i(y3));
    }

    /**
     * Rounds to the nearest integer, ties upward: 2.5 gives 3 and -2.5 gives -2.
     */
    private int d2i(double val) {
        return (int)Math.round(val);
    }

    /**
     * Return this class as a string,
     *
     * @return description of class as a string
     */
    @Override
    public String toString() {
        return String.format("bezier %d %d %d %d %d %d", x1, y1, x2, y2, x3, y3);
    }

    /**
     * Draw quadratic Bezier curve approximated by 20 line segments.
     */
    public static void drawBezierCurve(Graphics g,
                                       int x1,
                                       int y1,
                                       int x2,
                                       int y2,
                                       int x3,
                                       int y3)
    {
        double xOld = 0, yOld = 0;
        boolean first = true;
        // Samples run from 0 to 20 inclusive, so t reaches exactly 1.0 and the last segment ends
        // on the third point.
        for (int i = 0; i <= Configuration.BEZIER_NUMBER_OF_SEGMENTS; i++)
        {
            double t = (double)i / Configuration.BEZIER_NUMBER_OF_SEGMENTS;
            // These are the quadratic weights, which always sum to 1. At t = 0.5 they are 0.25,
            // 0.5 and 0.25, so the midpoint leans toward the middle control point.
            double t0 = (1.0 - t) * (1.0 - t);
            double t1 = 2 * t * (1.0 - t);
            double t2 = t * t;

            double xNew = t0 * x1 + t1 * x2 + t2 * x3;
            double yNew = t0 * y1 + t1 * y2 + t2 * y3;

            // The first sample only records the start point. Later samples join to the previous
            // one, and the int casts truncate toward zero.
            if (!first)
                g.drawLine((int)xOld, (int)yOld, (int)xNew, (int)yNew);
            first = false;
            xOld = xNew;
            yOld = yNew;
        }
    }
}
