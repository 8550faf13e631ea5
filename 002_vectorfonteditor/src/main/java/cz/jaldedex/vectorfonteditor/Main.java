/*
 * Starts the editor by creating the main window and passing it the command-line arguments.
 */
package cz.jaldedex.vectorfonteditor;

import cz.jaldedex.vectorfonteditor.gui.MainWindow;

public class Main {

    public static void main(String[] args) {
        MainWindow mainWindow = new MainWindow();
        mainWindow.run(args);
    }

}
