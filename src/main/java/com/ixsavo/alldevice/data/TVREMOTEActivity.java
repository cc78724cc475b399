/*
 * Sets up the infrared transmitter, then reads the chosen brand file and builds one button per key
 * of the selected remote's JSON object. Each button looks up its key's code when pressed and
 * passes it to sendIRCode. sendIRCode parses the code into a frequency and a cycle pattern for
 * PatternAdapter and InfraRed. The alltvremote extra names the file, index picks the entry and
 * remote_name sets the title.
 */
package com.ixsavo.alldevice.data;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsavo.alldevice.R;
import com.obd.infrared.InfraRed;
import com.obd.infrared.patterns.PatternAdapter;
import com.obd.infrared.patterns.PatternConverter;
import com.obd.infrared.patterns.PatternType;
import com.obd.infrared.transmit.TransmitterType;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The remote chosen on the match screen: one button per key of entry "index" in the brand's file.
 * A press sends that key's code.
 */
public class TVREMOTEActivity extends AppCompatActivity {
    InfraRed infraRed;
    PatternAdapter patternAdapter;
    /**
     * Starts as an empty object, so if reading the file fails the screen still opens, just with no
     * buttons.
     */
    JSONObject remote = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvremote);
        infraRed = new InfraRed(getApplication());
        // detect must run first, because both createTransmitter and the PatternAdapter take its
        // result.
        TransmitterType transmitterType = infraRed.detect();
        infraRed.createTransmitter(transmitterType);
        patternAdapter = new PatternAdapter(transmitterType);

        ((TextView) findViewById(R.id.header)).setText(getIntent().getStringExtra("remote_name"));
        int index = getIntent().getIntExtra("index", 0);
        try {
            // The file is an array whose entry at position index holds one object under the key
            // index written as a string; for index 1 that is array[1]["1"].
            remote = Share.getJSONObjectFromFile(this, getIntent().getStringExtra("alltvremote"), "obj/")
                    .getJSONObject(index)
                    .getJSONObject(String.valueOf(index));
        } catch (Exception e) {
            // Any failure here, such as a missing file, index or key, is only logged, and remote
            // stays empty.
            e.printStackTrace();
        }
        LinearLayout keys = findViewById(R.id.keys);
        for (Iterator<String> names = remote.keys(); names.hasNext(); ) {
            final String key = names.next();
            Button button = new Button(this);
            button.setText(key);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code is read from remote when the button is pressed, not when the button
                    // is built.
                    sendIRCode(remote.optString(key));
                }
            });
            keys.addView(button);
        }
    }

    /** Sends "frequency,cycles,..." or a Pronto hex code, which is converted first. */
    void sendIRCode(String ircode) {
        // Codes that start with "0000 " are treated as Pronto hex; any other code must already be
        // "frequency,cycles,...".
        if (ircode.startsWith("0000 ")) {
            ircode = Share.convertProntoHexStringToIntString(ircode);
        }
        // An empty code splits into one empty element, and parseInt fails on it with a
        // NumberFormatException.
        String[] values = ircode.split(",");
        // values[0] is the frequency, so the pattern is one element shorter: "38028,342,171" gives
        // 38028 Hz and the pattern {342, 171}.
        int[] pattern = new int[values.length - 1];
        for (int i = 1; i < values.length; i++) {
            pattern[i - 1] = Integer.parseInt(values[i]);
        }
        infraRed.transmit(patternAdapter.createTransmitInfo(
                new PatternConverter(PatternType.Cycles, Integer.parseInt(values[0]), pattern)));
    }
}
