/*
 * Holds one shared flag and two helpers for the remote screens. One reads a whole asset file as a
 * JSON array. The other rewrites Pronto hex into the "frequency,cycles,..." form that
 * TVREMOTEActivity.sendIRCode parses.
 */
package com.ixsavo.alldevice.data;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/** State and helpers shared by the remote screens. */
public class Share {
    /** When true, opening a remote also finishes the selection screens. Nothing sets it. */
    public static boolean remote = false;

    /** Reads the JSON array in the asset folder + name, for example "obj/" + a brand's file. */
    public static JSONArray getJSONObjectFromFile(Context context, String name, String folder)
            throws IOException, JSONException {
        // Both the stream and the scanner close when the block ends, even when parsing throws.
        try (InputStream in = context.getAssets().open(folder + name);
                Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // The \\A delimiter makes next() return the whole file in one token. An empty file
            // gives "", which JSONArray rejects with a JSONException.
            return new JSONArray(scanner.hasNext() ? scanner.next() : "");
        }
    }

    /**
     * Turns a Pronto hex code "0000 FFFF N1 N2 b1 b2 ..." into "frequency,b1,b2,...": the
     * frequency in Hz is 1000000 / (FFFF x 0.241246), the bursts stay counts of carrier cycles.
     */
    public static String convertProntoHexStringToIntString(String pronto) {
        String[] words = pronto.trim().split("\\s+");
        // Worked example: for word 006D (109), 1000000 / (109 x 0.241246) is about 38028.9, and
        // the int cast truncates it to 38028.
        StringBuilder result =
                new StringBuilder().append((int) (1000000 / (Integer.parseInt(words[1], 16) * 0.241246)));
        // Starting at word 4 skips the two pair-count words, so every later word becomes a cycle
        // count whatever those counts say; 0156 becomes 342.
        for (int i = 4; i < words.length; i++) {
            result.append(',').append(Integer.parseInt(words[i], 16));
        }
        return result.toString();
    }
}
