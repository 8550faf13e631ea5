package cz.jaldedex.vectorfontdemo.gfxCommands;

import java.awt.Graphics;

/**
 * Implementation of class which paints line.
 */
public class Line implements GfxCommand {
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
     * Constructor.
     *
     * @param x1 X1 coordinate
     * @param y1 Y1 coordinate
     * @param x2 X2 coordinate
     * @param y2 Y2 coordinate
     */
    public Line(int x1,
                int y1,
                int x2,
                int y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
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
        double y1 = this.x1 * scaleX * Math.sin(angle) + this.y1 * scaleY * Math.cos(angle);

        // compute coordinates for point 2
        double x2 = this.x2 * scaleX * Math.cos(angle) - this.y2 * scaleY * Math.sin(angle);
        double y2 = this.x2 * scaleX * Math.sin(angle) + this.y2 * scaleY * Math.cos(angle);

        // update coordinates
        x1 = origin_x + x1;
        y1 = height - origin_y - y1;
        x2 = origin_x + x2;
        y2 = height - origin_y - y2;

        g.drawLine((int)Math.round(x1), (int)Math.round(y1), (int)Math.round(x2), (int)Math.round(y2));
    }

    /**
     * Return this class as a string,
     *
     * @return description of class as a string
     */
    @Override
    public String toString() {
        return String.format("line %d %d %d %d", x1, y1, x2, y2);
    }
}
