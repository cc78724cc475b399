/*
 * Finds which stored TV remote works by sending each remote's power code over infrared and asking
 * the user whether the TV responded. onCreate loads remote entry 0 to learn remote_size, sets up
 * the IR transmitter and wires the views. Holding the power button posts code_send, which sends
 * the power code of the remote at the 1-based index and moves on once per second. Releasing the
 * button, or reaching the last remote, stops the cycle and shows a yes/no panel; while it is up,
 * the dialog flag blocks the power button and arrow stepping. A yes, or counter reaching 7 through
 * No and right-arrow taps, opens TVREMOTEActivity with index_no, the 0-based position of the last
 * remote sent.
 */
package com.ixsavo.alldevice.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.obd.infrared.InfraRed;
import com.obd.infrared.patterns.PatternAdapter;
import com.obd.infrared.patterns.PatternConverter;
import com.obd.infrared.patterns.PatternType;
import com.obd.infrared.transmit.TransmitterType;
import com.ixsavo.alldevice.R;
import com.ixsavo.alldevice.Utils.AddOptimization;
import com.ixsavo.alldevice.Utils.BannerAdsOptimization;
import com.ixsavo.alldevice.Utils.CommonUtilities;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TVRemoteMatchActivity extends AppCompatActivity {

  /**
   * testbutton is also the progress label: each setText on it fires the TextWatcher added at the
   * end of onCreate, and that watcher refreshes both arrows from index.
   */
  TextView header, testbutton;
  ImageView back, power;
  /**
   * Holds the entry loaded by loadCurrentRemote; code_send transmits its "power" string.
   */
  JSONObject currentRemote;
  private InfraRed infraRed;
  PatternAdapter patternAdapter;

  TextView layout_dailog_no, layout_dailog_yes;
  LinearLayout layout_dailog;


  Animation bottomup, upbottom;
  ImageView id_leftArrow, id_rightArrow;

  Vibrator vibrator;
  /**
   * Holds the number of remotes in the file, set by loadCurrentRemote; it stays 0 if loading
   * throws, and onCreate then disables the right arrow.
   */
  int remote_size;



  /**
   * Created while the activity is built on the main thread, so code_send runs on the UI thread and
   * can touch views directly.
   */
  Handler code_handler = new Handler();
  /**
   * One tick per second while the power button is held. With remote_size 3 and index 1, it sends
   * remote 0 and sets index to 2, sends remote 1 a second later and sets index to 3, then sends
   * remote 2 and opens the panel without reposting.
   */
  Runnable code_send =
      new Runnable() {

        @Override
        public void run() {
          testbutton.setText("Test buttons (" + index + "/" + remote_size + ")");
          vibrator.vibrate(100);

          // On the last remote, the cycle stops and the user is asked right away, as if the button
          // had been released.
          if (index == remote_size) {
            code_handler.removeCallbacks(code_send);
            dialog = true;
            layout_dailog.startAnimation(bottomup);
            layout_dailog.setVisibility(View.VISIBLE);

            // index is 1-based, so index - 1 is both the array position and the string key inside
            // that entry.
            loadCurrentRemote(
                getIntent().getStringExtra("alltvremote"), index - 1, index - 1);
            index_no = index - 1;
            try {
              sendIRCode(currentRemote.getString("power"));

            } catch (Exception e) {
              e.printStackTrace();
            }

          } else {
            loadCurrentRemote(
                getIntent().getStringExtra("alltvremote"), index - 1, index - 1);
            index_no = index - 1;
            try {
              sendIRCode(currentRemote.getString("power"));

            } catch (Exception e) {
              e.printStackTrace();
            }

            // index moves past the remote just sent, so releasing the button after the first tick
            // leaves index 2 and index_no 0. The yes handlers use index_no, not index.
            index++;
            code_handler.postDelayed(code_send, 1000);

          }
        }
      };
  /**
   * Set to true while the yes/no panel is visible; it is cleared only by the No handler.
   */
  boolean dialog = false;
  /**
   * Any failure, such as a missing container, is swallowed so the screen still opens without a
   * banner.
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

    setContentView(R.layout.activity_remote_match);
    StartAppSDK.init(this, CommonUtilities.startAppKey, true);
    FacebookSdk.sdkInitialize(getApplicationContext());
    AppEventsLogger.activateApp(this);
    AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
    new AddOptimization(this);
    AddOptimization.loadADAudiounce();
    BannerAdd();

    // The same detected transmitter type also builds patternAdapter below, so patterns are shaped
    // for the transmitter that sends them.
    infraRed = new InfraRed(getApplication());
    TransmitterType transmitterType = infraRed.detect();
    infraRed.createTransmitter(transmitterType);

    header = findViewById(R.id.header);
    header.setText(getIntent().getStringExtra("remote_name") + " Remote");

    TextView txt1 = findViewById(R.id.txt1);
    txt1.setText("Point the alltvremote at TV and tap the button.");

    TextView txt2 = findViewById(R.id.txt2);
    txt2.setText("Make sure TV responds.");

    patternAdapter = new PatternAdapter(transmitterType);

    testbutton = findViewById(R.id.testbutton);

    back = findViewById(R.id.id_back);
    power = findViewById(R.id.id_test_power);

    layout_dailog_yes = findViewById(R.id.layout_dailog_yes);
    layout_dailog_no = findViewById(R.id.layout_dailog_no);
    layout_dailog = findViewById(R.id.layout_dailog);
    layout_dailog.setVisibility(View.GONE);

    bottomup = AnimationUtils.loadAnimation(this, R.anim.app_bottom_up);
    upbottom = AnimationUtils.loadAnimation(this, R.anim.app_bottom_down);

    id_leftArrow = findViewById(R.id.id_leftArrow);
    id_rightArrow = findViewById(R.id.id_rightArrow);

    vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

    // This must run before the label text and the arrow check below, because both read
    // remote_size.
    loadCurrentRemote(getIntent().getStringExtra("alltvremote"), 0, 0);
                ImageView more=findViewById(R.id.id_more);
                more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(TVRemoteMatchActivity.this, AddTicketActivity.class));
                    }
                });

    back.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onBackPressed();
              StartAppAd.onBackPressed(TVRemoteMatchActivity.this);
          }
        });

    // The watcher is not attached yet, so this first setText does not update the arrows; they are
    // set by hand below.
    testbutton.setText("Test buttons (" + index + "/" + remote_size + ")");

    power.setOnTouchListener(
        new View.OnTouchListener() {

          @Override
          public boolean onTouch(View view, MotionEvent motionEvent) {
            // ACTION_DOWN starts the cycle at once, and ACTION_UP or ACTION_CANCEL cancels the
            // pending tick and asks whether the TV responded. Returning true keeps the gesture so
            // that ACTION_UP arrives.
            if (dialog == false) {
              switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                  code_handler.post(code_send);

                  break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                  code_handler.removeCallbacks(code_send);

                  dialog = true;
                  layout_dailog.startAnimation(bottomup);
                  layout_dailog.setVisibility(View.VISIBLE);
                  break;
              }
            }
            return true;
          }
        });

    // With a single remote, index 1 already equals remote_size, so there is nothing to step
    // forward to.
    if (index == remote_size || remote_size == 0) {
      id_rightArrow.setEnabled(false);
      id_rightArrow.setAlpha(0.5f);

    } else {
      id_rightArrow.setClickable(true);
      id_rightArrow.setAlpha(1.0f);
    }

    layout_dailog_yes.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Hands the chosen remote to the full remote screen; the name gets the 1-based number,
            // for example index_no 0 gives "Name 1".
            Intent intent = new Intent(TVRemoteMatchActivity.this, TVREMOTEActivity.class);
            intent.putExtra("index", index_no);
            intent.putExtra("alltvremote", getIntent().getStringExtra("alltvremote"));
            intent.putExtra(
                "remote_name", getIntent().getStringExtra("remote_name") + " " + (index_no + 1));
            TVRemoteMatchActivity.this.startActivity(intent);
            // When Share.remote is true, the two earlier selection screens are closed through
            // their static references, so Back does not return to them.
            if (Share.remote==true){
              SelecActivity.selecActivity.finish();
              SelectTVActivity.selectTVActivity.finish();
            }
            TVRemoteMatchActivity.this.finish();
          }
        });

    layout_dailog_no.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // counter is shared with the right arrow and starts at 1.
            counter = counter + 1;
            // Starting from 1, No taps give 2 (hide only), 3 (hide and load an ad), 4, 5, 6 (ad
            // again), then 7. Because 7 is not a multiple of 3, the else-if branch can be reached.
            if (counter % 3 == 0) {
              testbutton.setText("Test buttons (" + index + "/" + remote_size + ")");
              layout_dailog.startAnimation(upbottom);
              layout_dailog.setVisibility(View.GONE);
              dialog = false;
              if (index == remote_size) {
                Toast.makeText(TVRemoteMatchActivity.this, "Set device proper to sensor", Toast.LENGTH_SHORT)
                    .show();
              }
              AddOptimization.loadADAudiounce();

            } else if (counter == 7) {

              // The reset has no later effect here, since this branch finishes the activity.
              counter = 0;

              Intent intent = new Intent(TVRemoteMatchActivity.this, TVREMOTEActivity.class);
              intent.putExtra("index", index_no);
              intent.putExtra("alltvremote", getIntent().getStringExtra("alltvremote"));
              intent.putExtra(
                  "remote_name", getIntent().getStringExtra("remote_name") + " " + (index_no + 1));
              TVRemoteMatchActivity.this.startActivity(intent);
                if (Share.remote==true){
                  SelecActivity.selecActivity.finish();
                  SelectTVActivity.selectTVActivity.finish();
                }
              TVRemoteMatchActivity.this.finish();

            } else {
              testbutton.setText("Test buttons (" + index + "/" + remote_size + ")");
              layout_dailog.startAnimation(upbottom);
              layout_dailog.setVisibility(View.GONE);
              dialog = false;
              if (index == remote_size) {
                Toast.makeText(TVRemoteMatchActivity.this, "Set device proper to sensor", Toast.LENGTH_SHORT)
                    .show();
              }

            }
          }
        });

    id_leftArrow.setOnClickListener(
        new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            if (dialog == false) {
              // This keeps index at 1 or above. The TextWatcher re-enables or greys out the arrows
              // after each setText.
              if (index == 1) {

              } else {
                index = index - 1;
                testbutton.setText("Test buttons (" + index + "/" + remote_size + ")");
              }
            }
          }
        });

    id_leftArrow.setClickable(false);
    id_leftArrow.setAlpha(0.5f);

    id_rightArrow.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Taps are counted even while the panel is up, so the hand-off at 7 can happen from
            // here too.
            counter = counter + 1;
            if (counter == 7) {
              counter = 0;

              Intent intent = new Intent(TVRemoteMatchActivity.this, TVREMOTEActivity.class);
              intent.putExtra("index", index_no);
              intent.putExtra("alltvremote", getIntent().getStringExtra("alltvremote"));
              intent.putExtra(
                  "remote_name", getIntent().getStringExtra("remote_name") + " " + (index_no + 1));
              TVRemoteMatchActivity.this.startActivity(intent);
                if (Share.remote==true){
                  SelecActivity.selecActivity.finish();
                  SelectTVActivity.selectTVActivity.finish();
                }
                TVRemoteMatchActivity.this.finish();
            } else {

              if (dialog == false) {
                // This keeps index at remote_size or below.
                if (index == remote_size) {
                } else {
                  index = index + 1;
                  testbutton.setText("Test buttons (" + index + "/" + remote_size + ")");
                }
              }
            }
          }
        });

    testbutton.addTextChangedListener(
        new TextWatcher() {

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every setText of testbutton, after index has changed, so arrow state follows
            // index without separate bookkeeping.
            if (index == 1) {
              id_leftArrow.setClickable(false);
              id_leftArrow.setAlpha(0.5f);
            } else {
              id_leftArrow.setClickable(true);
              id_leftArrow.setAlpha(1.0f);
            }
            if (index == remote_size) {
              id_rightArrow.setClickable(false);
              id_rightArrow.setAlpha(0.5f);
            } else {
              id_rightArrow.setClickable(true);
              id_rightArrow.setAlpha(1.0f);
            }
          }

          @Override
          public void beforeTextChanged(
              CharSequence s, int start, int count, int after) {

          }

          @Override
          public void afterTextChanged(Editable s) {

          }
        });

  }

  /**
   * Reads the remote file and keeps the entry at position, then its member keyed by the text of
   * number. Every call here passes the same value for both. Any exception is printed and leaves
   * currentRemote and remote_size unchanged.
   */
  private void loadCurrentRemote(String remoteDirectory, int position, int number) {
    try {
        currentRemote =
          Share.getJSONObjectFromFile(this, remoteDirectory, "obj/")
                  .getJSONObject(position)
                  .getJSONObject(String.valueOf(number));

      // remote_size is the length of the whole array, not of the selected entry.
      remote_size = Share.getJSONObjectFromFile(this, remoteDirectory, "obj/").length();
      Log.e("TAG;" + remoteDirectory, ":" + currentRemote);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Accepts either a Pronto hex string or a comma list whose first value is the carrier frequency.
   * It converts the string to an int pattern and transmits it.
   */
  public void sendIRCode(String ircode) {

    try {
      // A leading "0000 " marks Pronto hex, which is first rewritten into the comma form handled
      // below.
      if (ircode.startsWith("0000 ")) {
        ircode = Share.convertProntoHexStringToIntString(ircode);
      }
      String[] str_arr = ircode.split(",");

      // first value is the carrier frequency, the rest is the pattern
      // Everything after the first value forms the pattern. For example, "38000,342,171,21" gives
      // frequency 38000 and pattern [342, 171, 21].
      List<String> numlist = new ArrayList<String>();
      for (int ii = 0; ii < str_arr.length; ii++) {
        if (ii == 0) {

        } else {
          numlist.add(str_arr[ii]);
        }
      }
      // A null code, an empty value or a non-number throws here or in the loop below. The catch
      // then logs it and nothing is sent.
      int frequency = Integer.parseInt(str_arr[0]);
      str_arr = numlist.toArray(new String[numlist.size()]);

      int[] number = new int[str_arr.length];
      for (int i = 0; i < str_arr.length; i++) {
        number[i] = Integer.parseInt(str_arr[i]);
      }

      // PatternType.Cycles makes the library read each value as a count of carrier cycles at the
      // given frequency.
      infraRed.transmit(
          patternAdapter.createTransmitInfo(
              new PatternConverter(PatternType.Cycles, frequency, number)));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * super finishes the activity first, and the StartApp offerwall is then loaded for display on
   * the way out.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    StartAppAd startAppAd = new StartAppAd(this);
    startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);
    StartAppAd.onBackPressed(this);
  }

  @Override
  protected void onResume() {

    super.onResume();
  }

  /**
   * This is the 0-based position of the remote last sent by code_send, used for the hand-off.
   */
  int index_no;
  /**
   * This is the 1-based remote position shown in the label, kept between 1 and remote_size by the
   * arrows.
   */
  int index = 1;
  /**
   * Counts No and right-arrow taps together; at 7 the screen hands off to TVREMOTEActivity.
   */
  int counter = 1;
}
