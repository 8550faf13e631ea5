package cz.jaldedex.vectorfontdemo.gfxCommands;

import java.awt.Graphics;

/**
 * Interface describing methods which each class implementing any graphic commands
 * must implement.
 */
public interface GfxCommand {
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
    public void paint(Graphics g,
                      int origin_x,
                      int origin_y,
                      int height,
                      double scaleX, double scaleY,
                      double angle);

    /**
     * Return this class as a string,
     *
     * @return description of class as a string
     */
    public String toString();
}
