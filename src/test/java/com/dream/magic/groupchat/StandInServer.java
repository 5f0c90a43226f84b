/*
 * Tests call ensureRunning before anything talks to the server, either directly or through signIn.
 * post and signIn use HttpURLConnection on the test thread. await is for the app's own calls,
 * whose callbacks are posted back to the main looper.
 */
package com.dream.magic.groupchat;

import android.content.Context;
import android.os.Looper;

import app.chat.settings.AppPreferences;

import org.json.JSONObject;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in (stubs/server) once per JVM at the address of the groupchat.server setting, and waits for
 * work that arrives from the network on other threads while the main looper runs.
 */
public final class StandInServer {

    /**
     * synchronized so that two callers cannot start two server processes; any process already
     * listening on the port is reused.
     */
    public static synchronized void ensureRunning() throws Exception {
        // The system property must be set, since URI.create throws a NullPointerException for
        // null.
        URI uri = URI.create(System.getProperty("groupchat.server"));
        if (listening(uri)) {
            return;
        }
        File dir = new File("stubs/server");
        // Dependencies are installed only when node_modules is absent, and waitFor blocks until
        // npm ends.
        if (!new File(dir, "node_modules").isDirectory()) {
            new ProcessBuilder("npm", "ci", "--no-audit", "--no-fund").directory(dir).redirectErrorStream(true)
                    .redirectOutput(new File("target/npm-ci.log")).start().waitFor();
        }
        ProcessBuilder builder = new ProcessBuilder("node", "server.js").directory(dir).redirectErrorStream(true)
                .redirectOutput(new File("target/stand-in-server.log"));
        // The server takes its port from PORT, read from the same URI the tests call.
        builder.environment().put("PORT", String.valueOf(uri.getPort()));
        final Process process = builder.start();
        // The shutdown hook kills the server process when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Polls up to 200 times with 100 ms pauses, about 20 s plus connect time, and returns even
        // if the port still refuses.
        for (int i = 0; i < 200 && !listening(uri); i++) {
            Thread.sleep(100);
        }
    }

    private static boolean listening(URI uri) {
        try (Socket socket = new Socket()) {
            // A 200 ms connect timeout keeps a dead port from stalling each check.
            socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs the main looper until the condition holds, for at most 15 s. */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        // 300 rounds, each with a 50 ms sleep, give the 15 s; the sleep lets other threads deliver
        // work between passes.
        for (int i = 0; i < 300; i++) {
            // Running the queued main-looper tasks delivers callbacks posted from network threads,
            // and the condition is checked after each pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** POSTs a JSON body to the stand-in's REST API and answers its JSON. */
    public static JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("groupchat.server") + "/groupchat/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
        // The \A delimiter makes next() return the whole body as one token; getInputStream throws
        // for an error status, so a failed call ends the test.
        return new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** Registers a new user (nationality Viet Nam, woman) and stores it as the signed-in user, as the app's screens do. */
    public static JSONObject signIn(Context context, String name) throws Exception {
        ensureRunning();
        // A random social_id makes every call a new user, and the member object in the answer
        // holds its _id.
        JSONObject user = post("users", new JSONObject().put("social_id", UUID.randomUUID().toString()).put("name", name)
                .put("email", name + "@example.com").put("photoprofile", "avatar_red.png").put("color", "-769226")).getJSONObject("member");
        // A second call fills in nationality and gender, which the personal-info screen would
        // otherwise send.
        user = post("update_info_user", new JSONObject().put("id_user", user.getString("_id")).put("national", "Vietnam")
                .put("gender", "1").put("national_code", "VN")).getJSONObject("member");
        AppPreferences preferences = AppPreferences.getInstance(context);
        preferences.setUserId(user.getString("_id"));
        preferences.setUserName(name);
        preferences.setPicture(user.getString("photoprofile"));
        // The server returns color as a string, while the preferences keep an int.
        preferences.setColorMessage(Integer.parseInt(user.getString("color")));
        preferences.setNational(user.getString("national"));
        preferences.setNationalCode(user.getString("national_code"));
        // Gender 1 matches the string sent above.
        preferences.setGender(1);
        preferences.setAutoLogin(true);
        return user;
    }
}
