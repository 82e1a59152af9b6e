/*
 * Downloads ten high-score entries in the background, one request to UrlHighScore per index 0 to
 * 9, and stores each entry's Name and Level in Assets.preferencesHS under HSN<i> and HSL<i>.
 * Assets.load must have run first so preferencesHS exists, and the store is flushed once at the
 * end, whether the loop finishes or fails.
 */
package com.EldeMex.ThemeSlotsAutumn;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class DownLoadHS extends AsyncTask<Integer, Integer, Long> {
	private static String UrlHighScore = "http://scores.example/highscore/";
	private static String KEY_SUCCESS = "success";
	private JSONParser jsonParser;
	 
	
	protected void onProgressUpdate(Integer... progress) {

	}

	protected void onPostExecute(Long result) {

	}

	@Override
	protected Long doInBackground(Integer... arg0) {
		
		try {
			jsonParser = new JSONParser();
			List<NameValuePair> params;		
			for (int i = 0; i< 10;i++) {				
			    params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("tag", "highscore"));
				params.add(new BasicNameValuePair("number", Integer.toString(i)));		
				JSONObject json = jsonParser.getJSONFromUrl(UrlHighScore,
						params);
				try {					
					String res = json.getString(KEY_SUCCESS);
					// A success value of 1 stores the entry; any other number, or a missing field
					// caught below, stores the placeholders "Loading..." and "0".
					if(Integer.parseInt(res) == 1){
						Assets.preferencesHS.putString("HSN"+i, json.getString("Name"));
						Assets.preferencesHS.putString("HSL" + i,json.getString("Level") );		
					}else {
						Assets.preferencesHS.putString("HSN"+i, "Loading...");
						Assets.preferencesHS.putString("HSL" + i,"0" );						
					}
				} catch (JSONException e) {
					Assets.preferencesHS.putString("HSN"+i, "Loading...");
					Assets.preferencesHS.putString("HSL" + i,"0" );
				}
			}
			Assets.preferencesHS.flush();
		} catch (Exception e) {
			e.printStackTrace();
			Assets.preferencesHS.flush();
	}
		return null;
	}
}
