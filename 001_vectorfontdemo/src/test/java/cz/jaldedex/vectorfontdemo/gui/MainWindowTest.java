package cz.jaldedex.vectorfontdemo.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the demo window with a font and a script written by each test.
 */
public class MainWindowTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** L: a vertical line, O: a circle, U: a lower half arc, V: a Bezier curve down to the baseline. */
    private static final String FONT = "character L 4c L 100 140\nline 0 0 0 100\nend\n"
            + "character O 4f O 100 140\ncircle 50 50 50\nend\n"
            + "character U 55 U 100 140\narc s 50 50 50\nend\n"
            + "character V 56 V 100 140\nbezier 0 100 50 -100 100 100\nend\n";

    @After
    public void closeWindows() {
        for (Frame frame : Frame.getFrames()) {
            frame.dispose();
        }
    }

    /** Runs the script lines and returns the path of the image saved by its last line. */
    private File run(String... lines) throws IOException {
        File font = new File(folder.getRoot(), "font.vff");
        Files.writeString(font.toPath(), FONT);
        File image = new File(folder.getRoot(), "out.png");
        File script = new File(folder.getRoot(), "font.demo");
        Files.writeString(script.toPath(), String.join("\n", lines) + "\nsave image " + image.getPath() + "\n");
        new MainWindow().run(new String[] {font.getPath(), script.getPath()});
        return image;
    }

    private BufferedImage runAndRead(String... lines) throws IOException {
        return ImageIO.read(run(lines));
    }

    /** True when the pixel or one of its neighbours is drawn. */
    private static boolean lit(BufferedImage image, int x, int y) {
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                if ((image.getRGB(x + dx, y + dy) & 0xFFFFFF) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void drawStringPutsEachGlyphAtItsPlace() throws IOException {
        BufferedImage image = runAndRead("draw string LOUV 100 300");
        assertEquals(800, image.getWidth());
        assertEquals(600, image.getHeight());
        // L from (100, 300) up to (100, 200)
        assertTrue(lit(image, 100, 290));
        assertTrue(lit(image, 100, 210));
        assertFalse(lit(image, 100, 190));
        // O: circle around (250, 250), radius 50
        assertTrue(lit(image, 300, 250));
        assertTrue(lit(image, 250, 200));
        assertFalse(lit(image, 250, 250));
        // U: the lower half around (350, 250) only
        assertTrue(lit(image, 350, 300));
        assertFalse(lit(image, 350, 200));
        // V: ends at (400, 200) and (500, 200), lowest at (450, 300)
        assertTrue(lit(image, 450, 299));
        assertTrue(lit(image, 401, 201));
        assertFalse(lit(image, 450, 250));
    }

    @Test
    public void scaleAndRotateTransformTheGlyphs() throws IOException {
        BufferedImage image = runAndRead("scale 2", "draw string L 100 300",
                "scale x 0.5", "draw string O 300 300",
                "scale 1", "rotate 90", "draw string L 600 200", "draw string U 600 500");
        // L twice as tall
        assertTrue(lit(image, 100, 110));
        assertFalse(lit(image, 100, 90));
        // O as an ellipse 50 wide and 200 tall around (325, 200)
        assertTrue(lit(image, 350, 200));
        assertTrue(lit(image, 325, 100));
        assertFalse(lit(image, 400, 200));
        // L turned to the left of the pen
        assertTrue(lit(image, 510, 200));
        assertFalse(lit(image, 600, 150));
        // U turned with it: around (550, 450), its bowl now faces right
        assertTrue(lit(image, 585, 415));
        assertFalse(lit(image, 515, 485));
    }

    @Test
    public void drawGridDrawsLinesAtTheGivenSpacing() throws IOException {
        BufferedImage image = runAndRead("draw grid 2");
        assertEquals(0x404040, image.getRGB(40, 7) & 0xFFFFFF);
        assertEquals(0x404040, image.getRGB(7, 60) & 0xFFFFFF);
        assertEquals(0x404040, image.getRGB(30, 10) & 0xFFFFFF);
        assertEquals(0, image.getRGB(30, 7) & 0xFFFFFF);

        image = runAndRead("clear", "draw grid");
        assertEquals(0x404040, image.getRGB(50, 7) & 0xFFFFFF);
        assertEquals(0, image.getRGB(40, 7) & 0xFFFFFF);
    }

    @Test
    public void clearWipesTheImage() throws IOException {
        BufferedImage image = runAndRead("draw grid", "draw string LOUV 100 300", "clear");
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                assertEquals(0, image.getRGB(x, y) & 0xFFFFFF);
            }
        }
    }

    @Test
    public void showImagePutsTheImageInTheWindowUntilTheNextShow() throws IOException {
        runAndRead("draw string L 100 300", "show image", "draw string O 200 300");
        Drawing drawing = findDrawing(Frame.getFrames()[Frame.getFrames().length - 1]);
        assertNotNull(drawing);
        BufferedImage shown = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        drawing.paint(shown.getGraphics());
        assertTrue(lit(shown, 100, 250));
        assertFalse(lit(shown, 300, 250));
    }

    private static Drawing findDrawing(Container container) {
        for (Component component : container.getComponents()) {
            if (component instanceof Drawing) {
                return (Drawing) component;
            }
            if (component instanceof Container) {
                Drawing drawing = findDrawing((Container) component);
                if (drawing != null) {
                    return drawing;
                }
            }
        }
        return null;
    }

    @Test
    public void delayWaitsAtLeastTheGivenTime() throws IOException {
        File first = new File(folder.getRoot(), "first.png");
        File second = run("save image " + first.getPath(), "delay 700");
        long waited = second.lastModified() - first.lastModified();
        assertTrue("waited " + waited + " ms", waited >= 700);
    }

    @Test
    public void emptyLineAndMissingCharacterChangeNothing() throws IOException {
        BufferedImage image = runAndRead("", "draw string ZL 100 300");
        // Z is not in the font, so L is drawn at the pen's first place
        assertTrue(lit(image, 100, 250));
        assertFalse(lit(image, 200, 250));
    }
}
