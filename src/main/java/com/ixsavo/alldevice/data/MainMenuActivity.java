/*
 * Shows the menu layout and wires only tv_remote, which starts SelectTVActivity; this screen stays
 * on the back stack beneath the brand list.
 */
package com.ixsavo.alldevice.data;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixsavo.alldevice.R;

/** Home screen, opened after the instructions. TV Remote leads to the brand list. */
public class MainMenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        findViewById(R.id.tv_remote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMenuActivity.this, SelectTVActivity.class));
            }
        });
    }
}
