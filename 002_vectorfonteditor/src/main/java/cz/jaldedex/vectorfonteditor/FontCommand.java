package cz.jaldedex.vectorfonteditor;

/**
 * This enumeration contains all commands from the input file.
 */
enum FontCommand {

    /**
     * These strings are the first word of each line in the font file, and writeFont and the
     * commands' toString must produce exactly these.
     */
    CHARACTER("character"), END("end"), LINE("line"), CIRCLE("circle"), ARC("arc"), BEZIER("bezier");

    private String stringRepresentation;

    private FontCommand(String stringRepresentation) {
        this.stringRepresentation = stringRepresentation;
    }

    /**
     * Converts string to enum.
     *
     * @param name string representation of specified command
     * @return command, or null when the string is not a known command
     */
    public static FontCommand resolveCommand(String name) {
        // Exact, case-sensitive comparison against each of the six keywords.
        for (FontCommand fontCommand : values()) {
            if (fontCommand.stringRepresentation.equals(name)) {
                return fontCommand;
            }
        }
        return null;
    }
}
