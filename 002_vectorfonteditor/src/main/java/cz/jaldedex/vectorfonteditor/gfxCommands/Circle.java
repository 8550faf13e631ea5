/*
 * Holds a circle command with its centre and radius in glyph units, drawing it scaled and
 * y-flipped and writing it as "circle x y radius".
 */
package cz.jaldedex.vectorfonteditor.gfxCommands;

import cz.jaldedex.vectorfonteditor.Configuration;

import java.awt.Graphics;

public class Circle implements GfxCommand {

    private int x;
    private int y;
    private int radius;

    public Circle(int x, int y, int radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    @Override
    public void paint(Graphics g, int origin_x, int origin_y, int height) {
        // drawOval wants the top-left corner of the bounding box, so the scaled radius comes off
        // the centre: centre x 10 with radius 4 gives origin_x + 6 * SCALE.
        g.drawOval(origin_x + x * Configuration.SCALE - radius * Configuration.SCALE, height - origin_y - y * Configuration.SCALE - radius * Configuration.SCALE, radius * 2 * Configuration.SCALE, radius * 2 * Configuration.SCALE);
    }

    @Override
    public String toString() {
        return String.format("circle %d %d %d", x, y, radius);
    }
}
