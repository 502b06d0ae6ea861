/*
 * Shows a privacy screen on first launch, with one button that opens the privacy policy in a
 * dialog and another that moves on to SplashAct. A flag in the "ActivityPREF" preferences records
 * that the screen has been shown, so on later launches onCreate forwards straight to SplashAct and
 * finishes. The flag is written as soon as the screen is first created, not when either button is
 * pressed.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class StartActPrivacy extends AppCompatActivity {

    View acceptButton, continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_act_privacy);

        acceptButton = findViewById(R.id.accept_priv_btn);

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(StartActPrivacy.this);

                // A new WebView is built on each tap and becomes the dialog's whole content view.
                WebView webView = new WebView(StartActPrivacy.this);
                webView.loadUrl("https://appmaker.example/2018/07/privacypolicy.html");
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Loading each clicked link back into the same WebView and returning true
                        // keeps navigation inside the dialog instead of handing the URL to another
                        // app.
                        view.loadUrl(url);

                        return true;
                    }
                });
                builder.setView(webView);


                SpannableString closeLabel = new SpannableString("Close");
                // The span range 0 to 5 covers exactly the five characters of "Close", so these
                // bounds must change if the label text does.
                closeLabel.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.setNegativeButton(closeLabel, (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.show();
            }
        });


        continueButton = findViewById(R.id.button_continuetoapp);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent splashIntent = new Intent(getApplicationContext(), SplashAct.class);
                startActivity(splashIntent);
                // finish removes this screen from the back stack, so Back from SplashAct does not
                // return here.
                finish();
            }
        });


        // check if the activity is executed before
        SharedPreferences prefs =
                getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE);
        // The layout and listeners are already set up before this check, and on a repeat launch
        // the activity finishes at once after starting SplashAct.
        if (prefs.getBoolean("activity_executed", false)) {
            // already executed
            Intent intent = new Intent(this, SplashAct.class);
            startActivity(intent);
            finish();
        } else {
            // first time
            // create the flag
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("activity_executed", true);
            // commit writes synchronously, so the flag is stored before onCreate returns.
            editor.commit();
        }


    }


}
