/*
 * Only inflates the live connecting layout. CallTilesTest reaches it from a tile after the 2 s
 * wait when AdConfig.column41 is "1".
 */
package com.brivaro.hot.romantic.call.live;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brivaro.hot.romantic.call.R;

/** The live video call's connecting screen. */
public class ConnectingSevenHot extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connecting_seven_hot);
    }
}
