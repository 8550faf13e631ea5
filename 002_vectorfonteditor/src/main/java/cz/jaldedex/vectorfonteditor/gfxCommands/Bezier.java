/*
 * Holds one quadratic Bezier command as three points in unscaled glyph units. paint maps each
 * point to screen pixels from the origin and component height, then passes them to
 * drawBezierCurve, which samples the curve and joins the samples with straight lines. toString
 * writes the unscaled points as a "bezier" text line.
 */
package cz.jaldedex.vectorfonteditor.gfxCommands;

import cz.jaldedex.vectorfonteditor.Configuration;

import java.awt.Graphics;

public class Bezier implements GfxCommand {

    /**
     * Start, control and end points; the x1/y1 and x3/y3 pairs are the curve's ends, and x2/y2
     * only pulls the curve toward it.
     */
    private int x1;
    private int y1;
    private int x2;
    private int y2;
    private int x3;
    private int y3;

    public Bezier(int x1, int y1, int x2, int y2, int x3, int y3) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    @Override
    public void paint(Graphics g, int origin_x, int origin_y, int height) {
        // scale by 3 and flip the y axis into screen coordinates
        int x1 = origin_x + this.x1 * Configuration.SCALE;
        // Screen y grows downward, so the scaled y is subtracted from the bottom: height 300,
        // origin_y 30 and a scaled y of 60 give row 210.
        int y1 = height - origin_y - this.y1 * Configuration.SCALE;
        int x2 = origin_x + this.x2 * Configuration.SCALE;
        int y2 = height - origin_y - this.y2 * Configuration.SCALE;
        int x3 = origin_x + this.x3 * Configuration.SCALE;
        int y3 = height - origin_y - this.y3 * Configuration.SCALE;

        drawBezierCurve(g, x1, y1, x2, y2, x3, y3);
    }

    @Override
    public String toString() {
        // These names read the fields, not paint's locals, so the text keeps the unscaled
        // coordinates.
        return String.format("bezier %d %d %d %d %d %d", x1, y1, x2, y2, x3, y3);
    }

    // approximates a quadratic Bezier curve with 20 line segments
    public static void drawBezierCurve(Graphics g, int x1, int y1, int x2, int y2, int x3, int y3) {
        double xOld = 0;
        double yOld = 0;
        boolean first = true;
        // The bound is inclusive, so the loop takes one more sample than there are segments and
        // ends exactly at t = 1.
        for (int i = 0; i <= Configuration.BEZIER_NUMBER_OF_SEGMENTS; i++) {
            double t = (double) i / Configuration.BEZIER_NUMBER_OF_SEGMENTS;
            double oneMinusT = 1.0 - t;
            // The weights a, b and c always sum to 1; t = 0 gives (x1, y1) and t = 1 gives (x3,
            // y3).
            double a = (oneMinusT * oneMinusT);
            double b = (2.0 * t * oneMinusT);
            double c = (t * t);
            double xNew = a * x1 + b * x2 + c * x3;
            double yNew = a * y1 + b * y2 + c * y3;
            // The first sample has no previous point, so it only seeds xOld and yOld.
            if (!first) {
                // Each point is truncated to int only here, and the unrounded doubles carry on to
                // the next step.
                g.drawLine((int) xOld, (int) yOld, (int) xNew, (int) yNew);
            }
            first = false;
            xOld = xNew;
            yOld = yNew;
        }
    }
}
