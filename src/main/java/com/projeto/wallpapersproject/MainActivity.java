/*
 * Shows a grid of wallpaper thumbnails, asks for storage permission and ad consent, and opens a
 * detail screen for the image the user taps. onCreate starts an asynchronous consent update and
 * also checks any consent already stored, and both paths lead to initializeMobileAdsSdk. An
 * AtomicBoolean guard makes sure money, which starts the ad SDK and loads the banner, runs at most
 * once. The grid adapter and the tap handler share the static link array, so a tapped position is
 * also an index into that array.
 */
package com.projeto.wallpapersproject;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity {

    private AdView mAdView;
    String newString;

    Adaptador adaptador;
    private RecyclerView recyclerView;

    private InterstitialAd mInterstitialAd;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating the menu resource and returning true is what makes the options menu appear,
        // including the info entry handled below.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the info item is handled here, by opening InfoActivity; any other item goes to the
        // superclass so that system items still behave normally.
        switch (item.getItemId()) {
            case R.id.info:
                Intent info = new Intent(MainActivity.this, InfoActivity.class);
                startActivity(info);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    private ConsentInformation consentInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The permission is requested each time the activity is created, and request code 1 tags
        // the result callback.
        ActivityCompat.requestPermissions(MainActivity.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);

        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The update runs asynchronously. When it succeeds, a consent form is shown only if one is
        // required, and ads start once that form flow ends and consent allows ad requests.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            MainActivity.this,
                            loadAndShowError -> {
                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk();
                                }
                            }
                    );
                },
                requestConsentError -> {
                });


        // Consent stored from an earlier session lets ads start without waiting for the update, so
        // this path and the callback can both call the initializer.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }

        recyclerView = findViewById(R.id.recyclerView);
        // Four columns, scrolling vertically, with item heights free to differ.
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        adaptador = new Adaptador(MainActivity.this, link);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adaptador);
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                    @Override
                    public void onItemClick(View v, int position) {
                        Intent intent = new Intent(MainActivity.this, ThemeActivity.class);
                        // The position is sent as a string, so tapping the third tile sends "2";
                        // the receiver has to parse it to index into link.
                        intent.putExtra("PATH_PICTURE", ""+position);

                        startActivity(intent);

                        // The interstitial is shown after ThemeActivity has been started. When no
                        // ad is held, the tap only logs a message.
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(MainActivity.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                })
        );

    }

    /**
     * Records whether ad initialization has begun, so repeat calls from the consent callback and
     * from onCreate do nothing.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value. The first caller sees false and goes on, and every
        // later caller sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        money();
    }

    /**
     * The array order is the grid order, so position 0 shows and opens the first entry.
     */
    static String[] link = {
            "https://i.ibb.co/R37YbPc/32D.png",
            "https://i.ibb.co/4FmvLxJ/1D.png",
            "https://i.ibb.co/HdVFPgb/2D.png",
            "https://i.ibb.co/wRw6zVj/3D.png",
            "https://i.ibb.co/wCNZsM5/4D.png",
            "https://i.ibb.co/vQ1b3S7/5D.png",
            "https://i.ibb.co/v1BzPMT/6D.png",
            "https://i.ibb.co/4g8TkDx/7D.png",
            "https://i.ibb.co/pvwhhS1/8D.png",
            "https://i.ibb.co/t4CWsr8/9D.png",
            "https://i.ibb.co/y8sbrNR/10D.png",
            "https://i.ibb.co/R7P0cN6/12D.png",
            "https://i.ibb.co/pyCbvZ8/25D.png",
            "https://i.ibb.co/Yh5Lh12/14D.png",
            "https://i.ibb.co/VNnzM9z/15D.png",
            "https://i.ibb.co/g3nbPPp/16D.png",
            "https://i.ibb.co/xDCZqRw/17D.png",
            "https://i.ibb.co/bRD6zHx/18D.png",
            "https://i.ibb.co/nmPHWvy/19D.png",
            "https://i.ibb.co/R2HpmQs/20D.png",
            "https://i.ibb.co/mH11wHn/21D.png",
            "https://i.ibb.co/rvQ76Tw/22D.png",
            "https://i.ibb.co/nzD07sW/23D.png",
            "https://i.ibb.co/5Mp0XkH/24D.png",
            "https://i.ibb.co/ydhNtvj/26D.png",
            "https://i.ibb.co/g65w5jc/27D.png",
            "https://i.ibb.co/VD86L8R/28D.png",
            "https://i.ibb.co/x8RkS6K/29D.png",
            "https://i.ibb.co/SXSqx9f/13D.png",
            "https://i.ibb.co/RBR0kCF/11D.png",
            "https://i.ibb.co/BP0zxrC/30D.png",
            "https://i.ibb.co/yVPDY0F/31D.png"
    };

    void money() {

        // The completion listener is empty, so the banner request below is issued without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

}
