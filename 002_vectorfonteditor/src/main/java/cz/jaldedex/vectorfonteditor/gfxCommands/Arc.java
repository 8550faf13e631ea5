/*
 * Holds a circular arc, given by centre, radius and start and end angles in font units, and paints
 * it with the same scaling and y flip as the editor's other paths.
 */
package cz.jaldedex.vectorfonteditor.gfxCommands;

import cz.jaldedex.vectorfonteditor.Configuration;

import java.awt.Graphics;

public class Arc implements GfxCommand {

    private int x;
    private int y;
    private int radius;
    private int startAngle;
    private int endAngle;

    /**
     * The angles go straight to Graphics.drawArc, so they are degrees counterclockwise from three
     * o'clock; an end below the start gives a negative, clockwise sweep.
     */
    public Arc(int x, int y, int radius, int startAngle, int endAngle) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
    }

    @Override
    public void paint(Graphics g, int origin_x, int origin_y, int height) {
        // The box is placed as Circle.paint places its oval; drawArc takes a sweep, not an end
        // angle, so -90 to 90 sweeps 180.
        g.drawArc(origin_x + x * Configuration.SCALE - radius * Configuration.SCALE, height - origin_y - y * Configuration.SCALE - radius * Configuration.SCALE, radius * 2 * Configuration.SCALE, radius * 2 * Configuration.SCALE, startAngle, endAngle - startAngle);
    }

    /**
     * Only centre and radius are exposed; the angles stay internal.
     */
    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getRadius() {
        return radius;
    }
}
