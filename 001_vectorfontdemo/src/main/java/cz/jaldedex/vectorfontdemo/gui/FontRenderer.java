package cz.jaldedex.vectorfontdemo.gui;

import cz.jaldedex.vectorfontdemo.DataModel;
import cz.jaldedex.vectorfontdemo.Shape;
import cz.jaldedex.vectorfontdemo.VectorCharacter;
import cz.jaldedex.vectorfontdemo.gfxCommands.GfxCommand;

import java.awt.Graphics;

/**
 * Implementation of class which renders text using the vector font.
 */
public class FontRenderer {
    /**
     * Data model used during rendering of glyphs.
     */
    private DataModel dataModel = null;

    /**
     * Constructor.
     *
     * @param fileToRead file with vector font
     */
    public FontRenderer(String fileToRead) {
        dataModel = new DataModel();
        // The font is read once here and shared by every drawString call.
        dataModel.readFont(fileToRead);
    }

    /**
     * Draw string using vector font.
     *
     * @param graphics graphics context on which we draw this text
     * @param text text which will be drawn
     * @param x X coordinate
     * @param y Y coordinate
     * @param scaleX X axis scale factor
     * @param scaleY Y axis scale factor
     * @param angle rotation angle
     */
    public void drawString(Graphics graphics,
                           String text,
                           int x,
                           int y,
                           double scaleX,
                           double scaleY,
                           double angle)
    {
        // for each character in this string
        for (int i = 0; i < text.length(); i++)
        {
            // get current character
            char chr = text.charAt(i);
            // Characters the font does not describe are skipped and do not advance the pen.
            VectorCharacter vectorCharacter = dataModel.getCharacter(chr);

            // when character description is found
            if (vectorCharacter != null)
            {
                // render it
                renderCharacter(graphics, x, y, scaleX, scaleY, angle, vectorCharacter);

                // increment current position
                x = (int)(x + vectorCharacter.getWidth() * scaleX * Math.cos(angle));
                // The pen moves along the rotated baseline by the scaled glyph width, and Y is
                // subtracted because screen Y grows downward. With width 10, scale 1 and angle 0,
                // x grows by 10. Each step truncates to int.
                y = (int)(y - vectorCharacter.getWidth() * scaleY * Math.sin(angle));
            }
        }
    }

    private void renderCharacter(Graphics graphics,
                                 int x,
                                 int y,
                                 double scaleX,
                                 double scaleY,
                                 double angle,
                                 VectorCharacter vectorCharacter)
    {
        Shape shape = vectorCharacter.getShape();
        for (GfxCommand gfxCommand: shape.getGfxCommands())
        {
            // The baseline y is passed as height with origin_y 0, so each command draws glyph y at
            // screen row y - glyphY.
            gfxCommand.paint(graphics, x, 0, y, scaleX, scaleY, angle);
        }
    }
}
