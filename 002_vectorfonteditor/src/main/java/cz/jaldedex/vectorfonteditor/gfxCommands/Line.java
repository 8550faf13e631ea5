/*
 * Stores a straight line between two points in font units and paints it on the editor canvas.
 */
package cz.jaldedex.vectorfonteditor.gfxCommands;

import cz.jaldedex.vectorfonteditor.Configuration;

import java.awt.Graphics;

public class Line implements GfxCommand {

    private int x1;
    private int y1;
    private int x2;
    private int y2;

    public Line(int x1, int y1, int x2, int y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public void paint(Graphics g, int origin_x, int origin_y, int height) {
        // scale by 3 and flip the y axis into screen coordinates, as Bezier.paint does
        g.drawLine(origin_x + x1 * Configuration.SCALE, height - origin_y - y1 * Configuration.SCALE, origin_x + x2 * Configuration.SCALE, height - origin_y - y2 * Configuration.SCALE);
    }

    /**
     * Gives the same line x1 y1 x2 y2 form that font files use for this path, so the tests compare
     * lines as these strings and a saved font reads back.
     */
    @Override
    public String toString() {
        return String.format("line %d %d %d %d", x1, y1, x2, y2);
    }
}
