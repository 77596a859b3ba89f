/*
 * Full-screen splash that reads an integer "time" from this activity's manifest meta-data and
 * opens UnityActivity after that many seconds. With time 0 it opens the next screen at once
 * without showing anything. Otherwise it shows splash.png from assets on a white background for
 * the length of the delay.
 */
package com.lanmevik.cashout.ui.load;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanmevik.cashout.ui.unity.UnityActivity;

import java.io.IOException;
import java.io.InputStream;

public class LoadActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoadActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        GoNextActivity();
    }

    private void GoNextActivity() {
        try {
            ActivityInfo ai = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            // Bundle.getInt returns 0 when the key is absent, which takes the immediate path
            // below.
            int time = ai.metaData.getInt("time");
            Intent intent = new Intent(LoadActivity.this, UnityActivity.class);
            if (time == 0) {
                startActivity(intent);
                finish();
            } else {
                init();
                // The Handler is bound to the main thread because onCreate runs there; for
                // example, time 3 delays the start by 3 * 1000 = 3000 ms.
                new Handler().postDelayed(() -> {
                    startActivity(intent);
                    finish();
                }, time * 1000);

            }


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes an asset into a Drawable and closes the stream through try-with-resources. It
     * returns null on a missing file, an out-of-memory error or any other exception, each printed
     * to the log; a null result makes setImageDrawable show no image.
     */
    public static Drawable loadImageFromAssets(Context context, String fileName) {
        try (InputStream is = context.getResources().getAssets().open(fileName)) {
            return Drawable.createFromStream(is, null);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return null;
    }


    private void init() {
        ImageView imageView = new ImageView(this);
        imageView.setImageDrawable(loadImageFromAssets(this,"splash.png"));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        RelativeLayout viewGroup = new RelativeLayout(getApplicationContext());
        viewGroup.setBackgroundColor(Color.WHITE);
        // The image fills the width, wraps its height and sits centered in the white layout;
        // adjustViewBounds lets the height follow the image's aspect ratio.
        RelativeLayout.LayoutParams vglp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        vglp.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewGroup.addView(imageView, vglp);
        setContentView(viewGroup);
    }
}
