/*
 * Rounds a slot count up to the next multiple of nine, kept within 9 to 54; for example, 20 gives
 * 27, 0 gives 9 and 70 gives 54.
 */
package elviDex.util;

public class GuiSize {
	
	
	public static int invsize(int i) {
		if (i <= 9) {
			return 9;
		} else if (i <= 18) {
			return 18;
		} else if (i <= 27) {
			return 27;
		} else if (i <= 36) {
			return 36;
		} else if (i <= 45) {
			return 45;
		} else if (i <= 54) {
			return 54;
		} else
			return 54;
	}
	
}
