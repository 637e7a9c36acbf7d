/*
 * Plural resource IDs for the time_ago units, with values rising by one in declaration order.
 * Hours, minutes, months and years each have a second _2 entry, but days does not.
 */
package unnamed;

/**
 * Resource ID object to use in place of R.plural IDs
 *
 */
public final class PluralIds {
	public static final int time_ago_days = 2131623936;
	public static final int time_ago_hours = 2131623937;
	public static final int time_ago_hours_2 = 2131623938;
	public static final int time_ago_minutes = 2131623939;
	public static final int time_ago_minutes_2 = 2131623940;
	public static final int time_ago_months = 2131623941;
	public static final int time_ago_months_2 = 2131623942;
	public static final int time_ago_years = 2131623943;
	public static final int time_ago_years_2 = 2131623944;
}
