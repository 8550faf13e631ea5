package cz.jaldedex.vectorfonteditor.gui;

import cz.jaldedex.vectorfonteditor.Configuration;
import cz.jaldedex.vectorfonteditor.Shape;
import cz.jaldedex.vectorfonteditor.gfxCommands.ArcE;
import cz.jaldedex.vectorfonteditor.gfxCommands.ArcN;
import cz.jaldedex.vectorfonteditor.gfxCommands.ArcNE;
import cz.jaldedex.vectorfonteditor.gfxCommands.ArcNW;
import cz.jaldedex.vectorfonteditor.gfxCommands.ArcS;
import cz.jaldedex.vectorfonteditor.gfxCommands.ArcSE;
import cz.jaldedex.vectorfonteditor.gfxCommands.ArcSW;
import cz.jaldedex.vectorfonteditor.gfxCommands.ArcW;
import cz.jaldedex.vectorfonteditor.gfxCommands.Bezier;
import cz.jaldedex.vectorfonteditor.gfxCommands.Circle;
import cz.jaldedex.vectorfonteditor.gfxCommands.GfxCommand;
import cz.jaldedex.vectorfonteditor.gfxCommands.Line;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Canvas that shows one shape with grid and axes and builds new lines, circles, arcs and Bezier
 * curves from mouse clicks, with an XOR rubber-band preview.
 */
public class Drawing extends Canvas {

    /**
     * Generated UID.
     */
    private static final long serialVersionUID = -5608977266363421828L;

    /**
     * Point on X axis where all coordinates begin.
     */
    private static final int ORIGIN_X = 60;

    /**
     * Point on Y axis where all coordinates begin.
     */
    private static final int ORIGIN_Y = 90;

    /**
     * Size of step [pixels].
     */
    private static final int STEP = 15;

    /**
     * Current operation.
     */
    private Operation operation = Operation.NONE;

    /**
     * Selected arc type.
     */
    private ArcType arcType = null;

    /**
     * Set of selected path numbes.
     */
    private Set<Integer> selectedPath = new TreeSet<Integer>();

    /**
     * First point X coordinate.
     */
    private int x1;

    /**
     * First point Y coordinate.
     */
    private int y1;

    /**
     * Second point X coordinate.
     */
    private int x2;

    /**
     * Second point Y coordinate.
     */
    private int y2;

    /**
     * Third point X coordinate.
     */
    private int x3;

    /**
     * Third point Y coordinate.
     */
    private int y3;

    /**
     * Current context.
     */
    private Graphics gc = null;

    /**
     * Reference to the main window.
     */
    public MainWindow mainWindow = null;

    /**
     * The loaded shape.
     */
    private Shape shape = null;

    /**
     * If set to true, axes are drawn.
     */
    private boolean drawAxes = true;

    /**
     * If set to true, grid are drawn.
     */
    private boolean drawGrid = true;

    /**
     * Snap enabled/disabled.
     */
    private boolean snap = true;

    /**
     * BEZIER only: Only first time the Bezier curve is drawn.
     */
    private boolean firstTimeBezier;

    /**
     * Table mapping arc to start and sweep angles.
     */
    private static final Map<ArcType, int[]> ARC_TYPE_ANGLES = new HashMap<>();

    /**
     * Static initializer of table associating arcs with their angles.
     */
    static {
        // Pairs are {start, sweep} in degrees as Graphics.drawArc takes them: 0 is at three
        // o'clock and positive angles turn counterclockwise, so N {0, 180} is the upper half and
        // NE {0, 90} the upper right quarter. Keep each entry in line with the matching class in
        // createArc.
        ARC_TYPE_ANGLES.put(ArcType.N, new int[] {0, 180});
        ARC_TYPE_ANGLES.put(ArcType.NE, new int[] {0, 90});
        ARC_TYPE_ANGLES.put(ArcType.E, new int[] {270, 180});
        ARC_TYPE_ANGLES.put(ArcType.SE, new int[] {270, 90});
        ARC_TYPE_ANGLES.put(ArcType.S, new int[] {180, 180});
        ARC_TYPE_ANGLES.put(ArcType.SW, new int[] {180, 90});
        ARC_TYPE_ANGLES.put(ArcType.W, new int[] {90, 180});
        ARC_TYPE_ANGLES.put(ArcType.NW, new int[] {90, 90});
    }

