/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package cz.jaldedex.vectorfontdemo;

public class MainWindow {

}
