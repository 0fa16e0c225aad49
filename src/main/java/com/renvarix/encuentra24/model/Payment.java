/*
 * Read-only record of one payment parsed from JSON; missing text fields become "" and a missing
 * amount becomes NaN through optDouble.
 */
package com.renvarix.encuentra24.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class Payment {
	private final String 	linkId,
							date,
							description,
							type,
							txId;
	private final double 	amount;
	
	public Payment(JSONObject jsonObject) {
		linkId = jsonObject.optString("link_id");
		date = jsonObject.optString("cdate");
		amount = jsonObject.optDouble("amount");
		description = jsonObject.optString("descr");
		type = jsonObject.optString("type");
		txId = jsonObject.optString("tx_id");
	}
	
	public double getAmount() {
		return amount;
	}
	
	/**
	 * Parses on every call with a new formatter using the default time zone and locale; an empty
	 * or differently formatted cdate throws ParseException.
	 */
	public Date getDate() throws ParseException {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return dateFormat.parse(date);
	}
	
	public String getDescription() {
		return description;
	}
}
