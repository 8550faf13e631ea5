package cz.jaldedex.vectorfontdemo;

/**
 * Vector character
 */
public class VectorCharacter {
	/** ASCII code */
	private char asciiCode;

	/** ISO code */
	private String isoCode;

	/** Unicode */
	private int unicode;

	/** Character width */
	private int width;

	/** Character height */
	private int height;

	/** (optional) outline (shape) */
	private Shape shape;

	/**
	 * Constructor
	 *
	 * @param asciiCode
	 *            ASCII code
	 * @param unicode
	 *            Unicode
	 * @param isoCode
	 *            ISO code
	 * @param width
	 *            width
	 * @param height
	 *            height
	 */
	public VectorCharacter(final char asciiCode, final int unicode, final String isoCode, final int width,
			final int height) {
		// The shape starts as null until setShape is called.
		this(asciiCode, unicode, isoCode, width, height, null);
	}

	/**
	 * Constructor
	 *
	 * @param asciiCode
	 *            ASCII code
	 * @param unicode
	 *            Unicode
	 * @param isoCode
	 *            ISO code
	 * @param width
	 *            width
	 * @param height
	 *            height
	 * @param shape
	 *            character shape (outline)
	 */
	public VectorCharacter(final char asciiCode, final int unicode, final String isoCode, final int width,
			final int height, final Shape shape) {
		// The fields are stored exactly as given. For writeFont output to read back, the ISO code
		// must contain no spaces. Only one char of the ASCII code is kept.
		this.asciiCode = asciiCode;
		this.unicode = unicode;
		this.isoCode = isoCode;
		this.width = width;
		this.height = height;
		this.shape = shape;
	}

	/**
	 * Setter method
	 *
	 * @param shape
	 *            character shape (outline)
	 */
	public void setShape(final Shape shape) {
		// readFont sets the shape here when it reaches "end", after all of the character's
		// commands have been collected.
		this.shape = shape;
	}

	/**
	 * Getter method
	 *
	 * @return ASCII code
	 */
	public char getAsciiCode() {
		return asciiCode;
	}

	/**
	 * Getter method
	 *
	 * @return Unicode
	 */
	public int getUnicode() {
		return unicode;
	}

	/**
	 * Getter method
	 *
	 * @return ISO code
	 */
	public String getIsoCode() {
		return isoCode;
	}

	/**
	 * Getter method
	 *
	 * @return character width
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * Getter method
	 *
	 * @return character height
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * Getter method
	 *
	 * @return character shape (outline)
	 */
	public Shape getShape() {
		return shape;
	}

}
