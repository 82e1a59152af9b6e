/*
 * Background task that sends a user's progress to the server. doInBackground forwards nine
 * strings, in fixed order, to UserFunctions.UpdateUser, discards the reply and returns 1.
 */
package com.EldeMex.ThemeSlotsAutumn;

import android.os.AsyncTask;

public class UpdateStatus extends AsyncTask<String, Integer, Long> {

	@Override
	protected void onProgressUpdate(Integer... values) {
	}

	@Override
	protected void onPostExecute(Long result) {
	}

	@Override
	protected Long doInBackground(String... Input) {
		UserFunctions userFunction = new UserFunctions();

		// Fewer than nine arguments throw ArrayIndexOutOfBoundsException on the background thread.
		String uid = Input[0];
		String CurExp = Input[1];
		String CurCoins = Input[2];
		String CurKast = Input[3];
		String CurLevel = Input[4];
		String Username = Input[5];
		String androidID = Input[6];
		String Resolutie = Input[7];
		String Versie = Input[8];

		userFunction.UpdateUser(uid, CurExp, CurCoins, CurKast, CurLevel, Username, androidID, Resolutie, Versie);

		return 1l;
	}

}
