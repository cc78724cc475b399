/*
 * Second setup-step screen. It sets its layout, initialises the StartApp and Facebook SDKs and the
 * ad helpers, shows a banner, and opens step3Activity when Next is tapped. It stays on the back
 * stack after moving on.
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

public class step2Activity extends AppCompatActivity {
    Button next;
    /**
     * Finds the banner container and passes it to BannerAdsOptimization. Any exception is ignored,
     * so the step still works without an ad.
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
        setContentView(R.layout.activity_step2);
        StartAppSDK.init(this, CommonUtilities.startAppKey, true);
        FacebookSdk.sdkInitialize(getApplicationContext());

        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        new AddOptimization(this);
        AddOptimization.loadADAudiounce();
        // The banner is added only after setContentView, so that findViewById inside BannerAdd can
        // find the container.
        BannerAdd();

        next=findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished here, so Back from step3Activity lands on this
                // screen again.
                startActivity(new Intent(step2Activity.this,step3Activity.class));

            }
        });
    }
}
