/*
 * Keeps a dimension resource id as a compile-time constant for bottom-sheet code.
 */
package app.sheet;

public final class BottomSheetDimenIds {

   public static final int bottomsheet_default_sheet_width = 2131165284;
}
