package cz.jaldedex.vectorfontdemo;

/**
 * Project configuration (personal preferences)
 */
public class Configuration {
	/** Do we have to show confirmation dialog when quitting */
	public static final boolean SHOW_CONFIRMATION_DIALOG_ON_EXIT = false;

	/** Do we want to use native (system) look and feel? */
	public static final boolean USE_SYSTEM_LOOK_AND_FEEL = true;

	/** Initial width of the drawing area */
	public static final int DEFAULT_DRAWING_WIDTH = 800;

	/** Initial height of the drawing area */
	public static final int DEFAULT_DRAWING_HEIGHT = 600;

	/** Main window - default width */
	public static final int MAIN_WINDOW_WIDTH = 820;

	/** Main window - default height */
	public static final int MAIN_WINDOW_HEIGHT = 640;

	/** Default name of the file with font definition */
	public static final String FILE_TO_READ = "../font.vff";

	/** Default name of the file with demo script */
	public static final String SCRIPT_TO_READ = "../font.demo";

	/** Number of segments used for drawing Bezier curves */
	public static final int BEZIER_NUMBER_OF_SEGMENTS = 20;
}
