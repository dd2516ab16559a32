/*
 * Keeps a boolean resource id as a compile-time constant for bottom-sheet code.
 */
package app.sheet;

public final class BottomSheetBoolIds {

   public static final int bottomsheet_is_tablet = 2131034115;
}
