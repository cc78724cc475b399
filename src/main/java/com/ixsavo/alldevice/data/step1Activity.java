/*
 * First setup-step screen. It initialises the StartApp and Facebook SDKs and the ad helpers, shows
 * a banner, and opens step2Activity when Next is tapped. It does not finish, so Back returns here.
 */
package com.ixsavo.alldevice.data;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.ixsavo.alldevice.R;
import com.ixsavo.alldevice.Utils.AddOptimization;
import com.ixsavo.alldevice.Utils.BannerAdsOptimization;
import com.ixsavo.alldevice.Utils.CommonUtilities;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class step1Activity extends AppCompatActivity {
    Button next;
    /**
     * Looks up the banner container in the inflated layout and hands it to BannerAdsOptimization.
     * Exceptions are swallowed, so ad problems never block the screen.
     */
    private void BannerAdd() {
        try {
            RelativeLayout BannerContainer = findViewById(R.id.adViewContainer);
            BannerAdsOptimization.BannerAdd(this,BannerContainer);
        } catch (Exception e) {

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, CommonUtilities.startAppKey, true);

        setContentView(R.layout.activity_step1);
        FacebookSdk.sdkInitialize(getApplicationContext());

        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        new AddOptimization(this);
        AddOptimization.loadADAudiounce();
        // This runs after setContentView, because BannerAdd needs the layout's container view.
        BannerAdd();

        next=findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new step2Activity on top of this one.
                startActivity(new Intent(step1Activity.this,step2Activity.class));

            }
        });
    }
}
