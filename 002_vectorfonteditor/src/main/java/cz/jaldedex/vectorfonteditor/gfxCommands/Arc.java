package cz.jaldedex.vectorfonteditor.gfxCommands;

import java.awt.Graphics;

public class Arc implements GfxCommand {

    private int x;
    private int y;
    private int radius;
    private int startAngle;
    private int endAngle;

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
        g.drawArc(origin_x + x * 3 - radius * 3, height - origin_y - y * 3 - radius * 3, radius * 2 * 3, radius * 2 * 3, startAngle, endAngle - startAngle);
    }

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
