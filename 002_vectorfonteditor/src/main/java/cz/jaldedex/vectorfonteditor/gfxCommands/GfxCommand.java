/*
 * Contract for glyph drawing commands: paint draws onto Graphics, and toString gives the command's
 * text line.
 */
package cz.jaldedex.vectorfonteditor.gfxCommands;

import java.awt.Graphics;

public interface GfxCommand {
    public void paint(Graphics g, int origin_x, int origin_y, int height);
    @Override
    public String toString();
}
