package cz.jaldedex.vectorfontdemo.gui;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Canvas which shows a copy of the off-screen image.
 */
public class Drawing extends Canvas {
    /**
     * Generated UID.
     */
    private static final long serialVersionUID = 3546911736528452170L;

    /**
     * Copy of the off-screen image made by the last redraw.
     */
    private BufferedImage shownImage = null;

    /**
     * Constructor.
     *
     * @param width canvas width [pixels]
     * @param height canvas height [pixels]
     */
    public Drawing(int width, int height) {
        setSize(width, height);
        setBackground(Color.BLACK);
    }

    /**
     * Copy the given image into the canvas and repaint it.
     *
     * @param image image to be shown
     */
    public void redraw(BufferedImage image) {
        // The image is copied, so later drawing into it is shown only by the next redraw.
        BufferedImage copy = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        copy.getGraphics().drawImage(image, 0, 0, null);
        shownImage = copy;
        repaint();
    }

    /**
     * Repaint the canvas. See Canvas.paint().
     */
    @Override
    public void paint(Graphics g) {
        if (shownImage != null) {
            g.drawImage(shownImage, 0, 0, null);
        }
    }
}
