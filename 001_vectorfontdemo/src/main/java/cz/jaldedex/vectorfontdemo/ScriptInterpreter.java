package cz.jaldedex.vectorfontdemo;

/**
 * Script interpreter.
 */
public class ScriptInterpreter {

}
