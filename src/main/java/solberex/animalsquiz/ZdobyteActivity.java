/*
 * Browses the pictures the player has already earned, one at a time, with the matching answer
 * shown beneath. onCreate reads the last viewed position ("pozView") and the count of earned
 * pictures ("fotki") from the "animalsquiz" preferences. Nastepny and Poprzedni then move the
 * shared index ktora_fotka and refresh the counter, arrows, image and answer text. Tapping the
 * picture opens it in a dialog styled styl_zooma that closes on tap. The current index is written
 * back to "pozView" in onPause and onBackPressed, so the next visit resumes at the same picture.
 */
package solberex.animalsquiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class ZdobyteActivity extends Activity implements View.OnClickListener {

    /**
     * 1-based index of the picture on screen; the arrow handlers never move it below 1 or above
     * wynik, and it is what gets saved as "pozView".
     */
    private int ktora_fotka;

    Dialog dialog;

    TextView tv_odpowiedz;

    ImageView img_next;
    ImageView img_prev;

    Typeface font;


    ImageView iv_back;
    private ImageView iv_Foto;
    private TextView tv_Licznik;
    private String haslo="";



    SharedPreferences dane_zpliku;

    AdView mAdView;

    /**
     * The defaults of 1 are replaced in onCreate by the saved position and by the number of earned
     * pictures, which is the upper bound for browsing.
     */
    int pozycja =1;
    int wynik=1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Pins fontScale to 1.0 and sets scaledDensity equal to density, so sp-sized text ignores
        // the system font-size setting and the layout keeps its designed proportions.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1.0f; //0.85 small size, 1 normal size, 1,15 big etc
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        dane_zpliku = getSharedPreferences("animalsquiz", Context.MODE_PRIVATE);
        String jezyk = dane_zpliku.getString("jezyk", "brak");
        // With no saved language (the "brak" default) the device locale stays; otherwise the
        // locale is switched before the layout and the string lookups below.
        if (!jezyk.equals("brak")) {
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = new Locale(jezyk);
            res.updateConfiguration(conf, dm);
            onConfigurationChanged(conf);
        }
        setContentView(R.layout.activity_zdobyte);
        dane_zpliku = getSharedPreferences("animalsquiz", Context.MODE_PRIVATE);
        pozycja=dane_zpliku.getInt("pozView", 1);
        wynik=dane_zpliku.getInt("fotki", 1);
        ktora_fotka=pozycja;

        font = Typeface.createFromAsset(getAssets(), "fonts/HVD_Comic_Serif_Pro.otf");

        iv_back= findViewById(R.id.ivBack);
        iv_back.setOnClickListener(this);

        img_next = findViewById(R.id.imgNext); //Next strzalka
        img_next.setOnClickListener(this);
        // When the saved position is already at the earned count, for example 3 of 3, there is
        // nothing further to show, so the next arrow starts disabled.
        if (ktora_fotka>=wynik) img_next.setEnabled(false); //wylaczamy strzalki

        img_prev = findViewById(R.id.imgPrev); //Prev strzalka
        img_prev.setOnClickListener(this);
        if (ktora_fotka==1) img_prev.setEnabled(false); //wylaczamy strzalki

        tv_Licznik = findViewById(R.id.tvLicznik); //Aktualna pozycja
        tv_Licznik.setTypeface(font);
        // The counter reads position over total, e.g. "2/5".
        String licznik=""+ktora_fotka+"/"+wynik;
        tv_Licznik.setText(licznik);

        //Wyswietlenie zdobytych obrazkow
        String nazwa;
        int picID;
        nazwa="pytanie1_"+ktora_fotka;
        iv_Foto = findViewById(R.id.ivFoto);
        iv_Foto.setOnClickListener(this);
        // The picture is resolved in two steps: the string resource pytanie1_N holds a drawable
        // name, which getIdentifier then turns into a drawable ID.
        picID = getResources().getIdentifier(getStringResourceByName(nazwa), "drawable", getPackageName());
        iv_Foto.setImageResource(picID);

        //Haslo
        nazwa="odp1_"+ktora_fotka;
        haslo = getStringResourceByName(nazwa);
        haslo = haslo.trim();
        tv_odpowiedz = findViewById(R.id.tvOdpowiedz);
        tv_odpowiedz.setTypeface(font);
        tv_odpowiedz.setText(haslo);

        mAdView = findViewById(R.id.adReklama);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    /**
     * Advances one picture and redraws; callers must first check ktora_fotka < wynik, as onClick
     * does. With wynik 5 and position 4, the counter becomes "5/5", next is disabled and prev is
     * enabled.
     */
    public void Nastepny(){
        ktora_fotka++;
        tv_Licznik = findViewById(R.id.tvLicznik); //Aktualna pozycja
        String licznik=""+ktora_fotka+"/"+wynik;
        tv_Licznik.setText(licznik);

        //Sprawdzamy czy nie wylaczyc strzalki
        if (ktora_fotka>=wynik){
            img_next = findViewById(R.id.imgNext); //Next strzalka
            img_next.setEnabled(false); //wylaczamy strzalki
        };
        if (ktora_fotka>=1){
            img_prev = findViewById(R.id.imgPrev); //Prev strzalka
            img_prev.setEnabled(true); //wlaczamy strzalki
        };

        //Wyswietlenie zdobytych obrazkow
        String nazwa;
        int picID;
        nazwa="pytanie1_"+ktora_fotka;
        iv_Foto = findViewById(R.id.ivFoto);
        picID = getResources().getIdentifier(getStringResourceByName(nazwa), "drawable", getPackageName());
        iv_Foto.setImageResource(picID);

        //Haslo
        nazwa="odp1_"+ktora_fotka;
        haslo = getStringResourceByName(nazwa);
        haslo = haslo.trim();
        tv_odpowiedz = findViewById(R.id.tvOdpowiedz);
        tv_odpowiedz.setTypeface(font);
        tv_odpowiedz.setText(haslo);
    }
    /**
     * Steps back one picture and redraws; onClick only calls it when ktora_fotka > 1. Going from 2
     * to 1 disables prev, and the clamp keeps the index at 1 if it ever drops lower.
     */
    public void Poprzedni(){
        ktora_fotka--;
        tv_Licznik = findViewById(R.id.tvLicznik); //Aktualna pozycja
        String licznik=""+ktora_fotka+"/"+wynik;
        tv_Licznik.setText(licznik);

        //Sprawdzamy czy nie wylaczyc strzalki
        if (ktora_fotka<wynik){
            img_next = findViewById(R.id.imgNext); //Next strzalka
            img_next.setEnabled(true); //wlaczamy strzalki
        };
        if (ktora_fotka<=1){
            img_prev = findViewById(R.id.imgPrev); //Prev strzalka
            img_prev.setEnabled(false); //wylaczamy strzalki
            ktora_fotka = 1;
        };

        //Wyswietlenie zdobytych obrazkow
        String nazwa;
        int picID;
        nazwa="pytanie1_"+ktora_fotka;
        iv_Foto = findViewById(R.id.ivFoto);
        picID = getResources().getIdentifier(getStringResourceByName(nazwa), "drawable", getPackageName());
        iv_Foto.setImageResource(picID);

        //Haslo
        nazwa="odp1_"+ktora_fotka;
        haslo = getStringResourceByName(nazwa);
        haslo = haslo.trim();
        tv_odpowiedz = findViewById(R.id.tvOdpowiedz);
        tv_odpowiedz.setTypeface(font);
        tv_odpowiedz.setText(haslo);
    }
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivFoto:
                // A new dialog is built on every tap and stored in the field, so the inner
                // listener dismisses the most recently opened one.
                dialog = new Dialog(this,R.style.styl_zooma);
                dialog.setContentView(R.layout.activity_zoom);
                ImageView image=dialog.findViewById(R.id.ivZoom);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                String nazwa;
                int picID;
                nazwa="pytanie1_" + ktora_fotka;

                picID = getResources().getIdentifier(getStringResourceByName(nazwa), "drawable", getPackageName());

                image.setImageResource(picID);
                TextView tv_dowyjscia=dialog.findViewById(R.id.tvKlik);
                tv_dowyjscia.setTypeface(font);
                dialog.show();
                break;
            case R.id.imgNext:
                // These bounds checks are what keep Nastepny and Poprzedni inside 1..wynik; the
                // arrows' enabled state is not relied on alone.
                if (ktora_fotka<wynik){
                    Nastepny();
                }
                break;
            case R.id.imgPrev:
                if (ktora_fotka>1){
                    Poprzedni();
                }
                break;
        }
    }
    /**
     * Returns the text of the string resource with the given name. That name must exist, since
     * getIdentifier yields 0 for an unknown name and getText then throws
     * Resources.NotFoundException.
     */
    public String getStringResourceByName(String aString)
    {
        Resources resources = getResources();
        int resourceId  = resources.getIdentifier(aString, "string", getPackageName());
        return (String)resources.getText(resourceId);
    }
    @Override
    public void onBackPressed(){

        // Saves the current index so the next onCreate reopens this picture; onPause saves it
        // again when finish pauses the activity.
        SharedPreferences.Editor edytor_danych = dane_zpliku.edit();
        edytor_danych.putInt("pozView", ktora_fotka);
        edytor_danych.apply();
        finish();
    }
    @Override
    protected void onPause() {
        // Saving here as well covers leaving through the back arrow image or the app going to the
        // background.
        SharedPreferences.Editor edytor_danych = dane_zpliku.edit();
        edytor_danych.putInt("pozView", ktora_fotka);
        edytor_danych.apply();
        if (mAdView != null) {
            mAdView.pause();
        }
        overridePendingTransition(R.anim.animacja1, R.anim.animacja2);
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.animacja1, R.anim.animacja2);
        if (mAdView != null) {
            mAdView.resume();
        }
    }
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
