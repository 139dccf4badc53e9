/*
 * Runs a picture quiz one question at a time: it shows a drawable, builds one answer slot per
 * letter of the stored answer with its spaces removed, and deals a pool of 20 letter buttons
 * holding the answer letters at random positions plus filler letters. Tapping a pool letter moves
 * it into the first empty slot and tapping a slot sends it back; once every slot is filled the
 * joined slots are compared with the answer, and a match pays coins, saves progress and shows the
 * next button. Paid hints reveal a letter or remove a filler. Several methods share the fields i,
 * jest and x as counters and flags, so each resets them before use.
 */
package solberex.animalsquiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;
import java.util.Random;

public class QuizActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Number of questions. The next button set up in Dlg_Wynik calls Nastepny while ktora_fotka is
     * below this value and Koniec once it has reached it, so question 140 is the last one loaded.
     */
    static int ile_pytan = 140; // ilość pytań
    /**
     * Coins taken when a revealed letter is bought. The Litera button refuses the purchase with a
     * toast whenever the balance is below this value.
     */
    static int cenaLitery = 5;  // cena zakupu wskazowek
    /**
     * Coins taken by Bomba, and only when it actually removes a filler. The Bomba button refuses
     * with a toast whenever the balance is below this value.
     */
    static int cenaBomby = 3;   // cena zakupu wskazowek
    /**
     * Starting balance returned by odczytWynik when no "coins" value has been saved yet.
     */
    static int defaultCoins = 50;

    private ImageView iv_Foto;
    ImageView iv_back;
    /**
     * 1-based number of the question on screen. It builds the resource names pytanie1_N and
     * odp1_N, drives the counter text, and is saved as "fotki" by zapiszWynik after each solved
     * question.
     */
    private int ktora_fotka;
    private TextView tv_Licznik;
    private TextView tv_coins;
    Dialog dialog;
    /**
     * One player per clip. onClick, BadAnswerSound and GoodAnswerSound replace them with new
     * players before each playback, and onDestroy releases whatever they hold at that moment.
     */
    MediaPlayer mp_zla, mp_dobra, mp_literkidol;
    int monety_anim;
    Button btn_sound;
    Button btn_dalej, btn_Reset, btn_Litera, btn_Bomba;
    LinearLayout ll_Answer2, ll_Answer1, ll_Letters1, ll_Letters2;
    LinearLayout lldown1, lldown2;
    Typeface font;
    /**
     * onClick ignores every tap while this is false. Nastepny sets it to false and a Handler sets
     * it back to true 530 ms later, and onResume sets it to true as well.
     */
    boolean literki=true; // blokada klika w literki
    /**
     * Label of the layout case, "1" to "9", chosen while the answer rows are built. It is only
     * written here and cleared by Nastepny.
     */
    String ktora=""; // zmianna pomocnicza
    /**
     * Letter now placed in each answer slot, "" when the slot is empty. Sprawdz_odp and onClick
     * join all 20 entries, so entries past the answer length must stay "" and never null.
     */
    String [] haslo_tab = new String[20];
    /**
     * Letter dealt to each pool position. The entry stays after the button is emptied, so
     * cofnij_literke, czysc, wpiszLiterke and Bomba can find the home position of a returned
     * letter. Only Bomba clears an entry.
     */
    String [] literki_tab = new String[20];
    /**
     * Filler letters in the order they were dealt; the first ile_zlych_literek entries are valid.
     * Bomba overwrites a removed filler with a space so the same entry cannot match again.
     */
    char[] zle_literki_tab = new char[20];
    /**
     * Answer slot buttons. Each one has a view id equal to its index 0 to 19, which onClick uses
     * to index haslo_tab and btn_haslo.
     */
    Button [] btn_haslo = new Button[20];
    /**
     * Pool buttons. Each has a view id of its index plus 20, so ids 20 to 39, which is how onClick
     * tells a pool tap from a slot tap.
     */
    Button [] btn_literki = new Button[20];
    Random r = new Random();
    /**
     * ktore_klikniecie holds the id of the last clicked view and is read by wpisz_w_haslo and
     * cofnij_literke. spacja1 and spacja2 are indexes, in the answer without spaces, where the
     * second and third word start, 0 when absent. ile_zlych_literek counts the filler letters and
     * bounds Bomba's loop.
     */
    int ktore_klikniecie=0, los=0, poprzedni_los=0, ile_zostalo=0,i=0,ile_zlych_literek=0,spacja1=0,spacja2=0,
        ile_literek_answer1=0, ile_literek_answer2=0;
    /**
     * Shared flag: a loop stop while dealing letters, a "letter revealed" marker in wpiszLiterke
     * and a "filler removed" marker in Bomba. onClick clears it on each tap.
     */
    Boolean jest=true;
    /**
     * haslo is the current answer with spaces removed and is the reference for every length and
     * letter check. wynik_odp is rebuilt from haslo_tab each time it is used.
     */
    private String haslo = "", wynik_odp = "";
    /**
     * Coins is the live balance, written to preferences by zapiszCoins and zapiszWynik. x is
     * Bomba's scan index over the pool.
     */
    private int Coins=0,x=0;
    /**
     * podpowiedz is set when a letter was revealed on this question and lowers the reward from 10
     * to 8 coins. byla_podpowiedz is set by either paid hint and makes leaving ask for
     * confirmation; Dlg_Wynik and Nastepny clear it.
     */
    private Boolean podpowiedz=false,byla_podpowiedz=false;
    private SharedPreferences dane_zpliku;
    private boolean Sound = true;
    private AdView mAdView;
    /**
     * Cyrillic capitals dealt as distractors when the language is Russian.
     */
    private final char[] znaki_ruskie = {
            '\u0410','\u0411','\u0412','\u0413','\u0414','\u0415','\u0416','\u0417','\u0418',
            '\u041A','\u041B','\u041C','\u041D','\u041E','\u041F','\u0420','\u0421',
            '\u0422','\u0423','\u0424','\u0425','\u0426','\u0427','\u0428','\u0429',
            '\u042A','\u042C','\u042D','\u042E','\u042F'};

    /**
     * Sets up the screen for the question after the last saved one. The order matters: the saved
     * language is applied before setContentView so resources inflate in that language; odczytWynik
     * runs before ktora_fotka is adjusted and before the sound icon is picked; and the answer
     * loses its spaces before the slots and the pool are sized from its length.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //ekran nie zgaśnie
        // blokada wpływu rozmiaru czcionki na interface
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // With fontScale forced to 1, setting scaledDensity equal to density makes sp sizes match
        // dp sizes, so the system text size cannot push the fixed-width letter buttons past their
        // size.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        // odczyt preferencji
        dane_zpliku = getSharedPreferences("animalsquiz", Context.MODE_PRIVATE);
        // "brak" is the default when no language has been saved; in that case the device locale
        // stays in use.
        String jezyk = dane_zpliku.getString("jezyk", "brak");
        if (!jezyk.equals("brak")) {
            Resources res=getResources();
            DisplayMetrics dm=res.getDisplayMetrics();
            Configuration conf=res.getConfiguration();
            conf.locale = new Locale(jezyk);
            res.updateConfiguration(conf, dm);
            // Called by hand so the activity reacts to the new locale before the layout is
            // inflated below.
            onConfigurationChanged(conf);
        }

        setContentView(R.layout.activity_quiz);

        font = Typeface.createFromAsset(getAssets(),"fonts/HVD_Comic_Serif_Pro.otf"); //ustawienie czcionki

        iv_back = findViewById(R.id.ivBack);
        // Back arrow: after a paid hint on this question boxEnd asks for confirmation first;
        // otherwise the activity finishes at once.
        iv_back.setOnClickListener(v -> {
            if (byla_podpowiedz) {
                boxEnd();
            } else {
                finish();
            }
        });

        //Sound
        btn_sound = findViewById(R.id.btnSound);
        // Flips the sound flag, swaps the icon to match and stores the flag at once through
        // zapiszSound, so the choice is kept across restarts.
        btn_sound.setOnClickListener(view -> {
            if (Sound) {
                Sound = false;
                btn_sound.setBackground(ContextCompat.getDrawable(QuizActivity.this, R.drawable.case_sound_off));
            } else {
                Sound = true;
                btn_sound.setBackground(ContextCompat.getDrawable(QuizActivity.this, R.drawable.case_sound_on));
            }
            zapiszSound();
        });

        // mp
        mp_dobra = MediaPlayer.create(QuizActivity.this, R.raw.dobra);
        mp_zla = MediaPlayer.create(QuizActivity.this, R.raw.zla);
        mp_literkidol = MediaPlayer.create(QuizActivity.this, R.raw.bip1); //Mp literki

        // wskazówka
        btn_Litera = findViewById(R.id.btnLitera);
        // The balance is checked here, before the dialog. The coins themselves are taken in the
        // dialog's Yes handler. A solved board takes no hint, so spr cannot pay its reward again.
        btn_Litera.setOnClickListener(view -> {
            if (Sprawdz_odp()) {
                return;
            }
            if (Coins >= cenaLitery) {
                // AlertDialog.show returns without waiting for the user, so the two calls after it
                // check the board as it stood before the answer; the reveal, and any reward it
                // completes, happen later inside the dialog's Yes handler through wpiszLiterke.
                CzyWpisacLiterke();
                Sprawdz_odp();
                spr();
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.sBrakMonet), Toast.LENGTH_SHORT).show();
            }
        });

        // reset
        btn_Reset = findViewById(R.id.btnReset);
        // Reset asks first; Yes runs czysc, which returns every letter except revealed ones to the
        // pool. It costs nothing.
        btn_Reset.setOnClickListener(view -> CzyUsunacWpis());

        // bomba
        btn_Bomba = findViewById(R.id.btnBomba);
        btn_Bomba.setOnClickListener(view -> {
            // Only the balance is checked here. CzyBomba's Yes handler runs Bomba, which deducts
            // cenaBomby only if a filler was removed.
            if (Coins >= cenaBomby) {
                CzyBomba();
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.sBrakMonet), Toast.LENGTH_SHORT).show();
            }
        });

        //Utworzenie preferencji
        dane_zpliku = getSharedPreferences("animalsquiz", Context.MODE_PRIVATE);
        // Loads coins, the sound flag and the last solved question number from the "animalsquiz"
        // preferences before anything below depends on them.
        odczytWynik();
        btn_Bomba = findViewById(R.id.btnBomba);

        // Sound
        if (!Sound) {
            // The icon follows the loaded flag, so the screen opens showing the stored sound
            // setting.
            btn_sound.setBackground(ContextCompat.getDrawable(QuizActivity.this, R.drawable.case_sound_off));
        } else {
            btn_sound.setBackground(ContextCompat.getDrawable(QuizActivity.this, R.drawable.case_sound_on));
        }

        //Ustaw ktora_fotka
        if (ktora_fotka > 0) {
            ktora_fotka = ktora_fotka + 1;
        }
        if (ktora_fotka == 0) {
            ktora_fotka = 1;
        }
        // Ustaw licznik
        tv_Licznik = findViewById(R.id.tvLicznik);
        tv_Licznik.setTypeface(font);
        // Counter text such as "8/140", current question over ile_pytan.
        String licznik = ktora_fotka + "/" + ile_pytan;
        tv_Licznik.setText(licznik);

        // Ustaw coins
        tv_coins = findViewById(R.id.tvCoins);
        tv_coins.setTypeface(font);
        tv_coins.setText(String.valueOf(Coins));

        // Zdjęcie
        String nazwaFotki = "pytanie1_" + ktora_fotka;
        iv_Foto = findViewById(R.id.ivFoto);

        //Fullscreen foto
        iv_Foto.setOnClickListener(v -> {
            dialog = new Dialog(QuizActivity.this, R.style.styl_zooma);
            dialog.setContentView(R.layout.activity_zoom);
            ImageView iv_Zoom = dialog.findViewById(R.id.ivZoom);
            iv_Zoom.setOnClickListener(v1 -> dialog.dismiss());
            String nazwaZoom = "pytanie1_" + ktora_fotka;
            int id_Foto = getResources().getIdentifier(getStringResourceByName(nazwaZoom), "drawable", getPackageName());
            iv_Zoom.setImageResource(id_Foto);
            TextView tv_KlickDialog = dialog.findViewById(R.id.tvKlik);
            tv_KlickDialog.setTypeface(font);
            dialog.show();
        });

        // getStringResourceByName throws if pytanie1_N does not exist, so every question number up
        // to ile_pytan needs that string.
        int id_Foto = getResources().getIdentifier(getStringResourceByName(nazwaFotki), "drawable", getPackageName());
        iv_Foto.setImageResource(id_Foto);

        // odp1_N holds the answer text. trim removes outer spaces, so no space can sit at index 0,
        // which the > 0 tests below rely on.
        haslo = getStringResourceByName("odp1_" + ktora_fotka);
        haslo = haslo.trim();

        // gdzie w haśle są spacje
        if (haslo.indexOf(" ", 0) > 0) {
            spacja1 = haslo.indexOf(" ", 0);
        }
        // jesli sa dwa wyrazy
        if (haslo.indexOf(" ", 0) > 0) {
            spacja2 = haslo.indexOf(" ", spacja1 + 1) - 1;
        }
        // wyzerowanie
        if (spacja1 < 0) { spacja1 = 0;}
        if (spacja2 < 0) { spacja2 = 0;}
        // // usuniecie spacji
        if (haslo.indexOf(" ") > 0) {
            haslo = haslo.replace(" ", "");
        }

        // wyczyszczenie tabelki
        for (i = 0; i < 20; i++) {
            haslo_tab[i] = "";
        }

        // _________________________ODP wpisz do pola ODP_______________________
        //
        // JEDNO SŁOWO <= 10 LITER
        //
        if (haslo.length() <= 10 && spacja1 <= 0 && spacja2 <= 0) {
            ktora = "1";
            ll_Answer1 = findViewById(R.id.llAnswerButton1);
            for (i = 0; i < haslo.length(); i++) {
                btn_haslo[i] = new Button(this);
                // The id equals the slot index, so onClick can index haslo_tab and btn_haslo with
                // it directly.
                btn_haslo[i].setId(i);
                // Counts the slots put in the first row; ile_literek_answer2 does the same for the
                // second row.
                ile_literek_answer1 = ile_literek_answer1 + 1; //licznik
                // setfont
                if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                    btn_haslo[i].setTypeface(font);
                }
                btn_haslo[i].setPadding(0, 0, 0, 0);
                btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                // The first slot of a row gets no left margin; each later one gets mgr_literki.
                if (i > 0) {
                    params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);
                }
                // Every slot shares this activity as listener; onClick separates slots from pool
                // buttons by id.
                btn_haslo[i].setOnClickListener(this);
                ll_Answer1.addView(btn_haslo[i], params);
            }
        } else {
            // <= 10 LITER 1 SPACJA NA KOŃCU
            if (haslo.length() <= 10 && spacja1 > 0 && spacja1 < 10 && spacja2 <= 0) {
                ktora = "2";
                ll_Answer1 = findViewById(R.id.llAnswerButton1);
                for (i = 0; i < haslo.length(); i++) {
                    btn_haslo[i] = new Button(this);
                    btn_haslo[i].setId(i);
                    ile_literek_answer1 = ile_literek_answer1 + 1; //licznik
                    // setfont
                    if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                        btn_haslo[i].setTypeface(font);
                    }
                    btn_haslo[i].setPadding(0, 0, 0, 0);
                    btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                    btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                    if (i > 0) {  params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);  }
                    // Runs after the i > 0 line, so for the word start the wider margin replaces
                    // the normal one.
                    if (i == spacja1) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0); }
                    btn_haslo[i].setOnClickListener(this);
                    ll_Answer1.addView(btn_haslo[i], params);
                }
            } else {
                // 1 SPACJA NA POCZĄTKU ALE BEZ SPACJI NA KOŃCU
                if (haslo.length() > 10 && spacja1 > 0 && spacja1 <= 10 && (haslo.length() - spacja1) > 10 && spacja2 <= 0) {
                    ktora = "3";
                    // CZĘŚĆ 1 SĄ 2 LINIJKI
                    ll_Answer1 = findViewById(R.id.llAnswerButton1);
                    for (i = 0; i < 10; i++) {
                        btn_haslo[i] = new Button(this);
                        btn_haslo[i].setId(i);
                        ile_literek_answer1 = ile_literek_answer1 + 1; //licznik
                        // setfont
                        if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                            btn_haslo[i].setTypeface(font);
                        }
                        btn_haslo[i].setPadding(0, 0, 0, 0);
                        btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                        btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                        if (i > 0) {  params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);  }
                        if (i == spacja1) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0); }
                        btn_haslo[i].setOnClickListener(this);
                        ll_Answer1.addView(btn_haslo[i], params);
                    }
                    // CZĘŚĆ 2 NA ILE_ZOSTALO
                    ll_Answer2 = findViewById(R.id.llAnswerButton2);
                    // Row two restarts its margins: slot 10 opens the row with no left margin and
                    // slots after it get mgr_literki.
                    for (i = 10; i < haslo.length(); i++) {
                        btn_haslo[i] = new Button(this);
                        btn_haslo[i].setId(i);
                        ile_literek_answer2 = ile_literek_answer2 + 1;  //licznik
                        // setfont
                        if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                            btn_haslo[i].setTypeface(font);
                        }
                        btn_haslo[i].setPadding(0, 0, 0, 0);
                        btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                        btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                        if (i > 10) {
                            params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);
                        }
                        btn_haslo[i].setOnClickListener(this);
                        ll_Answer2.addView(btn_haslo[i], params);
                    }
                } else {
                    // DWA SŁOWA <=10  BEZ SPACJI
                    if (haslo.length() > 10 && haslo.length() <= 20 && spacja1 <= 0 && spacja2 <= 0) {
                        ktora = "4";
                        // CZĘŚĆ 1
                        ll_Answer1 = findViewById(R.id.llAnswerButton1);
                        for (i = 0; i < 10; i++) {
                            btn_haslo[i] = new Button(this);
                            btn_haslo[i].setId(i);
                            ile_literek_answer1 = ile_literek_answer1 + 1; //licznik
                            // setfont
                            if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                btn_haslo[i].setTypeface(font);
                            }
                            btn_haslo[i].setPadding(0, 0, 0, 0);
                            btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                            btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                            if (i > 0) {  params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);  }
                            btn_haslo[i].setOnClickListener(this);
                            ll_Answer1.addView(btn_haslo[i], params);
                        }
                        // CZĘŚĆ 2
                        ll_Answer2 = findViewById(R.id.llAnswerButton2);
                        for (i = 10; i < haslo.length(); i++) {
                            btn_haslo[i] = new Button(this);
                            btn_haslo[i].setId(i);
                            ile_literek_answer2 = ile_literek_answer2 + 1;  //licznik
                            // setfont
                            if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                btn_haslo[i].setTypeface(font);
                            }
                            btn_haslo[i].setPadding(0, 0, 0, 0);
                            btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                            btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                            if (i > 10) {
                                params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);
                            }
                            btn_haslo[i].setOnClickListener(this);
                            ll_Answer2.addView(btn_haslo[i], params);
                        }
                    } else {
                        // DWA SŁOWA <=10    PIERWSZA SPACJA NA KONCU >0
                        if (haslo.length() > 10 && spacja1 > 10 && spacja2 <= 0) {
                            ktora = "5";
                            // CZĘŚĆ 1
                            ll_Answer1 = findViewById(R.id.llAnswerButton1);
                            for (i = 0; i < 10; i++) {
                                btn_haslo[i] = new Button(this);
                                btn_haslo[i].setId(i);
                                ile_literek_answer1 = ile_literek_answer1 + 1; //licznik
                                // setfont
                                if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                    btn_haslo[i].setTypeface(font);
                                }
                                btn_haslo[i].setPadding(0, 0, 0, 0);
                                btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                if (i > 0) {  params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);  }
                                btn_haslo[i].setOnClickListener(this);
                                ll_Answer1.addView(btn_haslo[i], params);
                            }
                            // CZĘŚĆ 2
                            ll_Answer2 = findViewById(R.id.llAnswerButton2);
                            for (i = 10; i < haslo.length(); i++) {
                                btn_haslo[i] = new Button(this);
                                btn_haslo[i].setId(i);
                                ile_literek_answer2 = ile_literek_answer2 + 1;  //licznik
                                // setfont
                                if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                    btn_haslo[i].setTypeface(font);
                                }
                                btn_haslo[i].setPadding(0, 0, 0, 0);
                                btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                if (i > 10) {
                                    params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);
                                }
                                // Runs after the i > 10 line so the gap wins; spacja1 is above 10
                                // in this case, so it never lands on the first slot of row two.
                                if (i == spacja1) {
                                    params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0);
                                }
                                btn_haslo[i].setOnClickListener(this);
                                ll_Answer2.addView(btn_haslo[i], params);
                            }
                        } else {
                            // // DWA SŁOWA >10  BEZ SPACJI
                            if (haslo.length() > 10 && spacja1 > 0 && spacja1 <= 10 && (haslo.length() - spacja1) <= 10 && spacja2 <= 0) {
                                ktora = "6";
                                // CZĘŚĆ 1
                                ll_Answer1 = findViewById(R.id.llAnswerButton1);
                                for (i = 0; i < spacja1; i++) {
                                    btn_haslo[i] = new Button(this);
                                    btn_haslo[i].setId(i);
                                    ile_literek_answer1 = ile_literek_answer1 + 1; //licznik
                                    // setfont
                                    if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                        btn_haslo[i].setTypeface(font);
                                    }
                                    btn_haslo[i].setPadding(0, 0, 0, 0);
                                    btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                    btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                    if (i > 0) {  params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);  }
                                    if (i == spacja1) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0); }
                                    btn_haslo[i].setOnClickListener(this);
                                    ll_Answer1.addView(btn_haslo[i], params);
                                }
                                // CZĘŚĆ 2
                                ll_Answer2 = findViewById(R.id.llAnswerButton2);
                                for (i = spacja1; i < haslo.length(); i++) {
                                    btn_haslo[i] = new Button(this);
                                    btn_haslo[i].setId(i);
                                    ile_literek_answer2 = ile_literek_answer2 + 1;  //licznik
                                    // setfont
                                    if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                        btn_haslo[i].setTypeface(font);
                                    }
                                    btn_haslo[i].setPadding(0, 0, 0, 0);
                                    btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                    btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                    // Slot spacja1 opens row two, so only the later slots get the
                                    // normal margin.
                                    if (i > spacja1) {
                                        params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);
                                    }
                                    btn_haslo[i].setOnClickListener(this);
                                    ll_Answer2.addView(btn_haslo[i], params);
                                }
                            } else {
                                // // TRZY SŁOWA
                                if (haslo.length() <= 20 && spacja1 > 0 && spacja1 <= 10 && spacja2 > 0 && spacja2 <= 10) {
                                    ktora = "7";
                                    // CZĘŚĆ 1
                                    ll_Answer1 = findViewById(R.id.llAnswerButton1);
                                    for (i = 0; i < spacja2; i++) {
                                        btn_haslo[i] = new Button(this);
                                        btn_haslo[i].setId(i);
                                        ile_literek_answer1 = ile_literek_answer1 + 1; //licznik
                                        // setfont
                                        if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                            btn_haslo[i].setTypeface(font);
                                        }
                                        btn_haslo[i].setPadding(0, 0, 0, 0);
                                        btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                        btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                        if (i > 0) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0); }
                                        if (i == spacja1) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0); }
                                        if (i == spacja2) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0); }
                                        btn_haslo[i].setOnClickListener(this);
                                        ll_Answer1.addView(btn_haslo[i], params);
                                    }
                                    // CZĘŚĆ 2
                                    ll_Answer2 = findViewById(R.id.llAnswerButton2);
                                    for (i = spacja2; i < haslo.length(); i++) {
                                        btn_haslo[i] = new Button(this);
                                        btn_haslo[i].setId(i);
                                        ile_literek_answer2 = ile_literek_answer2 + 1;  //licznik
                                        // setfont
                                        if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                            btn_haslo[i].setTypeface(font);
                                        }
                                        btn_haslo[i].setPadding(0, 0, 0, 0);
                                        btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                        btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                        // The third word starts row two at spacja2, so only the
                                        // slots after it get the normal margin.
                                        if (i > spacja2) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);  }
                                        btn_haslo[i].setOnClickListener(this);
                                        ll_Answer2.addView(btn_haslo[i], params);
                                    }
                                } else {
                                    // TRZY SŁOWA | spacja2 na ostatnim miejscu
                                    if (haslo.length() <= 20 && spacja1 > 0 && spacja1 < 10 && spacja2 > 10 && spacja2 < 20) {
                                        ktora = "8";
                                        // CZĘŚĆ 1
                                        ll_Answer1 = findViewById(R.id.llAnswerButton1);
                                        for (i = 0; i < 10; i++) {
                                            btn_haslo[i] = new Button(this);
                                            btn_haslo[i].setId(i);
                                            ile_literek_answer1 = ile_literek_answer1 + 1; //licznik
                                            // setfont
                                            if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                                btn_haslo[i].setTypeface(font);
                                            }
                                            btn_haslo[i].setPadding(0, 0, 0, 0);
                                            btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                            btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                            if (i > 0) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0); }
                                            if (i == spacja1) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0); }
                                            btn_haslo[i].setOnClickListener(this);
                                            ll_Answer1.addView(btn_haslo[i], params);
                                        }
                                        // CZĘŚĆ 2
                                        ll_Answer2 = findViewById(R.id.llAnswerButton2);
                                        for (i = 10; i < haslo.length(); i++) {
                                            btn_haslo[i] = new Button(this);
                                            btn_haslo[i].setId(i);
                                            ile_literek_answer2 = ile_literek_answer2 + 1; //licznik
                                            // setfont
                                            if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                                btn_haslo[i].setTypeface(font);
                                            }
                                            btn_haslo[i].setPadding(0, 0, 0, 0);
                                            btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                            btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                            if (i > 10) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0); }
                                            if (i == spacja2) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0); }
                                            btn_haslo[i].setOnClickListener(this);
                                            ll_Answer2.addView(btn_haslo[i], params);
                                        }
                                    } else {
                                        // TRZY SŁOWA | TRZECIE SŁOWO KRÓTSZE OD 10 LITER
                                        if (haslo.length() <= 20 && spacja1 >= 10 && spacja2 > 10 && spacja2 < 20) {
                                            ktora = "9";
                                            // CZĘŚĆ 1
                                            ll_Answer1 = findViewById(R.id.llAnswerButton1);
                                            for (i = 0; i < 10; i++) {
                                                btn_haslo[i] = new Button(this);
                                                btn_haslo[i].setId(i);
                                                ile_literek_answer1 = ile_literek_answer1 + 1; //licznik
                                                // setfont
                                                if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                                    btn_haslo[i].setTypeface(font);
                                                }
                                                btn_haslo[i].setPadding(0, 0, 0, 0);
                                                btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                                btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                                if (i > 0) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0); }
                                                btn_haslo[i].setOnClickListener(this);
                                                ll_Answer1.addView(btn_haslo[i], params);
                                            }
                                            // CZĘŚĆ 2
                                            ll_Answer2 = findViewById(R.id.llAnswerButton2);
                                            for (i = 10; i < haslo.length(); i++) {
                                                btn_haslo[i] = new Button(this);
                                                btn_haslo[i].setId(i);
                                                ile_literek_answer2 = ile_literek_answer2 + 1; //licznik
                                                // setfont
                                                if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                                    btn_haslo[i].setTypeface(font);
                                                }
                                                btn_haslo[i].setPadding(0, 0, 0, 0);
                                                btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                                btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                                if (i > 10) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0); }
                                                if (i == spacja1 && spacja1!=10) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0); }
                                                if (i == spacja2) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0); }
                                                btn_haslo[i].setOnClickListener(this);
                                                ll_Answer2.addView(btn_haslo[i], params);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Deals the pool: each answer letter goes to a random empty position among the 20, then
        // filler letters fill what is left.
        poprzedni_los = 0;
        los = 0;
        for (i = 0; i < 20; i++) {
            literki_tab[i] = "";
        }

        // wpisanie słowa losowo do literki_tab
        i = 0;
        // Redraws a position until an empty one comes up, so the answer letters land at random
        // distinct positions; poprzedni_los only keeps the last position used.
        while (i < haslo.length()) {
            jest = true;
            while (jest) {
                los = r.nextInt(20);
                if (literki_tab[los].equals("")) {
                    jest = false;
                }
            }
            poprzedni_los = los;
            literki_tab[los] = Character.toString(haslo.charAt(i));
            i++;
        }
        // wylosowanie znaków do zapełnienia reszty pola
        ile_zostalo = 20 - haslo.length();
        i = 0;
        los = 0;
        ile_zlych_literek = ile_zostalo; //zapamiętam ile ich jest do usuwania
        // An answer of exactly 20 letters leaves no filler, so ile_zlych_literek is 0 and Bomba
        // finds nothing to remove.
        if (haslo.length() <= 20 && ile_zostalo > 0) {
            // Any Jezyk value other than "ru", "ua" included, gets Latin filler letters.
            switch (getResources().getString(R.string.Jezyk)) {
                default:
                    i = 0;
                    while (i < ile_zostalo) {
                        // Codes 65 to 90 cast to char are the capitals A to Z; the loop redraws on
                        // 81 and 88, so those two codes never appear. Filler letters may repeat
                        // and may equal letters of the answer.
                        do { los = r.nextInt(26) + 65; } while (los == 81 || los == 88);
                        // Recorded so Bomba can later look for this filler among the pool buttons.
                        zle_literki_tab[i] = (char) los;
                        jest = true;
                        // Puts the filler in the first empty pool position; the y < 20 test ends
                        // the scan if no position is free.
                        for (int y = 0; jest; y++) {
                            if (y < 20) {
                                if (literki_tab[y].equals("")) {
                                    literki_tab[y] = Character.toString((char) los);
                                    jest = false;
                                }
                            } else { jest = false; }
                        }
                        i = i + 1;
                    }
                    break;
                case "ru":
                    i = 0;
                    while (i < ile_zostalo) {
                        // Draws uniformly from the Cyrillic table; the rest mirrors the Latin
                        // branch.
                        los = r.nextInt(znaki_ruskie.length);
                        zle_literki_tab[i] = znaki_ruskie[los];
                        jest = true;
                        for (int y = 0; jest; y++) {
                            if (y < 20) {
                                if (literki_tab[y].equals("")) {
                                    literki_tab[y] = Character.toString(znaki_ruskie[los]);
                                    jest = false;
                                }
                            } else { jest = false; }
                        }
                        i++;
                    }
                    break;

            }
        }

        // Builds the two pool rows of 10 buttons each from literki_tab, ids 20 to 39; with an
        // answer of at most 20 letters every position holds one letter.
        ll_Letters1 = findViewById(R.id.llLettersButton1);
        for (i = 0; i < 10; i++) {
            btn_literki[i] = new Button(this);
            btn_literki[i].setId(i + 20);
            // setfont
            if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                btn_literki[i].setTypeface(font);
            }
            btn_literki[i].setTextColor(getResources().getColor(R.color.darkGrey));
            btn_literki[i].setPadding(0, 0, 0, 0);
            btn_literki[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
            btn_literki[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_literka));
            if (i > 0) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki_down), 0, 0, 0); }
            btn_literki[i].setText(literki_tab[i]);
            btn_literki[i].setTextColor(getResources().getColor(R.color.darkGrey));
            btn_literki[i].setOnClickListener(this);
            // The system click sound is off; onClick plays its own clip when sound is on.
            btn_literki[i].setSoundEffectsEnabled(false);
            if (i > 0) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0); }
            ll_Letters1.addView(btn_literki[i], params);
        }
        ll_Letters2 = findViewById(R.id.llLettersButton2);
        for (i = 10; i < 20; i++) {
            btn_literki[i] = new Button(this);
            btn_literki[i].setId(i + 20);
            btn_literki[i].setTextColor(getResources().getColor(R.color.darkGrey));
            // setfont
            if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                btn_literki[i].setTypeface(font);
            }
            btn_literki[i].setPadding(0, 0, 0, 0);
            btn_literki[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
            btn_literki[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_literka));
            if (i > 10) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki_down), 0, 0, 0); }
            btn_literki[i].setText(literki_tab[i]);
            btn_literki[i].setTextColor(getResources().getColor(R.color.darkGrey));
            btn_literki[i].setOnClickListener(this);
            btn_literki[i].setSoundEffectsEnabled(false);
            if (i > 10) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0); }
            ll_Letters2.addView(btn_literki[i], params);
        }

        // Reklama banerowa
        mAdView = findViewById(R.id.adReklama);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Moves to the next question inside the same activity; it is reached only from the next button
     * that Dlg_Wynik wires up. It clears both answer rows and the pool, resets the per-question
     * fields and both hint flags, then builds slots and pool with the same steps as onCreate. It
     * relies on Dlg_Wynik having assigned lldown1 and lldown2. Progress is not saved here, since
     * zapiszWynik already stored the solved number.
     */
    public void Nastepny() {
        // ktora_fotka still holds the question just solved, so adding 1 gives the next one; the
        // next button only calls this while it is below ile_pytan.
        ktora_fotka = ktora_fotka + 1;

        // Ustaw licznik
        tv_Licznik = findViewById(R.id.tvLicznik);
        String licznik = ktora_fotka + "/" + ile_pytan;
        tv_Licznik.setText(licznik);

        // ANSWER
        ll_Answer1 = findViewById(R.id.llAnswerButton1);
        // The previous question's slot buttons are removed before the new ones are added to the
        // same rows.
        ll_Answer1.removeAllViews();
        ll_Answer2 = findViewById(R.id.llAnswerButton2);
        ll_Answer2.removeAllViews();

        // zerowanie zmiennych
        los =0;
        ktora="";
        poprzedni_los = 0;
        ile_zostalo = 0;
        // Resetting these to 0 matters: the space search below only writes them when the new
        // answer has a space, so stale values would pick a wrong layout case.
        spacja1=0;
        spacja2=0;
        x=0;
        ile_zlych_literek=0;
        podpowiedz=false;
        byla_podpowiedz=false;
        haslo="";
        wynik_odp ="";

        // All 20 entries must be "" again, because Sprawdz_odp and onClick join every entry.
        for (i = 0; i < 20; i++) {
            haslo_tab[i] = "";
        }
        for (i = 0; i < 20; i++) {
            literki_tab[i] = "";
        }
        // Row counters restart at 0 for the new layout.
        ile_literek_answer1=0;
        ile_literek_answer2=0;

        // pokaż literki
        lldown1.setVisibility(View.VISIBLE);
        lldown2.setVisibility(View.VISIBLE);
        literki=false; // blokada klika w literki
        new Handler().postDelayed(() -> literki = true, 530); // po 0,53 sek. włączy ponownie dotyk

        //Btn dalej
        btn_dalej = findViewById(R.id.btnDalej);
        // The next button stays hidden and disabled until Dlg_Wynik shows it after the next solve.
        btn_dalej.setVisibility(View.GONE);
        btn_dalej.setEnabled(false);

        // zdjęcie
        String nazwaFotki = "pytanie1_" + ktora_fotka;
        iv_Foto = findViewById(R.id.ivFoto);

        //Image from String
        int id_Foto = getResources().getIdentifier(getStringResourceByName(nazwaFotki), "drawable", getPackageName());
        iv_Foto.setImageResource(id_Foto);
        haslo = getStringResourceByName("odp1_" + ktora_fotka);
        haslo = haslo.trim();

        // gdzie w haśle są spacje
        if (haslo.indexOf(" ", 0) > 0) {
            spacja1 = haslo.indexOf(" ", 0);
        }
        // jesli sa dwa wyrazy
        if (haslo.indexOf(" ", 0) > 0) {
            spacja2 = haslo.indexOf(" ", spacja1 + 1) - 1;
        }
        // wyzerowanie
        if (spacja1 < 0) { spacja1 = 0;}
        if (spacja2 < 0) { spacja2 = 0;}
        // // usuniecie spacji
        if (haslo.indexOf(" ") > 0) {
            haslo = haslo.replace(" ", "");
        }

        // _________________________ODP wpisz do pola ODP_______________________
        //
        // JEDNO SŁOWO <= 10 LITER
        //
        if (haslo.length() <= 10 && spacja1 <= 0 && spacja2 <= 0) {
            ktora = "1";
            ll_Answer1 = findViewById(R.id.llAnswerButton1);
            for (i = 0; i < haslo.length(); i++) {
                btn_haslo[i] = new Button(this);
                btn_haslo[i].setId(i);
                ile_literek_answer1 = ile_literek_answer1 + 1; //licznik
                // setfont
                if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                    btn_haslo[i].setTypeface(font);
                }
                btn_haslo[i].setPadding(0, 0, 0, 0);
                btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                if (i > 0) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0); }
                btn_haslo[i].setOnClickListener(this);
                ll_Answer1.addView(btn_haslo[i], params);
            }
        } else {
            // <= 10 LITER 1 SPACJA NA KOŃCU
            if (haslo.length() <= 10 && spacja1 > 0 && spacja1 < 10 && spacja2 <= 0) {
                ktora = "2";
                ll_Answer1 = findViewById(R.id.llAnswerButton1);
                for (i = 0; i < haslo.length(); i++) {
                    btn_haslo[i] = new Button(this);
                    btn_haslo[i].setId(i);
                    ile_literek_answer1 = ile_literek_answer1 + 1; //licznik
                    // setfont
                    if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                        btn_haslo[i].setTypeface(font);
                    }
                    btn_haslo[i].setPadding(0, 0, 0, 0);
                    btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                    btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                    if (i > 0) {  params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);  }
                    if (i == spacja1 ) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0); }
                    btn_haslo[i].setOnClickListener(this);
                    ll_Answer1.addView(btn_haslo[i], params);
                }
            } else {
                // 1 SPACJA NA POCZĄTKU ALE BEZ SPACJI NA KOŃCU
                if (haslo.length() > 10 && spacja1 > 0 && spacja1 <= 10 && (haslo.length() - spacja1) > 10 && spacja2 <= 0) {
                    ktora = "3";
                    // CZĘŚĆ 1 SĄ 2 LINIJKI
                    ll_Answer1 = findViewById(R.id.llAnswerButton1);
                    for (i = 0; i < 10; i++) {
                        btn_haslo[i] = new Button(this);
                        btn_haslo[i].setId(i);
                        ile_literek_answer1 = ile_literek_answer1 + 1; //licznik
                        // setfont
                        if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                            btn_haslo[i].setTypeface(font);
                        }
                        btn_haslo[i].setPadding(0, 0, 0, 0);
                        btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                        btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                        if (i > 0) {  params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);  }
                        if (i == spacja1) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0); }
                        btn_haslo[i].setOnClickListener(this);
                        ll_Answer1.addView(btn_haslo[i], params);
                    }
                    // CZĘŚĆ 2 NA ILE_ZOSTALO
                    ll_Answer2 = findViewById(R.id.llAnswerButton2);
                    for (i = 10; i < haslo.length(); i++) {
                        btn_haslo[i] = new Button(this);
                        btn_haslo[i].setId(i);
                        ile_literek_answer2 = ile_literek_answer2 + 1;  //licznik
                        // setfont
                        if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                            btn_haslo[i].setTypeface(font);
                        }
                        btn_haslo[i].setPadding(0, 0, 0, 0);
                        btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                        btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                        if (i > 10) {
                            params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);
                        }
                        btn_haslo[i].setOnClickListener(this);
                        ll_Answer2.addView(btn_haslo[i], params);
                    }
                } else {

                    // DWA SŁOWA <=10  BEZ SPACJI
                    if (haslo.length() > 10 && spacja1 <= 0 && spacja2 <= 0) {
                        ktora = "4";
                        // CZĘŚĆ 1
                        ll_Answer1 = findViewById(R.id.llAnswerButton1);
                        for (i = 0; i < 10; i++) {
                            btn_haslo[i] = new Button(this);
                            btn_haslo[i].setId(i);
                            ile_literek_answer1 = ile_literek_answer1 + 1; //licznik
                            // setfont
                            if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                btn_haslo[i].setTypeface(font);
                            }
                            btn_haslo[i].setPadding(0, 0, 0, 0);
                            btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                            btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                            if (i > 0) {  params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);  }
                            btn_haslo[i].setOnClickListener(this);
                            ll_Answer1.addView(btn_haslo[i], params);
                        }
                        // CZĘŚĆ 2
                        ll_Answer2 = findViewById(R.id.llAnswerButton2);
                        for (i = 10; i < haslo.length(); i++) {
                            btn_haslo[i] = new Button(this);
                            btn_haslo[i].setId(i);
                            ile_literek_answer2 = ile_literek_answer2 + 1;  //licznik
                            // setfont
                            if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                btn_haslo[i].setTypeface(font);
                            }
                            btn_haslo[i].setPadding(0, 0, 0, 0);
                            btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                            btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                            if (i > 10) {
                                params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);
                            }
                            btn_haslo[i].setOnClickListener(this);
                            ll_Answer2.addView(btn_haslo[i], params);
                        }
                    } else {
                        // DWA SŁOWA <=10  PIERWSZA SPACJA NA KONCU >0
                        if (haslo.length() > 10 && spacja1 > 10 && spacja2 <= 0) {
                            ktora = "5";
                            // CZĘŚĆ 1
                            ll_Answer1 = findViewById(R.id.llAnswerButton1);
                            for (i = 0; i < 10; i++) {
                                btn_haslo[i] = new Button(this);
                                btn_haslo[i].setId(i);
                                ile_literek_answer1 = ile_literek_answer1 + 1; //licznik
                                // setfont
                                if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                    btn_haslo[i].setTypeface(font);
                                }
                                btn_haslo[i].setPadding(0, 0, 0, 0);
                                btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                if (i > 0) {  params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);  }
                                btn_haslo[i].setOnClickListener(this);
                                ll_Answer1.addView(btn_haslo[i], params);
                            }
                            // CZĘŚĆ 2
                            ll_Answer2 = findViewById(R.id.llAnswerButton2);
                            for (i = 10; i < haslo.length(); i++) {
                                btn_haslo[i] = new Button(this);
                                btn_haslo[i].setId(i);
                                ile_literek_answer2 = ile_literek_answer2 + 1;  //licznik
                                // setfont
                                if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                    btn_haslo[i].setTypeface(font);
                                }
                                btn_haslo[i].setPadding(0, 0, 0, 0);
                                btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                if (i > 10) {
                                    params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);
                                }
                                if (i == spacja1) {
                                    params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0);
                                }
                                btn_haslo[i].setOnClickListener(this);
                                ll_Answer2.addView(btn_haslo[i], params);
                            }
                        } else {

                            // // DWA SŁOWA >10  BEZ SPACJI
                            if (haslo.length() > 10 && spacja1 > 0 && spacja1 <= 10 && (haslo.length() - spacja1) <= 10 && spacja2 <= 0) {
                                ktora = "6";
                                // CZĘŚĆ 1
                                ll_Answer1 = findViewById(R.id.llAnswerButton1);
                                for (i = 0; i < spacja1; i++) {
                                    btn_haslo[i] = new Button(this);
                                    btn_haslo[i].setId(i);
                                    ile_literek_answer1 = ile_literek_answer1 + 1; //licznik
                                    // setfont
                                    if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                        btn_haslo[i].setTypeface(font);
                                    }
                                    btn_haslo[i].setPadding(0, 0, 0, 0);
                                    btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                    btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                    if (i > 0) {  params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);  }
                                    if (i == spacja1) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0); }
                                    btn_haslo[i].setOnClickListener(this);
                                    ll_Answer1.addView(btn_haslo[i], params);
                                }

                                // CZĘŚĆ 2
                                ll_Answer2 = findViewById(R.id.llAnswerButton2);
                                for (i = spacja1; i < haslo.length(); i++) {
                                    btn_haslo[i] = new Button(this);
                                    btn_haslo[i].setId(i);
                                    ile_literek_answer2 = ile_literek_answer2 + 1;  //licznik
                                    // setfont
                                    if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                        btn_haslo[i].setTypeface(font);
                                    }
                                    btn_haslo[i].setPadding(0, 0, 0, 0);
                                    btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                    btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                    if (i > spacja1) {  params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);  }
                                    btn_haslo[i].setOnClickListener(this);
                                    ll_Answer2.addView(btn_haslo[i], params);
                                }
                            } else {

                                // // TRZY SŁOWA
                                if (haslo.length() <= 20 && spacja1 > 0 && spacja1 <= 10 && spacja2 > 0 && spacja2 <= 10) {
                                    ktora = "7";
                                    // CZĘŚĆ 1
                                    ll_Answer1 = findViewById(R.id.llAnswerButton1);
                                    for (i = 0; i < spacja2; i++) {
                                        btn_haslo[i] = new Button(this);
                                        btn_haslo[i].setId(i);
                                        ile_literek_answer1 = ile_literek_answer1 + 1; //licznik
                                        // setfont
                                        if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                            btn_haslo[i].setTypeface(font);
                                        }
                                        btn_haslo[i].setPadding(0, 0, 0, 0);
                                        btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                        btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                        if (i > 0) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0); }
                                        if (i == spacja1) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0); }
                                        if (i == spacja2) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0); }
                                        btn_haslo[i].setOnClickListener(this);
                                        ll_Answer1.addView(btn_haslo[i], params);
                                    }

                                    // CZĘŚĆ 2
                                    ll_Answer2 = findViewById(R.id.llAnswerButton2);
                                    for (i = spacja2; i < haslo.length(); i++) {
                                        btn_haslo[i] = new Button(this);
                                        btn_haslo[i].setId(i);
                                        ile_literek_answer2 = ile_literek_answer2 + 1;  //licznik
                                        // setfont
                                        if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                            btn_haslo[i].setTypeface(font);
                                        }
                                        btn_haslo[i].setPadding(0, 0, 0, 0);
                                        btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                        btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                        if (i > spacja2) {  params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);  }
                                        btn_haslo[i].setOnClickListener(this);
                                        ll_Answer2.addView(btn_haslo[i], params);
                                    }
                                } else {

                                    // // TRZY SŁOWA | spacja2 na ostatnim miejscu
                                    if (haslo.length() <= 20 && spacja1 > 0 && spacja1 < 10 && spacja2 > 10 && spacja2 < 20) {
                                        ktora = "8";
                                        // CZĘŚĆ 1
                                        ll_Answer1 = findViewById(R.id.llAnswerButton1);
                                        for (i = 0; i < 10; i++) {
                                            btn_haslo[i] = new Button(this);
                                            btn_haslo[i].setId(i);
                                            ile_literek_answer1 = ile_literek_answer1 + 1; //licznik
                                            // setfont
                                            if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                                btn_haslo[i].setTypeface(font);
                                            }
                                            btn_haslo[i].setPadding(0, 0, 0, 0);
                                            btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                            btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                            if (i > 0) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0); }
                                            if (i == spacja1) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0); }
                                            btn_haslo[i].setOnClickListener(this);
                                            ll_Answer1.addView(btn_haslo[i], params);
                                        }

                                        // CZĘŚĆ 2
                                        ll_Answer2 = findViewById(R.id.llAnswerButton2);
                                        for (i = 10; i < haslo.length(); i++) {
                                            btn_haslo[i] = new Button(this);
                                            btn_haslo[i].setId(i);
                                            ile_literek_answer2 = ile_literek_answer2 + 1; //licznik
                                            // setfont
                                            if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                                btn_haslo[i].setTypeface(font);
                                            }
                                            btn_haslo[i].setPadding(0, 0, 0, 0);
                                            btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                            btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                            if (i > 10) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0); }
                                            if (i == spacja2) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0); }
                                            btn_haslo[i].setOnClickListener(this);
                                            ll_Answer2.addView(btn_haslo[i], params);
                                        }
                                    } else {

                                        // // TRZY SŁOWA | TRZECIE SŁOWO KRÓTSZE OD 10 LITER
                                        if (haslo.length() <= 20 && spacja1 >= 10 && spacja2 > 10 && spacja2 < 20) {
                                            ktora = "9";
                                            // CZĘŚĆ 1
                                            ll_Answer1 = findViewById(R.id.llAnswerButton1);
                                            for (i = 0; i < 10; i++) {
                                                btn_haslo[i] = new Button(this);
                                                btn_haslo[i].setId(i);
                                                ile_literek_answer1 = ile_literek_answer1 + 1; //licznik
                                                // setfont
                                                if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                                    btn_haslo[i].setTypeface(font);
                                                }
                                                btn_haslo[i].setPadding(0, 0, 0, 0);
                                                btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                                btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                                if (i > 0) {  params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0);  }
                                                btn_haslo[i].setOnClickListener(this);
                                                ll_Answer1.addView(btn_haslo[i], params);
                                            }
                                            // CZĘŚĆ 2
                                            ll_Answer2 = findViewById(R.id.llAnswerButton2);
                                            for (i = 10; i < haslo.length(); i++) {
                                                btn_haslo[i] = new Button(this);
                                                btn_haslo[i].setId(i);
                                                ile_literek_answer2 = ile_literek_answer2 + 1; //licznik
                                                // setfont
                                                if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                                                    btn_haslo[i].setTypeface(font);
                                                }
                                                btn_haslo[i].setPadding(0, 0, 0, 0);
                                                btn_haslo[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
                                                btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
                                                if (i > 10) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0); }
                                                if (i == spacja1 && spacja1!=10) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0); }
                                                if (i == spacja2) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_spacja), 0, 0, 0); }
                                                btn_haslo[i].setOnClickListener(this);
                                                ll_Answer2.addView(btn_haslo[i], params);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        poprzedni_los = 0;
        los = 0;
        // Both pool rows are emptied before the new buttons are added, and literki_tab is cleared
        // so the new deal starts from 20 free positions.
        ll_Letters1 = findViewById(R.id.llLettersButton1);
        ll_Letters1.removeAllViews();
        ll_Letters2 = findViewById(R.id.llLettersButton2);
        ll_Letters2.removeAllViews();
        for (i = 0; i < 20; i++) {
            literki_tab[i] = "";
        }

        // wpisanie słowa losowo do literki_tab
        i = 0;
        // Same random dealing as onCreate: each letter of the new answer gets a distinct random
        // empty position.
        while (i < haslo.length()) {
            jest = true;
            while (jest) {
                los = r.nextInt(20);
                if (literki_tab[los].equals("")) {
                    jest = false;
                }
            }
            poprzedni_los = los;
            literki_tab[los] = Character.toString(haslo.charAt(i));
            i++;
        }
        // wylosowanie znaków do zapełnienia reszty pola
        ile_zostalo = 20 - haslo.length();
        i = 0;
        los = 0;
        // Sets the bound Bomba uses to walk zle_literki_tab for this question.
        ile_zlych_literek = ile_zostalo; //zapamiętam ile ich jest do usuwania

        if (haslo.length() <= 20 && ile_zostalo > 0) {
            switch (getResources().getString(R.string.Jezyk)) {
                default:
                    i = 0;
                    while (i < ile_zostalo) {
                        // Same Latin filler rule as in onCreate: capitals with the codes 81 and 88
                        // skipped.
                        do { los = r.nextInt(26) + 65; } while (los == 81 || los == 88);
                        zle_literki_tab[i] = (char) los;
                        jest = true;
                        for (int y = 0; jest; y++) {
                            if (y < 20) {
                                if (literki_tab[y].equals("")) {
                                    literki_tab[y] = Character.toString((char) los);
                                    jest = false;
                                }
                            } else { jest = false; }
                        }
                        i = i + 1;
                    }
                    break;
                case "ru":
                    i = 0;
                    while (i < ile_zostalo) {
                        los = r.nextInt(znaki_ruskie.length);
                        zle_literki_tab[i] = znaki_ruskie[los];
                        jest = true;
                        for (int y = 0; jest; y++) {
                            if (y < 20) {
                                if (literki_tab[y].equals("")) {
                                    literki_tab[y] = Character.toString(znaki_ruskie[los]);
                                    jest = false;
                                }
                            } else { jest = false; }
                        }
                        i++;
                    }
                    break;

            }
        }

        // Rebuilds the 20 pool buttons with ids 20 to 39 and fresh listeners, so positions emptied
        // on the previous question are usable again.
        ll_Letters1 = findViewById(R.id.llLettersButton1);
        for (i = 0; i < 10; i++) {
            btn_literki[i] = new Button(this);
            btn_literki[i].setId(i + 20);
            // setfont
            if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                btn_literki[i].setTypeface(font);
            }
            btn_literki[i].setPadding(0, 0, 0, 0);
            btn_literki[i].setTextColor(getResources().getColor(R.color.darkGrey));
            btn_literki[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
            btn_literki[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_literka));
            if (i > 0) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki_down), 0, 0, 0); }
            btn_literki[i].setText(literki_tab[i]);
            btn_literki[i].setOnClickListener(this);
            btn_literki[i].setTextColor(getResources().getColor(R.color.darkGrey));
            btn_literki[i].setSoundEffectsEnabled(false);
            if (i > 0) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0); }
            ll_Letters1.addView(btn_literki[i], params);
        }
        ll_Letters2 = findViewById(R.id.llLettersButton2);
        for (i = 10; i < 20; i++) {
            btn_literki[i] = new Button(this);
            btn_literki[i].setId(i + 20);
            btn_literki[i].setTextColor(getResources().getColor(R.color.darkGrey));
            // setfont
            if (!getResources().getString(R.string.Jezyk).equals("ru") && !getResources().getString(R.string.Jezyk).equals("ua")) {
                btn_literki[i].setTypeface(font);
            }
            btn_literki[i].setPadding(0, 0, 0, 0);
            btn_literki[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btn_font));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.btn_width), (int) getResources().getDimension(R.dimen.btn_height));
            btn_literki[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_literka));
            if (i > 10) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki_down), 0, 0, 0); }
            btn_literki[i].setText(literki_tab[i]);
            btn_literki[i].setTextColor(getResources().getColor(R.color.darkGrey));
            btn_literki[i].setOnClickListener(this);
            btn_literki[i].setSoundEffectsEnabled(false);
            if (i > 10) { params.setMargins((int) getResources().getDimension(R.dimen.mgr_literki), 0, 0, 0); }
            ll_Letters2.addView(btn_literki[i], params);
        }
    }
    /**
     * Same rule as the back arrow: after a paid hint on this question boxEnd asks first; otherwise
     * the banner is destroyed and the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (byla_podpowiedz) {
            boxEnd();
        } else {
            if (mAdView != null) {
                mAdView.destroy();
            }
            finish();
        }
    }
    /**
     * Handles taps on every answer and pool button by view id: 20 and above is a pool button,
     * below 20 an answer slot. A pool tap plays the clip, moves the letter with wpisz_w_haslo and,
     * once the joined slots are as long as the answer, either shakes the rows or pays and ends the
     * question. A slot tap returns its letter to the pool.
     */
    @Override
    public void onClick(View v) {
        jest=false; // dla bomby
        // Stored in a field because wpisz_w_haslo and cofnij_literke read it instead of taking a
        // parameter.
        ktore_klikniecie = v.getId();
        if (literki) { // zablokuj po 530milisec. dotyk.
            if (ktore_klikniecie >= 20 && ktore_klikniecie <= 40) // literki
            {
                // An emptied pool button shows "" and is skipped even if a tap reaches it.
                if (!btn_literki[ktore_klikniecie - 20].getText().toString().equals("")) {
                    if (Sound) {
                        //Sprawdz czy mp jest nullem
                        if (mp_literkidol != null) {
                            // The old player is released and a new one created, so each tap
                            // restarts the clip from the start.
                            mp_literkidol.reset();
                            mp_literkidol.release();
                            mp_literkidol = null;
                        }
                        // Utwórz nowe mp
                        mp_literkidol = MediaPlayer.create(this, R.raw.bip1);
                        mp_literkidol.start();
                    }
                    wpisz_w_haslo();
                    wynik_odp = "";
                    for (i = 0; i < 20; i++) {
                        wynik_odp = wynik_odp.concat(haslo_tab[i]);
                    }
                    // Equal lengths mean every slot is filled, since each placed entry is one
                    // character and empty entries add nothing. Example: answer "CAT" with "C", "A"
                    // and "" joins to "CA", length 2, so nothing is checked yet.
                    if (haslo.length() == wynik_odp.length()) {
                        if (!Sprawdz_odp()) {
                            zlaOdp();
                        } else {
                            // spr pays 10 coins, or 8 after a revealed letter, and saves;
                            // Dlg_Wynik then locks the board and shows the next button.
                            spr();
                            Dlg_Wynik();
                        }
                    }
                }
            }
            // Ids below 20 belong only to answer slots, so this branch never runs for the pool tap
            // handled above.
            if (ktore_klikniecie < 20) //literki_  jeśli nie są puste
            {
                // An empty slot has nothing to return; revealed slots are unclickable and never
                // reach this point.
                if (!haslo_tab[ktore_klikniecie].equals("")) {
                    cofnij_literke();
                }
            }
        }
    }
    /**
     * Pays the reward only when the board is solved: 8 coins if a letter was revealed on this
     * question, otherwise 10. It then animates the balance and saves coins together with
     * ktora_fotka, which marks the question as solved for the next start. The balance text itself
     * is refreshed by Dlg_Wynik.
     */
    public void spr() {
        if (Sprawdz_odp()) {
            if (podpowiedz) {
                Coins = Coins + 8;
            } else {
                    Coins = Coins + 10;
            }
            animMonety();
            zapiszWynik();
        }
    }
    /**
     * Plays the monety animation on the coin counter; no value changes here.
     */
    public void animMonety() {
        tv_coins = findViewById(R.id.tvCoins);
        monety_anim = R.anim.monety;
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.monety);
        tv_coins.startAnimation(anim);
    }
    /**
     * Returns the string resource with the given name. getIdentifier yields 0 for an unknown name
     * and getText(0) then throws Resources.NotFoundException, so every pytanie1_N and odp1_N up to
     * ile_pytan must exist.
     */
    public String getStringResourceByName(String aString) {
        String packageName = getPackageName();
        int resId = getResources().getIdentifier(aString, "string", packageName);
        return (String) getResources().getText(resId);
    }
    /**
     * True when the 20 slots joined in order equal the answer; empty slots add nothing, so a
     * partly filled board always gives false. It rebuilds wynik_odp and leaves the shared i at 20.
     */
    public Boolean Sprawdz_odp() {
        wynik_odp = "";
        for (i = 0; i < 20; i++) {
            wynik_odp = wynik_odp.concat(haslo_tab[i]);
        }
        return haslo.equals(wynik_odp);
    }
    /**
     * Ends a solved question: plays the good clip, locks the answer slots, hides the pool, clears
     * byla_podpowiedz so leaving no longer asks, and shows the next button. The button's listener
     * is attached 530 ms later, while its animation starts, so it cannot be used at once. The
     * listener loads the next question, or after the last one opens the completion screen.
     */
    public void Dlg_Wynik() {
        if (Sound) {
            GoodAnswerSound();
        }
        for (i = 0; i < haslo.length(); i++) {
            // Locked so solved letters cannot be tapped back into the pool.
            btn_haslo[i].setClickable(false);
        }
        byla_podpowiedz=false;
        // These fields are what Nastepny later uses to show the pool rows again.
        lldown1 = findViewById(R.id.llLettersButton1);
        lldown1.setVisibility(View.GONE);
        lldown2 = findViewById(R.id.llLettersButton2);
        lldown2.setVisibility(View.GONE);
        btn_dalej = findViewById(R.id.btnDalej);
        btn_dalej.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.button_anim);
        btn_dalej.setEnabled(false);
        btn_dalej.setTypeface(font);
        btn_dalej.startAnimation(anim);
        new Handler().postDelayed(() -> {
            btn_dalej.setEnabled(true);
            btn_dalej.setOnClickListener(view -> {
                // Example: after solving question 139 this loads 140; after solving 140 it calls
                // Koniec.
                if(ktora_fotka < ile_pytan) {
                    Nastepny();
                } else {
                    Koniec();
                }
            });
        }, 530); // po 0,53 sek. włączy ponownie dotyk

        // Shows the balance after spr or wpiszLiterke has added the reward.
        tv_coins = findViewById(R.id.tvCoins);
        tv_coins.setText(String.valueOf(Coins));
    }

    /**
     * Defaults when nothing is stored: 50 coins, sound on and 0 solved questions.
     */
    private void odczytWynik() {
        Coins = dane_zpliku.getInt("coins", defaultCoins);
        Sound = dane_zpliku.getBoolean("sound",true);
        ktora_fotka = dane_zpliku.getInt("fotki",0);
    }

    /**
     * apply writes in the background and returns at once.
     */
    private void zapiszSound() {
        SharedPreferences.Editor editor = dane_zpliku.edit();
        editor.putBoolean("sound", Sound);
        editor.apply();
    }

    /**
     * Saves only the balance. It is used after buying a hint, so the saved question number does
     * not move.
     */
    private void zapiszCoins() {
        SharedPreferences.Editor editor = dane_zpliku.edit();
        editor.putInt("coins", Coins);
        editor.apply();
    }

    /**
     * Saving ktora_fotka here, only after a solve, is what makes a restart open the following
     * question.
     */
    private void zapiszWynik() {
        SharedPreferences.Editor editor = dane_zpliku.edit();
        editor.putInt("coins",Coins);
        editor.putInt("fotki", ktora_fotka);
        editor.apply();
    }
    /**
     * Returns every placed letter except revealed ones to the pool; revealed letters are
     * recognised by the lightGreen text color that wpiszLiterke gives them. For each slot it looks
     * for a pool position dealt the same letter whose button is empty. After the first match the
     * slot text is "", so later positions no longer match and each letter is restored once. With
     * duplicate letters any empty matching position serves, as they are interchangeable.
     */
    private void czysc() {
        for (i = 0; i < haslo.length(); i++) {
            if (btn_haslo[i].getTextColors().getDefaultColor() != getResources().getColor(R.color.lightGreen) ) {
                if (!btn_haslo[i].getText().toString().equals("")) {
                    for (int y = 0; y < 20; y++) {
                        if (btn_haslo[i].getText().toString().equals(literki_tab[y])) {
                            if (btn_literki[y].getText().toString().equals("") && !btn_haslo[i].getText().toString().equals("")) {
                                btn_literki[y].setText(btn_haslo[i].getText().toString());
                                if (!btn_literki[y].getText().toString().equals("")) {
                                    btn_literki[y].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_literka));
                                    btn_literki[y].setOnClickListener(this);
                                }
                                btn_haslo[i].setText("");
                                btn_haslo[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                haslo_tab[i] = "";
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Confirmation for the reset button. setCancelable(false) means only Yes, which runs czysc, or
     * No closes it.
     */
    public void CzyUsunacWpis() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.sUwaga))
                .setMessage(getResources().getString(R.string.sResetWpis))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak), (dialog, id) -> czysc())
                .setNegativeButton(getResources().getString(R.string.sNie), (dialog, id) -> dialog.cancel());
            AlertDialog alert = builder.create();
            alert.show();
    }
    /**
     * Yes charges cenaLitery, marks the hint, saves the balance and only then reveals a letter.
     */
    public void CzyWpisacLiterke() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.sUwaga))
                .setMessage(getResources().getString(R.string.sLiterka))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak), (dialog, id) -> {
                tv_coins = findViewById(R.id.tvCoins);
                // The price is taken and saved before the reveal, so the stored balance drops even
                // if the app closes before the reward; if this letter completes the answer,
                // wpiszLiterke adds the reward and saves again.
                Coins = Coins- cenaLitery;
                byla_podpowiedz = true;
                zapiszCoins();
                tv_coins.setText(String.valueOf(Coins));
                wpiszLiterke();
            }).setNegativeButton(getResources().getString(R.string.sNie), (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Yes runs Bomba and then sets byla_podpowiedz even when Bomba found nothing to remove and
     * charged nothing.
     */
    public void CzyBomba() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.sUwaga))
                .setMessage(getResources().getString(R.string.sCzyBomba))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak), (dialog, id) -> {
                tv_coins = findViewById(R.id.tvCoins);
                Bomba();
                byla_podpowiedz = true;
                tv_coins.setText(String.valueOf(Coins));
            }).setNegativeButton(getResources().getString(R.string.sNie), (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Signals a full but wrong board: the bad clip if sound is on and a shake of row one, plus row
     * two when the answer is longer than 10 letters.
     */
    private void zlaOdp() {
        if (Sound) {
            BadAnswerSound();
        }
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake1);
        ll_Answer1.startAnimation(anim);
        if (haslo.length() > 10) {
            ll_Answer2.startAnimation(anim);
        }
    }

    /**
     * Reveals one letter. First every filled slot that holds the wrong letter is emptied back to
     * its pool position. Then the first slot that is empty or wrong gets the correct letter in
     * lightGreen and becomes unclickable, and one pool button with that letter is emptied so it is
     * not offered twice. If this completes the answer, the reward is paid here.
     */
    private void wpiszLiterke() {
        jest = false;
        i = 0;
        // Revealed letters already match haslo, so this pass never touches them.
        for (int k = 0; k < haslo.length(); k++) {
            if (!btn_haslo[k].getText().toString().equals(Character.toString(haslo.charAt(k)))) {
                if (!btn_haslo[k].getText().toString().equals("")) {
                    for (int y = 0; y < 20; y++) {
                        if (btn_haslo[k].getText().toString().equals(literki_tab[y])) {
                            if (btn_literki[y].getText().toString().equals("") && !btn_haslo[k].getText().toString().equals("")) {
                                btn_literki[y].setText(btn_haslo[k].getText().toString());
                                btn_literki[y].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_literka));
                                btn_literki[y].setOnClickListener(this);
                                btn_haslo[k].setText("");
                                btn_haslo[k].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                haslo_tab[k] = "";
                            }
                        }
                    }
                }
            }
        }
        // jest stops the loop after the first letter is revealed.
        while (i < haslo.length() && !jest) {
            if (haslo_tab[i].isEmpty() || !haslo_tab[i].equals(Character.toString(haslo.charAt(i)))) {
                haslo_tab[i] = haslo.substring(i, i + 1);
                if (i < 20) {
                    btn_haslo[i].setTextColor(getResources().getColor(R.color.lightGreen));
                    btn_haslo[i].setText(haslo_tab[i]);
                    haslo_tab[i] = Character.toString(haslo.charAt(i));
                    btn_haslo[i].setClickable(false);
                    // Removes the first pool button showing the revealed letter; break keeps any
                    // duplicates of it in the pool.
                    for (int o = 0; o < 20; o++) {
                        if (haslo_tab[i].equals(btn_literki[o].getText().toString())) {
                            btn_literki[o].setText("");
                            btn_literki[o].setBackground(ContextCompat.getDrawable(this, R.drawable.literka_pusta));
                            btn_literki[o].setOnClickListener(null);
                            break;
                        }
                    }

                }
                jest = true; // przwencja
            }
            i++;
        }
        if (jest)  //jesli wróci czyli znalazł lit. któa nie pasuje to podpowiedź
        {
            podpowiedz = true;
        }
        jest = false;

        // Example: answer "CAT" with "C" and "A" placed and "T" just revealed joins to "CAT", so
        // the else branch pays 8 coins. A full board that is still wrong shakes instead.
        if (!Sprawdz_odp()) {
            wynik_odp = "";
            for (i = 0; i < 20; i++) {
                wynik_odp = wynik_odp.concat(haslo_tab[i]);
            }
            if (haslo.length() == wynik_odp.length()) {
                zlaOdp();
            }
        } else {
            if (podpowiedz) {
                Coins = Coins + 8;   // za podpowiedz mniej o 2 monety
            } else {
                    Coins = Coins + 10;
            }
            animMonety();
            zapiszWynik();
            Dlg_Wynik();
        }
    }
    /**
     * Step one returns at most one misplaced letter to the pool. Step two removes the first
     * distractor still showing on a pool button. cenaBomby is charged only when step two removed
     * something.
     */
    private void Bomba() {
        i = 0;
        x=0;
        jest=false;
        // Slots that are empty or already correct are skipped. A misplaced letter whose matching
        // pool positions are all occupied stays put and the scan moves to the next slot; setting k
        // to 21 ends the outer loop after the first letter sent back.
        for (int k = 0; k < haslo.length(); k++) {
            if (btn_haslo[k].getText().toString().equals(Character.toString(haslo.charAt(k))) || btn_haslo[k].getText().toString().equals("")) {
            } else {
                for (int y = 0; y < 20; y++) {
                    if (btn_haslo[k].getText().toString().equals(literki_tab[y])) {
                        if (!btn_haslo[k].getText().toString().equals("")) {
                            if (btn_literki[y].getText().toString().equals("") ) {
                                btn_literki[y].setText(btn_haslo[k].getText().toString());
                                btn_literki[y].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_literka));
                                btn_literki[y].setOnClickListener(this);
                                btn_haslo[k].setText("");
                                btn_haslo[k].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                                haslo_tab[k] = "";
                                k=21;
                                break;
                            }
                        }
                    }
                }
            }
        }
        i = 0;
        // For each dealt filler in order, all 20 pool buttons are scanned; once jest is true
        // nothing more matches, so one button is removed at most. Clearing literki_tab[x] keeps
        // cofnij_literke and czysc from sending any letter back to that position. Example: a
        // filler now sitting in an answer slot leaves its pool button at "", so it is passed over
        // and the next filler is tried.
        while (i < ile_zlych_literek) {
            x = 0;

            while (x < 20) {
                if (!jest) {
                    if (btn_literki[x].getText().toString().equals(Character.toString(zle_literki_tab[i]))) {
                        zle_literki_tab[i] = ' ';
                        btn_literki[x].setBackground(ContextCompat.getDrawable(this, R.drawable.literka_pusta));
                        btn_literki[x].setOnClickListener(null);
                        btn_literki[x].setText("");
                        literki_tab[x] = "";
                        jest = true;
                    }
                }
                x = x + 1;
            }
            i = i + 1;
        }
        if (!jest) {
            // Nothing was removed, so the player only sees the sZleLiterki message and keeps the
            // coins.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.sZleLiterki), Toast.LENGTH_SHORT).show();
        } else {
            Coins = Coins - cenaBomby;
            zapiszCoins();
        }
    }
    /**
     * Exit confirmation used after a paid hint: Yes destroys the banner and finishes, No keeps
     * playing. Coins spent on the hint were already saved.
     */
    public void boxEnd() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.sWyjscie))
                .setMessage(getResources().getString(R.string.sCzwyjscieGra))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak), (dialog, id) -> {
                if (mAdView != null) {
                    mAdView.destroy();
                }
                finish();
            }).setNegativeButton(getResources().getString(R.string.sNie), (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Pauses the banner while the screen is hidden; the transition animation is set before the
     * superclass call.
     */
    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        overridePendingTransition(R.anim.animacja1,R.anim.animacja2);
        super.onPause();
    }
    /**
     * Setting literki to true here makes the letters respond after returning to the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.animacja1,R.anim.animacja2);
        literki = true; // blokada klika w literki

        if (mAdView != null) {
            mAdView.resume();
        }
    }
    /**
     * Destroys the banner and releases the three players, each of which may be null or already
     * replaced by a newer instance.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        for (MediaPlayer mp : new MediaPlayer[]{mp_dobra, mp_zla, mp_literkidol}) {
            if (mp != null) {
                mp.release();
            }
        }
        super.onDestroy();
    }
    /**
     * Reached from the next button after the last question; the completion screen is started as
     * this activity finishes.
     */
    private void Koniec () {
        finish();
        Intent UkonczonyAktywnosc = new Intent(QuizActivity.this, UkonczonyActivity.class);
        startActivity(UkonczonyAktywnosc);
    }
    /**
     * The player is recreated on each call, so the clip restarts from the start even on quick
     * repeats.
     */
    public void BadAnswerSound(){
        //Sprawdz czy mp jest nullem
        if (mp_zla != null) {
            mp_zla.reset();
            mp_zla.release();
            mp_zla = null;
        }
        // Utwórz nowe mp
        mp_zla = MediaPlayer.create(this, R.raw.zla);
        mp_zla.start();
    }
    /**
     * Same recreate-and-start pattern for the clip played on a correct answer.
     */
    public void GoodAnswerSound(){
        //Sprawdz czy mp jest nullem
        if (mp_dobra != null) {
            mp_dobra.reset();
            mp_dobra.release();
            mp_dobra = null;
        }
        // Utwórz nowe mp
        mp_dobra = MediaPlayer.create(this, R.raw.dobra);
        mp_dobra.start();
    }
    /**
     * Copies the letter dealt to the tapped pool position into the first empty slot, colors it
     * kolor_lekki, then empties that pool button and removes its listener. When no slot is empty,
     * nothing changes. Example: slots "C", "" and "T" with a tapped "A" put it in slot 1.
     */
    public void wpisz_w_haslo () {
        i = 0;
        while (i < haslo.length()) {
            if (haslo_tab[i].equals("")) {
                haslo_tab[i] = literki_tab[ktore_klikniecie - 20];
                btn_haslo[i].setText(haslo_tab[i]);
                btn_haslo[i].setTextColor(getResources().getColor(R.color.kolor_lekki));
                btn_literki[ktore_klikniecie - 20].setText("");
                btn_literki[ktore_klikniecie - 20].setBackground(ContextCompat.getDrawable(this, R.drawable.literka_pusta));
                btn_literki[ktore_klikniecie - 20].setOnClickListener(null);
                break;
            }
            i++;
        }
    }
    /**
     * Sends the tapped slot's letter back to the first pool position dealt that letter whose
     * button is now empty, restoring its look and listener, then clears the slot. The slot is
     * cleared even when no matching empty position is found.
     */
    public void cofnij_literke () {
        for (int k = 0; k < 20; k++) {
            if (haslo_tab[ktore_klikniecie].equals(literki_tab[k])) { //pokaż literkę
                if (btn_literki[k].getText().toString().equals("")) {
                    btn_literki[k].setText(haslo_tab[ktore_klikniecie]);
                    btn_haslo[ktore_klikniecie].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_haslo));
                    btn_literki[k].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_literka));
                    btn_literki[k].setOnClickListener(QuizActivity.this);
                    break;
                }
            }
        }
        haslo_tab[ktore_klikniecie]="";// wyczysc ją
        btn_haslo[ktore_klikniecie].setText("");
    }
}
