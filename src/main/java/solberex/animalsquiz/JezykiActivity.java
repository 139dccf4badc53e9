/*
 * Shows the activity_jezyki layout, the same flag grid OpcjeActivity loads into its language
 * dialog.
 */
package solberex.animalsquiz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class JezykiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_jezyki);
    }
}
