package cz.jaldedex.vectorfontdemo;

/**
 * Vector font demo
 */
public class Main {
	/**
	 * The main entry point of the Vector font demo.
	 *
	 * @param args
	 * An array of <code>String</code> instances containing command line arguments.
	 */
	public static void main(final String[] args) {
		// The name is fully qualified because this package has its own MainWindow class.
		cz.jaldedex.vectorfontdemo.gui.MainWindow mainWindow = new cz.jaldedex.vectorfontdemo.gui.MainWindow();
		mainWindow.run(args);
	}
}
