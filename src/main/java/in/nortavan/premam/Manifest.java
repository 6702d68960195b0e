/*
 * Holds the C2D_MESSAGE permission name as a compile-time string constant.
 */
package in.nortavan.premam;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "in.adityamusic.premam.permission.C2D_MESSAGE";
	}
}
