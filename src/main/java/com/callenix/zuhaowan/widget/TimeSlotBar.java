/*
 * Renders a 24-hour bar for one day that marks the hours covered by rental intervals. createView
 * inflates layout_tiembar; with an empty date it only sets the root's visibility from
 * visibleWhenNoDate. Otherwise it gathers 24 hour labels and 24 dividers into lists indexed by
 * hour, shows the month-day, and then calls markAvailableHours and bindHours in that order.
 * markAvailableHours stores each interval's end hour in its index field and collects every covered
 * hour, and bindHours reads both results. The static helpers parse times at hour precision with
 * the pattern "yyyy-MM-dd HH".
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeSlotBar {
	private View rootView;
	private Context context;
	/**
	 * Defaults to false with the three-argument constructor, which hides the whole bar when the
	 * date is empty.
	 */
	private boolean visibleWhenNoDate;


	private TextView hourLabel0,hourLabel1,hourLabel2,hourLabel3,hourLabel4,hourLabel5,hourLabel6,hourLabel7
					,hourLabel8,hourLabel9,hourLabel10,hourLabel11,hourLabel12,hourLabel13,hourLabel14,hourLabel15,hourLabel16,hourLabel17,hourLabel18,hourLabel19,
					hourLabel20,hourLabel21,hourLabel22,hourLabel23;

	private View hourDivider0,hourDivider1,hourDivider2,hourDivider3,hourDivider4,hourDivider5,hourDivider6,hourDivider7
			,hourDivider8,hourDivider9,hourDivider10,hourDivider11,hourDivider12,hourDivider13,hourDivider14,hourDivider15,hourDivider16,hourDivider17,hourDivider18,hourDivider19,
			hourDivider20,hourDivider21,hourDivider22,hourDivider23;
	private TextView dayLabel;
	/**
	 * The list passed to the constructor replaces this initial empty list, and markAvailableHours
	 * writes into its elements' index fields.
	 */
	private List<RentGoodsDetailbean.SplitInRentBean> rentSplits = new ArrayList<>();
	/**
	 * Expected in "yyyy-MM-dd" form, since it is both prefixed to the hour strings and cut by
	 * formatMonthDay.
	 */
	private String date = "";
	/**
	 * Hours 0 to 23 covered by any interval; overlapping intervals add the same hour more than
	 * once, which the contains() check in bindHours tolerates.
	 */
	private List<Integer> availableHours = new ArrayList<>();
	/**
	 * The position in each list equals the hour, so the add calls below must run in order from 0
	 * to 23.
	 */
	private List<TextView> hourLabels = new ArrayList<>();
	private List<View> hourDividers = new ArrayList<>();

	public TimeSlotBar(Context context, String date, List<RentGoodsDetailbean.SplitInRentBean> rentSplits) {
		this.context = context;
		this.date = date;
		this.rentSplits = rentSplits;
	}

	public TimeSlotBar(Context context, String date, List<RentGoodsDetailbean.SplitInRentBean> rentSplits, boolean visibleWhenNoDate) {
		this.context = context;
		this.date = date;
		this.rentSplits = rentSplits;
		this.visibleWhenNoDate = visibleWhenNoDate;
	}

	/**
	 * The view lists are filled only in the non-empty branch, so bindHours is reached only there.
	 */
	public View createView() {
		rootView = LayoutInflater.from(context).inflate(R.layout.layout_tiembar, null, false);
		if (TextUtils.isEmpty(date)) {
			if (visibleWhenNoDate) {
				rootView.setVisibility(View.VISIBLE);
			} else {
				rootView.setVisibility(View.GONE);
			}
		} else {
			dayLabel = (TextView) rootView.findViewById(R.id.tv_day);
			hourLabel0 = (TextView) rootView.findViewById(R.id.tv_time_0);
			hourLabel1 = (TextView) rootView.findViewById(R.id.tv_time_1);
			hourLabel2 = (TextView) rootView.findViewById(R.id.tv_time_2);
			hourLabel3 = (TextView) rootView.findViewById(R.id.tv_time_3);
			hourLabel4 = (TextView) rootView.findViewById(R.id.tv_time_4);
			hourLabel5 = (TextView) rootView.findViewById(R.id.tv_time_5);
			hourLabel6 = (TextView) rootView.findViewById(R.id.tv_time_6);
			hourLabel7 = (TextView) rootView.findViewById(R.id.tv_time_7);
			hourLabel8 = (TextView) rootView.findViewById(R.id.tv_time_8);
			hourLabel9 = (TextView) rootView.findViewById(R.id.tv_time_9);
			hourLabel10 = (TextView) rootView.findViewById(R.id.tv_time_10);
			hourLabel11 = (TextView) rootView.findViewById(R.id.tv_time_11);
			hourLabel12 = (TextView) rootView.findViewById(R.id.tv_time_12);
			hourLabel13 = (TextView) rootView.findViewById(R.id.tv_time_13);
			hourLabel14 = (TextView) rootView.findViewById(R.id.tv_time_14);
			hourLabel15 = (TextView) rootView.findViewById(R.id.tv_time_15);
			hourLabel16 = (TextView) rootView.findViewById(R.id.tv_time_16);
			hourLabel17 = (TextView) rootView.findViewById(R.id.tv_time_17);
			hourLabel18 = (TextView) rootView.findViewById(R.id.tv_time_18);
			hourLabel19 = (TextView) rootView.findViewById(R.id.tv_time_19);
			hourLabel20 = (TextView) rootView.findViewById(R.id.tv_time_20);
			hourLabel21 = (TextView) rootView.findViewById(R.id.tv_time_21);
			hourLabel22 = (TextView) rootView.findViewById(R.id.tv_time_22);
			hourLabel23 = (TextView) rootView.findViewById(R.id.tv_time_23);
			hourLabels.add(hourLabel0);
			hourLabels.add(hourLabel1);
			hourLabels.add(hourLabel2);
			hourLabels.add(hourLabel3);
			hourLabels.add(hourLabel4);
			hourLabels.add(hourLabel5);
			hourLabels.add(hourLabel6);
			hourLabels.add(hourLabel7);
			hourLabels.add(hourLabel8);
			hourLabels.add(hourLabel9);
			hourLabels.add(hourLabel10);
			hourLabels.add(hourLabel11);
			hourLabels.add(hourLabel12);
			hourLabels.add(hourLabel13);
			hourLabels.add(hourLabel14);
			hourLabels.add(hourLabel15);
			hourLabels.add(hourLabel16);
			hourLabels.add(hourLabel17);
			hourLabels.add(hourLabel18);
			hourLabels.add(hourLabel19);
			hourLabels.add(hourLabel20);
			hourLabels.add(hourLabel21);
			hourLabels.add(hourLabel22);
			hourLabels.add(hourLabel23);

			hourDivider0 = rootView.findViewById(R.id.v_time_0);
			hourDivider1 = rootView.findViewById(R.id.v_time_1);
			hourDivider2 = rootView.findViewById(R.id.v_time_2);
			hourDivider3 = rootView.findViewById(R.id.v_time_3);
			hourDivider4 = rootView.findViewById(R.id.v_time_4);
			hourDivider5 = rootView.findViewById(R.id.v_time_5);
			hourDivider6 = rootView.findViewById(R.id.v_time_6);
			hourDivider7 = rootView.findViewById(R.id.v_time_7);
			hourDivider8 = rootView.findViewById(R.id.v_time_8);
			hourDivider9 = rootView.findViewById(R.id.v_time_9);
			hourDivider10 = rootView.findViewById(R.id.v_time_10);
			hourDivider11 = rootView.findViewById(R.id.v_time_11);
			hourDivider12 = rootView.findViewById(R.id.v_time_12);
			hourDivider13 = rootView.findViewById(R.id.v_time_13);
			hourDivider14 = rootView.findViewById(R.id.v_time_14);
			hourDivider15 = rootView.findViewById(R.id.v_time_15);
			hourDivider16 = rootView.findViewById(R.id.v_time_16);
			hourDivider17 = rootView.findViewById(R.id.v_time_17);
			hourDivider18 = rootView.findViewById(R.id.v_time_18);
			hourDivider19 = rootView.findViewById(R.id.v_time_19);
			hourDivider20 = rootView.findViewById(R.id.v_time_20);
			hourDivider21 = rootView.findViewById(R.id.v_time_21);
			hourDivider22 = rootView.findViewById(R.id.v_time_22);
			hourDivider23 = rootView.findViewById(R.id.v_time_23);
			hourDividers.add(hourDivider0);
			hourDividers.add(hourDivider1);
			hourDividers.add(hourDivider2);
			hourDividers.add(hourDivider3);
			hourDividers.add(hourDivider4);
			hourDividers.add(hourDivider5);
			hourDividers.add(hourDivider6);
			hourDividers.add(hourDivider7);
			hourDividers.add(hourDivider8);
			hourDividers.add(hourDivider9);
			hourDividers.add(hourDivider10);
			hourDividers.add(hourDivider11);
			hourDividers.add(hourDivider12);
			hourDividers.add(hourDivider13);
			hourDividers.add(hourDivider14);
			hourDividers.add(hourDivider15);
			hourDividers.add(hourDivider16);
			hourDividers.add(hourDivider17);
			hourDividers.add(hourDivider18);
			hourDividers.add(hourDivider19);
			hourDividers.add(hourDivider20);
			hourDividers.add(hourDivider21);
			hourDividers.add(hourDivider22);
			hourDividers.add(hourDivider23);
			// Sets the day label; markAvailableHours must then run before bindHours, because
			// bindHours reads the index values and the hours it produces.
			dayLabel.setText(formatMonthDay(date));

			markAvailableHours();
			bindHours();
		}
		return rootView;
	}

	/**
	 * Only turns views on: the divider of each covered hour becomes visible, and so does the label
	 * at each interval's end hour, which shows that interval's getTimeStr text.
	 */
	private void bindHours() {
		for (int hour = 0; hour < 24; hour++) {
			if (availableHours.contains(hour)) {
				hourDividers.get(hour).setVisibility(View.VISIBLE);
			}
		}
		for (int i = 0; i < rentSplits.size(); i++) {
			// index is the end hour from parseHourOfDay, so it selects the label for the hour in
			// which the interval ends.
			hourLabels.get(rentSplits.get(i).index).setVisibility(View.VISIBLE);
			hourLabels.get(rentSplits.get(i).index).setText(rentSplits.get(i).getTimeStr());
		}
	}


	/**
	 * Works in two passes: first every interval gets its end hour, then each of the 24 hours of
	 * the date is tested against every interval.
	 */
	private void markAvailableHours() {
		for (int i = 0; i < rentSplits.size(); i++) {
			rentSplits.get(i).index = parseHourOfDay(rentSplits.get(i).etimer);
		}
		String hourStr = "";
		for (int i = 0; i < rentSplits.size(); i++) {
			for (int hour = 0; hour < 24; hour++) {
				// Pads the hour to two digits, so 7 becomes "07" and the built string matches
				// "yyyy-MM-dd HH".
				if (hour < 10) {
					hourStr = "0" + hour;
				} else {
					hourStr = hour + "";
				}
				// Both bounds are inclusive at hour precision: an interval from 09:30 to 12:10 on
				// this date marks hours 9, 10, 11 and 12, and an interval that began the day
				// before marks every hour from 0.
				int hourTimeCompare = compareHourTimes(this.date + " " + hourStr + ":00:00", rentSplits.get(i).stimer);
				int mHourTimeCompare = compareHourTimes(this.date + " " + hourStr + ":00:00", rentSplits.get(i).etimer);
				if (hourTimeCompare >= 0 && mHourTimeCompare <= 0) {
					Log.e("isshow",hour+"true");
					availableHours.add(hour);
				}else{
					Log.e("isshow",hour+"false");
				}
			}
		}
	}

	/**
	 * Returns -1, 0 or 1 as s1 is before, equal to or after s2, comparing both at hour precision.
	 * parse reads only the pattern's prefix, so a trailing ":mm:ss" is ignored and 10:59 compares
	 * equal to 10:00.
	 */
	public static int compareHourTimes(String s1, String s2) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");
		Date dt1 = null, dt2 = null;
		try {
			dt1 = sdf.parse(s1);
			dt2 = sdf.parse(s2);
		} catch (ParseException e) {
			ThrowableExtension.printStackTrace(e);
		}
		if (dt1.getTime() < dt2.getTime()) {
			System.out.println(s1 + "<" + s2);
			return -1;
		} else if (dt1.getTime() > dt2.getTime()) {
			System.out.println(s1 + ">" + s2);
			return 1;
		} else {
			System.out.println(s1 + "=" + s2);
			return 0;
		}
	}

	/**
	 * Returns the hour of day, 0 to 23, in the default time zone, or -1 when the text cannot be
	 * parsed as "yyyy-MM-dd HH".
	 */
	public static int parseHourOfDay(String stringTime) {
		int hours = -1;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");
		try {
			Date date = sdf.parse(stringTime);
			Log.e("hours", date.getHours() + "");
			hours = date.getHours();
		} catch (ParseException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return hours;
	}

	/**
	 * For "yyyy-MM-dd" input, characters 5 to 9 are the "MM-dd" part; a string shorter than 10
	 * characters makes substring throw.
	 */
	public String formatMonthDay(String date) {
		String month = date.substring(5, 10);
		return month;
	}

	/**
	 * Returns the signed number of calendar days from today to the given time: a time tomorrow
	 * gives 1, yesterday gives -1, and any time today gives 0.
	 */
	public static int daysSinceToday(String stringTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh");
		Date dt = null;
		try {
			dt = sdf.parse(stringTime);
		} catch (ParseException e) {
			ThrowableExtension.printStackTrace(e);
		}
		Calendar currentDate = Calendar.getInstance();
		currentDate.setTime(dt);
		// Clearing the time fields on both calendars makes the result depend only on the dates,
		// not on the hour of day.
		currentDate.set(Calendar.HOUR_OF_DAY, 0);
		currentDate.set(Calendar.MINUTE, 0);
		currentDate.set(Calendar.SECOND, 0);
		currentDate.set(Calendar.MILLISECOND, 0);

		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);

		// 1000 * 60 * 60 * 24 = 86,400,000 ms per day; the quotient is rounded to the nearest whole day.
		return (int) Math.round((currentDate.getTime().getTime() - today.getTime().getTime()) / (1000.0 * 60 * 60 * 24));

	}

}