    /**
     * Constructor of the Drawing class.
     *
     * @param width
     *            Canvas width [pixels].
     * @param height
     *            Canvas height [pixels].
     * @param mainWindow
     *            Reference to the main window.
     */
    public Drawing(int width, int height, MainWindow mainWindow) {
        setSize(width, height);
        setBackground(Color.BLACK);
        this.mainWindow = mainWindow;
        // Only clicks and plain moves are handled. AWT reports a click only when press and release
        // happen at the same spot, and moves with a button held go to mouseDragged, which ignores
        // them.
        addMouseListener(new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent ev) {
                onMouseClicked(ev.getX(), ev.getY());
            }

            @Override
            public void mouseEntered(MouseEvent arg0) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {
            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }
        });
        addMouseMotionListener(new MouseMotionListener() {
            @Override
            public void mouseDragged(MouseEvent arg0) {
            }

            @Override
            public void mouseMoved(MouseEvent ev) {
                onMouseMoved(ev.getX(), ev.getY());
            }
        });
    }

    /**
     * Handle click on the mouse button.
     *
     * @param x
     *            The X coordinate.
     * @param y
     *            The Y coordinate.
     */
    protected void onMouseClicked(int x, int y) {
        // perform snap
        if (snap) {
            // Rounds to the nearest multiple of STEP (STEP / 2 is 7): x = 22 gives 15, x = 23
            // gives 30. Since ORIGIN_X is also a multiple of 15, a snapped x always maps to a
            // multiple of 5 units.
            int delta = (x + STEP / 2) / STEP;
            x = delta * STEP;
            delta = (y + STEP / 2) / STEP;
            y = delta * STEP;
        }

        // Click-driven state machine: each first-point state grabs a Graphics for the XOR preview,
        // and each final state stores the command, returns to NONE and releases it via
        // repaintAndDisposeGc.
        switch (operation) {
            case LINE_FIRST_POINT:
                operation = Operation.LINE_SECOND_POINT;
                gc = getGraphics();
                // Setting the second point to the first means the first erase in onMouseMoved
                // draws a zero-length shape at the click point.
                x2 = x;
                x1 = x;
                y2 = y;
                y1 = y;
                drawBlip(x, y);
                mainWindow.print(String.format("[%d, %d]",
                        screen2coordinatesX(x), screen2coordinatesY(y)));
                mainWindow.print("select second point of line");
                break;
            case LINE_SECOND_POINT: {
                operation = Operation.NONE;
                mainWindow.print(String.format("[%d, %d]",
                        screen2coordinatesX(x), screen2coordinatesY(y)));
                mainWindow.print("new line created");
                GfxCommand line = new Line(screen2coordinatesX(x1),
                        screen2coordinatesY(y1), screen2coordinatesX(x2),
                        screen2coordinatesY(y2));
                mainWindow.dataModel.addPathToCharacter(
                        mainWindow.leftSelectedCharacter, line);
                // redraw character editor
                mainWindow.redrawBothPathPanels();
                repaintAndDisposeGc();
            }
            break;
            case CIRCLE_CENTER:
                operation = Operation.CIRCLE_RADIUS;
                gc = getGraphics();
                x2 = x;
                x1 = x;
                y2 = y;
                y1 = y;
                drawBlip(x, y);
                mainWindow.print(String.format("[%d, %d]",
                        screen2coordinatesX(x), screen2coordinatesY(y)));
                mainWindow.print("select radius of circle");
                break;
            case CIRCLE_RADIUS: {
                operation = Operation.NONE;
                mainWindow.print(String.format("[%d, %d]",
                        screen2coordinatesX(x), screen2coordinatesY(y)));
                mainWindow.print("new circle created");
                // Chebyshev distance in pixels, divided by 3 into coordinate units: a pointer 45
                // pixels right of the center gives radius 15.
                int radius = Math.max(Math.abs(x1 - x2), Math.abs(y1 - y2)) / Configuration.SCALE;
                GfxCommand circle = new Circle(screen2coordinatesX(x1),
                        screen2coordinatesY(y1), radius);
                mainWindow.dataModel.addPathToCharacter(
                        mainWindow.leftSelectedCharacter, circle);
                // redraw character editor
                mainWindow.redrawBothPathPanels();
                repaintAndDisposeGc();
            }
            break;
            case ARC_CENTER:
                operation = Operation.ARC_RADIUS;
                gc = getGraphics();
                x2 = x;
                x1 = x;
                y2 = y;
                y1 = y;
                drawBlip(x, y);
                mainWindow.print(String.format("[%d, %d]",
                        screen2coordinatesX(x), screen2coordinatesY(y)));
                mainWindow.print("select radius of arc");
                break;
            case ARC_RADIUS: {
                operation = Operation.NONE;
                mainWindow.print(String.format("[%d, %d]",
                        screen2coordinatesX(x), screen2coordinatesY(y)));
                mainWindow.print("new arc created");
                int radius = Math.max(Math.abs(x1 - x2), Math.abs(y1 - y2)) / Configuration.SCALE;
                GfxCommand arc = createArc(arcType, screen2coordinatesX(x1),
                        screen2coordinatesY(y1), radius);
                mainWindow.dataModel.addPathToCharacter(
                        mainWindow.leftSelectedCharacter, arc);
                // redraw character editor
                mainWindow.redrawBothPathPanels();
                repaintAndDisposeGc();
            }
            break;
            case BEZIER_FIRST_POINT:
                operation = Operation.BEZIER_SECOND_POINT;
                // The Graphics obtained here is kept through BEZIER_SECOND_POINT and only released
                // after the control point is clicked.
                gc = getGraphics();
                x3 = x;
                x2 = x;
                x1 = x;
                y3 = y;
                y2 = y;
                y1 = y;
                drawBlip(x, y);
                mainWindow.print(String.format("[%d, %d]",
                        screen2coordinatesX(x), screen2coordinatesY(y)));
                mainWindow
                        .print("select second endpoint of Bezier curve");
                break;
            // The context from BEZIER_FIRST_POINT is reused, and x3 and y3 start at the second
            // endpoint so the first control-point preview begins there.
            case BEZIER_SECOND_POINT:
                firstTimeBezier = true;
                operation = Operation.BEZIER_THIRD_POINT;
                x3 = x;
                x2 = x;
                y3 = y;
                y2 = y;
                drawBlip(x, y);
                mainWindow.print(String.format("[%d, %d]",
                        screen2coordinatesX(x), screen2coordinatesY(y)));
                mainWindow
                        .print("select control point of Bezier curve");
                break;
            case BEZIER_THIRD_POINT: {
                operation = Operation.NONE;
                mainWindow.print(String.format("[%d, %d]",
                        screen2coordinatesX(x), screen2coordinatesY(y)));
                mainWindow.print("new Bezier curve created");
                // The argument order matches the preview in onMouseMoved: first endpoint, then the
                // control point (x3, y3), then the second endpoint (x2, y2).
                GfxCommand bezier = new Bezier(screen2coordinatesX(x1),
                        screen2coordinatesY(y1), screen2coordinatesX(x3),
                        screen2coordinatesY(y3), screen2coordinatesX(x2),
                        screen2coordinatesY(y2));
                mainWindow.dataModel.addPathToCharacter(
                        mainWindow.leftSelectedCharacter, bezier);
                // redraw character editor
                mainWindow.redrawBothPathPanels();
                repaintAndDisposeGc();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Handle move of the mouse pointer.
     *
     * @param x
     *            The X coordinate.
     * @param y
     *            The Y coordinate.
     */
    protected void onMouseMoved(int x, int y) {
        if (snap) {
            int delta = (x + STEP / 2) / STEP;
            x = delta * STEP;
            delta = (y + STEP / 2) / STEP;
            y = delta * STEP;
        }

        // No preview is drawn unless a click has started an operation and obtained a context.
        if (gc == null) {
            return;
        }

        switch (operation) {
            case LINE_SECOND_POINT:
            case BEZIER_SECOND_POINT:
                // XOR mode makes a second identical draw erase the first, so the old rubber band
                // is drawn again to remove it, the end point is moved, then the new one is drawn;
                // changing this order leaves trails on the canvas.
                gc.setXORMode(Color.WHITE);
                gc.drawLine(x1, y1, x2, y2);
                x2 = x;
                y2 = y;
                gc.drawLine(x1, y1, x2, y2);
                break;
            case CIRCLE_RADIUS: {
                // The preview radius stays in pixels; only the stored command is divided by 3.
                int radius = Math.max(Math.abs(x1 - x2), Math.abs(y1 - y2));
                gc.setXORMode(Color.WHITE);
                gc.drawOval(x1 - radius, y1 - radius, radius << 1, radius << 1);
                x2 = x;
                y2 = y;
                radius = Math.max(Math.abs(x1 - x2), Math.abs(y1 - y2));
                gc.drawOval(x1 - radius, y1 - radius, radius << 1, radius << 1);
            }
            break;
            case ARC_RADIUS: {
                // arcType must be set with setArcType before ARC_CENTER starts, because the table
                // lookup needs a key.
                int a1 = ARC_TYPE_ANGLES.get(arcType)[0];
                int a2 = ARC_TYPE_ANGLES.get(arcType)[1];
                int radius = Math.max(Math.abs(x1 - x2), Math.abs(y1 - y2));
                gc.setXORMode(Color.WHITE);
                gc.drawArc(x1 - radius, y1 - radius, radius << 1, radius << 1,
                        a1, a2);
                x2 = x;
                y2 = y;
                radius = Math.max(Math.abs(x1 - x2), Math.abs(y1 - y2));
                gc.drawArc(x1 - radius, y1 - radius, radius << 1, radius << 1,
                        a1, a2);
            }
            break;
            case BEZIER_THIRD_POINT:
                gc.setXORMode(Color.WHITE);
                // When the second endpoint is clicked, no curve has been drawn in XOR yet, so the
                // first move must skip the erase; drawing it anyway would leave a stray inverted
                // curve.
                if (!firstTimeBezier) {
                    Bezier.drawBezierCurve(gc, x1, y1, x3, y3, x2, y2);
                }
                firstTimeBezier = false;
                x3 = x;
                y3 = y;
                Bezier.drawBezierCurve(gc, x1, y1, x3, y3, x2, y2);
                break;
            default:
                break;
        }
    }

    /**
     * Creates a new curve representing arc.
     *
     * @param arcType
     *            The selected arc type. See {@code ArcType}.
     * @param x
     *            Center X coordinate.
     * @param y
     *            Center Y coordinate.
     * @param radius
     *            Arc radius.
     * @return New ARC curve.
     */
    private GfxCommand createArc(ArcType arcType, int x, int y, int radius) {
        switch (arcType) {
            case N:
                return new ArcN(x, y, radius);
            case NE:
                return new ArcNE(x, y, radius);
            case E:
                return new ArcE(x, y, radius);
            case SE:
                return new ArcSE(x, y, radius);
            case S:
                return new ArcS(x, y, radius);
            case SW:
                return new ArcSW(x, y, radius);
            case W:
                return new ArcW(x, y, radius);
            case NW:
                return new ArcNW(x, y, radius);
            default:
                break;
        }
        return null;
    }

    /**
     * Redraws this canvas and deallocate the context.
     */
    private void repaintAndDisposeGc() {
        gc.dispose();
        gc = null;
        // The repaint wipes the XOR preview and blip and redraws the stored shape, including the
        // new command.
        repaint();
    }

    /**
     * Draw a temporary blip on the mouse pointer position.
     *
     * @param x
     *            The X coordinate.
     * @param y
     *            The Y coordinate.
     */
    private void drawBlip(int x, int y) {
        // Paint mode is restored because the context may still be in XOR mode from an earlier
        // preview, as it is in BEZIER_SECOND_POINT.
        gc.setPaintMode();
        gc.setColor(Color.MAGENTA);
        gc.drawLine(x - 2, y, x + 2, y);
        gc.drawLine(x, y - 2, x, y + 2);
    }

    /**
     * Repaint the canvas. See Canvas.paint().
     */
    @Override
    public void paint(Graphics g) {
        Dimension d = getSize();

        if (shape == null) {
            drawEmptyShape(g, d);
        } else {
            // Grid first, then axes, then the character, so the glyph is drawn on top.
            if (drawGrid) {
                doDrawGrid(g, d);
            }
            if (drawAxes) {
                doDrawAxes(g, d);
            }
            drawSelectedCharacter(g, d);
        }
    }

    /**
     * Draw the empty shape canvas.
     *
     * @param g
     *            Graphical context.
     * @param d
     *            Size of the context.
     */
    private void drawEmptyShape(Graphics g, Dimension d) {
        // Placeholder shown until setData supplies a shape: a diagonal cross and the canvas size.
        g.setClip(0, 0, d.width - 1, d.height - 1);
        g.setColor(Color.BLUE);
        g.drawLine(0, 0, d.width - 1, d.height - 1);
        g.setColor(Color.RED);
        g.drawLine(d.width - 1, 0, 0, d.height - 1);
        g.setColor(Color.WHITE);
        g.drawString(d.width + " x " + d.height, 0, d.height >> 1);
    }

    /**
     * Draws axes on the canvas.
     *
     * @param g
     *            Graphical context.
     * @param d
     *            Size of the context.
     */
    private void doDrawAxes(Graphics g, Dimension d) {
        g.setColor(Color.RED);
        horizontalLine(g, d, 0);
        horizontalLine(g, d, 100);
        horizontalLine(g, d, 140);
        verticalLine(g, d, 0);
        verticalLine(g, d, 45);
        verticalLine(g, d, 90);
    }

    /**
     * Draws grid on the canvas.
     *
     * @param g
     *            Graphical context.
     * @param d
     *            Size of the context.
     */
    private void doDrawGrid(Graphics g, Dimension d) {
        g.setColor(Color.DARK_GRAY);

        // Grid lines are 2 * STEP = 30 pixels apart, counted from the canvas edge rather than from
        // the origin.
        for (int y = 0; y < d.height; y += STEP * 2) {
            g.drawLine(0, y, d.width, y);
        }

        for (int x = 0; x < d.width; x += STEP * 2) {
            g.drawLine(x, 0, x, d.height);
        }

        // Dots at odd multiples of STEP mark the snap positions that fall between the grid lines.
        for (int y = STEP; y < d.height; y += STEP * 2) {
            for (int x = STEP; x < d.width; x += STEP * 2) {
                g.drawLine(x - 1, y, x + 1, y);
                g.drawLine(x, y - 1, x, y + 1);
            }
        }
    }

    /**
     * Draws currently selected character.
     *
     * @param g
     *            Graphical context.
     * @param d
     *            Size of the context.
     */
    private void drawSelectedCharacter(Graphics g, Dimension d) {
        g.setColor(Color.LIGHT_GRAY);
        int index = 0;
        for (GfxCommand gfxCommand : shape.getGfxCommands()) {
            // Indices follow the order of getGfxCommands, so selection numbers must refer to the
            // same order.
            if ((selectedPath != null) && selectedPath.contains(index)) {
                g.setColor(Color.YELLOW);
                // Passing the canvas height lets each command flip Y the same way horizontalLine
                // does.
                gfxCommand.paint(g, ORIGIN_X, ORIGIN_Y, d.height);
                // The default colour is restored so that only the selected commands are drawn in
                // yellow.
                g.setColor(Color.LIGHT_GRAY);
            } else {
                gfxCommand.paint(g, ORIGIN_X, ORIGIN_Y, d.height);
            }
            index++;
        }
    }

    /**
     * Draws one horizontal line.
     *
     * @param g
     *            Graphical context.
     * @param d
     *            Size of the context.
     * @param y
     *            The Y coordinate of the line in the coordinate system.
     */
    private void horizontalLine(Graphics g, Dimension d, int y) {
        // Inverse of screen2coordinatesY: with height 600, coordinate 0 lands at pixel 510 and 100
        // at pixel 210.
        y = d.height - ORIGIN_Y - y * Configuration.SCALE;
        g.drawLine(0, y, d.width, y);
    }

    /**
     * Draws one vertical line.
     *
     * @param g
     *            Graphical context.
     * @param d
     *            Size of the context.
     * @param x
     *            The X coordinate of the line in the coordinate system.
     */
    private void verticalLine(Graphics g, Dimension d, int x) {
        // One coordinate unit is 3 pixels, as in screen2coordinatesX.
        x = ORIGIN_X + x * Configuration.SCALE;
        g.drawLine(x, 0, x, d.height);
    }

    /**
     * Convert screen X coordinate to point X in Coordinate System.
     *
     * @param x
     *            An X coordinate in pixels.
     * @return A converted value.
     */
    private int screen2coordinatesX(int x) {
        x -= ORIGIN_X;
        return x / Configuration.SCALE;
    }

    /**
     * Convert screen Y coordinate to point Y in Coordinate System.
     *
     * @param y
     *            An Y coordinate in pixels.
     * @return A converted value.
     */
    private int screen2coordinatesY(int y) {
        // Screen Y grows downward, so it is flipped against the canvas height before the origin is
        // removed. With height 600 and y = 300: 600 - 300 - 90 = 210, giving 70. Integer division
        // truncates toward zero, also for points below or left of the origin.
        y = getHeight() - y;
        y -= ORIGIN_Y;
        return y / Configuration.SCALE;
    }

    /**
     * Set new shape data.
     *
     * @param shape
     *            The new shape.
     */
    public void setData(Shape shape) {
        // No repaint happens here, so the caller must trigger one.
        this.shape = shape;
    }

    /**
     * Toggle drawAxes value and repaint the window.
     */
    public void toggleAxes() {
        drawAxes = !drawAxes;
        repaint();
    }

    /**
     * Toggle drawGrid value and repaint the window.
     */
    public void toggleGrid() {
        drawGrid = !drawGrid;
        repaint();
    }

    /**
     * Toggle snap mode.
     */
    public void toggleSnap() {
        // Only later clicks and moves are affected, so no repaint is needed.
        snap = !snap;
    }

    /**
     * Return value of the current operation.
     *
     * @return The current operation.
     */
    public Operation getOperation() {
        return operation;
    }

    /**
     * Set value of the current operation.
     *
     * @param operation
     *            The new operation.
     */
    public void setOperation(Operation operation) {
        // A shape left unfinished releases its preview context.
        if (gc != null) {
            repaintAndDisposeGc();
        }
        this.operation = operation;
    }

    /**
     * Set selected path.
     *
     * @param selectedPath
     *            Array of selected paths.
     */
    public void setSelectedPath(int[] selectedPath) {
        // Null clears the selection, and duplicate indices collapse in the set. Nothing is
        // repainted here.
        this.selectedPath.clear();
        if (selectedPath != null) {
            for (int path : selectedPath) {
                this.selectedPath.add(path);
            }
        }
    }

    /**
     * Sets selected arc type.
     *
     * @param arcType
     *            The new arc tyoe. See {@code ArcType}.
     */
    public void setArcType(ArcType arcType) {
        this.arcType = arcType;
    }
}
