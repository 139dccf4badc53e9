/*
 * Shows the quiz-completed screen. It applies the language saved in the "animalsquiz" preferences
 * and styles the congratulations text with a bundled font. Tapping the end image closes the
 * screen, and a banner ad is loaded whose pause, resume and destroy follow the activity lifecycle.
 */
package solberex.animalsquiz;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class UkonczonyActivity extends Activity {
    private AdView mAdView;

    Typeface font;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences dane_zpliku = getSharedPreferences("animalsquiz", Context.MODE_PRIVATE);
        String jezyk=dane_zpliku.getString("jezyk","brak");
        // The "brak" default comes back when no language was saved, and then the device locale is
        // kept. The override must run before setContentView so the layout inflates with strings of
        // the chosen language.
        if (!jezyk.equals("brak")) {
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = new Locale(jezyk);
            res.updateConfiguration(conf, dm);
            onConfigurationChanged(conf);
        }

        setContentView(R.layout.activity_ukonczony);

        font = Typeface.createFromAsset(getAssets(), "fonts/HVD_Comic_Serif_Pro.otf");

        TextView txtTekst= findViewById(R.id.txtGratulacje);
        txtTekst.setTypeface(font);

        ImageView ivKoniec = findViewById(R.id.ivUkonczKoniec);
        // Tapping the end image only finishes this activity, returning to whichever screen started
        // it.
        ivKoniec.setOnClickListener(view -> finish());



        mAdView = findViewById(R.id.adReklama);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        // The same enter and exit animation pair, nowa and nowa1, is set both on resume and on
        // pause.
        overridePendingTransition(R.anim.nowa, R.anim.nowa1);
    }

    @Override
    public void onPause () {
        if (mAdView != null) {
            mAdView.pause();
        }
        overridePendingTransition(R.anim.nowa, R.anim.nowa1);
        super.onPause();
    }
}
