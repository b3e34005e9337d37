package fetch;

import android.os.Handler;
import android.os.Looper;

import app.outbox.OutboxSms;

import dialog.DialogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import results.ResultCallback;

import tasks.TaskRunner;

/**
 * The server client: posts an action with the centre id and the given parameters, and reads the
 * answer's success, message and rows.
 */
public final class ServerClient {
    /** The server's address; a setting that points at this machine unless changed. */
    public static String serverUrl = "http://localhost:8080/";

    /** Calls the server off the main thread; the callback, when there is one, gets the result on the main thread. */
    public void post(String action, HashMap params, ResultCallback callback) {
        // These keys are written into the caller's map and overwrite any entries of the same name.
        params.put("action", action);
        // A null centre id is sent as the text "null", because String.valueOf turns null into that
        // text.
        params.put("centre_id", DialogUtil.centreId);
        new TaskRunner((Runnable) () -> {
            FetchResult result = call(params);
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.accept(result));
            }
        }).execute();
    }

    /**
     * Blocks, so run it off the main thread. IO and JSON errors do not throw; they give success
     * false and a message.
     */
    public static FetchResult call(Map params) {
        FetchResult result = new FetchResult();
        try {
            StringBuilder body = new StringBuilder();
            for (Object entry : params.entrySet()) {
                Map.Entry param = (Map.Entry) entry;
                // For example, {action=get_bulk_sms, centre_id=C 1} gives
                // action=get_bulk_sms&centre_id=C+1, in the map's iteration order.
                body.append(body.length() == 0 ? "" : "&")
                        .append(URLEncoder.encode(String.valueOf(param.getKey()), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            // Allows 15 seconds to connect and 15 seconds for each read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // A status of 400 or above is still read, so the server's JSON message reaches the
            // user.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                answer.write(buffer, 0, read);
            }
            in.close();
            JSONObject json = new JSONObject(answer.toString("UTF-8"));
            // Missing keys give false, an empty message and no rows.
            result.success = json.optBoolean("success");
            result.message = json.optString("message");
            JSONArray data = json.optJSONArray("data");
            // Each data object is copied key by key into a map for OutboxSms, and the values keep
            // their JSON types.
            for (int index = 0; data != null && index < data.length(); index++) {
                JSONObject row = data.getJSONObject(index);
                HashMap map = new HashMap();
                for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, row.get(key));
                }
                result.rows.add(new OutboxSms(map));
            }
        } catch (IOException | JSONException e) {
            result.success = false;
            // FetchTest matches this prefix.
            result.message = "Could not reach the server: " + e.getMessage();
        }
        return result;
    }
}
