package un.asyscan.scan;

/**
 * Constants of the scan document.
 */
public final class C_Scan {
	/** the data set of the attached document code and name */
	public static final String SCAN = "SCAN";

	/**
	 * Holds constants only, so it is never instantiated.
	 */
	private C_Scan() {
	}
}
