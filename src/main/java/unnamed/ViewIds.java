/*
 * View IDs of the rate-us screens' buttons, text fields, radio buttons, rating bars and labels, as
 * int constants. Because they are static final ints, the compiler copies their values into every
 * class that uses them, so changing a value here takes effect only in classes that are recompiled.
 */
package unnamed;

/**
 * Resource ID object to use in place of R.id IDs
 *
 */
public final class ViewIds {
	/**
	 * View IDs of the rate-us screens. Each must equal the generated ID; res/values/public.xml pins
	 * them so that adding resources does not renumber them.
	 */
	public static final int xbtnFeedbackRating = 2131558557;
	public static final int xbtnSubmit = 2131558556;
	public static final int xedtxtComments = 2131558555;
	public static final int xlinlayGood = 2131558667;
	public static final int xlinlayMedium = 2131558665;
	public static final int xlinlayPoor = 2131558663;
	/**
	 * Three radio buttons: High, Medium and Low.
	 */
	public static final int xradiobtnHigh = 2131558552;
	public static final int xradiobtnLow = 2131558554;
	public static final int xradiobtnMedium = 2131558553;
	/**
	 * The three rating bars, each with a title and a subtitle text view nearby in this list.
	 */
	public static final int xratingBarContent = 2131558548;
	public static final int xratingBarDesign = 2131558545;
	public static final int xratingBarTechnical = 2131558551;
	public static final int xtoolbar = 2131558537;
	public static final int xtxtvwContent = 2131558546;
	public static final int xtxtvwDesign = 2131558543;
	/**
	 * Labels of the Good, Medium and Poor choices, each listed next to its layout ID above.
	 */
	public static final int xtxtvwGood = 2131558668;
	public static final int xtxtvwMedium = 2131558666;
	public static final int xtxtvwPoor = 2131558664;
	public static final int xtxtvwSubtitleContent = 2131558547;
	public static final int xtxtvwSubtitleDesign = 2131558544;
	public static final int xtxtvwSubtitleTechnical = 2131558550;
	public static final int xtxtvwTechnical = 2131558549;
	public static final int xtxtvwTitle = 2131558542;
	public static final int xtxvwRateus = 2131558662;
	public static final int xtxvwTitle = 2131558661;
}
