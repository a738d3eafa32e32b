/*
 * Shows a searchable list of countries, grouped under letter headers, and returns the tapped
 * country to the caller. onCreate copies the country list into allCountries and
 * displayedCountries, hands displayedCountries to a CountryAdapter, and wires up the search box
 * and the SideBar. Each text change runs searchFrom, which filters allCountries into
 * displayedCountries and re-feeds the adapter. Touching a side-bar letter scrolls to that letter's
 * header. Picking a country sets an OK result carrying it and finishes.
 */
package com.telvilia.ui.country;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.db.data.table.CountryTable;
import com.telvilia.simple.SimpleItemAnimator;
import com.telvilia.ui.base.BaseActivity;
import com.telvilia.ui.country.adapter.CountryAdapter;

import freecall.phone.free.call.wifi.calling.R;

import java.util.ArrayList;

import unnamed.AppBootstrap;
import unnamed.SimpleTextWatcher;
import unnamed.StringUtils;

public class CountryPickActivity extends BaseActivity implements CountryAdapter.OnCountryPickListener {
	/**
	 * The filtered subset handed to the adapter; setData copies it into the adapter's own list, so
	 * later changes here show only after another setData call.
	 */
	public final ArrayList<CountryTable> displayedCountries = new ArrayList<>();
	public final ArrayList<CountryTable> allCountries = new ArrayList<>();
	public CountryAdapter adapter;
	/**
	 * The last query applied by searchFrom, kept so that a repeated query is skipped; it is null
	 * until the first search.
	 */
	public String searchText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_country_pick);

		// 获取控件的引用
		RecyclerView recyclerView         = findViewById(R.id.rv_pick);
		SideBar      sideBar              = findViewById(R.id.side);
		EditText     searchEditText       = findViewById(R.id.et_search);
		TextView     centerFloatTextView  = findViewById(R.id.tv_letter);

		allCountries.clear();
		allCountries.addAll(AppBootstrap.getCountries());
		displayedCountries.clear();
		displayedCountries.addAll(allCountries);

		// 初始化 RecyclerView
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new SimpleItemAnimator());
		recyclerView.setAdapter(adapter = new CountryAdapter(this, displayedCountries, this));

		recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

		searchEditText.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				searchFrom(s.toString().trim());
			}
		});

		// Adds a "#" entry, using the current letter count as its index, to match the '#' header
		// that groups names whose initial is not an ASCII letter.
		sideBar.addLetter("#", sideBar.letters.size());
		sideBar.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
			@Override
			public void onLetterReleased() {
				centerFloatTextView.setVisibility(View.GONE);
			}

			@Override
			public void onLetterChanged(String letter) {
				centerFloatTextView.setVisibility(View.VISIBLE);
				centerFloatTextView.setText(letter);
				// The header lookup runs on the adapter's current, possibly filtered, list. A
				// letter with no matching country has no header and gives -1, so the list does not
				// scroll.
				int index = adapter.indexOfLetter(letter);
				if (index != -1) {
					// An offset of 0 places the header row at the top of the list.
					layoutManager.scrollToPositionWithOffset(index, 0);
				}
			}
		});
	}

	@Override
	public void onCountryPicked(CountryTable selectedCountry) {
		Intent intent = new Intent();
		// The caller reads the country back under this key; putExtra accepts it only because
		// CountryTable is Parcelable or Serializable.
		intent.putExtra("base_extras_name", selectedCountry);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	public final void searchFrom(String searchText) {
		// afterTextChanged also fires for edits that trim to the same text, such as a trailing
		// space, and this check skips rebuilding the list then.
		if (!StringUtils.equal(this.searchText, searchText)) {
			this.searchText = searchText;
			displayedCountries.clear();
			if (TextUtils.isEmpty(this.searchText)){
				displayedCountries.addAll(allCountries);
			} else {
				for (CountryTable country : allCountries) {
					// The name test ignores case and matches anywhere, so "germ" finds Germany.
					// The code test is a prefix match on the digits, so "4" matches both 44 and
					// 49.
					if (country.getFullName().toLowerCase().contains(this.searchText.toLowerCase())) {
						displayedCountries.add(country);
					} else if (String.valueOf(country.code).startsWith(this.searchText)) {
						displayedCountries.add(country);
					}
				}
			}
			// setData rebuilds the headers, so letters with no remaining match lose their header
			// row.
			adapter.setData(displayedCountries);
		}
	}
}
