/*
 * Turns the time between a Date and now into a localized phrase, such as a count of minutes or
 * days, optionally wrapped in a prefix and a suffix string resource. format picks one of two
 * private methods that share the same thresholds and differ only in which string and plural
 * resources most buckets use. A single instance is shared and holds the Context it was first
 * created with.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.zenvodex.news.R;

import java.util.Date;

public class TimeAgoFormatter
{
	/**
	 * Not synchronized; the context passed on the first call is kept and the argument of later
	 * calls is ignored.
	 */
	public static TimeAgoFormatter getInstance(Context context)
	{
		if (instance == null) {
			instance = new TimeAgoFormatter(context);
		}

		return instance;
	}

	static TimeAgoFormatter instance;

	protected Context context;

	private TimeAgoFormatter(Context context) {
		this.context = context;
	}

	public String format (Date date, boolean includeTense) {
		if(includeTense){
			return formatTimeAgoAlt(date.getTime());
		}else{
			return formatTimeAgo(date.getTime());
		}
	}

	private String formatTimeAgo(long timestamp) {
		long difference = System.currentTimeMillis() - timestamp;

		Resources res = context.getResources();

		final String prefix = res.getString(R.string.time_ago_prefix);
		final String suffix = res.getString(R.string.time_ago_suffix);

		// The absolute value makes future dates read like past ones; the int cast holds up to
		// about 68 years of seconds.
		final int seconds = (int)(Math.abs(difference) / 1000);
		final int minutes = seconds / 60;
		final int hours = minutes / 60;
		final int days = hours / 24;
		final int months;
		final int years;

		String words;

		// Buckets are checked in order, each catching what earlier ones left: 90 seconds gives the
		// one-minute string, 119 minutes the one-hour string and 47 hours the one-day string.
		if(seconds < 60)
		{
			words = res.getString(R.string.time_ago_seconds, seconds);
		}
		else if(seconds < 120)
		{
			words = res.getString(R.string.time_ago_minute, 1);
		}
		else if(minutes < 60)
		{
			words = res.getQuantityString(R.plurals.time_ago_minutes, minutes, minutes);
		}
		else if(minutes < 120)
		{
			words = res.getString(R.string.time_ago_hour, 1);
		}
		else if(hours < 24)
		{
			words = res.getQuantityString(R.plurals.time_ago_hours, hours, hours);
		}
		else if(hours < 48)
		{
			words = res.getString(R.string.time_ago_day, 1);
		}
		else if(days < 30)
		{
			words = res.getQuantityString(R.plurals.time_ago_days, days, days);
		}
		else if(days < 45)
		{
			words = res.getString(R.string.time_ago_month, 1);
		}
		else if(days < 365)
		{
			// days / 30 is integer division before rounding, so 45 to 59 days give 1 month and 60
			// days give 2.
			months = Math.round(days / 30);

			words = res.getQuantityString(R.plurals.time_ago_months, months, months);
		}
		else
		{
			years = Math.round(days / 365); // whole years, integer division

			// At least 365 days make years 1 or more, so this branch means exactly 1 year: 729
			// days give 1, 730 give 2.
			if(years < 1.5){
				words = res.getString(R.string.time_ago_year, 1);
			} else {
				words = res.getQuantityString(R.plurals.time_ago_years, years, years);
			}
		}

		StringBuilder sb = new StringBuilder();

		if(prefix != null && prefix.length() > 0){
			// prefix is optional
			sb.append(prefix).append(" ");
		}

		sb.append(words);

		if(suffix != null && suffix.length() > 0){
			// suffix is optional
			sb.append(" ").append(suffix);
		}

		// Trim drops any spaces that the resources add at either end.
		return sb.toString().trim();
	}

	/**
	 * Same thresholds as formatTimeAgo but with the _2 resources, except the two day buckets,
	 * which use the same resources as formatTimeAgo.
	 */
	private String formatTimeAgoAlt(long timestamp) {
		long difference = System.currentTimeMillis() - timestamp;

		Resources res = context.getResources();

		final String prefix = res.getString(R.string.time_ago_prefix);
		final String suffix = res.getString(R.string.time_ago_suffix);

		final int seconds = (int)(Math.abs(difference) / 1000);
		final int minutes = seconds / 60;
		final int hours = minutes / 60;
		final int days = hours / 24;
		final int months;
		final int years;

		String words;

		if(seconds < 60)
		{
			words = res.getString(R.string.time_ago_seconds_2, seconds);
		}
		else if(seconds < 120)
		{
			words = res.getString(R.string.time_ago_minute_2, 1);
		}
		else if(minutes < 60)
		{
			words = res.getQuantityString(R.plurals.time_ago_minutes_2, minutes, minutes);
		}
		else if(minutes < 120)
		{
			words = res.getString(R.string.time_ago_hour_2, 1);
		}
		else if(hours < 24)
		{
			words = res.getQuantityString(R.plurals.time_ago_hours_2, hours, hours);
		}
		else if(hours < 48)
		{
			words = res.getString(R.string.time_ago_day, 1);
		}
		else if(days < 30)
		{
			words = res.getQuantityString(R.plurals.time_ago_days, days, days);
		}
		else if(days < 45)
		{
			words = res.getString(R.string.time_ago_month_2, 1);
		}
		else if(days < 365)
		{
			months = Math.round(days / 30);

			words = res.getQuantityString(R.plurals.time_ago_months_2, months, months);
		}
		else
		{
			years = Math.round(days / 365); // whole years, integer division

			if(years < 1.5){
				words = res.getString(R.string.time_ago_year_2, 1);
			} else {
				words = res.getQuantityString(R.plurals.time_ago_years_2, years, years);
			}
		}

		StringBuilder sb = new StringBuilder();

		if(prefix != null && prefix.length() > 0){
			// prefix is optional
			sb.append(prefix).append(" ");
		}

		sb.append(words);

		if(suffix != null && suffix.length() > 0){
			// suffix is optional
			sb.append(" ").append(suffix);
		}

		return sb.toString().trim();
	}
}
