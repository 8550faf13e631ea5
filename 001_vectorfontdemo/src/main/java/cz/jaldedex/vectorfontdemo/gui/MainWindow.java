package cz.jaldedex.vectorfontdemo.gui;

import cz.jaldedex.vectorfontdemo.Configuration;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The main window of application.
 *
 */
public class MainWindow {
    /**
     * Off-screen image.
     */
    private BufferedImage image = new BufferedImage(Configuration.DEFAULT_DRAWING_WIDTH, Configuration.DEFAULT_DRAWING_HEIGHT, BufferedImage.TYPE_INT_RGB);
    /**
     * AWT frame window.
     */
    private Frame frame;
    /**
     * Instance of dialog box which displays image.
     */
    private Drawing drawing = new Drawing(Configuration.DEFAULT_DRAWING_WIDTH, Configuration.DEFAULT_DRAWING_HEIGHT);
    /**
     * File with a description of vector font.
     */
    private String fileToRead = Configuration.FILE_TO_READ;
    /**
     * File with a description of steps which shows our font.
     */
    private String script = Configuration.SCRIPT_TO_READ;
    /**
     * Font renderer used during the glyph rendering.
     */
    private FontRenderer fontRenderer;
    /**
     * Scale for X axis.
     */
    private double scaleX = 1.0;
    /**
     * Scale for Y axis.
     */
    private double scaleY = 1.0;
    /**
     * Rotation angle.
     */
    private double angle = 0.0;

    private void createFrame() {
        frame = new Frame(
                "Vector Font Demo version 1.0, (c) Example Author 2009");
        frame.setLayout(new BorderLayout(1, 1));
        // The frame is larger than the image to leave room for its borders.
        frame.setSize(Configuration.MAIN_WINDOW_WIDTH, Configuration.MAIN_WINDOW_HEIGHT);
        frame.setBackground(SystemColor.control);

        Panel centerPanel = new Panel();
        centerPanel.setSize(Configuration.DEFAULT_DRAWING_WIDTH, Configuration.DEFAULT_DRAWING_HEIGHT);
        centerPanel.add(drawing);

        // add environment for frame window
        frame.add(centerPanel, BorderLayout.CENTER);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                System.out
                        .println("Vector Font Demo stopped without confirmation dialog");
                // Closing the window ends the whole JVM, even if the script is still running.
                System.exit(0);
            }
        });

        // Keys are only logged and have no effect on drawing.
        frame.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {
                System.out.println("pressed: " + e.getKeyChar());
            }

            public void keyReleased(KeyEvent e) {
                System.out.println("released: " + e.getKeyChar());
            }

            public void keyTyped(KeyEvent e) {
                System.out.println("typed: " + e.getKeyChar());
            }
        });

        frame.setVisible(true);
    }

    /**
     * Wrapper for Thread.sleep method.
     *
     * @param interval sleep interval in milliseconds
     */
    private void sleep(int interval) {
        try {
            // If interrupted, the stack trace is printed and the delay ends early.
            Thread.sleep(interval);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draw grid.
     *
     * @param g graphics context
     * @param d dimension
     * @param scale scale for grid drawing
     */
    private void doDrawGrid(Graphics g, Dimension d, float scale) {
        // STEP is half the line spacing. Lines fall every 2*STEP and small crosses sit at odd
        // multiples of STEP. For scale 5: STEP 25, lines every 50, crosses at 25, 75 and so on.
        final int STEP = Math.round(5 * scale);
        // A scale that rounds to a STEP of 0 or below draws no grid.
        if (STEP <= 0) {
            return;
        }
        g.setColor(Color.DARK_GRAY);
        for (int y = 0; y < d.height; y += (STEP << 1)) {
            g.drawLine(0, y, d.width, y);
        }
        for (int x = 0; x < d.width; x += (STEP << 1)) {
            g.drawLine(x, 0, x, d.height);
        }
        for (int y = STEP; y < d.height; y += (STEP << 1)) {
            for (int x = STEP; x < d.width; x += (STEP << 1)) {
                // Each cross is 3 pixels wide and tall, centered between grid lines.
                g.drawLine(x - 1, y, x + 1, y);
                g.drawLine(x, y - 1, x, y + 1);
            }
        }
    }

    /**
     * Show main window of this application and communicate with user using
     * console interface.
     *
     * @param args shell command line parameters
     */
    public void run(String[] args) {
        // Both arguments are optional: the first is the font file, the second the script.
        if (args.length >= 1) {
            fileToRead = args[0];
        }
        if (args.length >= 2) {
            script = args[1];
        }

        // creates font renderer
        fontRenderer = new FontRenderer(fileToRead);

        // creates application frame window
        createFrame();

        // retrieve 2D drawing context
        image.createGraphics();

        // The script runs on the calling thread after the frame is shown, so delays pace the demo.
        processScript();
    }

    /**
     * Process all commands from the script file.
     */
    private void processScript() {
        BufferedReader fin = null;

        try {
            // open demo script
            fin = new BufferedReader(new FileReader(script));
            String line;

            // whole file
            while ((line = fin.readLine()) != null) {
                // split command to parts
                String params[] = line.split(" ");
                // An empty line splits into one empty element and then matches no command.
                if (params == null || params.length == 0) {
                    continue;
                }
                processCommand(params);
            }
        } catch(FileNotFoundException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fin != null) {
                    fin.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void processCommand(String[] params) throws IOException {
        // All commands draw into the off-screen image; only "show image" copies it into the
        // window.
        Graphics g = image.getGraphics();

        // Each keyword is tested independently and parameters are positional. Too few parameters
        // throw an unchecked exception that processScript does not catch.
        if ("clear".equals(params[0])) {
            g.clearRect(0, 0, image.getWidth(), image.getHeight());
        }
        if ("delay".equals(params[0])) {
            sleep(Integer.parseInt(params[1]));
        }
        if ("show".equals(params[0]) && "image".equals(params[1])) {
            drawing.redraw(image);
        }
        if ("save".equals(params[0]) && "image".equals(params[1])) {
            String fileName = params[2];
            ImageIO.write(image, "PNG", new File(fileName));
        }
        if ("draw".equals(params[0]) && "grid".equals(params[1])) {
            int scale = 5;
            if (params.length >= 3) {
                // The value is passed as the grid scale, not as pixels. The default 5 gives lines
                // every 50 pixels.
                scale = Integer.parseInt(params[2]);
            }
            doDrawGrid(g, new Dimension(image.getWidth(), image.getHeight()), scale);
        }
        if ("draw".equals(params[0]) && "string".equals(params[1])) {
            g.setColor(Color.WHITE);
            // The text is a single token because the line is split on spaces, so it cannot contain
            // a space.
            String text = params[2];
            int x = Integer.parseInt(params[3]);
            int y = Integer.parseInt(params[4]);
            // Scale and rotation come from earlier script lines, so their order in the script
            // matters.
            fontRenderer.drawString(g, text, x, y, scaleX, scaleY, angle);
        }
        if ("scale".equals(params[0])) {
            if ("x".equals(params[1])) {
                scaleX = Double.parseDouble(params[2]);
            } else if ("y".equals(params[1])) {
                scaleY = Double.parseDouble(params[2]);
            } else {
                // A bare number sets both axes, e.g. "scale 2".
                scaleX = scaleY = Double.parseDouble(params[1]);
            }
        }
        if ("rotate".equals(params[0])) {
            // The script gives degrees, stored as radians: 90 becomes PI/2. The angle applies to
            // every later string.
            angle = Double.parseDouble(params[1]) * Math.PI / 180.0;
        }
    }
}
