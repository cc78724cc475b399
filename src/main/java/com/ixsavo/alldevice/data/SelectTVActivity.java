/*
 * Builds the brand list from the file names under assets obj/ and shows them in a ListView. A tap
 * starts TVRemoteMatchActivity with the tapped name in both the alltvremote and remote_name
 * extras. That one name later serves as both the file to read and the screen title.
 */
package com.ixsavo.alldevice.data;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixsavo.alldevice.R;

import java.io.IOException;

/**
 * Lists the TV brands, one file each in assets obj/. A tap opens TVRemoteMatchActivity for that
 * brand's remotes.
 */
public class SelectTVActivity extends AppCompatActivity {
    public static SelectTVActivity selectTVActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tv);
        // Published in a static field, which is replaced each time this screen is created.
        selectTVActivity = this;
        final String[] brands;
        try {
            brands = getAssets().list("obj");
        } catch (IOException e) {
            // If the assets folder can't be listed, the screen fails at creation instead of
            // showing an empty list.
            throw new IllegalStateException(e);
        }
        ListView list = findViewById(R.id.brands);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, brands));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SelectTVActivity.this, TVRemoteMatchActivity.class);
                // position can index brands directly because the adapter was built from this same
                // array, in the same order.
                intent.putExtra("alltvremote", brands[position]);
                intent.putExtra("remote_name", brands[position]);
                startActivity(intent);
            }
        });
    }
}
