/*
 * Reads a TV description from ticket_tv and, if it is not blank, offers it through a chooser as a
 * plain-text share with a fixed subject. It then closes the form.
 */
package com.ixsavo.alldevice.data;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixsavo.alldevice.R;

/** Asks which TV's remote is missing and hands the request to another app to send. */
public class AddTicketActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ticket);
        final EditText tv = findViewById(R.id.ticket_tv);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = tv.getText().toString().trim();
                // The text is trimmed first, so input that is only spaces also counts as empty;
                // the toast shows, nothing is started and the form stays open.
                if (text.isEmpty()) {
                    Toast.makeText(AddTicketActivity.this, "Enter your TV's brand and model", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent send = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, "Missing TV remote")
                        .putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(send, "Send request"));
                // Finishing right after starting the chooser means that returning from the sending
                // app lands on the screen beneath, not on this form.
                finish();
            }
        });
    }
}
