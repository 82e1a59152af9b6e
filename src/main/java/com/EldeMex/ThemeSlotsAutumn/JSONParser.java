/*
 * Joins the pairs as URL-encoded name=value items separated by '&', posts them with
 * HttpURLConnection and parses the whole UTF-8 reply body as one JSON object.
 */
package com.EldeMex.ThemeSlotsAutumn;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Posts the params form-encoded to a url and parses the reply. Returns null when the connection
 * fails or the reply is not JSON.
 */
public class JSONParser {

	public JSONObject getJSONFromUrl(String url, List<NameValuePair> params) {
		try {
			StringBuilder body = new StringBuilder();
			for (NameValuePair param : params) {
				// The '&' goes before every pair but the first, so two pairs give "a=1&b=2" with
				// no leading or trailing separator.
				if (body.length() > 0)
					body.append('&');
				body.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			// Without doOutput, getOutputStream throws, and the catch below would turn that into
			// null.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.toString().getBytes("UTF-8"));
			}
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			// getInputStream throws for an error status such as 404, so a server error ends in
			// null rather than a parsed error body.
			try (InputStream in = connection.getInputStream()) {
				in.transferTo(reply);
			}
			return new JSONObject(reply.toString("UTF-8"));
		} catch (Exception e) {
			return null;
		}
	}
}
