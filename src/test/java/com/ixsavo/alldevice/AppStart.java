/*
 * Runs one Robolectric test. It asks the package manager for the launcher intent and builds that
 * activity through setup. It then prints the activity's class name and every text in its view
 * tree. Finally it draws the decor view into a bitmap of the same size and writes it out as a PNG.
 * Native graphics mode makes that drawing real rather than a blank shadow.
 */
package com.ixsavo.alldevice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
/**
 * The app's start, with Robolectric as its host: opens the manifest's launcher activity, prints
 * its screen and texts, and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Resolving the class from the intent's component lets the test follow whatever activity
        // the manifest marks as launcher; asSubclass throws if that class is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        System.out.println("Screen: " + activity.getClass().getName());
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // The bitmap takes the decor view's laid-out size; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // This relative path resolves against the working directory, and the target folder must
        // already exist or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the tree depth-first: a TextView's text is printed before its children. The loop
     * re-checks the type on each pass, so a view that is not a ViewGroup visits no children.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
