package cz.jaldedex.vectorfonteditor;

/**
 * Misc. application configuration.
 */
public class Configuration {

    /**
     * If this is set to true, then the confirmation dialog is shown to the user.
     */
    public static final boolean SHOW_CONFIRMATION_DIALOG_ON_EXIT = false;
    
    /**
     * If this is set to true, then the system look&feel is used.
     */
    public static final boolean USE_SYSTEM_LOOK_AND_FEEL = true;

    /**
     * Default drawing width (in pixels).
     */
    public static final int DEFAULT_DRAWING_WIDTH = 380;

    /**
     * Default drawing height (in pixels).
     */
    public static final int DEFAULT_DRAWING_HEIGHT = 540;

    /**
     * Width of main window.
     */
    public static final int MAIN_WINDOW_WIDTH = 900;

    /**
     * Height of main window.
     */
    public static final int MAIN_WINDOW_HEIGHT = 780;

    /**
     * Path to file to read.
     */
    public static final String FILE_TO_READ = "../font.vff";

    /**
     * Path to file to write.
     */
    public static final String FILE_TO_WRITE = "../font2.vff";

    /**
     * By default, all coordinates will be scaled by this coeffcient.
     */
    public static final int SCALE = 3;

    /**
     * Number of segments used to construct Bezier curve.
     */
    public static final int BEZIER_NUMBER_OF_SEGMENTS = 20;

}
