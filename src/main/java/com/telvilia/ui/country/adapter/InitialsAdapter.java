/*
 * Builds one sorted list that mixes country items with one header item per initial, for a
 * RecyclerView with two row types. setData copies the countries into items and adds a LetterItem
 * for each initial through a HashSet; initials that are not ASCII letters become '#'. It then
 * sorts with compare so each header comes right before its group. View type 0 is a header and 1 is
 * a country, and subclasses create and bind the holders. indexOfLetter gives a header's position
 * for side-bar scrolling.
 */
package com.telvilia.ui.country.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.db.data.table.CountryTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import unnamed.IndexItem;
import unnamed.LetterItem;

public abstract class InitialsAdapter<VH extends RecyclerView.ViewHolder>
		extends RecyclerView.Adapter<VH> implements Comparator<IndexItem> {
	public static boolean isLetter(char letter) {
		// The test covers ASCII only, so an accented initial such as 'É' is filed under '#'.
		return ('a' <= letter && 'z' >= letter) || ('A' <= letter && 'Z' >= letter);
	}

	public final ArrayList<IndexItem> items   = new ArrayList<>();
	public final HashSet<LetterItem>  letters = new HashSet<>();

	public InitialsAdapter(Context context, List<CountryTable> data) {
		setData(data);
	}

	@Override
	public int compare(IndexItem o1, IndexItem o2) {
		String name1     = o1.getFullName().toLowerCase();
		String name2     = o2.getFullName().toLowerCase();
		char   initials1 = o1.getInitials();
		char   initials2 = o2.getInitials();
		// When both initials are letters, the lowercased full names decide. A header's name is its
		// letter, so "a" sorts before "afghanistan".
		if (isLetter(initials1) && isLetter(initials2)) {
			return name1.compareTo(name2);
		} else if (isLetter(initials1) && !isLetter(initials2)) {
			return -1;
		} else if (!(isLetter(initials1)) && isLetter(initials2)) {
			return 1;
		}
		// Among non-letter initials, the '#' header is placed first so it heads its group.
		if (initials1 == '#' && (o1 instanceof LetterItem)) {
			return -1;
		} else if (initials2 == '#' && (o2 instanceof LetterItem)) {
			return 1;
		}
		return name1.compareTo(name2);
	}

	public void setData(List<CountryTable> countries) {
		// A null list is ignored and the current rows are kept.
		if (countries == null) {
			return;
		}
		items.clear();
		items.addAll(countries);
		letters.clear();
		for (IndexItem country : countries) {
			char    letter = country.getInitials();
			boolean isEn   = isLetter(letter);
			String  initial = String.valueOf(isEn ? letter : '#');
			letters.add(new LetterItem(initial));
		}
		// Headers are appended after the countries, and the sort that follows sets the final
		// order.
		items.addAll(letters);
		Collections.sort(items, this);
		notifyDataSetChanged();
	}

	public abstract VH createLetterHolder(@NonNull ViewGroup parent, int viewType);

	public abstract VH createCountryHolder(@NonNull ViewGroup parent, int viewType);

	public void bindCountry(@NonNull VH holder, IndexItem item, int position) {
	}

	public void bindLetter(@NonNull VH holder, LetterItem item, int position) {
	}

	@NonNull
	@Override
	public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Type 0 comes from getItemViewType for a LetterItem.
		return viewType == 0 ? createLetterHolder(parent, viewType) : createCountryHolder(parent, viewType);
	}

	@Override
	public final void onBindViewHolder(@NonNull VH holder, int position) {
		IndexItem indexItem = items.get(position);
		if (indexItem instanceof LetterItem) {
			bindLetter(holder, ((LetterItem) indexItem), position);
		} else {
			bindCountry(holder, indexItem, position);
		}
	}

	@Override
	public int getItemViewType(int position) {
		return !(items.get(position) instanceof LetterItem) ? 1 : 0;
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}

	public int indexOfLetter(String letter) {
		LetterItem item = new LetterItem(letter);
		// Returns -1 when no header for this letter is present.
		return items.indexOf(item);
	}
}
