/*
 * The eight compass directions, the same set as the arc command suffixes.
 */
package cz.jaldedex.vectorfonteditor.gui;

public enum ArcType {
    N,
    NE,
    E,
    SE,
    S,
    SW,
    W,
    NW;
}
