/*
 * The home screen. It applies the language saved in the "animalsquiz" preferences, wires four
 * buttons that open the quiz, the collection screen, the settings screen and the app's market
 * listing, and grants a once-per-day coin bonus. On every resume it re-reads the same preferences:
 * if OpcjeActivity set "zmianaJezyk", it reapplies the locale and reloads the logo and button
 * resources, then derives the score percentage from "fotki". A banner ad follows the activity's
 * pause, resume and destroy calls.
 */
package solberex.animalsquiz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class MainActivity extends AppCompatActivity {
    Typeface font;
    public Button btn_play;
    public Button btn_zdobyte;
    public Button btn_settings;
    public Button btn_ocena;
    /**
     * Preferences file "animalsquiz", shared with OpcjeActivity through the keys "jezyk",
     * "zmianaJezyk", "fotki", "coins" and "data".
     */
    SharedPreferences dane_zpliku;
    String DataMonety;
    /**
     * Used only when "coins" has never been stored; a reset in OpcjeActivity writes 50 instead.
     */
    final int defaultCoins= 400;
    int Monety = 0;
    private AdView mAdView;
    boolean dubleClickExit;
    /**
     * Set randomly in onCreate to 0, 1 or 2; onBackPressed reads it to decide between one and two
     * back presses.
     */
    int exitMode = 0;
    /**
     * Denominator for the percentage and the cap for starting a game: with wynik at 140, Play
     * shows a toast instead.
     */
    final int ile_pytan = 140; // 100% sukcesu
    int wynik = 0;
    int procent = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // nie wygasza ekranu

        // Pins fontScale to 1.0 and scaledDensity to density so sp-sized text ignores the system
        // font size; with density 2.0, scaledDensity also becomes 2.0.
        Configuration configuration = getResources().getConfiguration(); // blokada zoom'a
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        dane_zpliku = getSharedPreferences("animalsquiz", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edytorPref = dane_zpliku.edit();

        // wyszukanie jezyka
        String str_jezyk = dane_zpliku.getString("jezyk", "brak");
        // "brak" is both the default and the value a reset writes; in that case the device locale
        // is kept.
        if (!str_jezyk.equals("brak")) {
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = new Locale(str_jezyk);
            res.updateConfiguration(conf, dm);
            onConfigurationChanged(conf);
        }


        // The layout is inflated again after the stored locale is applied, so these views get
        // strings in that language rather than the device one.
        setContentView(R.layout.activity_main);
        font = Typeface.createFromAsset(getAssets(), "fonts/HVD_Comic_Serif_Pro.otf");

        btn_play = findViewById(R.id.btnPlay);
        btn_play.setOnClickListener((View v) -> {
                if (wynik < ile_pytan) Play();
                else Toast.makeText(getApplicationContext(), getResources().getString(R.string.s100), Toast.LENGTH_SHORT).show();
                }
        );
        btn_zdobyte = findViewById(R.id.btnZdobyte);
        btn_zdobyte.setOnClickListener(v -> Zdobyte());

        btn_settings = findViewById(R.id.btnSettings);
        btn_settings.setOnClickListener(v -> Opcje());

        btn_ocena = findViewById(R.id.btnOcena);
        btn_ocena.setOnClickListener(v-> Ocen());


        //bonus za wejscie
        Calendar c = Calendar.getInstance();
        // The date is compared as text, so any stored value other than today's, including the
        // default "0", earns the bonus; on first run coins become 400 + 50 = 450.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String DataObecna = df.format(c.getTime());
        DataMonety = dane_zpliku.getString("data", "0");
        Monety = dane_zpliku.getInt("coins", defaultCoins);
        if (!DataMonety.equals(DataObecna)) {
            edytorPref.putString("data",DataObecna);
            edytorPref.putInt("coins", Monety+50);
            edytorPref.apply();
            // The dialog only informs the user; the extra coins are already written.
            Bonus();
        }


        dubleClickExit = false;

        // The completion callback is empty, and the ad request below is sent without waiting for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });




        mAdView = findViewById(R.id.adReklama);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        Random los = new Random();
        // nextInt(3) yields 0, 1 or 2, so two of the three outcomes require a double back press.
        exitMode = (los.nextInt(3));
    }


    public void Play(){
        Intent GraAktywnosc = new Intent(this, QuizActivity.class);
        startActivity(GraAktywnosc);
    }

    public void Zdobyte() {
        Intent ZdobyteAktywnosc = new Intent(this, ZdobyteActivity.class);
        startActivity(ZdobyteAktywnosc);
    }
    public void Opcje() {
        Intent OpcjeAktywnosc = new Intent(this, OpcjeActivity.class);
        startActivity(OpcjeAktywnosc);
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

        // Runs after onCreate and again on return from other screens, which is how changes made in
        // OpcjeActivity reach this screen.
        dane_zpliku = getSharedPreferences("animalsquiz", Context.MODE_PRIVATE);
        final boolean zmianaJezyka = dane_zpliku.getBoolean("zmianaJezyk", false);
        String usJezyk = dane_zpliku.getString("jezyk", "brak");
        // The flag is cleared first so a language change is applied only once.
        if (zmianaJezyka == true) {
            //zmiana Jezyka
            final SharedPreferences.Editor edytorPref2 = dane_zpliku.edit();
            edytorPref2.putBoolean("zmianaJezyk", false);
            edytorPref2.apply();

            // zmianaJezyka only updates Resources; views already inflated keep their old drawables
            // and text, so the logo and all four buttons are set again from the resources here.
            zmianaJezyka(usJezyk);
            ImageView mainImage = findViewById(R.id.ivLogo);
            mainImage.setImageDrawable(null);
            mainImage.setImageResource(R.drawable.logo_main);
            btn_play = findViewById(R.id.btnPlay);
            btn_play.setBackground(ContextCompat.getDrawable(this, R.drawable.case_graj));
            btn_play.setText(R.string.sGraj);
            btn_zdobyte = findViewById(R.id.btnZdobyte);
            btn_zdobyte.setBackground(ContextCompat.getDrawable(this, R.drawable.case_zdobyte));
            btn_zdobyte.setText(R.string.sZdobyte);
            btn_settings = findViewById(R.id.btnSettings);
            btn_settings.setBackground(ContextCompat.getDrawable(this, R.drawable.case_opcje));
            btn_settings.setText(R.string.sSettings);
            btn_ocena = findViewById(R.id.btnOcena);
            btn_ocena.setBackground(ContextCompat.getDrawable(this, R.drawable.case_ocen));
            btn_ocena.setText(R.string.sOcen);
        }


        //po powrocie z innej aktwynosci
        wynik = (dane_zpliku.getInt("fotki", 0));

        btn_zdobyte = findViewById(R.id.btnZdobyte);
        // With nothing earned, the collection button is removed from the layout rather than
        // disabled.
        if (wynik>0) btn_zdobyte.setVisibility(View.VISIBLE);
        else btn_zdobyte.setVisibility(View.GONE);

        // procentowy wynik
        procent = (wynik*100)/ile_pytan;
        TextView tvTwojWynik = findViewById(R.id.tvTwojWynik);
        tvTwojWynik.setTypeface(font);
        // Read through current resources, so the label follows any locale applied above.
        tvTwojWynik.setText(getResources().getString(R.string.sTwojWynik)+" "+procent+"%");

        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onPause () {

        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();

    }


    public void Ocen() {
        // A market URI for this package; queryIntentActivities checks that some app can handle it,
        // and if none can, the click does nothing.
        Intent internal = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
        PackageManager manager = getPackageManager();
        List<ResolveInfo> info = manager.queryIntentActivities(internal, 0);
        if (info.size() > 0) {
            startActivity(internal);
        }
    }

    /**
     * Not cancelable, so only the positive button closes it.
     */
    public void Bonus() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(getResources().getString(R.string.sUwaga))
                .setMessage(getResources().getString(R.string.sBonusMonetyDzienny))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak), (dialog, which) -> dialog.cancel());
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // With exitMode 0 the first press finishes the activity. With 1 or 2 the first press only
        // sets dubleClickExit, and any later press finishes; once set, the flag stays true.
        if (exitMode == 1 || exitMode == 2) {
            if (dubleClickExit) finish();
            dubleClickExit = true;
        }
        else finish();
    }


    /**
     * Switches the locale of this activity's Resources without recreating it; the caller must
     * refresh any views it wants shown in the new language.
     */
    public void zmianaJezyka(String jezyk) {

        Resources res = this.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = new Locale(jezyk);
        res.updateConfiguration(conf, dm);
    }
}
