/*
 * Fills the rows of a country list. The base InitialsAdapter decides which row type each position
 * gets and which item goes to it. This subclass inflates a header row or a country row and fills a
 * country row with its flag, full name and dialing code. A tap on a country row goes to the
 * OnCountryPickListener given at construction.
 */
package com.telvilia.ui.country.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.db.data.table.CountryTable;

import freecall.phone.free.call.wifi.calling.R;

import java.util.List;
import java.util.Locale;

import unnamed.AppBootstrap;
import unnamed.IndexItem;
import unnamed.LetterItem;
import unnamed.OnViewClickListener;

public class CountryAdapter extends InitialsAdapter<RecyclerView.ViewHolder> {
	public final Activity         activity;
	public final OnCountryPickListener listener;

	public CountryAdapter(Activity activity, List<CountryTable> data, OnCountryPickListener listener) {
		super(activity, data);
		this.activity = activity;
		this.listener = listener;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder createLetterHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row view itself.
		return new LetterHolder(activity.getLayoutInflater().inflate(R.layout.view_country_item_letter, parent, false));
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder createCountryHolder(@NonNull ViewGroup parent, int viewType) {
		return new CountryHolder(activity.getLayoutInflater().inflate(R.layout.view_country_item_country_large_padding, parent, false));
	}

	@Override
	public void bindCountry(@NonNull RecyclerView.ViewHolder holder, IndexItem item, int position) {
		// Both casts hold because the base class sends only non-LetterItem entries here, and those
		// are the CountryTable objects given to setData.
		CountryHolder ccHolder = (CountryHolder) holder;
		CountryTable  country = (CountryTable) item;
		// Saving the country on the holder lets the click listener, built once per holder, report
		// whichever country is bound now. Recycled rows therefore report the correct country.
		ccHolder.country = country;
		ccHolder.flagView.setImageResource(AppBootstrap.getFlagResId(activity, country.locale));
		ccHolder.nameView.setText(country.getFullName());
		// A code of 44, for example, is shown as "+44".
		ccHolder.codeView.setText(String.format(Locale.getDefault(), "+%d", country.code));
	}

	@Override
	public void bindLetter(@NonNull RecyclerView.ViewHolder holder, LetterItem letterItem, int position) {
		LetterHolder letterHolder = (LetterHolder) holder;
		// The header's full name is its initial, so a header shows "A" or "#".
		letterHolder.letterView.setText(letterItem.getFullName().toUpperCase());
	}

	public static class LetterHolder extends RecyclerView.ViewHolder {
		public TextView letterView;

		public LetterHolder(@NonNull View itemView) {
			super(itemView);
			// This cast requires the header layout's root view to be a TextView.
			letterView = (TextView) itemView;
		}
	}

	/**
	 * This class is non-static so its click listener can reach the adapter's listener field.
	 */
	public class CountryHolder extends RecyclerView.ViewHolder {
		public final ImageView flagView;
		public final TextView nameView;
		public final TextView codeView;
		public CountryTable country;

		public CountryHolder(@NonNull View itemView) {
			super(itemView);
			flagView = itemView.findViewById(R.id.iv_flag);
			nameView = itemView.findViewById(R.id.tv_name);
			codeView = itemView.findViewById(R.id.tv_code);
			itemView.setOnClickListener(new OnViewClickListener() {
				@Override
				public void onViewClick(View v) {
					// country stays null until the first bind, so a tap before then is ignored.
					if (country == null || listener == null) return;
					listener.onCountryPicked(country);
				}
			});
		}
	}

	public interface OnCountryPickListener {
		void onCountryPicked(CountryTable selectedCountry);
	}
}
