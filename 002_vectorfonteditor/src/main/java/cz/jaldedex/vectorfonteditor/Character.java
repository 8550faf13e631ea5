package cz.jaldedex.vectorfonteditor;

import cz.jaldedex.vectorfonteditor.gfxCommands.GfxCommand;

import java.awt.Graphics;
import java.util.List;

/**
 * Character encapsulates all attributes related to one character.
 */
public class Character {

    /**
     * ASCII code
     */
    private char asciiCode;

    /**
     * ISO code
     */
    private String isoCode;

    /**
     * UNICODE
     */
    private int unicode;

    /**
     * width
     */
    private int width;

    /**
     * height
     */
    private int height;

    /**
     * shape
     */
    private Shape shape;

    /**
     * Constructor
     *
     * @param asciiCode ACSII code
     * @param isoCode ISO code
     * @param unicode unicode
     * @param width width
     * @param height height
     */
    public Character(final char asciiCode, final int unicode, final String isoCode, final int width, final int height) {
        // The shape stays null until setShape is called, so paint draws nothing for a character
        // built this way.
        this(asciiCode, unicode, isoCode, width, height, null);
    }

    /**
     * Constructor
     *
     * @param asciiCode ASCII code
     * @param unicode UNICODE
     * @param isoCode ISO code
     * @param width width
     * @param height height
     * @param shape shape
     */
    public Character(final char asciiCode, final int unicode, final String isoCode, final int width, final int height, final Shape shape) {
        super();
        this.asciiCode = asciiCode;
        this.unicode = unicode;
        this.isoCode = isoCode;
        this.width = width;
        this.height = height;
        this.shape = shape;
    }

    /**
     * Sets shape
     * @param shape shape
     */
    public void setShape(final Shape shape) {
        this.shape = shape;
    }

    /**
     * Paints character of the select font.
     *
     * @param g graphics drawing manager
     * @param origin_x X origin
     * @param origin_y Y origin
     * @param height height of drawing
     */
    public void paint(final Graphics g, final int origin_x, final int origin_y, final int height) {
        // A character without a shape is a valid state and paints nothing rather than failing.
        if (shape == null) {
            return;
        }
        List<GfxCommand> gfxCommands = shape.getGfxCommands();
        for (GfxCommand gfxCommand : gfxCommands) {
            // Every command gets the same origin and height and is drawn in list order, so later
            // commands paint over earlier ones.
            gfxCommand.paint(g, origin_x, origin_y, height);
        }
    }

    public char getAsciiCode() {
        return asciiCode;
    }

    public int getUnicode() {
        return unicode;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns null for a character built with the five-argument constructor until setShape is
     * called.
     */
    public Shape getShape() {
        return shape;
    }

}
