/*
 * Activity-result contract that passes the caller's intent through unchanged and reads a
 * CountryTable from the result extra "base_extras_name". Any result code other than RESULT_OK,
 * such as a cancel, yields null.
 */
package com.telvilia.simple;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.telvilia.db.data.table.CountryTable;

import org.jetbrains.annotations.NotNull;

import unnamed.CallNumberUtils;

public final class CountryResultContract extends ActivityResultContract<Intent, CountryTable> {

	@Override
	@NotNull
	public Intent createIntent(@NotNull Context context, @NotNull Intent input) {
		return input;
	}

	@Override
	public CountryTable parseResult(int resultCode, Intent intent) {
		if (resultCode != Activity.RESULT_OK) {
			return null;
		}
		return CallNumberUtils.getSerializable(intent, "base_extras_name", CountryTable.class);
	}
}
