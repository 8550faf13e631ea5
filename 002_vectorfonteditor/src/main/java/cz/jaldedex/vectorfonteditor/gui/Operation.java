/*
 * Drawing-tool states; MainWindow's buttons set only LINE_FIRST_POINT, CIRCLE_CENTER, ARC_CENTER
 * and BEZIER_FIRST_POINT.
 */
package cz.jaldedex.vectorfonteditor.gui;

public enum Operation
{
    NONE,
    LINE_FIRST_POINT,
    LINE_SECOND_POINT,
    CIRCLE_CENTER,
    CIRCLE_RADIUS,
    ARC_CENTER,
    ARC_RADIUS,
    BEZIER_FIRST_POINT,
    BEZIER_SECOND_POINT,
    BEZIER_THIRD_POINT;
}
