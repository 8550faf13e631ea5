/*
 * Drives the font editor's MainWindow without a user. Before each test a two-character font is
 * written and the window is started on it, with a second file as the Save target; tests then call
 * button handlers, fire list and menu listeners by hand and feed mouse moves and clicks to the
 * left Drawing. Results are checked through the model's path strings, the path lists' items, the
 * last line of the message area and pixels painted into an off-screen image. The px and py helpers
 * turn font coordinates into canvas pixels so clicks and pixel checks land on known points.
 */
package cz.jaldedex.vectorfonteditor.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cz.jaldedex.vectorfonteditor.DataModel;
import cz.jaldedex.vectorfonteditor.gfxCommands.GfxCommand;

import java.awt.Color;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the editor window on a font written by the test and drives its own listeners.
 */
public class MainWindowTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A's paths are the two slanted strokes and the middle bar at y 45; tests pick them by index
     * into this array.
     */
    private static final String[] A = {"line 0 0 45 100", "line 45 100 90 0", "line 20 45 70 45"};

    /**
     * Index 2 is B's upper bowl, an east arc centred at (50, 75) with radius 25, so its right end
     * lies at x 75.
     */
    private static final String[] B = {"line 0 0 0 100", "line 0 100 50 100", "arc e 50 75 25",
        "line 0 50 55 50", "arc e 55 25 25", "line 0 0 55 0"};

    private MainWindow window;

    private File fileToWrite;

    /**
     * A is written first and B second, so A is character 0 and B character 1; the file Save writes
     * to is not created here.
     */
    @Before
    public void start() throws IOException {
        File fileToRead = folder.newFile("font.vff");
        fileToWrite = new File(folder.getRoot(), "font2.vff");
        Files.writeString(fileToRead.toPath(), "character A 41 A 100 140\n" + String.join("\n", A)
                + "\nend\ncharacter B 42 B 100 140\n" + String.join("\n", B) + "\nend\n");
        window = new MainWindow();
        window.run(new String[] {fileToRead.getPath(), fileToWrite.getPath()});
    }

    @After
    public void closeWindows() {
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    /**
     * List.select fires no item event, so each registered listener is called by hand with a
     * SELECTED event for the same index.
     */
    private static void pick(List list, int index) {
        list.select(index);
        for (ItemListener listener : list.getItemListeners()) {
            listener.itemStateChanged(new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, index, ItemEvent.SELECTED));
        }
    }

    /**
     * Fires the action listeners of the first item with this label in any menu; an unknown label
     * fails the test rather than passing silently.
     */
    private void menu(String label) {
        for (int m = 0; m < window.frame.getMenuBar().getMenuCount(); m++) {
            Menu menu = window.frame.getMenuBar().getMenu(m);
            for (int i = 0; i < menu.getItemCount(); i++) {
                MenuItem item = menu.getItem(i);
                if (label.equals(item.getLabel())) {
                    for (ActionListener listener : item.getActionListeners()) {
                        listener.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
                    }
                    return;
                }
            }
        }
        throw new AssertionError("no menu item " + label);
    }

    /**
     * Looks characters up by position in the font list, not by Unicode value.
     */
    private java.util.List<String> paths(int character) {
        java.util.List<String> paths = new ArrayList<String>();
        for (GfxCommand gfxCommand : window.dataModel.getFont().get(character).getShape().getGfxCommands()) {
            paths.add(gfxCommand.toString());
        }
        return paths;
    }

    /**
     * Painting into an image of the canvas's size lets pixel colours be read without the screen.
     */
    private static BufferedImage paint(Drawing drawing) {
        BufferedImage image = new BufferedImage(drawing.getWidth(), drawing.getHeight(), BufferedImage.TYPE_INT_RGB);
        drawing.paint(image.getGraphics());
        return image;
    }

    /** Pixel column of an X coordinate on the editor's grid. */
    private static int px(int x) {
        // A 60 pixel margin plus three pixels per font unit: x 45 maps to column 195.
        return 60 + x * 3;
    }

    /** Pixel row of a Y coordinate on the editor's grid. */
    private int py(int y) {
        // Rows count up from the bottom: with the 540 pixel canvas, y 45 maps to 540 - 90 - 135 =
        // 315.
        return window.leftDrawing.getHeight() - 90 - y * 3;
    }

    /**
     * Sends a move and then a click at the same point, the order a real pointer gives.
     */
    private void click(int x, int y) {
        window.leftDrawing.onMouseMoved(px(x), py(y));
        window.leftDrawing.onMouseClicked(px(x), py(y));
    }

    /**
     * Tools add to the character selected on the left, and the new path ends its list.
     */
    private String lastLeftPath() {
        java.util.List<String> paths = paths(window.leftSelectedCharacter);
        return paths.get(paths.size() - 1);
    }

    private String lastMessage() {
        String[] lines = window.textArea.getText().split("\n");
        return lines[lines.length - 1];
    }

    @Test
    public void startShowsTheFontAndItsFirstCharacter() {
        assertEquals(540, window.leftDrawing.getHeight());
        assertEquals(Arrays.asList("A 41 A", "B 42 B"), Arrays.asList(window.leftCharacterList.getItems()));
        assertEquals(2, window.rightCharacterList.getItemCount());
        // the middle bar of A
        assertEquals(Color.LIGHT_GRAY.getRGB(), paint(window.leftDrawing).getRGB(px(45), py(45)));
        // The right canvas also starts on the first character.
        assertEquals(Color.LIGHT_GRAY.getRGB(), paint(window.rightDrawing).getRGB(px(45), py(45)));
    }

    @Test
    public void pickingACharacterListsAndDrawsItsPaths() {
        pick(window.leftCharacterList, 1);
        pick(window.rightCharacterList, 1);
        assertEquals(Arrays.asList(B), Arrays.asList(window.leftPathList.getItems()));
        assertEquals(Arrays.asList(B), Arrays.asList(window.rightPathList.getItems()));
        // the right end of B's upper bowl
        assertEquals(Color.LIGHT_GRAY.getRGB(), paint(window.leftDrawing).getRGB(px(75), py(75)));
        assertEquals(Color.LIGHT_GRAY.getRGB(), paint(window.rightDrawing).getRGB(px(75), py(75)));
    }

    @Test
    public void selectedPathsAreDrawnYellow() {
        pick(window.leftCharacterList, 0);
        // Path 2 is A's middle bar; it turns yellow while the left stroke, checked one row above
        // its start at (0, 0), stays light gray.
        pick(window.leftPathList, 2);
        BufferedImage image = paint(window.leftDrawing);
        assertEquals(Color.YELLOW.getRGB(), image.getRGB(px(45), py(45)));
        assertEquals(Color.LIGHT_GRAY.getRGB(), image.getRGB(px(0), py(0) - 1));
    }

    @Test
    public void lineCircleAndBezierToolsAddWhatTheClicksGive() {
        window.onButtonLineClick();
        click(10, 20);
        click(80, 95);
        assertEquals("line 10 20 80 95", lastLeftPath());

        // The circle tool takes the centre and then a second point that sets the radius; this pair
        // is expected to give 20.
        window.onButtonCircleClick();
        click(45, 50);
        click(65, 40);
        assertEquals("circle 45 50 20", lastLeftPath());

        // Clicks go start, end, control point, yet the stored order puts the control point in the
        // middle: 0 0 45 100 90 0.
        window.onButtonBezierClick();
        click(0, 0);
        click(90, 0);
        click(45, 100);
        assertEquals("bezier 0 0 45 100 90 0", lastLeftPath());
        // Three paths from A plus the three added ones; after the last click no tool stays active.
        assertEquals(6, window.leftPathList.getItemCount());
        assertEquals(Operation.NONE, window.leftDrawing.getOperation());
    }

    @Test
    public void eachArcToolAddsItsArc() {
        // Each ArcType constant paired with the keyword its arc is written with.
        String[][] arcs = {{"N", "n"}, {"NE", "ne"}, {"E", "e"}, {"SE", "se"}, {"S", "s"}, {"SW", "sw"}, {"W", "w"}, {"NW", "nw"}};
        for (String[] arc : arcs) {
            window.onButtonArc(ArcType.valueOf(arc[0]));
            click(45, 50);
            // The rim point 25 units above the centre gives radius 25.
            click(45, 75);
            assertEquals("arc " + arc[1] + " 45 50 25", lastLeftPath());
            if (arc[0].equals("N")) {
                // the upper half only
                BufferedImage image = paint(window.leftDrawing);
                // (45, 75) is the top of that circle and (45, 25) its bottom.
                assertEquals(Color.LIGHT_GRAY.getRGB(), image.getRGB(px(45), py(75)));
                assertNotEquals(Color.LIGHT_GRAY.getRGB(), image.getRGB(px(45), py(25)));
            }
        }
        assertEquals(A.length + arcs.length, window.leftPathList.getItemCount());
    }

    @Test
    public void deleteRemovesExactlyTheSelectedPaths() {
        pick(window.leftCharacterList, 1);
        // The plain select adds path 0 quietly and pick then adds path 2 and notifies, so both are
        // selected when Delete runs.
        window.leftPathList.select(0);
        pick(window.leftPathList, 2);
        window.onButtonDelete();
        // Paths 0 and 2 are gone from the model and the list alike.
        assertEquals(Arrays.asList(B[1], B[3], B[4], B[5]), paths(1));
        assertEquals(Arrays.asList(B[1], B[3], B[4], B[5]), Arrays.asList(window.leftPathList.getItems()));
        assertNull(window.leftSelectedPath);
        // nothing is left selected, so a second Delete removes nothing
        window.onButtonDelete();
        assertEquals("Nothing selected", lastMessage());
        assertEquals(4, paths(1).size());
    }

    @Test
    public void copyAddsTheSelectedPathsToTheRightCharacter() {
        // Copy goes from the character picked on the left, A here, to the one picked on the right.
        pick(window.rightCharacterList, 1);
        window.leftPathList.select(0);
        pick(window.leftPathList, 2);
        window.onButtonCopy();
        java.util.List<String> expected = new ArrayList<String>(Arrays.asList(B));
        expected.add(A[0]);
        expected.add(A[2]);
        // The copies are appended after B's own paths in their left order, while A keeps all
        // three.
        assertEquals(expected, paths(1));
        assertEquals(expected, Arrays.asList(window.rightPathList.getItems()));
        assertEquals(Arrays.asList(A), paths(0));
    }

    @Test
    public void deleteAndCopyWithoutSelectionChangeNothing() {
        window.onButtonDelete();
        assertEquals("Nothing selected", lastMessage());
        window.onButtonCopy();
        assertEquals("Nothing selected", lastMessage());
        assertEquals(Arrays.asList(A), paths(0));
        assertEquals(Arrays.asList(B), paths(1));
    }

    @Test
    public void saveWritesTheFontThatReadsBack() {
        window.onButtonLineClick();
        click(0, 0);
        // The new line is A's fourth path, index 3, and Save writes it to the second file given to
        // run.
        click(90, 100);
        menu("Save");
        DataModel saved = new DataModel();
        saved.readFont(fileToWrite.getPath());
        assertEquals(2, saved.getFont().size());
        assertEquals("line 0 0 90 100", saved.getFont().get(0).getShape().getGfxCommands().get(3).toString());
        assertEquals(B.length, saved.getFont().get(1).getShape().getGfxCommands().size());
    }

    @Test
    public void reopenRestoresTheReadFile() {
        pick(window.leftCharacterList, 1);
        pick(window.leftPathList, 0);
        window.onButtonDelete();
        // Reopen reads the first file again, so the unsaved delete is undone in the model and the
        // list.
        menu("Reopen");
        assertEquals(Arrays.asList(B), paths(1));
        assertEquals(Arrays.asList(B), Arrays.asList(window.leftPathList.getItems()));
    }

    @Test
    public void blankLinesUnknownKeywordsAndArcTypesAreSkipped() throws IOException {
        File odd = folder.newFile();
        Files.writeString(odd.toPath(), "\ncharacter I 49 I 60 140\nfoo 1\narc x 30 50 20\nline 30 0 30 100\nend\n");
        window.dataModel.readFont(odd.getPath());
        assertEquals(Arrays.asList("line 30 0 30 100"), paths(0));
    }

    @Test
    public void axesAndGridCanBeSwitchedOff() {
        // the vertical axis at x 0 and a grid line at pixel column 30
        assertEquals(Color.RED.getRGB(), paint(window.leftDrawing).getRGB(px(0), 5));
        // Column 30 is font x -10, away from both axes.
        assertEquals(Color.DARK_GRAY.getRGB(), paint(window.leftDrawing).getRGB(30, 5));
        menu("Axes");
        // With the axes off, the axis column shows the grid colour, and the right canvas follows
        // the same setting.
        assertEquals(Color.DARK_GRAY.getRGB(), paint(window.leftDrawing).getRGB(px(0), 5));
        assertNotEquals(Color.RED.getRGB(), paint(window.rightDrawing).getRGB(px(0), 5));
        menu("Grid");
        // With the grid off too, the grid column is plain black on both canvases.
        assertEquals(Color.BLACK.getRGB(), paint(window.leftDrawing).getRGB(30, 5));
        assertEquals(Color.BLACK.getRGB(), paint(window.rightDrawing).getRGB(30, 5));
    }

    @Test
    public void snapOffKeepsTheClickedCoordinates() {
        window.onButtonLineClick();
        click(0, 0);
        window.leftDrawing.onMouseMoved(px(12), py(37));
        window.leftDrawing.onMouseClicked(px(12), py(37));
        // While snapping is on, the click at (12, 37) is stored as (10, 35).
        assertEquals("line 0 0 10 35", lastLeftPath());

        // The item toggles snapping, so after it the same click keeps (12, 37).
        menu("Snap to grid");
        window.onButtonLineClick();
        click(0, 0);
        window.leftDrawing.onMouseMoved(px(12), py(37));
        window.leftDrawing.onMouseClicked(px(12), py(37));
        assertEquals("line 0 0 12 37", lastLeftPath());
    }

    @Test
    public void aboutShowsItsDialog() throws InterruptedException {
        // The About action runs on its own thread so this one stays free to poll, up to 100 times
        // at 50 ms, for a showing JDialog and close it.
        Thread about = new Thread(() -> menu("About"));
        about.start();
        JDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    dialog = (JDialog) w;
                }
            }
        }
        assertEquals("About", dialog.getTitle());
        JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
        assertTrue(pane.getMessage().toString().startsWith("Vector Font Editor"));
        // Disposing the dialog lets the menu thread end; join waits for it at most five seconds.
        dialog.dispose();
        about.join(5000);
    }
}
