/*
 * Builds form parameters for account actions on one server URL and passes them to
 * JSONParser.getJSONFromUrl, returning its JSONObject. Each request carries a "tag" naming the
 * action, followed by fields for that action. registerUser and CheckUID catch any exception and
 * return null. The other three methods let exceptions reach the caller. The parser lives in a
 * static field that every constructor call replaces, so all instances share the most recently
 * created one.
 */
package com.EldeMex.ThemeSlotsAutumn;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class UserFunctions {

	/**
	 * Shared by all instances and null until the first constructor call.
	 */
	private static JSONParser jsonParser;

	private static String registerURL = "http://www.game-server.example/androidaut/";

	private static String update_tag = "update";
	/**
	 * UpdateUserName sends this value as its tag.
	 */
	private static String updateName_tag = "test";
	private static String register_tag = "registernew";
	private static String load_tag = "loaddetails";
	private static String getuid_tag = "getuid";

	// constructor
	public UserFunctions() {
		// Overwrites the static parser on every construction.
		jsonParser = new JSONParser();
	}

	/**
	 * function make Register Request
	 */
	public JSONObject registerUser(String name, String exp, String coins, String androidID, String Resolutie, String Versie) {
		// Stays null if building the parameters or the request throws, because the catch below
		// swallows the exception.
		JSONObject json = null;
		try {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("tag", register_tag));
			params.add(new BasicNameValuePair("name", name));
			params.add(new BasicNameValuePair("exp", exp));
			params.add(new BasicNameValuePair("coins", coins));
			params.add(new BasicNameValuePair("androidid", androidID));
			params.add(new BasicNameValuePair("resolutie", Resolutie));
			params.add(new BasicNameValuePair("versie", Versie));

			// getting JSON Object
			json = jsonParser.getJSONFromUrl(registerURL, params);

		} catch (Exception e) {
		}
		return json;
	}
	
	/**
	 * Looks up a uid on the server. It returns null on any exception.
	 */
	public JSONObject CheckUID(String uid) {
		JSONObject json = null;
		try {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("tag", getuid_tag));
			params.add(new BasicNameValuePair("uid", uid));

			// getting JSON Object
			json = jsonParser.getJSONFromUrl(registerURL, params);

		} catch (Exception e) {
		}
		return json;
	}

	/**
	 * Function to update the user name
	 * */
	public JSONObject UpdateUserName(String uid, String Name) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// There is no try block here, unlike registerUser, so failures from getJSONFromUrl
		// propagate.
		params.add(new BasicNameValuePair("tag", updateName_tag));
		params.add(new BasicNameValuePair("uid", uid));
		params.add(new BasicNameValuePair("name", Name));
		// getting JSON Object
		JSONObject json = jsonParser.getJSONFromUrl(registerURL, params);
		// return json
		return json;
	}

	public JSONObject UpdateUser(String uid, String exp, String coins, String CurKast, String CurLevel, String UserName, String AndroidID, String Resolutie, String Versie) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The fields go out as kast, level, resolutie and versie alongside uid, exp, coins, name
		// and androidid. UpdateStatus supplies them in this argument order.
		params.add(new BasicNameValuePair("tag", update_tag));
		params.add(new BasicNameValuePair("uid", uid));
		params.add(new BasicNameValuePair("exp", exp));
		params.add(new BasicNameValuePair("coins", coins));
		params.add(new BasicNameValuePair("kast", CurKast));
		params.add(new BasicNameValuePair("level", CurLevel));
		params.add(new BasicNameValuePair("name", UserName));
		params.add(new BasicNameValuePair("androidid", AndroidID));
		params.add(new BasicNameValuePair("resolutie", Resolutie));
		params.add(new BasicNameValuePair("versie", Versie));
		// getting JSON Object
		JSONObject json = jsonParser.getJSONFromUrl(registerURL, params);
		// return json
		return json;
	}

	public JSONObject LoadUserDetails(String uid) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Sends only the tag and uid. The result is whatever the parser returns for that request.
		params.add(new BasicNameValuePair("tag", load_tag));
		params.add(new BasicNameValuePair("uid", uid));
		// getting JSON Object
		JSONObject json = jsonParser.getJSONFromUrl(registerURL, params);
		// return json
		return json;
	}
}
