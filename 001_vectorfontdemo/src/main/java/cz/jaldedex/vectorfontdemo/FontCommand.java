package cz.jaldedex.vectorfontdemo;

/**
 * Vector font file commands
 */
enum FontCommand {
	CHARACTER("character"), END("end"), LINE("line"), CIRCLE("circle"), ARC("arc"), BEZIER("bezier");

	/** String representation of command */
	private String stringRepresentation;

	/**
	 * Constructor
	 *
	 * @param stringRepresentation
	 *            string representation
	 */
	private FontCommand(final String stringRepresentation) {
		this.stringRepresentation = stringRepresentation;
	}

	/**
	 * Resolves command - conversion from string to enum.
	 *
	 * @param str
	 *            string representation of a keyword
	 * @return value of enum
	 */
	public static FontCommand resolveCommand(final String str) {
		// A linear scan over all constants; the match is exact and case-sensitive.
		for (FontCommand fontCommand : FontCommand.values()) {
			if (fontCommand.stringRepresentation.equals(str)) {
				return fontCommand;
			}
		}
		// Any unknown keyword yields null, so callers must expect it.
		return null;
	}
}
