/*
 * The settings screen. It applies the stored language before inflating its layout, then offers a
 * confirmed reset of the saved progress and a dialog of flags for choosing the language. Picking a
 * flag updates Resources at once, saves "jezyk" and sets "zmianaJezyk" so MainActivity reloads its
 * own views on resume, then refreshes a few views here and the flag image. The reset writes
 * defaults into the same "animalsquiz" preferences file that MainActivity reads, and a banner ad
 * follows the activity lifecycle.
 */
package solberex.animalsquiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class OpcjeActivity extends AppCompatActivity {
    Typeface font;
    SharedPreferences dane_zpliku;
    /**
     * Coin count written by a reset; it differs from MainActivity's 400, which applies only when
     * "coins" is absent.
     */
    final int defaultCoins= 50;
    private AdView mAdView;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dane_zpliku = getSharedPreferences("animalsquiz", Context.MODE_PRIVATE);

        // wyszukanie jezyka
        String str_jezyk = dane_zpliku.getString("jezyk", "brak");
        // This must run before setContentView so the inflated strings follow the stored language.
        if (!str_jezyk.equals("brak")) {
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = new Locale(str_jezyk);
            res.updateConfiguration(conf, dm);
            onConfigurationChanged(conf);
        }

        setContentView(R.layout.activity_opcje);
        font = Typeface.createFromAsset(getAssets(), "fonts/HVD_Comic_Serif_Pro.otf");

        TextView tvSettings = findViewById(R.id.tvSettings);
        tvSettings.setTypeface(font);
        tvSettings.setText(getResources().getString(R.string.sSettings));

        Button btnReset = findViewById(R.id.btnReset);
        // Nothing is reset until the user confirms in the dialog.
        btnReset.setOnClickListener(v -> {
            boxCzyResetowac();
        });

        // zmiana Jezyka
        Button btnJezyk = findViewById(R.id.btnJezyk);
        btnJezyk.setOnClickListener(v -> {


            // A new dialog is built on each click. The flag views belong to the dialog's layout,
            // so they are looked up on the dialog rather than on the activity.
            final Dialog zoomJezyk = new Dialog(this, R.style.styl_zooma);
            zoomJezyk.setContentView(R.layout.activity_jezyki);

            ImageView imgUK = zoomJezyk.findViewById(R.id.imgUK);
            // Each flag passes its language code, one of the codes zmienFlage recognises, and then
            // closes the dialog.
            imgUK.setOnClickListener(v2 -> {
                zmianaJezyka("en");
                zoomJezyk.dismiss();
            });

            ImageView imgFR = zoomJezyk.findViewById(R.id.imgFR);
            imgFR.setOnClickListener(v2 -> {
                zmianaJezyka("fr");
                zoomJezyk.dismiss();
            });

            ImageView imgPT = zoomJezyk.findViewById(R.id.imgPT);
            imgPT.setOnClickListener(v2 -> {
                zmianaJezyka("pt");
                zoomJezyk.dismiss();
            });

            ImageView imgPL = zoomJezyk.findViewById(R.id.imgPL);
            imgPL.setOnClickListener(v2 -> {
                zmianaJezyka("pl");
                zoomJezyk.dismiss();
            });

            ImageView imgRU = zoomJezyk.findViewById(R.id.imgRU);
            imgRU.setOnClickListener(v2 -> {
                zmianaJezyka("ru");
                zoomJezyk.dismiss();
            });

            ImageView imgDE = zoomJezyk.findViewById(R.id.imgDE);
            imgDE.setOnClickListener(v2 -> {
                zmianaJezyka("de");
                zoomJezyk.dismiss();
            });

            ImageView imgIT = zoomJezyk.findViewById(R.id.imgIT);
            imgIT.setOnClickListener(v2 -> {
                zmianaJezyka("it");
                zoomJezyk.dismiss();
            });

            ImageView imgES = zoomJezyk.findViewById(R.id.imgES);
            imgES.setOnClickListener(v2 -> {
                zmianaJezyka("es");
                zoomJezyk.dismiss();
            });

            ImageView imgNB = zoomJezyk.findViewById(R.id.imgNB);
            imgNB.setOnClickListener(v2 -> {
                zmianaJezyka("nb");
                zoomJezyk.dismiss();
            });

            ImageView imgSV = zoomJezyk.findViewById(R.id.imgSV);
            imgSV.setOnClickListener(v2 -> {
                zmianaJezyka("sv");
                zoomJezyk.dismiss();
            });

            ImageView imgNL = zoomJezyk.findViewById(R.id.imgNL);
            imgNL.setOnClickListener(v2 -> {
                zmianaJezyka("nl");
                zoomJezyk.dismiss();
            });

            zoomJezyk.show();
        });
        // Shows the flag for the locale active when the screen opens.
        zmienFlage();

        //NavBar Back-button
        ImageView ivBack = findViewById(R.id.ivBack);
        // Finishing returns to MainActivity, whose onResume then acts on any saved "zmianaJezyk"
        // flag.
        ivBack.setOnClickListener(v -> {
            finish();
        });

        mAdView = findViewById(R.id.adReklama);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        // Sets animacja1 and animacja2 as the enter and exit animations for the screen transition.
        overridePendingTransition(R.anim.animacja1, R.anim.animacja2);
    }

    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        overridePendingTransition(R.anim.animacja1, R.anim.animacja2);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        overridePendingTransition(R.anim.animacja1, R.anim.animacja2);
        super.onDestroy();
    }


    /**
     * Not cancelable: "Yes" runs ResetWynikow and closes, while "No" only closes.
     */
    public void boxCzyResetowac() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(getResources().getString(R.string.sUwaga))
                .setMessage(getResources().getString(R.string.sCzyReset))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak), (dialog, which) -> {
            ResetWynikow();
            dialog.cancel();
        })
                .setNegativeButton(getResources().getString(R.string.sNie), (dialog, which) -> dialog.cancel());
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * "data" set to "0" never matches a formatted date, so MainActivity's next onCreate grants the
     * daily bonus again: 50 + 50 = 100 coins. "fotki" at 0 gives a 0% score and hides the
     * collection button. "jezyk" set to "brak" means the next launch uses the device locale, but
     * the locale already applied to Resources is not reverted here.
     */
    public void ResetWynikow() {
        dane_zpliku = getSharedPreferences("animalsquiz", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edytorPref = dane_zpliku.edit();
        edytorPref.putInt("coins", defaultCoins);
        edytorPref.putString("data","0");
        edytorPref.putInt("fotki",0);
        edytorPref.putInt("pozView",1);
        edytorPref.putString("jezyk","brak");
        edytorPref.putBoolean("zmianaJezyk", false);

        // apply writes asynchronously; later reads in this process still see the new values.
        edytorPref.apply();
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.sZresetowano), Toast.LENGTH_LONG).show();
    }

    /**
     * Applies the locale now, saves it, and sets "zmianaJezyk" so MainActivity reloads its images
     * on resume. Only the title, the buttons' backgrounds and texts and the flag here are refreshed;
     * other views keep their old text.
     */
    public void zmianaJezyka(String jezyk) {

        // The configuration is updated first so the getString calls below, and R.string.Jezyk in
        // zmienFlage, resolve in the chosen language.
        Resources res = this.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = new Locale(jezyk);
        res.updateConfiguration(conf, dm);

        dane_zpliku = getSharedPreferences("animalsquiz", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edytorPref2 = dane_zpliku.edit();
        edytorPref2.putString("jezyk",jezyk);
        // MainActivity.onResume consumes this flag and clears it.
        edytorPref2.putBoolean("zmianaJezyk", true);
        edytorPref2.apply();

        TextView tvSettings = findViewById(R.id.tvSettings);
        tvSettings.setTypeface(font);
        tvSettings.setText(getResources().getString(R.string.sSettings));

        Button btnJezyk = findViewById(R.id.btnJezyk);
        btnJezyk.setBackground(ContextCompat.getDrawable(this, R.drawable.case_jezyk));
        btnJezyk.setText(R.string.sJezyki);
        Button btnReset = findViewById(R.id.btnReset);
        btnReset.setBackground(ContextCompat.getDrawable(this, R.drawable.case_reset));
        btnReset.setText(R.string.sReset);
        zmienFlage();
    }

    /**
     * Reads R.string.Jezyk from the current locale's resources, not from the preferences, and
     * shows the matching flag drawable; "pt" shows the brazil image. If the value matches none of
     * the eleven codes, imgFlaga keeps whatever image it had.
     */
    public void zmienFlage() {
// zmiana flagi w zaleznosci od Jezyka
        if (    getResources().getString(R.string.Jezyk).equals("en") ||
                getResources().getString(R.string.Jezyk).equals("fr") ||
                getResources().getString(R.string.Jezyk).equals("pt") ||
                getResources().getString(R.string.Jezyk).equals("pl") ||
                getResources().getString(R.string.Jezyk).equals("ru") ||
                getResources().getString(R.string.Jezyk).equals("de") ||
                getResources().getString(R.string.Jezyk).equals("it") ||
                getResources().getString(R.string.Jezyk).equals("es") ||
                getResources().getString(R.string.Jezyk).equals("nb") ||
                getResources().getString(R.string.Jezyk).equals("sv") ||
                getResources().getString(R.string.Jezyk).equals("nl"))
        {


            ImageView mainFlaga = findViewById(R.id.imgFlaga);

            // Same eleven codes as the check above, so exactly one case runs here.
            switch (getResources().getString(R.string.Jezyk)) {
                case "en":
                    mainFlaga.setImageResource(R.drawable.uk);
                    break;
                case "fr":
                    mainFlaga.setImageResource(R.drawable.france);
                    break;
                case "pt":
                    mainFlaga.setImageResource(R.drawable.brazil);
                    break;
                case "pl":
                    mainFlaga.setImageResource(R.drawable.poland);
                    break;
                case "ru":
                    mainFlaga.setImageResource(R.drawable.russia);
                    break;
                case "de":
                    mainFlaga.setImageResource(R.drawable.germany);
                    break;
                case "it":
                    mainFlaga.setImageResource(R.drawable.italy);
                    break;
                case "es":
                    mainFlaga.setImageResource(R.drawable.spain);
                    break;
                case "nb":
                    mainFlaga.setImageResource(R.drawable.norway);
                    break;
                case "sv":
                    mainFlaga.setImageResource(R.drawable.sweden);
                    break;
                case "nl":
                    mainFlaga.setImageResource(R.drawable.netherlands);
                    break;
            }
        }
    }
}
